package app.foryou.holder;

import android.view.View;

import app.foryou.repo.ViewItem;

import kotlin.jvm.internal.Intrinsics;

/**
 * Fixed-content spacing row. bind and unbind leave the inflated view unchanged.
 */
public final class SpacerViewHolder extends ForYouItemHolder {
    public SpacerViewHolder(View view) {
        super(view);
        Intrinsics.e(view, "view");
    }

    @Override
    public void bind(ViewItem viewItem) {
        Intrinsics.e(viewItem, "data");
    }

    @Override
    public void unbind() {
    }
}
