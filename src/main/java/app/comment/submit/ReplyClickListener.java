/*
 * Handles a row's Reply tap by logging it and copying the row's username, comment text and avatar
 * into the fragment's reply box above the comment input. The values are read from the holder's
 * views at click time, so they match whatever comment that recycled holder last bound. The
 * fragment's input is then given margins through the fragment's shared layout params, restyled and
 * focused.
 */
package app.comment.submit;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import app.error.GlideRequestBuilder;
import app.error.GlideRequestManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.grid.official.R;
import com.grid.official.detail.comment.DetailCommentListFragment;

import kotlin.jvm.internal.Intrinsics;

public final class ReplyClickListener implements View.OnClickListener {
    public final CommentListAdapter adapter;
    public final CommentListAdapter.CommentViewHolder holder;

    public ReplyClickListener(final CommentListAdapter adapter, final CommentListAdapter.CommentViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public final void onClick(final View view) {

        CommentListAdapter.access$getAnalytics(this.adapter).logActionInDetail("Click Reply Comment", this.adapter.fragment.getTitle());

        final DetailCommentListFragment fragment = this.adapter.fragment;
        final String username = holder.usernameView.getText().toString();
        // For a reply row this is only the reply part, since the adapter puts just the first split
        // part into commentTextView.
        final String comment = holder.commentTextView.getText().toString();

        final Drawable userPhoto = holder.photoView.getDrawable();
        // The avatar view must already hold a drawable; if Glide has not set one yet, this check
        // throws and the reply box is not opened.
        Intrinsics.checkNotNullExpressionValue(userPhoto, "holder.headerUserPhoto.drawable");

        fragment.getClass();
        Intrinsics.checkNotNullParameter(username, "username");
        Intrinsics.checkNotNullParameter(comment, "comment");
        Intrinsics.checkNotNullParameter(userPhoto, "userPP");
        final RelativeLayout replyBox = (RelativeLayout) fragment.findViewCached(R.id.boxreply);
        Intrinsics.checkNotNullExpressionValue(replyBox, "boxreply");
        replyBox.setVisibility(View.VISIBLE);
        TextView label = (TextView) fragment.findViewCached(R.id.usernamecommented);
        Intrinsics.checkNotNullExpressionValue(label, "usernamecommented");
        label.setText(username);
        label = (TextView) fragment.findViewCached(R.id.commentreply);
        Intrinsics.checkNotNullExpressionValue(label, "commentreply");
        label.setText(comment);
        // setMargins takes pixels, so the 16 is not scaled for screen density. The params object
        // belongs to the fragment and is changed in place before the input takes it.
        fragment.replyLayoutParams.setMargins(16, 16, 16, 16);

        final EditText commentInput = (EditText) fragment.findViewCached(R.id.detail_comment_input);
        Intrinsics.checkNotNullExpressionValue(commentInput, "detail_comment_input");
        commentInput.setLayoutParams(fragment.replyLayoutParams);
        ((EditText) fragment.findViewCached(R.id.detail_comment_input)).setBackgroundColor(ContextCompat.getColor(fragment.requireContext(), android.R.color.white));
        ((EditText) fragment.findViewCached(R.id.detail_comment_input)).setTextColor(ContextCompat.getColor(fragment.requireContext(), android.R.color.black));
        ((EditText) fragment.findViewCached(R.id.detail_comment_input)).requestFocus();

        Context context = fragment.requireContext();
        // The copied drawable goes through Glide rather than straight into the view, with the same
        // centerCrop and centerInside calls the adapter uses for the row avatar.
        RequestBuilder requestBuilder = ((GlideRequestManager) Glide.with(context)).asDrawable();
        requestBuilder.load(userPhoto);
        GlideRequestBuilder<Drawable> glideRequestBuilder = (GlideRequestBuilder<Drawable>) requestBuilder;
        glideRequestBuilder.centerCrop();
        glideRequestBuilder.centerInside();
        glideRequestBuilder.into((ImageView) fragment.findViewCached(R.id.userphotocommented));
    }
}
