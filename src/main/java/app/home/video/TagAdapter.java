/*
 * Adapter for a row of tag chips: each position shows one tag title. The chip whose title equals
 * selectedTag gets the highlight colour on its stroke and text, and every other chip gets the
 * default colours. Tapping a chip's title passes its position to a TagClickListener, which reads
 * the tag back from this adapter. A null tag list is treated as empty.
 */
package app.home.video;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.feed.remote.FeedItem;
import app.util.AppUtilsKt;

import com.google.android.material.card.MaterialCardView;
import com.grid.official.R;
import com.grid.official.video.VideoFragment;

import java.util.List;
import java.util.Objects;

public final class TagAdapter extends RecyclerView.Adapter {

    public final VideoFragment videoFragment;
    public final List<FeedItem.Tag> tags;
    /**
     * Set only in the constructor, so moving the highlight needs a new adapter.
     */
    public final String selectedTag;

    public TagAdapter(VideoFragment videoFragment, List<FeedItem.Tag> tags, String selectedTag) {
        super();
        this.videoFragment = videoFragment;
        this.tags = tags;
        this.selectedTag = selectedTag;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int type) {
        Context context = parent.getContext();
        View view = AppUtilsKt.inflate(context, R.layout.video_tag_item, parent);

        return new TagViewHolder(view);
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        TagViewHolder tagHolder = (TagViewHolder) holder;

        FeedItem.Tag data;
        String selectedTag = this.selectedTag;

        List<FeedItem.Tag> tags = this.tags;
        if (tags != null) {
            data = tags.get(position);
        } else {
            data = null;
        }

        // Objects.equals also matches when both sides are null. Example: with selectedTag "B" and
        // titles "A", "B", "C", only position 1 is highlighted.
        boolean activeTag = Objects.equals(selectedTag, data != null ? data.title : null);

        // The stroke and the text take the same colour resource.
        if (activeTag) {
            MaterialCardView materialCardView = tagHolder.card;
            Context context = this.videoFragment.requireContext();
            int colorGreen = ContextCompat.getColor(context, R.color.com_facebook_blue);
            materialCardView.setStrokeColor(colorGreen);
            TextView textView = tagHolder.title;
            Context context2 = this.videoFragment.requireContext();
            int colorGreen2 = ContextCompat.getColor(context2, R.color.com_facebook_blue);
            textView.setTextColor(colorGreen2);
        } else {
            // A reused chip gets the layout's colours back
            tagHolder.card.setStrokeColor(ContextCompat.getColor(this.videoFragment.requireContext(), R.color.colorDivider));
            tagHolder.title.setTextColor(ContextCompat.getColor(this.videoFragment.requireContext(), R.color.colorTagText));
        }

        TextView tagTitle = tagHolder.title;
        List<FeedItem.Tag> tags2 = this.tags;
        FeedItem.Tag data2;
        if (tags2 != null) {
            data2 = tags2.get(position);
        } else {
            data2 = null;
        }
        tagTitle.setText(data2 != null ? data2.title : null);
        // A new listener on each bind captures the position as of that bind; it is not updated if
        // items move without a rebind.
        tagHolder.title.setOnClickListener(new TagClickListener(this, position));
    }

    @Override
    public int getItemCount() {
        // A null list counts as 0 items, so no rows are bound and the null checks in
        // onBindViewHolder are never reached with it.
        List<FeedItem.Tag> tags = this.tags;
        int itemSize;
        if (tags != null) {
            itemSize = tags.size();
        } else {
            itemSize = 0;
        }
        return itemSize;
    }

    /**
     * Holds the chip card and its title view, looked up once per created holder.
     */
    public static final class TagViewHolder extends RecyclerView.ViewHolder {

        public final MaterialCardView card;
        public final TextView title;

        public TagViewHolder(View itemView) {
            super(itemView);
            View findViewById = itemView.findViewById(R.id.tagCardview);
            this.card = (MaterialCardView) findViewById;
            View findViewById2 = itemView.findViewById(R.id.tagTitle);
            this.title = (TextView) findViewById2;
        }
    }
}
