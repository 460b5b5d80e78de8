package app.network;

/**
 * Both services under one name, for the callers that reach either of them through
 * ApiClient.apiService.
 */
public interface ApiService extends AppApiService, CommentApiService {
}
