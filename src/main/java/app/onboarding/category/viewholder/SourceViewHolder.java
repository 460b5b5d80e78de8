/*
 * Abstract RecyclerView holder for onboarding category rows, typed to the remote CategoryItem
 * model. Subclasses fill their views in bind and release them in clear.
 */
package app.onboarding.category.viewholder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.category.data.remote.CategoryItem;

import kotlin.jvm.internal.Intrinsics;

/**
 * Base for category rows. Subclasses fill the row in bind and release it in clear.
 */
public abstract class SourceViewHolder extends RecyclerView.ViewHolder {
    public SourceViewHolder(View view) {
        super(view);
        Intrinsics.checkNotNullParameter(view, "view");
    }

    public abstract void bind(CategoryItem data);

    public abstract void clear();
}
