/*
 * Fetches one article through Retrofit and hands its parts to callbacks supplied by the caller.
 * loadDetail sets the loading flag, asks the app API for a call on the stored url and enqueues it.
 * The response callback either runs DetailResponse's builders and passes their eight results to
 * onSuccess, or reports the request url and a message to onFailure. The loading flag is the only
 * state shared between loadDetail and the callbacks; both callbacks and the branch where no call
 * is made clear it.
 */
package app.comment.repository;

import app.article.model.Article;
import app.article.model.DetailResponse;
import app.error.ErrorInfo;
import app.network.ApiClient;
import app.network.AppApiService;
import app.text.StringHelper;

import com.grid.official.detail.DetailFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function8;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * DetailLoader fetches the article details from its url and hands the parsed parts to the callbacks.
 */
public final class DetailLoader implements CommentPageRepository {
    /**
     * Guards against overlapping requests: while true, loadDetail returns at once without
     * calling either callback.
     */
    public boolean loading;
    /**
     * Fixed at construction, so every loadDetail on one loader requests the same address.
     */
    public final String url;
    /**
     * Created anew by the constructor. If its appApi is null, no call is made and neither callback
     * runs.
     */
    public ApiClient apiClient;

    @Override
    public void loadDetail(final int page, final Function8<? super String, ? super FeedItem.TopInfo, ? super FeedItem.Source, ? super List<? extends FeedItem>, ? super List<FeedItem.Tag>, ? super List<FeedItem.Recommendation>, ? super List<FeedItem.Related>, ? super FeedItem.AnalyticsRequirement, Unit> onSuccess, Function1<? super ErrorInfo, Unit> onFailure) {
        if (loading) {
            return;
        }
        loading = true;

        AppApiService appApi = this.apiClient.appApi;
        Call<DetailResponse> call = null;
        if (appApi != null) {
            call = appApi.fetchUrlContent(url);
        }
        if (call != null) {
            call.enqueue(new Callback<DetailResponse>() {
                @Override
                public void onResponse(Call<DetailResponse> call, Response<DetailResponse> response) {
                    // Only a response that StringHelper.checkedIsSuccessful accepts is parsed; any
                    // other goes to onFailure with its HTTP status code.
                    if (StringHelper.checkedIsSuccessful(call, "call", response, "response")) {
                        List<FeedItem> items;
                        String type = null;
                        FeedItem.AnalyticsRequirement info = null;
                        // A successful response can still have no body. Then every part below
                        // stays null except recommendations, and onSuccess is still called.
                        DetailResponse body = response.body();
                        Article article;
                        if (body != null) {
                            article = body.getResult();
                        } else {
                            article = null;
                        }
                        if (article != null) {
                            type = article.getType();
                        }

                        FeedItem.TopInfo topInfo = null;
                        if (body != null) {
                            topInfo = body.buildMeta();
                        }
                        FeedItem.Source source = null;
                        if (body != null) {
                            source = body.buildHeader();
                        }
                        if (body != null) {
                            items = body.buildItems();
                        } else {
                            items = null;
                        }

                        List tags = null;
                        if (body != null) {
                            tags = body.buildTags();
                        }

                        // Recommendations are never filled from the response, so onSuccess always
                        // receives a new empty list here.
                        List recommendations = new ArrayList ();

                        List related = null;
                        if (body != null) {
                            related = body.buildRelated();
                        }

                        if (body != null) {
                            info = body.buildInfo();
                        }
                        ((Function8) onSuccess).invoke(type, topInfo, source, items, tags, recommendations, related, info);
                    } else {
                        Function1 failure = onFailure;
                        String requestUrl = call.request().url().toString();
                        Intrinsics.checkNotNullExpressionValue(requestUrl, "call.request().url().toString()");
                        // The message carries only the status code, for example "Code 404" for a
                        // not-found reply.
                        String message = "Code " + response.code();
                        failure.invoke(new ErrorInfo(requestUrl, message));
                    }
                    // Cleared only after a callback has run, so a loadDetail call made from
                    // inside onSuccess or onFailure is still ignored.
                    loading = false;
                }

                @Override
                public void onFailure(Call<DetailResponse> call, Throwable throwable) {
                    Intrinsics.checkNotNullParameter(call, "call");
                    Intrinsics.checkNotNullParameter(throwable, "t");
                    Function1 failure = onFailure;
                    String requestUrl = call.request().url().toString();
                    Intrinsics.checkNotNullExpressionValue(requestUrl, "call.request().url().toString()");
                    // String.valueOf turns a throwable with no message into the text "null".
                    String message = String.valueOf(throwable.getMessage());
                    failure.invoke(new ErrorInfo(requestUrl, message));
                    loading = false;
                }
            });
        } else {
            // No request was started, so nothing would clear the flag.
            loading = false;
        }
    }

    /**
     * @param url address the details are fetched from
     */
    public DetailLoader(String url) {
        Intrinsics.checkNotNullParameter(url, "url");
        this.url = url;
        // Each loader gets its own ApiClient rather than sharing one.
        this.apiClient = new ApiClient();
        new DetailFragment();
    }
}
