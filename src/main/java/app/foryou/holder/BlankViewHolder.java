/*
 * Holder for a blank row: it only wraps the given view, and neither bind, beyond its null check on
 * the item, nor unbind changes the view.
 */
package app.foryou.holder;

import android.view.View;

import app.foryou.repo.ViewItem;

import kotlin.jvm.internal.Intrinsics;

public final class BlankViewHolder extends ForYouItemHolder {
    public BlankViewHolder(View view) {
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
