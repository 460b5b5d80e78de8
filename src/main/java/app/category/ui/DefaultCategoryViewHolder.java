package app.category.ui;

import android.view.View;

import app.category.data.CategoryItem;

import j.p.b.f_2;

public final class DefaultCategoryViewHolder extends CategoryViewHolderBase {
    public DefaultCategoryViewHolder(View view) {
        super(view);
        f_2.e(view, "view");
    }

    @Override // app.category.ui.CategoryViewHolderBase
    public void bind(CategoryItem data) {
        f_2.e(data, "data");
    }

    @Override // app.category.ui.CategoryViewHolderBase
    public void reset() {
    }
}
