/*
 * Renders a section header: it shows the item's title, hides the subtitle, button, action and
 * divider, then reveals the action text only for one fixed title.
 */
package app.home.video;

import android.view.View;
import android.widget.TextView;

import app.feed.remote.FeedItem;

import com.google.android.material.button.MaterialButton;
import com.grid.official.R;

import java.util.Objects;

public final class HeaderViewHolder extends BaseVideoViewHolder {

    public HeaderViewHolder(View view) {
        super(view);
    }

    @Override
    public void bind(FeedItem data) {
        // Any item other than a Header gives a null header, which leaves the title empty instead
        // of throwing.
        FeedItem.Header header = data instanceof FeedItem.Header ? (FeedItem.Header) data : null;

        TextView headerTitle = this.itemView.findViewById(R.id.headerTitle);
        headerTitle.setText(header != null ? header.title : null);

        TextView headerSupTitle = this.itemView.findViewById(R.id.headerSuptitle);
        // Every bind hides these views first, so a recycled holder does not keep the previous
        // row's visibility.
        headerSupTitle.setVisibility(View.GONE);

        MaterialButton headerBtnAction = this.itemView.findViewById(R.id.headerBtnAction);
        headerBtnAction.setVisibility(View.GONE);

        TextView headerAction = this.itemView.findViewById(R.id.headerAction);
        headerAction.setVisibility(View.GONE);

        View headerDivider = this.itemView.findViewById(R.id.headerDivider);
        headerDivider.setVisibility(View.GONE);

        // Compares the text the TextView now holds, so a null title reads as an empty string and
        // never matches.
        if (Objects.equals(headerTitle.getText().toString(), "Video Rekomendasi")) {
            headerAction.setVisibility(View.VISIBLE);
            headerAction.setText("Lihat Semua");
        } else {
            headerAction.setVisibility(View.GONE);
        }

        // Listeners are attached even while the views are hidden, and this method never makes the
        // button visible.
        headerAction.setOnClickListener(HeaderClickListener.seeAllListener);
        headerBtnAction.setOnClickListener(HeaderClickListener.buttonListener);
    }

}
