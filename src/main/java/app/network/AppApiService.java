package app.network;

import app.article.model.DetailResponse;
import app.articlelist.data.ArticleDto;
import app.discovery.DiscoveryResponse;
import app.discovery.model.ForYouResponse;
import app.interest.data.InterestSourceResponse;
import app.login.model.LoginResponse;
import app.login.model.LoginSocialResponse;
import app.onboarding.source.data.SourceResponse;
import app.video.model.VideoResponse;

import b.e.e.o;

import com.google.gson.JsonElement;

import java.util.List;

import m.b_2;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.Url;

/**
 * The news API: feeds, lists, detail, follows, login and push subscription.
 */
public interface AppApiService {

    @GET("categories")
    b_2<List<app.category.data.remote.CategoryResponse>> listCategories();

    @GET("categories")
    b_2<List<app.category.data.response.CategoryResponse>> listCategoryOptions();

    @GET("sources")
    b_2<List<InterestSourceResponse>> listSources();

    @GET("sources")
    b_2<List<SourceResponse>> listSourceEntries();

    /** Home feed of the user (empty id when signed out); page "1" is the first. */
    @GET("home")
    b_2<ForYouResponse> getHome(@Query("id") String userId, @Query("page") String page);

    @GET("discovery")
    b_2<DiscoveryResponse> getDiscovery();

    /** Videos of a tag ("semua" for all). */
    @GET("videos")
    b_2<VideoResponse> getVideos(@Query("id") String userId, @Query("category") String category, @Query("page") String page);

    /** An article list by its full address (base address + "latest", "source?id=3", ...). */
    @GET
    b_2<List<ArticleDto.ArticleListResponse>> fetchUrlArticles(@Url String url);

    @GET("detail")
    b_2<DetailResponse> fetchUrlContent(@Query("url") String url);

    /** Followed category ids as "1,2" or "empty". */
    @FormUrlEncoded
    @POST("user/categories")
    b_2<Object> updateCategory(@Field("id") String userId, @Field("category") String categoryIds);

    /** Followed source ids as "1,2" or "empty". */
    @FormUrlEncoded
    @POST("user/sources")
    b_2<Object> updateUser(@Field("id") String userId, @Field("source") String sourceIds);

    @FormUrlEncoded
    @POST("user/categories")
    b_2<Object> followCategories(@Field("id") String userId, @Field("category") String categoryIds);

    @FormUrlEncoded
    @POST("user/sources")
    b_2<Object> followSources(@Field("id") String userId, @Field("source") String sourceIds);

    /** authData is the account as JSON: {"id","name","email"}. */
    @FormUrlEncoded
    @POST("auth/social")
    b_2<LoginSocialResponse> socialAuth(@Field("provider") String provider, @Field("data") String authData,
                                        @Field("apikey") String apiKey, @Field("source") String source);

    /** password is the md5 hex of the typed password. */
    @FormUrlEncoded
    @POST("auth/login")
    b_2<LoginResponse> loginWithEmail(@Field("email") String email, @Field("password") String password,
                                      @Field("app") String app, @Field("remember") String remember,
                                      @Field("redirect") String redirect);

    @FormUrlEncoded
    @POST("push/subscribe")
    b_2<o> subscribe(@Field("app") String app, @Field("token") String token, @Field("device_id") String deviceId);

    @FormUrlEncoded
    @POST("push/unsubscribe")
    b_2<o> unsubscribe(@Field("app") String app, @Field("token") String token, @Field("device_id") String deviceId);

    /** The current app version: {"version":"1.2.0"}. */
    @GET("app/version")
    b_2<JsonElement> getAppUpdate();
}
