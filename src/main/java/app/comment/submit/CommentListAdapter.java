/*
 * Binds a list of feed comments into RecyclerView rows for the comment list fragment. The adapter
 * keeps the caller's list by reference and reports the row count from its own count field, which
 * only the constructor and addComments refresh. onBindViewHolder reads each row's comment from
 * that list, splits reply content into reply and parent parts, and loads the avatar with Glide.
 * Each bind installs fresh Reply and Report listeners, which call back into the adapter for the
 * fragment, the analytics logger and the API client. onCreateViewHolder inflates one layout, and
 * CommentViewHolder caches its child views.
 */
package app.comment.submit;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.analytics.AnalyticsLogger;
import app.comment.repository.FeedItem;
import app.error.GlideRequestBuilder;
import app.error.GlideRequestManager;
import app.error.NotificationHelper;
import app.network.ApiClient;
import app.util.AppUtilsKt;

import com.bumptech.glide.Glide;
import com.grid.official.R;
import com.grid.official.detail.comment.DetailCommentListFragment;

import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

import java.util.ArrayList;
import java.util.List;

public final class CommentListAdapter extends RecyclerView.Adapter {

    /**
     * Holds the analytics logger built by AnalyticsFactory from the fragment's context; the click
     * listeners reach it through access$getAnalytics.
     */
    public final Lazy analyticsLazy;
    /**
     * The caller's list, held without copying, so addComments appends to the same list the
     * fragment passed in and row positions index straight into it.
     */
    public final ArrayList<FeedItem.Comment> comments;
    public final DetailCommentListFragment fragment;
    /**
     * Turns each row's reformatted insert date into its relative time text.
     */
    public NotificationHelper formatter;
    /**
     * Its commentApi service is what ReportClickListener uses to send reports.
     */
    public ApiClient api;
    /**
     * Row count returned by getItemCount. Only the constructor and addComments set it, so a change
     * made to the list elsewhere shows up only after addComments runs.
     */
    public int count;

    public CommentListAdapter(final DetailCommentListFragment detailCommentListFragment, final ArrayList<FeedItem.Comment> feedComments) {
        super();
        Intrinsics.checkNotNullParameter(detailCommentListFragment, "fragment");
        this.fragment = detailCommentListFragment;
        this.comments = feedComments;
        this.formatter = new NotificationHelper();
        this.api = new ApiClient();
        this.count = feedComments.size();

        // Factory for the analytics logger. It calls requireContext, so the fragment must be
        // attached to a context whenever the factory runs.
        final class AnalyticsFactory extends Lambda<AnalyticsLogger> implements Function0<AnalyticsLogger> {

            AnalyticsFactory() {
                super(0);
            }

            @Override
            public AnalyticsLogger invoke() {
                final Context context = CommentListAdapter.this.fragment.requireContext();
                Intrinsics.checkNotNullExpressionValue(context, "fragment.requireContext()");
                return new AnalyticsLogger(context);
            }
        }

        this.analyticsLazy = AppUtilsKt.lazy(new AnalyticsFactory());
    }

    /**
     * Static accessor that the Reply and Report listeners use to get the logger held by
     * analyticsLazy.
     */
    public static final AnalyticsLogger access$getAnalytics(final CommentListAdapter adapter) {
        return (AnalyticsLogger) adapter.analyticsLazy.getValue();
    }

    @Override
    public int getItemCount() {
        return this.count;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, final int position) {
        final CommentViewHolder commentViewHolder = (CommentViewHolder) viewHolder;
        Intrinsics.checkNotNullParameter(commentViewHolder, "holder");
        commentViewHolder.replyBoxLayout.setVisibility(View.VISIBLE);
        // Only the first row hides its divider. The else branch restores it, because a recycled
        // holder may arrive with the divider gone.
        if (position == 0) {
            commentViewHolder.dividerView.setVisibility(View.GONE);
        } else {
            commentViewHolder.dividerView.setVisibility(View.VISIBLE);
        }

        TextView usernameView = commentViewHolder.usernameView;

        final ArrayList<FeedItem.Comment> comments = this.comments;
        Intrinsics.checkNotNull(comments);
        // Position indexes the shared list directly, so count must never exceed the list size.
        final FeedItem.Comment commentAtPosition = comments.get(position);

        usernameView.setText(commentAtPosition.userfullname);
        TextView timestampView = commentViewHolder.timestampView;

        final NotificationHelper formatter = this.formatter;
        String dateInsert = this.comments.get(position).dateInsert;
        // A null dateInsert skips stringDateReformat, and String.valueOf then passes the text
        // "null" to formatRelativeTime.
        timestampView.setText(formatter.formatRelativeTime(String.valueOf(dateInsert != null ? AppUtilsKt.stringDateReformat(dateInsert) : null)));
        // This view is filled with the comment's commentid.
        commentViewHolder.userIdView.setText(this.comments.get(position).commentid);
        final String content = this.comments.get(position).content;
        // Only content containing the "$//$" marker is treated as a reply. Null content counts as
        // a plain comment.
        final Boolean containsDivider = content != null ? StringsKt.contains(content, "$//$", false) : false;
        Intrinsics.checkNotNull(containsDivider);
        if (containsDivider) {
            final String fullContent = this.comments.get(position).content;

            // A reply holds its own text, the parent's username and the parent's text, joined by "$//$".
            final List<String> parts = fullContent != null ? StringsKt.split(fullContent, new String[]{"$//$"}, false, 0) : null;
            commentViewHolder.parentBox.setVisibility(View.VISIBLE);

            // For "Thanks!$//$userA$//$Nice post", index 0 gives "Thanks!" as the reply text, 1
            // gives "userA" as the parent's username and 2 gives "Nice post" as the parent's text.
            // Content with a single marker has no parent's text.
            commentViewHolder.commentTextView.setText(parts != null ? parts.get(0) : null);
            // The marker check above ensures the split yields at least two parts, so indexes 0 and
            // 1 are always present here.
            commentViewHolder.parentUsernameView.setText(parts != null ? parts.get(1) : null);
            commentViewHolder.parentCommentView.setText(parts != null && parts.size() > 2 ? parts.get(2) : null);

        } else {
            // Plain comments hide the parent box, which a recycled holder may still show from a
            // reply row.
            commentViewHolder.parentBox.setVisibility(View.GONE);
            commentViewHolder.commentTextView.setText(this.comments.get(position).content);
        }
        final Context context = this.fragment.requireContext();
        // Glide loads the avatar URL into photoView. The request uses the fragment's context, so
        // binding needs the fragment attached.
        final GlideRequestBuilder<Drawable> glideRequestBuilder = ((GlideRequestManager) Glide.with(context)).loadUrl(this.comments.get(position).avatar);
        glideRequestBuilder.centerCrop();
        glideRequestBuilder.centerInside();
        glideRequestBuilder.into(commentViewHolder.photoView);
        // Both listeners are replaced on every bind. The reply listener reads the holder's views
        // at click time, while the report listener keeps the position this bind was given.
        commentViewHolder.replyButton.setOnClickListener(new ReplyClickListener(this, commentViewHolder));
        commentViewHolder.reportButton.setOnClickListener(new ReportClickListener(this, position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup viewGroup, final int viewType) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        // Every row inflates the same layout, and viewType is ignored.
        final View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.detail_item_list_comment, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(view, "view");
        return new CommentViewHolder(view);
    }

    /**
     * Appends a further batch to the shared list, then refreshes count from the new size so that
     * getItemCount reports every row.
     */
    public final void addComments(final ArrayList<FeedItem.Comment> newComments) {
        Intrinsics.checkNotNullParameter(newComments, "arrayList");
        final ArrayList<FeedItem.Comment> comments = this.comments;
        if (comments != null) {
            comments.addAll(newComments);
        }
        final ArrayList<FeedItem.Comment> comments2 = this.comments;
        this.count = (comments2 != null ? comments2.size() : null).intValue();
        // notifyDataSetChanged rebinds every visible row, not only the appended range.
        notifyDataSetChanged();
    }

    /**
     * Looks up the row's child views once per holder, so binding sets values without searching the
     * view tree. Each id must exist in the row layout, or its not-null check throws while the
     * holder is built.
     */
    public static final class CommentViewHolder extends RecyclerView.ViewHolder {
        public TextView usernameView;
        public TextView timestampView;
        public LinearLayout parentBox;
        public TextView parentUsernameView;
        public TextView parentCommentView;
        public TextView commentTextView;
        public Button replyButton;
        public Button reportButton;
        public ImageView photoView;
        public TextView userIdView;
        public View dividerView;
        public RelativeLayout replyBoxLayout;

        public CommentViewHolder(final View itemView) {
            super(itemView);
            Intrinsics.checkNotNullParameter(itemView, "itemView");
            View view = itemView.findViewById(R.id.comment_username);
            Intrinsics.checkNotNullExpressionValue(view, "itemView.findViewById(R.id.comment_username)");
            usernameView = (TextView) view;
            view = itemView.findViewById(R.id.comment_timestamp);
            Intrinsics.checkNotNullExpressionValue(view, "itemView.findViewById(R.id.comment_timestamp)");
            timestampView = (TextView) view;
            view = itemView.findViewById(R.id.parentbox);
            Intrinsics.checkNotNullExpressionValue(view, "itemView.findViewById(R.id.parentbox)");
            parentBox = (LinearLayout) view;
            view = itemView.findViewById(R.id.usernameparent);
            Intrinsics.checkNotNullExpressionValue(view, "itemView.findViewById(R.id.usernameparent)");
            parentUsernameView = (TextView) view;
            view = itemView.findViewById(R.id.parentcomment);
            Intrinsics.checkNotNullExpressionValue(view, "itemView.findViewById(R.id.parentcomment)");
            parentCommentView = (TextView) view;
            view = itemView.findViewById(R.id.comment_text);
            Intrinsics.checkNotNullExpressionValue(view, "itemView.findViewById(R.id.comment_text)");
            commentTextView = (TextView) view;
            view = itemView.findViewById(R.id.replycomment);
            Intrinsics.checkNotNullExpressionValue(view, "itemView.findViewById(R.id.replycomment)");
            replyButton = (Button) view;
            view = itemView.findViewById(R.id.reportcomment);
            Intrinsics.checkNotNullExpressionValue(view, "itemView.findViewById(R.id.reportcomment)");
            reportButton = (Button) view;
            view = itemView.findViewById(R.id.header_user_photo);
            Intrinsics.checkNotNullExpressionValue(view, "itemView.findViewById(R.id.header_user_photo)");
            photoView = (ImageView) view;
            view = itemView.findViewById(R.id.comment_user_id);
            Intrinsics.checkNotNullExpressionValue(view, "itemView.findViewById(R.id.comment_user_id)");
            userIdView = (TextView) view;
            view = itemView.findViewById(R.id.divider_comment_line);
            Intrinsics.checkNotNullExpressionValue(view, "itemView.findViewById(R.id.divider_comment_line)");
            dividerView = view;
            view = itemView.findViewById(R.id.box_comment_reply);
            Intrinsics.checkNotNullExpressionValue(view, "itemView.findViewById(R.id.box_comment_reply)");
            replyBoxLayout = (RelativeLayout) view;
        }
    }

}
