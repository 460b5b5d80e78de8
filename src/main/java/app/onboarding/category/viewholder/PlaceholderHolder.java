package app.onboarding.category.viewholder;

import android.view.View;

import app.category.data2.CategoryItem;

import j.p.b.f_2;

/**
 * A row with no content. bind only rejects a null item, and clear has nothing to release.
 */
public final class PlaceholderHolder extends SourceViewHolder {

    public PlaceholderHolder(View view) {
        super(view);
        f_2.e(view, "view");
    }

    @Override
    public void bind(CategoryItem data) {
        f_2.e(data, "data");
    }

    @Override
    public void clear() {
    }
}
