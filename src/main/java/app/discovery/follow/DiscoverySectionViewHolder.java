/*
 * Shows a section of sources as a nested grid: bind takes a HomeItem.SourceList, sizes the grid by
 * the source count, and sets a fresh SourceAdapter over that list with a recycled-view pool
 * received from the creator.
 */
package app.discovery.follow;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.grid.official.R;
import com.grid.official.discovery.DiscoveryFragment;

import app.home.feed.HomeItem;

import org.jetbrains.annotations.NotNull;

public final class DiscoverySectionViewHolder extends DiscoveryViewHolder {
    public final DiscoveryFragment fragment;
    public final RecyclerView.RecycledViewPool viewPool;

    public DiscoverySectionViewHolder(@NotNull DiscoveryFragment fragment, @NotNull RecyclerView.RecycledViewPool viewPool, @NotNull View view) {
        super(view);
        this.fragment = fragment;
        this.viewPool = viewPool;
    }

    @Override
    public void bind(@NotNull HomeItem data) {
        // bind needs a SourceList with at least one entry: another item type makes the cast null,
        // and an empty list gives 0 columns, which GridLayoutManager rejects.
        HomeItem.SourceList sourceList = data instanceof HomeItem.SourceList ? (HomeItem.SourceList) data : null;
        View itemView = this.itemView;

        RecyclerView recyclerview = itemView.findViewById(R.id.discoveryRecyclerview);
        // At most four columns
        final int columnCount = sourceList.getSourceList().size() < 4 ? sourceList.getSourceList().size() : 4;
        // Vertical grid, not reversed. For example, 3 sources give 3 columns, and
        // 10 give 4 columns over 3 rows.
        recyclerview.setLayoutManager(new GridLayoutManager(recyclerview.getContext(), columnCount, RecyclerView.VERTICAL, false));
        // Recreated per bind so a recycled section shows the list it was last given.
        recyclerview.setAdapter(new SourceAdapter(this.fragment, sourceList.getSourceList()));
        // When the same pool is given to other grids, their source tiles can reuse each other's
        // views.
        recyclerview.setRecycledViewPool(this.viewPool);
    }

    @Override
    public void unbind() {
    }
}
