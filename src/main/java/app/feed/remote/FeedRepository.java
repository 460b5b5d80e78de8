/*
 * Requests feed pages from the network through Retrofit and turns the response models into
 * FeedItem values. Both load methods share the isLoading flag. A call made while a request is
 * pending returns at once without invoking either callback. Each request sends the stored user id
 * (only when the saved login status is true), the category text and the integer argument as text
 * to the same getVideos endpoint. Results reach the caller later, only through the supplied
 * success or failure functions, and the flag is cleared after that function has run.
 */
package app.feed.remote;

import android.content.SharedPreferences;

import app.error.AppPrefs;
import app.error.ErrorInfo;
import app.video.model.Recommendation;
import app.video.model.Video;
import app.video.model.VideoResponse;
import app.network.ApiClient;
import app.network.AppApiService;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import kotlin.collections.CollectionsKt;
import app.text.StringHelper;

/**
 * Each repository owns its own ApiClient, so the isLoading guard only blocks overlapping calls on
 * the same instance.
 */
public final class FeedRepository implements FeedSource {
    /**
     * appApi is read at the moment of each call. When it is null, the method returns without
     * sending a request or invoking any callback.
     */
    public ApiClient network = new ApiClient();

    /**
     * Set to true before a request and back to false in both Retrofit callbacks. Because both
     * methods check it, loadRecommendations and loadHeaderAndTags can never have requests in
     * flight on this instance at the same time.
     */
    public boolean isLoading;

    @Override
    public void loadRecommendations(String str, int i, final Function2<? super List<FeedItem.Video>, ? super Boolean, Unit> function2, final Function1<? super ErrorInfo, Unit> function1) {
        Intrinsics.checkNotNullParameter(function2, "onSuccess");
        Intrinsics.checkNotNullParameter(function1, "onFailure");
        // The guard runs before any preference access, so an ignored call has no side effects at
        // all.
        if (!this.isLoading) {
            this.isLoading = true;
            String str3 = "preferences";
            SharedPreferences sharedPreferences = AppPrefs.preferences;
            String str4 = "";
            String str5 = "userId";
            // AppPrefs.preferences must already be initialized. Otherwise control falls through to
            // the throw at the end of the method, after isLoading has already been set.
            if (sharedPreferences != null) {
                // The id is only read when loginStatus is true. If it is false or unset, the id
                // stays at the initial default passed to getString. The stored value is read
                // twice: once to test it for null, then to fetch it.
                if (sharedPreferences.getBoolean("loginStatus", false)) {
                    SharedPreferences sharedPreferences2 = AppPrefs.preferences;
                    if (sharedPreferences2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException(str3);
                        throw null;
                    } else if (sharedPreferences2.getString(str5, str4) != null) {
                        SharedPreferences sharedPreferences3 = AppPrefs.preferences;
                        if (sharedPreferences3 != null) {
                            str4 = sharedPreferences3.getString(str5, str4);
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException(str3);
                            throw null;
                        }
                    }
                }
                String str6 = str4;
                AppApiService appApiService = this.network.appApi;
                if (appApiService != null) {
                    // The integer goes out as its decimal text, so 2 becomes "2". String.valueOf
                    // turns a null category into the text "null".
                    Call<VideoResponse> videos = appApiService.getVideos(String.valueOf(str6), str, String.valueOf(i));
                    if (videos != null) {
                        // enqueue sends the request asynchronously and returns immediately. All
                        // results arrive later through the anonymous Callback below.
                        videos.enqueue(new Callback<VideoResponse>() {
                            @Override
                            public void onResponse(Call<VideoResponse> call, Response<VideoResponse> response) {
                                // Retrofit treats HTTP codes 200 to 299 as success. Any other code
                                // goes to the else branch, even though the network exchange itself
                                // completed.
                                if (response.isSuccessful()) {
                                    VideoResponse body = response.body();
                                    List<Video> entries;
                                    if (body != null) {
                                        entries = body.getVideos();
                                    } else {
                                        entries = null;
                                    }
                                    ArrayList<FeedItem.Video> videoItems;
                                    if (entries != null) {
                                        videoItems = new ArrayList<>();
                                        // Null entries, and entries whose toModel returns null,
                                        // are skipped. For example, a page of 10 entries with one
                                        // null yields 9 items. A missing body or missing video
                                        // list passes null instead of an empty list.
                                        for (Video entry : entries) {
                                            FeedItem.Video item;
                                            if (entry != null) {
                                                item = entry.toModel();
                                            } else {
                                                item = null;
                                            }
                                            if (item != null) {
                                                videoItems.add(item);
                                            }
                                        }
                                    } else {
                                        videoItems = null;
                                    }
                                    VideoResponse body2 = response.body();
                                    // The body's lastPage value is passed as the second argument.
                                    // It is null when there is no body, so the success function
                                    // must accept null for both arguments.
                                    Boolean hasMore = body2 != null ? Boolean.valueOf(body2.getLastPage()) : null;
                                    function2.invoke(videoItems, hasMore);
                                } else {
                                    String url = call.request().url().toString();
                                    Intrinsics.checkNotNullExpressionValue(url, "call.request().url().toString()");
                                    // The error text carries only the HTTP status, for example
                                    // "Code 404". The request URL travels alongside it in
                                    // ErrorInfo.
                                    String message = "Code " + response.raw().code();
                                    function1.invoke(new ErrorInfo(url, message));
                                }
                                // The flag is cleared only after the caller's function returns. A
                                // new load started from inside that function still sees true and
                                // is ignored.
                                FeedRepository.this.isLoading = false;
                            }

                            @Override
                            public void onFailure(Call<VideoResponse> call, Throwable t) {
                                Intrinsics.checkNotNullParameter(call, "call");
                                Intrinsics.checkNotNullParameter(t, "t");
                                String url = call.request().url().toString();
                                Intrinsics.checkNotNullExpressionValue(url, "call.request().url().toString()");
                                // This path covers failures where no HTTP response arrived. A
                                // Throwable with no message becomes the text "null".
                                String message = String.valueOf(t.getMessage());
                                function1.invoke(new ErrorInfo(url, message));
                                FeedRepository.this.isLoading = false;
                            }
                        });
                        return;
                    }
                    return;
                }
                return;
            }
            // Reached only when the shared preferences were never set up. It throws with the
            // property name instead of sending a request.
            Intrinsics.throwUninitializedPropertyAccessException(str3);
            throw null;
        }
    }

    /**
     * Sends the same request as loadRecommendations but uses more of the response. It builds a
     * TagList from the tag strings, a list of videos, and a list converted from the recommendation
     * entries, then hands all three to the success function together.
     */
    @Override
    public void loadHeaderAndTags(final String str, int i, final Function3<? super FeedItem.TagList, ? super List<FeedItem.Video>, ? super List<FeedItem.Video>, Unit> function3, final Function1<? super ErrorInfo, Unit> function1) {
        Intrinsics.checkNotNullParameter(function3, "onSuccess");
        Intrinsics.checkNotNullParameter(function1, "onFailure");
        // Uses the same guard, user id lookup and failure handling as loadRecommendations. Only
        // the success branch differs.
        if (!this.isLoading) {
            this.isLoading = true;
            String str2 = "preferences";
            SharedPreferences sharedPreferences = AppPrefs.preferences;
            String str3 = "";
            String str4 = "userId";
            if (sharedPreferences != null) {
                if (sharedPreferences.getBoolean("loginStatus", false)) {
                    SharedPreferences sharedPreferences2 = AppPrefs.preferences;
                    if (sharedPreferences2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException(str2);
                        throw null;
                    } else if (sharedPreferences2.getString(str4, str3) != null) {
                        SharedPreferences sharedPreferences3 = AppPrefs.preferences;
                        if (sharedPreferences3 != null) {
                            str3 = sharedPreferences3.getString(str4, str3);
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException(str2);
                            throw null;
                        }
                    }
                }
                String str5 = str3;
                AppApiService appApiService = this.network.appApi;
                if (appApiService != null) {
                    Call<VideoResponse> videos = appApiService.getVideos(String.valueOf(str5), str, String.valueOf(i));
                    if (videos != null) {
                        videos.enqueue(new Callback<VideoResponse>() {
                            @Override
                            public void onResponse(Call<VideoResponse> call, Response<VideoResponse> response) {
                                if (response.isSuccessful()) {
                                    VideoResponse body = response.body();
                                    ArrayList<FeedItem.Video> recommendationItems = null;
                                    List<String> tags;
                                    ArrayList<FeedItem.Tag> tagItems;
                                    if (body != null && (tags = body.getTag()) != null) {
                                        // The capacity is the collection's size, with 10 as the
                                        // fallback when the value is not a Collection. For
                                        // example, 3 tags pre-size the list to 3.
                                        int capacity = CollectionsKt.collectionSizeOrDefault(tags, 10);
                                        tagItems = new ArrayList<>(capacity);
                                        for (String tag : tags) {
                                            // A null tag string becomes a Tag titled "null"
                                            // instead of being skipped. This differs from how null
                                            // video entries are handled below.
                                            String title = String.valueOf(tag);
                                            tagItems.add(new FeedItem.Tag(title));
                                        }
                                    } else {
                                        tagItems = null;
                                    }
                                    FeedItem.TagList tagList;
                                    if (tagItems != null) {
                                        // The category argument is captured for the callback and
                                        // stored as statusOrder, which lets the TagList record
                                        // which category it came from. A null category is stored
                                        // as "null".
                                        String statusOrder = String.valueOf(str);
                                        tagList = new FeedItem.TagList(tagItems, statusOrder);
                                    } else {
                                        // With no tag list in the body, the success function
                                        // receives a null TagList, though the videos and
                                        // recommendations may still be present.
                                        tagList = null;
                                    }
                                    VideoResponse body2 = response.body();
                                    List<Video> entries;
                                    if (body2 != null) {
                                        entries = body2.getVideos();
                                    } else {
                                        entries = null;
                                    }
                                    ArrayList<FeedItem.Video> videoItems;
                                    if (entries != null) {
                                        videoItems = new ArrayList<>();
                                        for (Video entry : entries) {
                                            FeedItem.Video item;
                                            if (entry != null) {
                                                item = entry.toModel();
                                            } else {
                                                item = null;
                                            }
                                            if (item != null) {
                                                videoItems.add(item);
                                            }
                                        }
                                    } else {
                                        videoItems = null;
                                    }
                                    VideoResponse body3 = response.body();
                                    List<Recommendation> recommendations;
                                    if (body3 != null) {
                                        recommendations = body3.getRecommendations();
                                    } else {
                                        recommendations = null;
                                    }
                                    // Recommendation entries go through their own toModel into the
                                    // same FeedItem.Video type, with null entries and null results
                                    // dropped. recommendationItems stays null when the body has no
                                    // recommendation list.
                                    if (recommendations != null) {
                                        recommendationItems = new ArrayList<>();
                                        for (Recommendation recommendation : recommendations) {
                                            FeedItem.Video item;
                                            if (recommendation != null) {
                                                item = recommendation.toModel();
                                            } else {
                                                item = null;
                                            }
                                            if (item != null) {
                                                recommendationItems.add(item);
                                            }
                                        }
                                    }
                                    // The arguments are passed in this order: tags, videos,
                                    // recommendations. Any of the three may be null independently
                                    // of the others.
                                    function3.invoke(tagList, videoItems, recommendationItems);
                                } else {
                                    String url = call.request().url().toString();
                                    Intrinsics.checkNotNullExpressionValue(url, "call.request().url().toString()");
                                    String message = "Code " + response.raw().code();
                                    function1.invoke(new ErrorInfo(url, message));
                                }
                                // As in loadRecommendations, the flag is cleared only after the
                                // success or failure function has returned.
                                FeedRepository.this.isLoading = false;
                            }

                            @Override
                            public void onFailure(Call<VideoResponse> call, Throwable t) {
                                Intrinsics.checkNotNullParameter(call, "call");
                                Intrinsics.checkNotNullParameter(t, "t");
                                String url = call.request().url().toString();
                                Intrinsics.checkNotNullExpressionValue(url, "call.request().url().toString()");
                                String message = String.valueOf(t.getMessage());
                                function1.invoke(new ErrorInfo(url, message));
                                FeedRepository.this.isLoading = false;
                            }
                        });
                        return;
                    }
                    return;
                }
                return;
            }
            Intrinsics.throwUninitializedPropertyAccessException(str2);
            throw null;
        }
    }
}
