/*
 * Binds a FeedItem.Comment into the comment row layout shared with the comment list. The timestamp
 * passes through stringDateReformat and then formatRelativeTime. A reply's content is split on a
 * marker into its own text and the quoted parent. Every visibility is set again on each bind, so a
 * recycled row never keeps the parent box from an earlier reply.
 */
package app.detail.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.comment.repository.FeedItem;
import app.error.NotificationHelper;
import app.util.AppUtilsKt;

import com.bumptech.glide.Glide;
import com.grid.official.R;
import com.grid.official.detail.DetailFragment;

import java.util.regex.Pattern;

/**
 * One of the first comments under the article, bound as in the comment list: name, relative time,
 * text and avatar, with the replied comment above a reply. Reply and report are offered only in
 * the comment list, so their box stays hidden here.
 */
public final class CommentHolder extends BaseHolder {
    public final DetailFragment fragment;
    public final NotificationHelper formatter;

    public CommentHolder(DetailFragment fragment, View view) {
        super(view);
        this.fragment = fragment;
        this.formatter = new NotificationHelper();
    }

    @Override
    public void bind(FeedItem item) {
        if (item instanceof FeedItem.Comment) {
            FeedItem.Comment comment = (FeedItem.Comment) item;
            View view = this.itemView;
            view.findViewById(R.id.box_comment_reply).setVisibility(View.GONE);
            ((TextView) view.findViewById(R.id.comment_username)).setText(comment.userfullname);
            ((TextView) view.findViewById(R.id.comment_timestamp)).setText(this.formatter.formatRelativeTime(String.valueOf(comment.dateInsert != null ? AppUtilsKt.stringDateReformat(comment.dateInsert) : null)));
            ((TextView) view.findViewById(R.id.comment_user_id)).setText(comment.commentid);
            TextView textView = view.findViewById(R.id.comment_text);
            // A reply is "text$//$parent user$//$parent text".
            if (comment.content != null && comment.content.contains("$//$")) {
                // Pattern.quote is needed because $ is a regex anchor. The limit of -1 keeps
                // trailing empty strings, so "a$//$b$//$" gives ["a", "b", ""].
                String[] parts = comment.content.split(Pattern.quote("$//$"), -1);
                // Shown here and hidden in the else branch, so the recycled row always matches
                // this comment.
                view.findViewById(R.id.parentbox).setVisibility(View.VISIBLE);
                textView.setText(parts[0]);
                ((TextView) view.findViewById(R.id.usernameparent)).setText(parts[1]);
                ((TextView) view.findViewById(R.id.parentcomment)).setText(parts[2]);
            } else {
                view.findViewById(R.id.parentbox).setVisibility(View.GONE);
                // Plain comments go straight to the text view; a null content shows as empty text.
                textView.setText(comment.content);
            }
            // A new Glide load into the same view replaces any request still running for the
            // previous comment.
            Glide.with(this.fragment).load(comment.avatar).into((ImageView) view.findViewById(R.id.header_user_photo));
        }
    }

    @Override
    public void unbind() {
    }
}
