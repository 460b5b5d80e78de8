/*
 * Feeds the article detail screen's list view from the items held in the fragment's view model.
 * Each position's item reports its own view type, which onCreateViewHolder maps to a layout and a
 * holder class; onBindViewHolder then hands the item to that holder. The adapter stores no list of
 * its own: counts, types and binding all read the view model's current value. submitList only
 * tells the list view what changed, using a diff callback that keeps the previously submitted
 * list.
 */
package app.detail;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.comment.repository.FeedItem;
import app.detail.adapter.AdViewHolder;
import app.detail.adapter.ArticleHolder;
import app.detail.adapter.ArticleTypeOneHolder;
import app.detail.adapter.BaseHolder;
import app.detail.adapter.CommentHolder;
import app.detail.adapter.EmptyHolder;
import app.detail.adapter.ErrorHolder;
import app.detail.adapter.ImageHolder;
import app.detail.adapter.LinkHolder;
import app.detail.adapter.LoadMoreHolder;
import app.detail.adapter.ParagraphItemHolder;
import app.detail.adapter.SourceViewHolder;
import app.detail.adapter.TagChipsHolder;
import app.detail.adapter.TitleHolder;
import app.detail.adapter.TopInfoHolder;
import app.util.AppUtilsKt;

import com.grid.official.R;
import com.grid.official.detail.DetailFragment;
import com.grid.official.detail.itemview.DetailEmbedViewHolder;

import java.util.List;

public final class DetailAdapter extends RecyclerView.Adapter<BaseHolder> {

    /**
     * Passed to most holders, and the source of both the item list and the font size listener
     * collection.
     */
    public final DetailFragment fragment;
    /**
     * Holds the last two lists given to submitList; the change set is computed from them.
     */
    public final DetailDiffCallback diffCallback = new DetailDiffCallback();

    public DetailAdapter(DetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public BaseHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        BaseHolder holder = null;

        // Any view type without its own branch, such as 6 or 14, falls to the final else and gets
        // an error row. Holders built for types 2, 3, 5 and 8 are also added to the fragment's
        // font size listeners at creation, so each such holder is registered once, not on every
        // bind.
        if (viewType == 0) {
            View view = AppUtilsKt.inflate(context, R.layout.item_dfp, parent);
            holder = new AdViewHolder(view);
        } else if (viewType == 1) {
            View view = AppUtilsKt.inflate(context, R.layout.item_fan, parent);
            holder = new EmptyHolder(view);
        } else if (viewType == 2) {
            View view = AppUtilsKt.inflate(context, R.layout.detail_header, parent);
            holder = new TitleHolder(fragment, view);
            fragment.getFontSizeListeners().add((TitleHolder) holder);
        } else if (viewType == 3) {
            View view = AppUtilsKt.inflate(context, R.layout.detail_top_info, parent);
            holder = new TopInfoHolder(fragment, view);
            fragment.getFontSizeListeners().add((TopInfoHolder) holder);
        } else if (viewType == 4) {
            View view = AppUtilsKt.inflate(context, R.layout.source_item, parent);
            holder = new SourceViewHolder(fragment, view);
        }
        else if (viewType == 5) {
            View view = AppUtilsKt.inflate(context, R.layout.detail_paragraph, parent);
            holder = new ParagraphItemHolder(fragment, view);
            fragment.getFontSizeListeners().add((ParagraphItemHolder) holder);
        } else if (viewType == 7) {
            View view = AppUtilsKt.inflate(context, R.layout.detail_tag, parent);
            holder = new TagChipsHolder(fragment, view);
        } else if (viewType == 8) {
            View view = AppUtilsKt.inflate(context, R.layout.detail_article_link, parent);
            holder = new LinkHolder(fragment, view);
            fragment.getFontSizeListeners().add((LinkHolder) holder);
        } else if (viewType == 9) {
            View view = AppUtilsKt.inflate(context, R.layout.article_list_one_line, parent);
            holder = new ArticleHolder(fragment, view);
        } else if (viewType == 10) {
            // Types 9 and 10 inflate the same layout and differ only in the holder class that
            // binds it.
            View view = AppUtilsKt.inflate(context, R.layout.article_list_one_line, parent);
            holder = new ArticleTypeOneHolder(fragment, view);
        } else if (viewType == 11) {
            View view = AppUtilsKt.inflate(context, R.layout.detail_image, parent);
            holder = new ImageHolder(fragment, view);
        } else if (viewType == 12) {
            View view = AppUtilsKt.inflate(context, R.layout.detail_embed, parent);
            holder = new DetailEmbedViewHolder(fragment, view);
        }
            else if (viewType == 13) {
                View view = AppUtilsKt.inflate(context, R.layout.detail_item_list_comment, parent);
                holder = new CommentHolder(fragment, view);

        } else if (viewType == 15) {
            View view = AppUtilsKt.inflate(context, R.layout.article_list_loadmore, parent);
            holder = new LoadMoreHolder(fragment, view);
        }else {
                View view = AppUtilsKt.inflate(context, R.layout.item_error, parent);
                holder = new ErrorHolder(fragment, view);
            }


        return holder;
    }

    @Override
    public void onViewRecycled(@NonNull BaseHolder holder) {
        // The list view calls this when a row leaves use; the holder's unbind runs before the view
        // is bound to another item.
        holder.unbind();
    }

    /**
     * The view model already holds the new list; this only tells the list view what changed since
     * the list submitted before.
     */
    public final void submitList(List<FeedItem> items) {
        // The list passed last time becomes the old list, so each call is diffed against the one
        // before it and calls must come in order. dispatchUpdatesTo then issues the insert,
        // remove, move and change notifications to this adapter.
        diffCallback.setOldList(diffCallback.getNewList());
        diffCallback.setNewList(items);
        DiffUtil.calculateDiff(diffCallback).dispatchUpdatesTo(this);
    }

    public final List<FeedItem> getItems() {
        return fragment.getViewModel().getItems().getValue();
    }

    @Override
    public void onBindViewHolder(BaseHolder holder, int position) {
        // Reads the current view model value on each call; if it is null, nothing is bound and the
        // holder is left as it was.
        List<FeedItem> items = getItems();
        if (items != null) {
            FeedItem item = items.get(position);
            holder.bind(item);
        }
    }


    @Override
    public int getItemCount() {
        List<FeedItem> items = getItems();
        if (items != null) {
            return items.size();
        }
        return 0;
    }

    @Override
    public int getItemViewType(int position) {
        // A null list or a null item at the position yields 0, which makes onCreateViewHolder
        // create an ad holder.
        List<FeedItem> items = getItems();
        if (items != null ) {
            FeedItem item = items.get(position);
            if (item != null) {
                return item.getViewType();
            }
        }

        return 0;
    }
}
