/*
 * Loads the home feed and category article pages through the API service and reports the results
 * through Kotlin function callbacks. fetchForYou asks getHome for page "1", converts each section
 * of the body into view items and hands all seven values to onSuccess. fetchCategory passes the
 * category in that same second argument and returns only the latest rows and the top-level
 * last-page flag. Both requests run with Retrofit's enqueue, so their callbacks fire later, and
 * both fall back to an empty user id when the saved login status is not true. A shared isLoading
 * flag keeps fetchForYou from overlapping itself.
 */
package app.foryou.repo;

import app.text.StringHelper;
import app.error.AppPrefs;
import app.error.ErrorInfo;
import app.discovery.model.ForYouResponse;
import app.discovery.model.InterestDto;
import app.discovery.model.LatestResponse;
import app.discovery.model.RecommendationDto;
import app.discovery.model.TopStories;
import app.discovery.model.Trending;
import app.discovery.model.Video;
import app.network.ApiClient;
import app.network.AppApiService;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function7;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class ForYouRepository implements ForYouSource {

  /**
   * Set by fetchForYou before its request and cleared by every callback of both methods, after the
   * success or failure callback runs.
   */
  public boolean isLoading;
  /**
   * Its appApi may be null, in which case both fetch methods return without calling either
   * callback.
   */
  public ApiClient service = new ApiClient();

  @Override public void fetchForYou(
      Function7<? super List<ViewItem.Headline>, ? super List<ViewItem.ArticleListTrending>,
          ? super List<ViewItem.Video>, ? super List<ViewItem.Interest>,
          ? super List<ViewItem.Recommendation>, ? super List<ViewItem.ArticleListOneLine>,
          ? super Boolean, Unit> onSuccess, Function1<? super ErrorInfo, Unit> onFailure) {

    // A second call while a request is pending returns at once, and neither callback fires for it.
    if (isLoading) return;
    isLoading = true;
    final String endPage = "1";

    // The saved userId is used only when loginStatus is true; otherwise, or when no login status
    // is stored, an empty id is sent.
    String userId = ((AppPrefs.preferences.getBoolean("loginStatus", false) && AppPrefs.preferences.getString("userId", "") != null) ? AppPrefs.preferences.getString(
        "userId", "") : "");
    AppApiService appApiService = service.appApi;
    if (appApiService != null) {
      Call<ForYouResponse> call = appApiService.getHome(String.valueOf(userId), endPage);
      if (call != null) {
        call.enqueue(new Callback<ForYouResponse>() {
          @Override
          public void onResponse(Call<ForYouResponse> call, Response<ForYouResponse> response) {

            // Each section below is null when the body or that list is null. Otherwise it holds,
            // in response order, the converted items of the entries whose conversion returned
            // non-null.
            if (StringHelper.checkedIsSuccessful(call, "call", response, "response")) {
              ArrayList<ViewItem.Headline> topstory = null;
              Iterable topStoryList;
              ForYouResponse topStoryBody = response.body();
              if (topStoryBody != null) topStoryList = topStoryBody.getTopStories();
              else topStoryList = null;
              if (topStoryList != null) {
                topstory = new ArrayList<>();
                for (Object element : topStoryList) {
                  ViewItem.Headline it = ((TopStories) element).toModel();
                  if (it != null) {
                    topstory.add(it);
                  }
                }
              }

              ArrayList<ViewItem.ArticleListTrending> trendings = null;
              Iterable trendingList;
              ForYouResponse trendingBody = response.body();
              if (trendingBody != null) trendingList = trendingBody.getTrending();
              else trendingList = null;
              if (trendingList != null) {
                trendings = new ArrayList<ViewItem.ArticleListTrending>();
                for (Object element : trendingList) {
                  ViewItem.ArticleListTrending it = ((Trending) element).toModel();
                  if (it != null) {
                    trendings.add(it);
                  }
                }
              }

              ArrayList<ViewItem.Interest> interest = null;
              Iterable interestList;
              ForYouResponse interestBody = response.body();

              if (interestBody != null) interestList = interestBody.getInterest();
              else interestList = null;
              if (interestList != null) {
                interest = new ArrayList<ViewItem.Interest>();
                for (Object element : interestList) {
                  ViewItem.Interest it = ((InterestDto) element).modelInterest();
                  if (it != null) {
                    interest.add(it);
                  }
                }
              }

              ArrayList<ViewItem.Video> videos = null;
              Iterable videoList;
              ForYouResponse videoBody = response.body();
              if (videoBody != null) videoList = videoBody.getVideo();
              else videoList = null;
              if (videoList != null) {
                videos = new ArrayList<ViewItem.Video>();
                for (Object element : videoList) {
                  ViewItem.Video it = ((Video) element).toModel();
                  if (it != null) {
                    videos.add(it);
                  }
                }
              }

              ArrayList<ViewItem.Recommendation> recommend = null;
              Iterable recommendationList;
              ForYouResponse recommendationBody = response.body();
              if (recommendationBody != null) recommendationList = recommendationBody.getRecommendation();
              else recommendationList = null;
              if (recommendationList != null) {
                recommend = new ArrayList<ViewItem.Recommendation>();
                for (Object element : recommendationList) {
                  ViewItem.Recommendation it = ((RecommendationDto) element).modelRecommendation();
                  if (it != null) {
                    recommend.add(it);
                  }
                }
              }
              List<ViewItem.ArticleListOneLine> latest = null;
              ForYouResponse latestBody = response.body();
              if (latestBody != null) {
                LatestResponse latestResult = latestBody.getLatest();
                if (latestResult != null) latest = latestResult.toLatestItems();
                else latest = null;
              }

              // The last-page flag handed to onSuccess comes from the nested latest object, unlike
              // fetchCategory, which reads the top-level last_page.
              Boolean last = null;
              ForYouResponse lastPageBody = response.body();
              if (lastPageBody != null) {
                LatestResponse latestResult = lastPageBody.getLatest();
                if (latestResult != null) {
                  last = latestResult.getLastPage();
                } else {
                  last = null;
                }
              }

              // The argument order is top stories, trending, videos, interest, recommendations,
              // latest, last page, which matches the Function7 type rather than the order in which
              // the lists were built.
              onSuccess.invoke(topstory, trendings, videos, interest, recommend, latest, last);
            } else {
              // A non-successful reply reports the request URL with a message such as "Code 500".
              onFailure.invoke(
                  new ErrorInfo(call.request().url().toString(), "" + "Code " + response.code()));
            }
            isLoading = false;
          }

          @Override
          public void onFailure(Call<ForYouResponse> call, Throwable t) {

            // Network and conversion errors arrive here; a null throwable message becomes the text
            // "null" through string concatenation.
            onFailure.invoke(new ErrorInfo(call.request().url().toString(), "" + t.getMessage()));
            isLoading = false;
          }
        });
      }
    }
  }

  /**
   * Requests one category page. Unlike fetchForYou, it does not check or set isLoading, although
   * its callbacks reset it to false.
   */
  @Override public void fetchCategory(String category,
      Function2<? super List<ViewItem.ArticleListOneLine>, ? super Boolean, Unit> onSuccess,
      Function1<? super ErrorInfo, Unit> onFailure) {
    String userId = ((AppPrefs.preferences.getBoolean("loginStatus", false) && AppPrefs.preferences.getString("userId", "") != null) ? AppPrefs.preferences.getString(
        "userId", "") : "");

    AppApiService appApiService = service.appApi;
    if (appApiService != null) {

      // The category goes where fetchForYou sends the page "1"; String.valueOf turns a null
      // category into "null".
      Call<ForYouResponse> call =
          appApiService.getHome(String.valueOf(userId), String.valueOf(category));
      if (call != null) {
        call.enqueue(new Callback<ForYouResponse>() {
          @Override public void onResponse(Call<ForYouResponse> call, Response<ForYouResponse> response) {
            if (StringHelper.checkedIsSuccessful(call, "call", response, "response")) {
              //handle response data
              try {
                List<ViewItem.ArticleListOneLine> latestItems = null;
                ForYouResponse body = response.body();
                if (body != null) {
                  LatestResponse latest = body.getLatest();
                  if (latest != null) latestItems = latest.toLatestItems();
                }

                Boolean lastPage = null;
                ForYouResponse lastPageBody = response.body();
                // Taken from the response's top-level last_page, which is a primitive, so it is
                // false rather than null whenever a body exists.
                if (lastPageBody != null) lastPage = lastPageBody.getLastPage();

                onSuccess.invoke(latestItems, lastPage);
              } catch (Exception e) {
                onFailure.invoke(
                    new ErrorInfo(call.request().url().toString(), "" + e.toString()));
              }
            } else {
              onFailure.invoke(new ErrorInfo(call.request().url().toString(), "" + "Code " + response.code()));
            }
            isLoading = false;
          }

          @Override public void onFailure(Call<ForYouResponse> call, Throwable t) {

            onFailure.invoke(new ErrorInfo(call.request().url().toString(), "" + t.getMessage()));
            isLoading = false;
          }
        });
      }
    }
  }
}
