/*
 * Adapts a Retrofit response for the comment list into the two Kotlin callbacks supplied by the
 * repository. A successful HTTP response has its body unpacked and passed to onSuccess as last,
 * pst, converted comments, total and xmlPath. An HTTP error, an exception while unpacking or
 * running onSuccess, or a transport failure each become one ErrorInfo, holding the request URL and
 * a message, that is passed to onFailure.
 */
package app.comment.repository;

import app.comment.model.DetailCommentListResponse;
import app.error.ErrorInfo;
import app.log.Logger;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function5;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class CommentCallback implements Callback<DetailCommentListResponse> {

    public CommentCallback(Function5 onSuccess, Function1 onFailure) {
        this.onSuccess = onSuccess;
        this.onFailure = onFailure;
    }

    @Override
    public void onResponse(Call<DetailCommentListResponse> call, Response<DetailCommentListResponse> response) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(response, "response");
        // isSuccessful covers status codes 200 to 299. A successful response with an empty body
        // calls neither callback.
        if (response.isSuccessful()) {
            try {
                DetailCommentListResponse responseBody = response.body();
                if (responseBody != null) {
                    Boolean last = responseBody.getData() != null ? responseBody.getData().getLast() : null;
                    String pst = responseBody.getData() != null ? responseBody.getData().getPst() : null;
                    List<FeedItem.Comment> comments = responseBody.getComments();
                    Integer total = responseBody.getData() != null ? responseBody.getData().getTotal() : null;
                    String guid = responseBody.getData() != null ? responseBody.getData().getXmlPath() : null;

                    onSuccess.invoke( last,  pst,  comments,  total,  guid);
                }
            } catch (Exception e) {

                // Exceptions thrown by onSuccess itself land here too, so a failing success
                // handler is reported through onFailure. The message is e.toString(), the
                // exception class name followed by its message.
                e.printStackTrace();
                Logger.logDebug("DetailCommentListRepo : onFailure " + e);
                Function1 onFailure = CommentCallback.this.onFailure;
                String url = call.request().url().toString();
                Intrinsics.checkNotNullExpressionValue(url, "call.request().url().toString()");
                String message = e.toString();
                onFailure.invoke(new ErrorInfo(url, message));
            }
        } else {
            // The message is "Code " followed by response.code(). For example, 404 gives "Code 404".
            Logger.logDebug("DetailCommentListRepo : onFailure Code " + response.code());
            Function1 onFailure = CommentCallback.this.onFailure;
            String url = call.request().url().toString();
            Intrinsics.checkNotNullExpressionValue(url, "call.request().url().toString()");
            StringBuilder sb = new StringBuilder();
            sb.append("Code ");
            sb.append(response.code());
            String message = sb.toString();
            onFailure.invoke(new ErrorInfo(url, message));
        }
    }

    /**
     * Runs when no HTTP response was obtained at all. String.valueOf turns a missing message into
     * the text null.
     */
    @Override
    public void onFailure(Call<DetailCommentListResponse> call, Throwable t) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(t, "t");
        Logger.logInfo("DetailCommentListRepo : onFailure " + t.getMessage());
        Function1 onFailure = CommentCallback.this.onFailure;
        String url = call.request().url().toString();
        Intrinsics.checkNotNullExpressionValue(url, "call.request().url().toString()");
        String message = String.valueOf(t.getMessage());
        onFailure.invoke(new ErrorInfo(url, message));
    }


    /**
     * Both handlers are raw Function types, so their argument types are not checked here; the
     * typed signatures are declared in CommentRepository.
     */
    public final Function5 onSuccess;
    public final Function1 onFailure;
}
