/*
 * Binds a FeedItem.Related into the one-line article layout. The date text comes from
 * NotificationHelper.formatRelativeTime and the thumbnail from Glide, tied to the fragment. Both
 * tap handlers call back into the DetailFragment with the item's own fields. The class is not
 * final, so ArticleTypeOneHolder reuses this binding.
 */
package app.detail.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.navigation.fragment.NavHostFragment;

import app.comment.repository.FeedItem;
import app.detail.ArticleDialogDirections;
import app.detail.DetailNavExtras;
import app.error.NotificationHelper;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.grid.official.R;
import com.grid.official.detail.DetailFragment;

/**
 * One-line row of a related article: channel, title, relative date and thumbnail. A tap on the
 * row opens that article, a tap on its option icon the options sheet.
 */
public class ArticleHolder extends BaseHolder {
    public final DetailFragment fragment;
    /**
     * One instance per holder, reused on every bind.
     */
    public final NotificationHelper dateFormatter;

    public ArticleHolder(DetailFragment fragment, View view) {
        super(view);
        this.fragment = fragment;
        this.dateFormatter = new NotificationHelper();
    }

    @Override
    public void bind(FeedItem item) {
        // Items of another type leave the texts, image and click listeners from the previous bind
        // in place.
        if (item instanceof FeedItem.Related) {
            final FeedItem.Related related = (FeedItem.Related) item;
            View view = this.itemView;
            ((TextView) view.findViewById(R.id.articleListTypeOneSiteName)).setText(related.channel);
            ((TextView) view.findViewById(R.id.articleListTypeOneTitle)).setText(related.title);
            ((TextView) view.findViewById(R.id.articleListTypeOneDate)).setText(this.dateFormatter.formatRelativeTime(related.date));
            // Glide.with(fragment) ties the request to the fragment's lifecycle. RoundedCorners
            // takes its radius in pixels, so the corners look smaller on denser screens. The grey
            // colour shows until the thumb arrives.
            Glide.with(this.fragment).load(related.thumb).transform(new CenterCrop(), new RoundedCorners(10)).placeholder(R.color.colorDoveGrey).into((ImageView) view.findViewById(R.id.articleListTypeOneImage));
            // Listeners are set again on each bind so they capture the current item rather than
            // one from an earlier bind of the recycled row.
            view.findViewById(R.id.articleListTypeOneRoot).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Passes url and articleUrl as two separate values, while LinkHolder passes
                    // one link for both.
                    ArticleHolder.this.fragment.openDetail(related.url, related.articleUrl);
                }
            });
            view.findViewById(R.id.articleListTypeOneOption).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    NavHostFragment.findNavController(ArticleHolder.this.fragment).navigate(new ArticleDialogDirections(related.url, related.channel, related.title, related.date, related.thumb, related.articleUrl, new DetailNavExtras()));
                }
            });
        }
    }

    @Override
    public void unbind() {
    }
}
