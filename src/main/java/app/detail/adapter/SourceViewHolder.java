/*
 * Binds a FeedItem.Source: title and subtitle text, a rounded thumbnail loaded through Glide, and
 * a tap on the root. The tap builds a list path from the source's id and opens that article list.
 */
package app.detail.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.comment.repository.FeedItem;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.grid.official.R;
import com.grid.official.detail.DetailFragment;

/**
 * The source (brand) of the article. A tap opens the source's article list.
 */
public final class SourceViewHolder extends BaseHolder {
    public final DetailFragment fragment;

    public SourceViewHolder(DetailFragment fragment, View view) {
        super(view);
        this.fragment = fragment;
    }

    @Override
    public void bind(FeedItem item) {
        if (item instanceof FeedItem.Source) {
            final FeedItem.Source source = (FeedItem.Source) item;
            View view = this.itemView;
            ((TextView) view.findViewById(R.id.site_title)).setText(source.title);
            ((TextView) view.findViewById(R.id.site_suptitle)).setText(source.suptitle);
            // RoundedCorners takes its radius in pixels.
            Glide.with(this.fragment).load(source.thumb).transform(new CenterCrop(), new RoundedCorners(10)).placeholder(R.color.colorDoveGrey).into((ImageView) view.findViewById(R.id.images));
            // The listener is replaced on every bind, so it captures this item's source and not
            // one from a recycled bind.
            view.findViewById(R.id.sourceItemRoot).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The path is "source?id=" followed by the id, so an id of 12 gives
                    // "source?id=12". The source title is passed as the second argument.
                    SourceViewHolder.this.fragment.openArticleList("source?id=" + source.id, source.title);
                }
            });
        }
    }

    @Override
    public void unbind() {
    }
}
