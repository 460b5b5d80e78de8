/*
 * Base for the For You list rows: subclasses fill their view from a ViewItem in bind and release
 * anything they hold in unbind.
 */
package app.foryou.holder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.foryou.repo.ViewItem;

import kotlin.jvm.internal.Intrinsics;

public abstract class ForYouItemHolder extends RecyclerView.ViewHolder {
    public abstract void bind(ViewItem viewItem);

    public abstract void unbind();

    public ForYouItemHolder(View view) {
        super(view);
        Intrinsics.checkNotNullParameter(view, "view");
    }
}
