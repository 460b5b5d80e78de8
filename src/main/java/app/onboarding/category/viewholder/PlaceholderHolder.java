/*
 * Row holder whose bind only checks that the item is non-null and whose clear does nothing, so the
 * row shows only what its inflated view already contains.
 */
package app.onboarding.category.viewholder;

import android.view.View;

import app.category.data.remote.CategoryItem;

import kotlin.jvm.internal.Intrinsics;

public final class PlaceholderHolder extends SourceViewHolder {

    public PlaceholderHolder(View view) {
        super(view);
        Intrinsics.checkNotNullParameter(view, "view");
    }

    @Override
    public void bind(CategoryItem data) {
        Intrinsics.checkNotNullParameter(data, "data");
    }

    @Override
    public void clear() {
    }
}
