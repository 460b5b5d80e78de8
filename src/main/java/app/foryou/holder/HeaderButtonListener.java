/*
 * Handles taps on a header's button, which HeaderViewHolder shows as "Cari" when no interest is
 * set, by navigating the fragment to "interest".
 */
package app.foryou.holder;

import android.view.View;

import app.foryou.repo.ViewItem;

public final class HeaderButtonListener implements View.OnClickListener {
    public final HeaderViewHolder holder;

    public HeaderButtonListener(ViewItem.Header header, HeaderViewHolder headerViewHolder) {
        this.holder = headerViewHolder;
    }

    @Override
    public final void onClick(View view) {
        this.holder.fragment.navigateByDestination("interest", "", "");
    }
}
