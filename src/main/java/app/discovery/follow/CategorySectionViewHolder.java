/*
 * Shows a section of categories as a nested grid: bind takes a HomeItem.CategoryList, sizes the
 * grid to the number of categories, and gives it a fresh CategoryAdapter over that list plus a
 * recycled-view pool received from the creator.
 */
package app.discovery.follow;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.grid.official.R;
import com.grid.official.discovery.DiscoveryFragment;

import app.home.feed.HomeItem;

import org.jetbrains.annotations.NotNull;

public final class CategorySectionViewHolder extends DiscoveryViewHolder {
    public final DiscoveryFragment fragment;
    public final RecyclerView.RecycledViewPool viewPool;

    public CategorySectionViewHolder(@NotNull DiscoveryFragment fragment, @NotNull RecyclerView.RecycledViewPool viewPool, @NotNull View view) {
        super(view);
        this.fragment = fragment;
        this.viewPool = viewPool;
    }

    @Override
    public void bind(@NotNull HomeItem data) {
        // bind needs a CategoryList with at least one entry: another item type makes the cast
        // null, and an empty list gives 0 columns, which GridLayoutManager rejects.
        HomeItem.CategoryList categoryList = data instanceof HomeItem.CategoryList ? (HomeItem.CategoryList) data : null;
        View itemView = this.itemView;

        RecyclerView recyclerview = itemView.findViewById(R.id.categoryRecyclerview);
        // At most three columns
        final int columnCount = categoryList.getCategoryList().size() < 3 ? categoryList.getCategoryList().size() : 3;
        // Vertical grid, not reversed. For example, 2 categories give 2 columns,
        // and 7 give 3 columns over 3 rows.
        recyclerview.setLayoutManager(new GridLayoutManager(recyclerview.getContext(), columnCount, RecyclerView.VERTICAL, false));
        // A new adapter is made on each bind, so a recycled section always shows the list it was
        // last given.
        recyclerview.setAdapter(new CategoryAdapter(this.fragment, categoryList.getCategoryList()));
        // The pool comes from the creator; when the same pool is given to other grids, their tiles
        // can reuse each other's views.
        recyclerview.setRecycledViewPool(this.viewPool);
    }

    @Override
    public void unbind() {
    }
}
