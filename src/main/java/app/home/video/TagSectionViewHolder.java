/*
 * Renders the tag section: it sets up a horizontal list and fills it with a TagAdapter built from
 * the TagList item's tags, with its statusOrder as the selected tag.
 */
package app.home.video;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.feed.remote.FeedItem;

import com.grid.official.R;
import com.grid.official.video.VideoFragment;

import java.util.List;

public final class TagSectionViewHolder extends BaseVideoViewHolder {

    public final VideoFragment videoFragment;

    public TagSectionViewHolder(VideoFragment videoFragment, View view) {
        super(view);
        this.videoFragment = videoFragment;
    }

    @Override
    public void bind(FeedItem data) {
        FeedItem.TagList videoTagSection;
        // Any other item type leaves both the list and the selected tag null, which TagAdapter
        // shows as an empty row.
        if (data instanceof FeedItem.TagList) {
            videoTagSection = (FeedItem.TagList) data;
        } else {
            videoTagSection = null;
        }

        RecyclerView tagRecyclerView = this.itemView.findViewById(R.id.videoTagRecyclerview);

        Context context = tagRecyclerView.getContext();
        // Horizontal and not reversed, the same as the recommendation row.
        tagRecyclerView.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));

        List<FeedItem.Tag> tagList = null;
        String selectedTag = null;
        if (videoTagSection != null) {
            tagList = videoTagSection.tagList;
        }

        if (videoTagSection != null) {
            selectedTag = videoTagSection.statusOrder;
        }

        // The highlight follows the bound item's statusOrder; a tag click does not update this
        // adapter, so the highlighted chip changes only when the row is bound again.
        TagAdapter tagAdapter = new TagAdapter(this.videoFragment, tagList, selectedTag);
        tagRecyclerView.setAdapter(tagAdapter);


    }
}
