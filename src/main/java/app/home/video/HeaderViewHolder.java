package app.home.video;

import android.view.View;
import android.widget.TextView;

import app.feed.remote.FeedItem;

import com.google.android.material.button.MaterialButton;
import com.grid.official.R;

import java.util.Objects;

/**
 * Header row that shows the title and hides every optional part except the action, whose
 * visibility depends on the title.
 */
public final class HeaderViewHolder extends BaseVideoViewHolder {

    public HeaderViewHolder(View view) {
        super(view);
    }

    @Override
    public void bind(FeedItem data) {
        if (data instanceof FeedItem.Header) {
            data = (FeedItem.Header) data;
        } else {
            data = null;
        }
        FeedItem.Header header = (FeedItem.Header) data;

        TextView headerTitle = (TextView)this.itemView.findViewById(R.id.headerTitle);
        headerTitle.setText(header != null ? header.title : null);

        // Each optional view is set GONE on every bind, because holders are reused and may still
        // show a previous row's state.
        TextView headerSupTitle = (TextView)this.itemView.findViewById(R.id.headerSuptitle);
        headerSupTitle.setVisibility(View.GONE);

        MaterialButton headerBtnAction = (MaterialButton)this.itemView.findViewById(R.id.headerBtnAction);
        headerBtnAction.setVisibility(View.GONE);

        TextView headerAction = (TextView)this.itemView.findViewById(R.id.headerAction);
        headerAction.setVisibility(View.GONE);

        View headerDivider = this.itemView.findViewById(R.id.headerDivider);
        headerDivider.setVisibility(View.GONE);

        TextView headerTitle2 = (TextView)this.itemView.findViewById(R.id.headerTitle);
        // Compares the text just set on the view, so the action shows only for that exact title,
        // with matching case and spacing.
        if (Objects.equals(headerTitle2.getText().toString(), "Video Rekomendasi")) {
            TextView headerAction2 = (TextView)this.itemView.findViewById(R.id.headerAction);
            headerAction2.setVisibility(View.VISIBLE);
            TextView headerAction3 = (TextView)this.itemView.findViewById(R.id.headerAction);
            headerAction3.setText("Lihat Semua");
        } else {
            TextView headerAction4 = (TextView)this.itemView.findViewById(R.id.headerAction);
            headerAction4.setVisibility(View.GONE);
        }

        TextView headerAction5 = (TextView)this.itemView.findViewById(R.id.headerAction);
        headerAction5.setOnClickListener(HeaderClickListener.seeAllListener);
        MaterialButton headerBtnAction2 = (MaterialButton)this.itemView.findViewById(R.id.headerBtnAction);
        headerBtnAction2.setOnClickListener(HeaderClickListener.buttonListener);
    }

}
