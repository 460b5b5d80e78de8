/*
 * Handles taps on a header's text action by reading that label back from the row view at click
 * time and choosing the destination from it.
 */
package app.foryou.holder;

import android.view.View;
import android.widget.TextView;

import app.foryou.repo.ViewItem;

import com.grid.official.R;

import kotlin.jvm.internal.Intrinsics;

public final class HeaderActionListener implements View.OnClickListener {
    public final HeaderViewHolder holder;
    public final View view;

    public HeaderActionListener(View view, ViewItem.Header header, HeaderViewHolder headerViewHolder) {
        this.view = view;
        this.holder = headerViewHolder;
    }

    @Override
    public final void onClick(View view) {
        TextView textView = (TextView) this.view.findViewById(R.id.headerAction);
        Intrinsics.checkNotNullExpressionValue(textView, "headerAction");
        // Only the "Atur Minat" label, which HeaderViewHolder sets for the interest section, opens
        // "interest"; any other label, such as "Lihat Semua", opens "video".
        if (Intrinsics.areEqual(textView.getText(), (Object) "Atur Minat")) {
            this.holder.fragment.navigateByDestination("interest", "", "");
        } else {
            this.holder.fragment.navigateByDestination("video", "", "");
        }
    }
}
