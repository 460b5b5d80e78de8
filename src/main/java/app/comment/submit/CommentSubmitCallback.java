/*
 * Retrofit callback for a comment posted from the comment list screen. Both outcomes make the send
 * button visible again on the fragment. Only a successful status clears the reply box, resets the
 * fragment's sort value and reloads the comments.
 */
package app.comment.submit;

import android.view.View;
import android.widget.Button;

import com.google.gson.JsonElement;
import com.grid.official.R;
import com.grid.official.detail.comment.DetailCommentListFragment;

import kotlin.jvm.internal.Intrinsics;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Answer to a sent comment. The send button, hidden while sending, comes back either way. On
 * success the input is emptied and the list is loaded again from its first page, so the new
 * comment shows in it.
 */
public final class CommentSubmitCallback implements Callback<JsonElement> {
    public final DetailCommentListFragment fragment;
    public final String link;
    public final String comment;

    public CommentSubmitCallback(DetailCommentListFragment fragment, String link, String comment) {
        this.fragment = fragment;
        this.link = link;
        this.comment = comment;
    }

    @Override
    public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
        // The Intrinsics checks throw a NullPointerException naming the parameter if a null is
        // ever passed in.
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(response, "response");
        ((Button) this.fragment.findViewCached(R.id.submit_btn)).setVisibility(View.VISIBLE);
        // isSuccessful means a status from 200 to 299. Any other status, such as a rejected
        // comment, only brings the button back and leaves the typed text in the box.
        if (response.isSuccessful()) {
            DetailCommentListFragment.resetReplyBox(this.fragment);
            // Reset before loadComments(true) runs, so the reload does not use the paging value
            // left from earlier pages.
            this.fragment.pageSortType = "";
            this.fragment.loadComments(true);
        }
    }

    @Override
    public void onFailure(Call<JsonElement> call, Throwable t) {
        // A network failure or exception leaves the input as typed, so the user can send again.
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(t, "t");
        ((Button) this.fragment.findViewCached(R.id.submit_btn)).setVisibility(View.VISIBLE);
    }
}
