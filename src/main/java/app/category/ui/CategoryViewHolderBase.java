package app.category.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.category.data.CategoryItem;

import j.p.b.f_2;

/**
 * Common base so that every category row holder can be bound to an item and reset the same way.
 */
public abstract class CategoryViewHolderBase extends RecyclerView.ViewHolder {
    public CategoryViewHolderBase(View view) {
        super(view);
        f_2.e(view, "view");
    }

    public abstract void bind(CategoryItem data);

    public abstract void reset();
}
