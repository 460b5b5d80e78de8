/*
 * Fetches comments for a URL through the ApiClient comment service and hands the asynchronous
 * result to a CommentCallback, which routes it to the caller's onSuccess or onFailure.
 */
package app.comment.repository;

import app.comment.model.DetailCommentListResponse;
import app.error.ErrorInfo;
import app.network.ApiClient;
import app.network.CommentApiService;
import app.util.AppUtilsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function5;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import retrofit2.Call;

public final class CommentRepositoryImpl implements CommentRepository {


    public ApiClient apiClient;

    public CommentRepositoryImpl(String url) {
        Intrinsics.checkNotNullParameter(url, "url");
        apiClient = new ApiClient();
    }

    @Override
    public void loadComments(String url,
            Function5<? super Boolean, ? super String, ? super List<FeedItem.Comment>, ? super Integer, ? super String, Unit> onSuccess,
            Function1<? super ErrorInfo, Unit> onFailure) {
        Intrinsics.checkNotNullParameter(onSuccess, "onSuccess");
        Intrinsics.checkNotNullParameter(onFailure, "onFailure");
        String urlDetailComment = AppUtilsKt.checkUrlFormat(url);
        CommentApiService commentApi = apiClient.commentApi;
        // Without a comment service the method returns quietly, and neither callback is ever
        // invoked.
        if (commentApi == null) {
            return;
        }

        // String.valueOf turns a null from checkUrlFormat into the text null rather than failing.
        Call<DetailCommentListResponse> call = commentApi.getComments(String.valueOf(urlDetailComment), CommentApiService.SOURCE, "", "");
        if (call != null) {
            // enqueue returns at once; Retrofit calls the CommentCallback later, after this method
            // has returned.
            call.enqueue(new CommentCallback(onSuccess, onFailure));
        }
    }
}
