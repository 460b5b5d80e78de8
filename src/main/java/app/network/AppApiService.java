/*
 * Retrofit interface for the news API. Each method maps to a GET with query parameters or a
 * form-encoded POST, relative to ApiClient's base address, and returns a Call that the caller
 * enqueues or executes. Some paths are declared twice with different response types, so one
 * endpoint can be parsed into whichever model a caller needs. Follow lists and account data are
 * sent as pre-joined strings rather than lists.
 */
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

import com.google.gson.JsonElement;

import java.util.List;

import retrofit2.Call;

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

    /**
     * listCategories and listCategoryOptions send the same request. They differ only in the
     * CategoryResponse model that the JSON converter fills.
     */
    @GET("categories")
    Call<List<app.category.data.remote.CategoryResponse>> listCategories();

    @GET("categories")
    Call<List<app.category.data.response.CategoryResponse>> listCategoryOptions();

    /**
     * Same pattern as categories: one sources request parsed into two different models.
     */
    @GET("sources")
    Call<List<InterestSourceResponse>> listSources();

    @GET("sources")
    Call<List<SourceResponse>> listSourceEntries();

    /** Home feed of the user (empty id when signed out); page "1" is the first. */
    @GET("home")
    Call<ForYouResponse> getHome(@Query("id") String userId, @Query("page") String page);

    @GET("discovery")
    Call<DiscoveryResponse> getDiscovery();

    /** Videos of a tag ("semua" for all). */
    @GET("videos")
    Call<VideoResponse> getVideos(@Query("id") String userId, @Query("category") String category, @Query("page") String page);

    /** An article list by its full address (base address + "latest", "source?id=3", ...). */
    @GET
    Call<List<ArticleDto.ArticleListResponse>> fetchUrlArticles(@Url String url);

    /**
     * The article address goes as a query parameter, which Retrofit URL-encodes.
     */
    @GET("detail")
    Call<DetailResponse> fetchUrlContent(@Query("url") String url);

    /** Followed category ids as "1,2" or "empty". */
    @FormUrlEncoded
    @POST("user/categories")
    Call<Object> updateCategory(@Field("id") String userId, @Field("category") String categoryIds);

    /** Followed source ids as "1,2" or "empty". */
    @FormUrlEncoded
    @POST("user/sources")
    Call<Object> updateUser(@Field("id") String userId, @Field("source") String sourceIds);

    /**
     * Same path and fields as updateCategory, so a call to either sends an identical request.
     */
    @FormUrlEncoded
    @POST("user/categories")
    Call<Object> followCategories(@Field("id") String userId, @Field("category") String categoryIds);

    /**
     * Same path and fields as updateUser.
     */
    @FormUrlEncoded
    @POST("user/sources")
    Call<Object> followSources(@Field("id") String userId, @Field("source") String sourceIds);

    /** authData is the account as JSON: {"id","name","email"}. */
    @FormUrlEncoded
    @POST("auth/social")
    Call<LoginSocialResponse> socialAuth(@Field("provider") String provider, @Field("data") String authData,
                                        @Field("apikey") String apiKey, @Field("source") String source);

    /** password is the md5 hex of the typed password. */
    @FormUrlEncoded
    @POST("auth/login")
    Call<LoginResponse> loginWithEmail(@Field("email") String email, @Field("password") String password,
                                      @Field("app") String app, @Field("remember") String remember,
                                      @Field("redirect") String redirect);

    /**
     * app, token and device_id go as form fields. unsubscribe takes the same three values on its
     * own path.
     */
    @FormUrlEncoded
    @POST("push/subscribe")
    Call<JsonElement> subscribe(@Field("app") String app, @Field("token") String token, @Field("device_id") String deviceId);

    @FormUrlEncoded
    @POST("push/unsubscribe")
    Call<JsonElement> unsubscribe(@Field("app") String app, @Field("token") String token, @Field("device_id") String deviceId);

    /** The current app version: {"version":"1.2.0"}. */
    @GET("app/version")
    Call<JsonElement> getAppUpdate();
}
