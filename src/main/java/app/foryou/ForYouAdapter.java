/*
 * Feeds the For You rows into a RecyclerView. Item count, view types and bound items are read on
 * each call from the fragment's view model, while ForYouDiffCallback keeps the previous and new
 * lists so that articleData can dispatch only the changes. Each view type picks a holder and a
 * layout in onCreateViewHolder, and the notification holder gets a RemoveArticleAction that drops
 * a row from the view model. Attaching an EmptyViewHolder runs pendingCallback, and recycling a
 * holder calls its unbind.
 */
package app.foryou;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.foryou.holder.ArticleGridViewHolder;
import app.foryou.holder.ArticleTypeTwoHolder;
import app.foryou.holder.BlankViewHolder;
import app.foryou.holder.EmptyViewHolder;
import app.foryou.holder.ForYouAdViewHolder;
import app.foryou.holder.ForYouItemHolder;
import app.foryou.holder.HeadlineHolder;
import app.foryou.holder.HeaderViewHolder;
import app.foryou.holder.LoadMoreViewHolder;
import app.foryou.holder.NotificationHolder;
import app.foryou.holder.SpacerViewHolder;
import app.foryou.holder.TrendingHolder;
import app.foryou.holder.TypeOneHolder;
import app.foryou.holder.VideoRowViewHolder;
import app.foryou.repo.ViewItem;
import app.util.AppUtilsKt;

import com.grid.official.R;
import com.grid.official.foryou.ForYouFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import java.util.List;

public final class ForYouAdapter extends RecyclerView.Adapter {
    /**
     * Run each time an EmptyViewHolder is attached; when it is null, attaching does nothing.
     * Nothing in this class assigns it.
     */
    public Function0<Unit> pendingCallback;
    public final ForYouFragment fragment;
    public final ForYouDiffCallback diffCallback;

    public ForYouAdapter(final ForYouFragment fragment) {
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        this.fragment = fragment;
        this.diffCallback = new ForYouDiffCallback();
    }

    @Override  // androidx.recyclerview.widget.RecyclerView$Adapter
    public int getItemCount() {
        // A null list, as before the view model has published any value, counts as zero rows.
        final List<ViewItem> currentItems = this.currentItems();
        return (currentItems != null) ? currentItems.size(): 0;
    }

    @Override  // androidx.recyclerview.widget.RecyclerView$Adapter
    public int getItemViewType(final int position) {
        final List<ViewItem> currentItems = this.currentItems();
        if (currentItems != null) {
            final ViewItem item = currentItems.get(position);
            if (item != null) {
                return item.getViewType();
            }
        }
        // A null list or a null row falls back to type 0, which onCreateViewHolder maps to the ad
        // holder.
        return 0;
    }

    @Override  // androidx.recyclerview.widget.RecyclerView$Adapter
    public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, final int position) {
        // Every holder returned by onCreateViewHolder must be a ForYouItemHolder, or this cast
        // throws ClassCastException.
        final ForYouItemHolder forYouItemHolder = (ForYouItemHolder)viewHolder;
        Intrinsics.checkNotNullParameter(forYouItemHolder, "holder");
        final List<ViewItem> currentItems = this.currentItems();
        if (currentItems != null) {
            forYouItemHolder.bind(currentItems.get(position));
        }
    }

    @Override  // androidx.recyclerview.widget.RecyclerView$Adapter
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup viewGroup, final int viewType) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        final Context context = viewGroup.getContext();
        // Type 0 gives the ad holder and type 1 the spacer. Types 7, 9 and 13, and any other
        // unmatched value, fall through to a BlankViewHolder on the error layout.
        if (viewType != 0) {
            if (viewType != 1) {
                if (viewType == 2) {
                    Intrinsics.checkNotNullExpressionValue(context, "ctx");
                    return new HeaderViewHolder(this.fragment, AppUtilsKt.inflate(context, R.layout.article_list_header, viewGroup));
                }
                if (viewType == 3) {
                    Intrinsics.checkNotNullExpressionValue(context, "ctx");
                    return new HeadlineHolder(this.fragment, AppUtilsKt.inflate(context, R.layout.article_list_headline, viewGroup));
                }
                if (viewType == 4) {
                    Intrinsics.checkNotNullExpressionValue(context, "ctx");
                    return new TypeOneHolder(this.fragment, AppUtilsKt.inflate(context, R.layout.article_list_one_line, viewGroup));
                }
                if (viewType == 5) {
                    Intrinsics.checkNotNullExpressionValue(context, "ctx");
                    return new ArticleTypeTwoHolder(this.fragment, AppUtilsKt.inflate(context, R.layout.article_list_two_lines, viewGroup));
                }
                if (viewType == 6) {
                    Intrinsics.checkNotNullExpressionValue(context, "ctx");
                    return new TrendingHolder(this.fragment, AppUtilsKt.inflate(context, R.layout.article_list_trending, viewGroup));
                }
                if (viewType == 8) {
                    Intrinsics.checkNotNullExpressionValue(context, "ctx");
                    // The video row and the recommendation grid inflate the same horizontal layout. Only
                    // the holder class tells them apart.
                    return new VideoRowViewHolder(this.fragment, AppUtilsKt.inflate(context, R.layout.article_list_horizontal, viewGroup));
                }
                if (viewType == 10) {
                    Intrinsics.checkNotNullExpressionValue(context, "ctx");
                    return new ArticleGridViewHolder(this.fragment, AppUtilsKt.inflate(context, R.layout.article_list_horizontal, viewGroup));
                }
                if (viewType == 11) {
                    Intrinsics.checkNotNullExpressionValue(context, "ctx");
                    final NotificationHolder notificationHolder = new NotificationHolder(AppUtilsKt.inflate(context, R.layout.item_notification, viewGroup));
                    // Each notification holder gets its own callback, which removes a row from the
                    // view model's list by position.
                    notificationHolder.callback = new RemoveArticleAction(this);
                    return notificationHolder;
                }
                if (viewType == 12) {
                    // Type 12 inflates the loading layout into an EmptyViewHolder, the holder
                    // whose attachment triggers pendingCallback.
                    Intrinsics.checkNotNullExpressionValue(context, "ctx");
                    return new EmptyViewHolder(AppUtilsKt.inflate(context, R.layout.item_loading, viewGroup));
                }
                if (viewType == 14) {
                    Intrinsics.checkNotNullExpressionValue(context, "ctx");
                    return new LoadMoreViewHolder(this.fragment, AppUtilsKt.inflate(context, R.layout.article_list_loadmore, viewGroup));
                }
            } else {
                Intrinsics.checkNotNullExpressionValue(context, "ctx");
                return new SpacerViewHolder(AppUtilsKt.inflate(context, R.layout.item_fan, viewGroup));
            }
        } else {
            Intrinsics.checkNotNullExpressionValue(context, "ctx");
            return new ForYouAdViewHolder(AppUtilsKt.inflate(context, R.layout.item_dfp, viewGroup));
        }
        Intrinsics.checkNotNullExpressionValue(context, "ctx");
        return new BlankViewHolder(AppUtilsKt.inflate(context, R.layout.item_error, viewGroup));
    }

    @Override  // androidx.recyclerview.widget.RecyclerView$Adapter
    public void onViewAttachedToWindow(final RecyclerView.ViewHolder viewHolder) {
        final ForYouItemHolder forYouItemHolder = (ForYouItemHolder)viewHolder;
        Intrinsics.checkNotNullParameter(forYouItemHolder, "holder");
        // The loading row coming into view asks for the next page
        if (forYouItemHolder instanceof EmptyViewHolder) {
            // This runs again on each attach, for example when the row scrolls off screen and
            // back.
            final Function0<Unit> pendingCallback = this.pendingCallback;
            if (pendingCallback != null) {
                pendingCallback.invoke();
            }
        }
    }

    @Override  // androidx.recyclerview.widget.RecyclerView$Adapter
    public void onViewRecycled(final RecyclerView.ViewHolder viewHolder) {
        final ForYouItemHolder forYouItemHolder = (ForYouItemHolder)viewHolder;
        Intrinsics.checkNotNullParameter(forYouItemHolder, "holder");
        forYouItemHolder.unbind();
    }

    /**
     * Called with each list the view model publishes. The last list and the new one are diffed and
     * the changes sent to this adapter.
     */
    public final void articleData(List<ViewItem> articles) {
        // The list stored last time becomes the old list before the new one is stored. Swapping
        // these two steps would diff the new list against itself.
        this.diffCallback.setOldList(this.diffCallback.getNewList());
        this.diffCallback.setNewList(articles);
        // calculateDiff runs on the calling thread. The adapter's counts come from the view
        // model's LiveData rather than from diffCallback, so both must describe the same list when
        // the updates are dispatched.
        DiffUtil.calculateDiff(this.diffCallback).dispatchUpdatesTo(this);
    }

    public final List<ViewItem> currentItems() {
        // articlesLiveData is the same object as the view model's articles, so rows published by
        // refresh, AppendArticlesAction and RemoveArticleAction all show here.
        return fragment.getViewModel().articlesLiveData.getValue();
    }
}
