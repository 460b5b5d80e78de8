/*
 * A placeholder view holder for the category list: bind only null-checks its argument and reset
 * does nothing, so the view stays exactly as it was inflated.
 */
package app.category.ui;

import android.view.View;

import app.category.data.CategoryItem;

import kotlin.jvm.internal.Intrinsics;

public final class DefaultCategoryViewHolder extends CategoryViewHolderBase {
    public DefaultCategoryViewHolder(View view) {
        super(view);
        Intrinsics.checkNotNullParameter(view, "view");
    }

    @Override
    public void bind(CategoryItem data) {
        Intrinsics.checkNotNullParameter(data, "data");
    }

    @Override
    public void reset() {
    }
}
