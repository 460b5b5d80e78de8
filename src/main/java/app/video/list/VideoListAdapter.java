/*
 * RecyclerView adapter for the video list, reading its rows straight from the fragment's view
 * model. submitList runs a DiffUtil pass over the previous and new lists and dispatches the
 * resulting changes. Item count, view type and binding all read the view model's current items
 * value. onCreateViewHolder maps each view type to a layout and holder class. Attaching the footer
 * holder triggers retryCallback, which gives the list a hook for loading more when it scrolls to
 * the end.
 */
package app.video.list;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.feed.remote.FeedItem;
import app.home.video.BaseVideoViewHolder;
import app.home.video.EmptyViewHolder;
import app.home.video.ErrorViewHolder;
import app.home.video.FooterViewHolder;
import app.home.video.HeaderViewHolder;
import app.home.video.HorizontalVideoViewHolder;
import app.home.video.LoadingViewHolder;
import app.home.video.TagSectionViewHolder;
import app.home.video.VideoViewHolder;
import app.util.AppUtilsKt;

import com.grid.official.R;
import com.grid.official.video.VideoFragment;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class VideoListAdapter extends RecyclerView.Adapter {
    /**
     * May stay null, in which case an attached footer does nothing.
     */
    public Function0<Unit> retryCallback;
    public final VideoFragment fragment;
    /**
     * Diff callback holding the previous and current lists between submitList calls.
     */
    public final VideoDiffCallback footer;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Every holder is cast to BaseVideoViewHolder, so each type built in onCreateViewHolder
        // has to be one.
        BaseVideoViewHolder baseVideoViewHolder = (BaseVideoViewHolder) holder;
        List<FeedItem> items = getItems();
        if (items != null) {
            baseVideoViewHolder.bind(items.get(position));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        // View types 0, 1, 2, 4, 5, 6 and 8 get dedicated holders; types 4, 5 and 6 also receive
        // the fragment.
        switch (viewType) {
            case 0:
                return new LoadingViewHolder(AppUtilsKt.inflate(context, R.layout.item_dfp, parent));
            case 1:
                return new ErrorViewHolder(AppUtilsKt.inflate(context, R.layout.item_fan, parent));
            case 2:
                return new HeaderViewHolder(AppUtilsKt.inflate(context, R.layout.article_list_header, parent));
            case 4:
                VideoFragment videoFragment = this.fragment;
                return new TagSectionViewHolder(videoFragment, AppUtilsKt.inflate(context, R.layout.video_tag_list, parent));
            case 5:
                VideoFragment videoFragment2 = this.fragment;
                return new VideoViewHolder(videoFragment2, AppUtilsKt.inflate(context, R.layout.video_item, parent));
            case 6:
                VideoFragment videoFragment3 = this.fragment;
                return new HorizontalVideoViewHolder(videoFragment3, AppUtilsKt.inflate(context, R.layout.article_list_horizontal, parent));
            case 8:
                return new FooterViewHolder(AppUtilsKt.inflate(context, R.layout.item_loading, parent));
            default:
                // Any other type, such as 3 or 7, falls back to an EmptyViewHolder.
                return new EmptyViewHolder(AppUtilsKt.inflate(context, R.layout.item_error, parent));
        }
    }

    // Runs the callback when the holder passed in is the loading footer.
    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        BaseVideoViewHolder baseVideoViewHolder = (BaseVideoViewHolder) holder;
        if (baseVideoViewHolder instanceof FooterViewHolder) {
            Function0<Unit> callback = this.retryCallback;
            if (callback != null) {
                callback.invoke();
            }
        }
    }

    /**
     * Called with each list the view model publishes. The last list and the new one are diffed and
     * the changes sent to this adapter.
     */
    public final void submitList(List<FeedItem> items) {
        // The old list must be taken from the callback before the new one overwrites it; in the
        // other order both sides would hold the same list and no change would be dispatched.
        this.footer.setOldItems(this.footer.getNewItems());
        this.footer.setNewItems(items);
        // Count and binding read the view model rather than the diffed list, so the list passed in
        // should be the same one the view model currently holds, or the dispatched changes won't
        // match getItemCount.
        DiffUtil.calculateDiff(this.footer).dispatchUpdatesTo(this);
    }

    public final List<FeedItem> getItems() {
        // Reads the LiveData value directly, which is null before the first load completes.
        return this.fragment.getViewModel().items.getValue();
    }

    public VideoListAdapter(VideoFragment videoFragment) {
        this.fragment = videoFragment;
        this.footer = new VideoDiffCallback();
    }

    @Override
    public int getItemCount() {
        List<FeedItem> items = getItems();
        return items != null ? items.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        List<FeedItem> items = getItems();
        if (items != null) {
            FeedItem item = items.get(position);
            if (item != null) {
                return item.getViewType();
            }
        }
        // Falls back to type 0 when there is no list or the entry is null.
        return 0;
    }
}
