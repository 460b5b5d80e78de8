/*
 * Base class for RecyclerView view holders in the category list. Subclasses implement bind, which
 * shows a CategoryItem in the view, and reset, which clears that state.
 */
package app.category.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.category.data.CategoryItem;

import kotlin.jvm.internal.Intrinsics;

public abstract class CategoryViewHolderBase extends RecyclerView.ViewHolder {
    public CategoryViewHolderBase(View view) {
        super(view);
        Intrinsics.checkNotNullParameter(view, "view");
    }

    public abstract void bind(CategoryItem data);

    public abstract void reset();
}
