/*
 * Binds a load-more row: the button shows the Loadmore item's title and gets a
 * LoadMoreClickListener holding that item and this holder, whose fragment field the listener uses
 * to navigate.
 */
package app.foryou.holder;

import android.view.View;

import app.foryou.repo.ViewItem;

import com.google.android.material.button.MaterialButton;
import com.grid.official.R;
import com.grid.official.foryou.ForYouFragment;

import kotlin.jvm.internal.Intrinsics;

public final class LoadMoreViewHolder extends ForYouItemHolder {
    public final ForYouFragment fragment;

    public LoadMoreViewHolder(ForYouFragment forYouFragment, View view) {
        super(view);
        Intrinsics.checkNotNullParameter(forYouFragment, "fragment");
        Intrinsics.checkNotNullParameter(view, "view");
        this.fragment = forYouFragment;
    }

    @Override
    public void bind(ViewItem viewItem) {
        Intrinsics.checkNotNullParameter(viewItem, "data");
        View view = this.itemView;
        MaterialButton materialButton = (MaterialButton) view.findViewById(R.id.titleLoadmore);
        Intrinsics.checkNotNullExpressionValue(materialButton, "titleLoadmore");
        // Any other item type yields null, which clears the button text and leaves the listener
        // with no action to match.
        ViewItem.Loadmore loadmore = (ViewItem.Loadmore) (!(viewItem instanceof ViewItem.Loadmore) ? null : viewItem);
        materialButton.setText(loadmore != null ? loadmore.title : null);
        ((MaterialButton) view.findViewById(R.id.titleLoadmore)).setOnClickListener(new LoadMoreClickListener(loadmore, this));
    }

    @Override
    public void unbind() {
    }
}
