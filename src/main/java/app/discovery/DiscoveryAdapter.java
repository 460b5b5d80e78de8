/*
 * Fills the discovery list. The adapter reads its rows straight from the fragment's view model,
 * picks a holder and layout from each row's view type, and binds or unbinds holders when
 * RecyclerView asks. The fragment calls update with each newly published list, so DiffUtil can
 * compare it with the previous one and send item-level changes. One recycled view pool is handed
 * to the section and category holders, and notification holders get a RemoveItemHandler that edits
 * the view model list, which comes back in through update.
 */
package app.discovery;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.home.feed.HomeItem;
import app.discovery.follow.BlankViewHolder;
import app.discovery.follow.CategorySectionViewHolder;
import app.discovery.follow.DiscoveryActionsViewHolder;
import app.discovery.follow.DiscoverySectionViewHolder;
import app.discovery.follow.DiscoveryViewHolder;
import app.discovery.follow.EmptyViewHolder;
import app.discovery.follow.HeaderViewHolder;
import app.discovery.follow.NotificationViewHolder;
import app.discovery.follow.PaddingViewHolder;
import app.util.AppUtilsKt;

import com.grid.official.R;
import com.grid.official.discovery.DiscoveryFragment;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class DiscoveryAdapter extends RecyclerView.Adapter {
    /**
     * Keeps the previous and current lists for DiffUtil; update moves the current list into the
     * old slot before it stores the next one.
     */
    public final DiscoveryDiffCallback diffCallback;
    public final DiscoveryFragment fragment;
    /**
     * One pool passed to every DiscoverySectionViewHolder and CategorySectionViewHolder this
     * adapter creates, so they draw from the same pool.
     */
    public final RecyclerView.RecycledViewPool recycledViewPool;

    public DiscoveryAdapter(DiscoveryFragment discoveryFragment) {
        Intrinsics.checkNotNullParameter(discoveryFragment, "fragment");
        this.fragment = discoveryFragment;
        this.diffCallback = new DiscoveryDiffCallback();
        this.recycledViewPool = new RecyclerView.RecycledViewPool();
    }

    /**
     * Called with each list the view model publishes. The last list and the new one are diffed and
     * the changes sent to this adapter.
     */
    public final void update(List<HomeItem> items) {
        this.diffCallback.setOldList(this.diffCallback.getNewList());
        this.diffCallback.setNewList(items);
        DiffUtil.calculateDiff(this.diffCallback).dispatchUpdatesTo(this);
    }

    /**
     * Rows come from the view model's itemsLive, not from the diff callback, so counting and
     * binding use whatever list is currently held there. This is null until the first value is
     * set.
     */
    public final List<HomeItem> getItems() {
        return this.fragment.getViewModel().itemsLive.getValue();
    }

    @Override
    public int getItemCount() {
        List<HomeItem> items = getItems();
        // A null list counts as empty, so nothing is laid out before the first load finishes.
        return items != null ? items.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        List<HomeItem> items = getItems();
        if (items != null) {
            HomeItem homeItem = items.get(position);
            if (homeItem != null) {
                return homeItem.getViewType();
            }
        }
        // A missing list or a null row falls back to type 0, which onCreateViewHolder maps to
        // EmptyViewHolder on the item_dfp layout.
        return 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        DiscoveryViewHolder discoveryViewHolder = (DiscoveryViewHolder) viewHolder;
        Intrinsics.checkNotNullParameter(discoveryViewHolder, "holder");
        List<HomeItem> items = getItems();
        // Binding is skipped while no list has been published yet.
        if (items != null) {
            discoveryViewHolder.bind(items.get(position));
        }
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder viewHolder) {
        DiscoveryViewHolder discoveryViewHolder = (DiscoveryViewHolder) viewHolder;
        Intrinsics.checkNotNullParameter(discoveryViewHolder, "holder");
        // Calls unbind on the holder before RecyclerView reuses it for another row.
        discoveryViewHolder.unbind();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        Context context = viewGroup.getContext();
        DiscoveryViewHolder discoveryViewHolder = null;
        // Maps each view type to a layout and a holder. A type with no branch of its own, such as
        // 3 or 6, gets a BlankViewHolder on the item_error layout.
        if (viewType == 0) {
            Intrinsics.checkNotNullExpressionValue(context, "ctx");
            discoveryViewHolder = new EmptyViewHolder(AppUtilsKt.inflate(context, R.layout.item_dfp, viewGroup));
        } else if (viewType == 1) {
            Intrinsics.checkNotNullExpressionValue(context, "ctx");
            discoveryViewHolder = new HeaderViewHolder(this.fragment, AppUtilsKt.inflate(context, R.layout.article_list_header, viewGroup));
        } else if (viewType == 2) {
            Intrinsics.checkNotNullExpressionValue(context, "ctx");
            discoveryViewHolder = new PaddingViewHolder(AppUtilsKt.inflate(context, R.layout.search_item, viewGroup));
        } else if (viewType == 4) {
            Intrinsics.checkNotNullExpressionValue(context, "ctx");
            discoveryViewHolder = new DiscoverySectionViewHolder(this.fragment, this.recycledViewPool, AppUtilsKt.inflate(context, R.layout.discovery_source, viewGroup));
        } else if (viewType == 5) {
            Intrinsics.checkNotNullExpressionValue(context, "ctx");
            NotificationViewHolder notificationViewHolder = new NotificationViewHolder(AppUtilsKt.inflate(context, R.layout.item_notification, viewGroup));
            // An action on the notification row removes that row from the view model list by its
            // adapter position.
            notificationViewHolder.onAction = new RemoveItemHandler(this);
            discoveryViewHolder = notificationViewHolder;
        } else if (viewType == 7) {
            Intrinsics.checkNotNullExpressionValue(context, "ctx");
            discoveryViewHolder = new CategorySectionViewHolder(this.fragment, this.recycledViewPool, AppUtilsKt.inflate(context, R.layout.discovery_category, viewGroup));
        } else if (viewType == 8) {
            Intrinsics.checkNotNullExpressionValue(context, "ctx");
            discoveryViewHolder = new DiscoveryActionsViewHolder(this.fragment, AppUtilsKt.inflate(context, R.layout.discovery_activities, viewGroup));
        } else {
            Intrinsics.checkNotNullExpressionValue(context, "ctx");
            discoveryViewHolder = new BlankViewHolder(AppUtilsKt.inflate(context, R.layout.item_error, viewGroup));
        }
        return discoveryViewHolder;
    }
}
