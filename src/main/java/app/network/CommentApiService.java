package app.network;

import app.comment.model.DetailCommentListResponse;
import app.register.model.SignUpResponse;
import app.register.step2.response.ValidationStepTwoResponse;
import app.register.step4.model.ActivationResponse;
import app.register.validation.ValidationStepOneResponse;

import b.e.e.o;

import com.google.gson.JsonElement;

import m.b_2;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * The account API: comments, the visitor id and registration.
 */
public interface CommentApiService {

    /** The source every comment call names. */
    String SOURCE = "mobile_apps";

    /** Comments of the article at url, limit at a time from the cursor pst ("" for the first page). */
    @GET("comments")
    b_2<DetailCommentListResponse> getComments(@Query("url") String url, @Query("source") String source,
                                               @Query("pst") String pst, @Query("limit") String limit);

    @FormUrlEncoded
    @POST("comments/report")
    b_2<o> reportComment(@Field("source") String source, @Field("email") String email,
                         @Field("comment_id") String commentId, @Field("user_id") String authorId);

    /** A reply is sent as text + "$//$" + user + "$//$" + replied comment. */
    @FormUrlEncoded
    @POST("comments/insert")
    b_2<o> insertComment(@Field("source") String source, @Field("email") String email,
                         @Field("url") String url, @Field("comment") String comment);

    /** A new visitor id: {"ukid":"..."}. */
    @GET("activity")
    b_2<JsonElement> getActivity();

    @FormUrlEncoded
    @POST("register/step1")
    b_2<ValidationStepOneResponse> validateStep1(@Field("fullname") String fullname, @Field("gender") String gender,
                                                 @Field("birthdate") String birthdate, @Field("phone") String phone);

    @FormUrlEncoded
    @POST("register/step2")
    b_2<ValidationStepTwoResponse> validateStep2(@Field("email") String email,
                                                 @Field("default_short_url") String defaultShortUrl);

    @FormUrlEncoded
    @POST("register")
    b_2<SignUpResponse> signUp(@Field("fullname") String fullname, @Field("gender") String gender,
                               @Field("birthdate") String birthdate, @Field("phone") String phone,
                               @Field("email") String email, @Field("default_short_url") String defaultShortUrl,
                               @Field("password") String password, @Field("password_confirmation") String passwordConfirmation,
                               @Field("agree") boolean agree, @Field("source") String source,
                               @Field("utm_source") String utmSource, @Field("utm_medium") String utmMedium,
                               @Field("utm_campaign") String utmCampaign);

    @FormUrlEncoded
    @POST("register/activate")
    b_2<ActivationResponse> verifyOtp(@Field("otp") String otp, @Field("activation_code") String activationCode);
}
