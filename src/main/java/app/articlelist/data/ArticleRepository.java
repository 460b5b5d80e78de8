/*
 * Fetches articles from a URL through Retrofit and delivers them to caller callbacks as
 * ArticleItem rows. A single isLoading flag lets only one request run at a time. It is set before
 * the call is enqueued and cleared in both Retrofit callbacks after the caller's callback has run.
 * For general feeds, the logged-in user's id is added to the request URL, and every request is
 * prefixed with the API base URL.
 */
package app.articlelist.data;

import android.content.SharedPreferences;

import app.error.AppPrefs;
import app.error.ErrorInfo;
import app.network.ApiClient;
import app.network.AppApiService;
import app.text.StringHelper;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class ArticleRepository implements ArticleListSource {
    /**
     * True from the start of a fetch until its response or failure callback finishes; while it is
     * set, fetchArticles returns without calling either callback.
     */
    public boolean isLoading;
    public ApiClient apiClient = new ApiClient();

    @Override
    public void fetchArticles(String url, kotlin.jvm.functions.Function1<? super List<ArticleListItem.ArticleItem>, kotlin.Unit> onSuccess, kotlin.jvm.functions.Function1<? super ErrorInfo, kotlin.Unit> onFailure) {
        Intrinsics.checkNotNullParameter(url, "url");
        Intrinsics.checkNotNullParameter(onSuccess, "onSuccess");
        Intrinsics.checkNotNullParameter(onFailure, "onFailure");
        // A call made while a request is in flight is dropped, not queued.
        if (!this.isLoading) {
            this.isLoading = true;
            String endpoint = url;

            // The matches are case-sensitive substrings, so a URL containing source, category, tag
            // or search anywhere never gets the user id.
            if (!StringsKt.contains(url, "source", false) && !StringsKt.contains(url, "category", false)
                    && !StringsKt.contains(url, "tag", false) && !StringsKt.contains(url, "search", false)) {
                SharedPreferences preferences = AppPrefs.preferences;
                // Throws when the shared preferences have not been set up; the throw null after it
                // is never reached.
                if (preferences == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("preferences");
                    throw null;
                }
                // Logged-in users get their id appended to the request
                if (preferences.getBoolean("loginStatus", false)) {
                    StringBuilder builder = StringHelper.newBuilderTwo(url, "?id=");
                    SharedPreferences userPreferences = AppPrefs.preferences;
                    if (userPreferences == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("preferences");
                        throw null;
                    }
                    // The stored userId, or an empty string when none is stored, is appended after
                    // the builder's content.
                    endpoint = builder.append(userPreferences.getString("userId", "")).toString();
                }
            }

            // The base URL is prefixed only after the id step, so the keyword check above looked
            // only at the caller's url.
            endpoint = ApiClient.baseUrl() + endpoint;
            AppApiService appApi = this.apiClient.apiService;
            // Without an API service, no call is built and nothing is enqueued.
            Call<List<ArticleDto.ArticleListResponse>> call = (appApi != null) ? appApi.fetchUrlArticles(endpoint) : null;
            if (call != null) {
                call.enqueue(new Callback() {
                    public void onResponse(Call call, Response response) {
                        if (StringHelper.checkedIsSuccessful(call, "call", response, "response")) {
                            @SuppressWarnings("unchecked")
                            List<ArticleDto.ArticleListResponse> articleList = (List<ArticleDto.ArticleListResponse>) response.body();
                            List<ArticleListItem.ArticleItem> articles = null;
                            if (articleList != null) {
                                Intrinsics.checkNotNullExpressionValue(articleList, "articleList");
                                articles = new ArrayList<>();
                                Iterator<ArticleDto.ArticleListResponse> iterator = articleList.iterator();

                                while(iterator.hasNext()) {
                                    ArticleDto.ArticleListResponse articleResponse = iterator.next();
                                    // Null entries, and entries whose toArticle returns null, are
                                    // skipped, so the result may be shorter than the response.
                                    ArticleListItem.ArticleItem article = (articleResponse != null) ? articleResponse.toArticle() : null;
                                    if (article != null) {
                                        articles.add(article);
                                    }
                                }
                            }

                            onSuccess.invoke(articles);
                        } else {
                            String requestUrl = call.request().url().toString();
                            Intrinsics.checkNotNullExpressionValue(requestUrl, "call.request().url().toString()");
                            // A non-success response reports only its status code; for example, a
                            // 404 becomes "Code 404" paired with the request URL.
                            String message = "Code " + response.code();
                            onFailure.invoke(new ErrorInfo(requestUrl, message));
                        }

                        // Cleared only after the callback runs, so a fetch started from inside
                        // onSuccess or onFailure is still dropped by the guard.
                        isLoading = false;
                    }

                    public void onFailure(Call call, Throwable t) {
                        Intrinsics.checkNotNullParameter(call, "call");
                        Intrinsics.checkNotNullParameter(t, "t");
                        String requestUrl = call.request().url().toString();
                        Intrinsics.checkNotNullExpressionValue(requestUrl, "call.request().url().toString()");
                        // String.valueOf turns a missing exception message into the text null
                        // instead of passing null on.
                        String message = String.valueOf(t.getMessage());
                        onFailure.invoke(new ErrorInfo(requestUrl, message));
                        isLoading = false;
                    }
                });
            }

        }
    }
}
