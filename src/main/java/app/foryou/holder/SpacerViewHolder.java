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
        Intrinsics.checkNotNullParameter(view, "view");
    }

    @Override
    public void bind(ViewItem viewItem) {
        Intrinsics.checkNotNullParameter(viewItem, "data");
    }

    @Override
    public void unbind() {
    }
}
