/*
 * Supplies the category list's rows straight from the fragment's view model, reading its current
 * items value on every call instead of keeping a copy. The count is zero until a list is
 * published. Each row's view type picks the layout: type 0 gets the title layout in a
 * PlaceholderHolder, and any other type, including the error row's 2, gets the item layout in a
 * CategoryViewHolder tied to the fragment. Binding and recycling hand the holder to its own bind
 * and clear methods.
 */
package app.category;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.category.data.remote.CategoryItem;
import app.onboarding.category.viewholder.CategoryViewHolder;
import app.onboarding.category.viewholder.PlaceholderHolder;
import app.onboarding.category.viewholder.SourceViewHolder;
import app.util.AppUtilsKt;

import com.grid.official.R;
import com.grid.official.onboarding.category.CategoryFragment;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class CategoryAdapter extends RecyclerView.Adapter {
    public final CategoryFragment fragment;
    public final CategoryDiffCallback diffCallback;

    public CategoryAdapter(CategoryFragment categoryFragment) {
        super();
        this.fragment = categoryFragment;
        this.diffCallback = new CategoryDiffCallback();
    }

    /**
     * Reads the LiveData value each time, so count, type and bind follow the latest published
     * list; it is null before the first load finishes.
     */
    public final List<CategoryItem> getItems() {
        return fragment.getViewModel().items.getValue();
    }

    @Override
    public int getItemCount() {
        List<CategoryItem> items = getItems();
        return items != null ? items.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        CategoryItem item;
        List<CategoryItem> items = getItems();
        // A null list or a null element falls back to type 0, which inflates the title layout.
        return items != null ? (item = items.get(position)) != null ? item.getViewType() : 0 : 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        List<CategoryItem> items;
        // The cast expects both holder classes created below to be SourceViewHolder subtypes; when
        // the list is null nothing is bound.
        SourceViewHolder sourceViewHolder = (SourceViewHolder) holder;
        items = this.getItems();
        if (items != null) {
            CategoryItem item = items.get(position);
            sourceViewHolder.bind(item);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;
        Intrinsics.checkNotNullParameter(parent, "parent");

        Context ctx = parent.getContext();

        // view type 0 is the title row
        if (viewType == 0) {
            Intrinsics.checkNotNullExpressionValue(ctx, "ctx");
            View view = AppUtilsKt.inflate(ctx, R.layout.category_title, parent);
            viewHolder = new PlaceholderHolder(view);
        } else {
            // Only non-title rows get the fragment, so they can reach it from their holder.
            CategoryFragment fragment = CategoryAdapter.this.fragment;
            Intrinsics.checkNotNullExpressionValue(ctx, "ctx");
            View view = AppUtilsKt.inflate(ctx, R.layout.item_category, parent);
            viewHolder = new CategoryViewHolder(fragment, view);
        }
        return viewHolder;
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // Lets the holder undo its bound state before RecyclerView reuses it for another position.
        SourceViewHolder sourceViewHolder = (SourceViewHolder) holder;
        sourceViewHolder.clear();
    }

}
