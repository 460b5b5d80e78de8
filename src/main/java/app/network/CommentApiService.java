/*
 * Retrofit interface for comments, visitor ids and the sign-up flow. Comment calls carry a source
 * field, and SOURCE holds the value callers pass for it. Registration runs as the step1 and step2
 * calls, then register, then activation with an OTP. Each is a form-encoded POST whose typed
 * response is filled by the JSON converter.
 */
package app.network;

import app.comment.model.DetailCommentListResponse;
import app.register.model.SignUpResponse;
import app.register.step2.response.ValidationStepTwoResponse;
import app.register.step4.model.ActivationResponse;
import app.register.validation.ValidationStepOneResponse;

import com.google.gson.JsonElement;

import retrofit2.Call;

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
    Call<DetailCommentListResponse> getComments(@Query("url") String url, @Query("source") String source,
                                               @Query("pst") String pst, @Query("limit") String limit);

    /**
     * All four values go as form fields: the reporter's email, the comment id and the comment
     * author's user id.
     */
    @FormUrlEncoded
    @POST("comments/report")
    Call<JsonElement> reportComment(@Field("source") String source, @Field("email") String email,
                         @Field("comment_id") String commentId, @Field("user_id") String authorId);

    /** A reply is sent as text + "$//$" + user + "$//$" + replied comment. */
    @FormUrlEncoded
    @POST("comments/insert")
    Call<JsonElement> insertComment(@Field("source") String source, @Field("email") String email,
                         @Field("url") String url, @Field("comment") String comment);

    /** A new visitor id: {"ukid":"..."}. */
    @GET("activity")
    Call<JsonElement> getActivity();

    /**
     * signUp sends these same four personal fields again, together with the step 2 values.
     */
    @FormUrlEncoded
    @POST("register/step1")
    Call<ValidationStepOneResponse> validateStep1(@Field("fullname") String fullname, @Field("gender") String gender,
                                                 @Field("birthdate") String birthdate, @Field("phone") String phone);

    /**
     * email and default_short_url are sent again by signUp.
     */
    @FormUrlEncoded
    @POST("register/step2")
    Call<ValidationStepTwoResponse> validateStep2(@Field("email") String email,
                                                 @Field("default_short_url") String defaultShortUrl);

    /**
     * Carries every value from steps 1 and 2 again, plus the password twice, the agree flag, a
     * source and three utm fields.
     */
    @FormUrlEncoded
    @POST("register")
    Call<SignUpResponse> signUp(@Field("fullname") String fullname, @Field("gender") String gender,
                               @Field("birthdate") String birthdate, @Field("phone") String phone,
                               @Field("email") String email, @Field("default_short_url") String defaultShortUrl,
                               @Field("password") String password, @Field("password_confirmation") String passwordConfirmation,
                               @Field("agree") boolean agree, @Field("source") String source,
                               @Field("utm_source") String utmSource, @Field("utm_medium") String utmMedium,
                               @Field("utm_campaign") String utmCampaign);

    @FormUrlEncoded
    @POST("register/activate")
    Call<ActivationResponse> verifyOtp(@Field("otp") String otp, @Field("activation_code") String activationCode);
}
