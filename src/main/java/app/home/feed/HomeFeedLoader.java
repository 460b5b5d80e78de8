/*
 * Fetches the discovery response through the client's app API and turns it into home feed items.
 * load sets the loading flag, enqueues the request asynchronously and returns at once; the result
 * arrives later through one of the two Retrofit callbacks. On an HTTP success the brand and
 * category entries become HomeItem.Source and HomeItem.Category lists handed to onSuccess. A
 * non-success status or a transport failure becomes an ErrorInfo built from the request URL and
 * passed to onFailure. When the client has no app API, no request is made and neither callback
 * runs.
 */
package app.home.feed;

import app.discovery.Category;
import app.discovery.DiscoveryResponse;
import app.discovery.Source;
import app.error.ErrorInfo;
import app.network.ApiClient;
import app.network.AppApiService;
import app.text.StringHelper;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class HomeFeedLoader implements FeedLoader {
    public HomeFeedLoader(){

    }

    /**
     * Supplies appApi; when appApi is null, load makes no request and only resets the flag.
     */
    public ApiClient client = new ApiClient();
    /**
     * This flag drops load calls made while a request is in flight. It is cleared when no request
     * is made, and in the two callbacks before they hand on.
     */
    public boolean loading = false;

    @Override
    public void load(int page, final kotlin.jvm.functions.Function2<? super List<HomeItem.Source>, ? super List<HomeItem.Category>, ?> onSuccess, final kotlin.jvm.functions.Function1<? super app.error.ErrorInfo, ?> onFailure) {
        Intrinsics.checkNotNullParameter(onSuccess, "onSuccess");
        Intrinsics.checkNotNullParameter(onFailure, "onFailure");
        // A call made while a request is pending returns without invoking either of its callbacks,
        // so those callbacks are dropped rather than queued.
        if(this.loading) return;
        this.loading = true;
        AppApiService api = this.client.appApi;
        // Null when the client has no app API; the else branch at the end then undoes the flag set
        // just above.
        Call<DiscoveryResponse> call = api == null ? null : api.getDiscovery();
        if(call != null) {
            call.enqueue(new Callback<DiscoveryResponse>() {
                @Override
                public void onResponse(Call<DiscoveryResponse> call, Response<DiscoveryResponse> response) {
                    // Cleared first, so a load started from inside onSuccess or onFailure runs
                    HomeFeedLoader.this.loading = false;
                    // checks both arguments for null and tells whether the response succeeded
                    if(StringHelper.checkedIsSuccessful(call, "call", response, "response")){
                        // A null body, a null brand list and entries whose conversion returns null
                        // all shrink the result instead of failing; e.g. three brands with one
                        // unconvertible give two sources, and a null body gives an empty list.
                        ArrayList<HomeItem.Source> sources = new ArrayList<>();
                        DiscoveryResponse discoveryResponse = response.body();
                        Iterable<Source> brands = discoveryResponse == null ? null : discoveryResponse.getBrand();
                        ArrayList<HomeItem.Source> sourceItems = null;
                        if(brands != null){
                            sourceItems = new ArrayList<>();
                            for(Source brand : brands){
                                HomeItem.Source item = brand.toSourceItem();
                                if(item != null){
                                    sourceItems.add(item);
                                }
                            }
                        }
                        if(sourceItems != null){
                            sources.addAll(sourceItems);
                        }
                        ArrayList<HomeItem.Category> categories = new ArrayList<>();
                        // Reads the body again, so both lists come from the same response.
                        discoveryResponse = response.body();
                        Iterable<Category> categoryEntries = discoveryResponse == null ? null : discoveryResponse.getCategory();
                        ArrayList<HomeItem.Category> categoryItems = null;
                        if(categoryEntries != null){
                            categoryItems = new ArrayList<>();
                            for(Category category : categoryEntries){
                                HomeItem.Category item = category.toCategoryItem();
                                if(item != null){
                                    categoryItems.add(item);
                                }
                            }
                        }
                        if(categoryItems != null){
                            categories.addAll(categoryItems);
                        }
                        // Both lists are new ArrayLists, never null, kept in the order the
                        // response listed the entries.
                        onSuccess.invoke(sources, categories);
                    } else {
                        kotlin.jvm.functions.Function1 failure = onFailure;
                        String url = call.request().url().toString();
                        Intrinsics.checkNotNullExpressionValue(url, "call.request().url().toString()");
                        // The message carries the HTTP status, e.g. a 404 reply gives "Code 404",
                        // and the URL tells which request failed.
                        ErrorInfo info = new ErrorInfo(url, "Code "+response.code());
                        failure.invoke(info);
                    }
                }

                @Override
                public void onFailure(Call<DiscoveryResponse> call, Throwable t) {
                    Intrinsics.checkNotNullParameter(call, "call");
                    Intrinsics.checkNotNullParameter(t, "t");
                    HomeFeedLoader.this.loading = false;
                    kotlin.jvm.functions.Function1 failure = onFailure;
                    String url = call.request().url().toString();
                    Intrinsics.checkNotNullExpressionValue(url, "call.request().url().toString()");
                    // String.valueOf turns a null exception message into the text "null" instead
                    // of passing null into ErrorInfo.
                    ErrorInfo info = new ErrorInfo(url, String.valueOf(t.getMessage()));
                    failure.invoke(info);
                }
            });
        } else {
            // No request was enqueued, so no callback will clear the flag; without this line every
            // later load would return at the guard.
            this.loading = false;
        }
    }
}
