/*
 * Binds the ad slot row by rebuilding its content on every bind, so a recycled row never shows an
 * ad left over from its previous item.
 */
package app.detail.adapter;

import android.view.View;
import android.widget.RelativeLayout;

import app.comment.repository.FeedItem;

import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.doubleclick.PublisherAdRequest;
import com.google.android.gms.ads.doubleclick.PublisherAdView;

/**
 * Ad row. A DfpAd item puts an ad view for its unit id into the row; other items of view type 0
 * leave the row empty.
 */
public final class AdViewHolder extends BaseHolder {
    public AdViewHolder(View view) {
        super(view);
    }

    @Override
    public void bind(FeedItem item) {
        RelativeLayout root = (RelativeLayout) this.itemView;
        // Cleared first because RecyclerView reuses this row. Without it, each bind would stack
        // another ad view in the layout.
        root.removeAllViews();
        if (item instanceof FeedItem.DfpAd) {
            PublisherAdView adView = new PublisherAdView(root.getContext());
            adView.setAdUnitId(((FeedItem.DfpAd) item).adUnitId);
            adView.setAdSizes(AdSize.MEDIUM_RECTANGLE);
            // Each bind builds a new ad view and request, always at the medium rectangle size,
            // whatever the unit id.
            adView.loadAd(new PublisherAdRequest.Builder().build());
            root.addView(adView);
        }
    }

    @Override
    public void unbind() {
    }
}
