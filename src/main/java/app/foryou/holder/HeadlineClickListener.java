/*
 * Handles taps on the headline card. HeadlineHolder creates one instance per tappable view, with
 * an action code, the bound item and itself. Action 0 sends the item's URL and article URL to the
 * fragment's "detail" destination. Action 1 passes all six item fields to openArticle. These codes
 * are the reverse of those used by the list-row listeners.
 */
package app.foryou.holder;

import android.view.View;

import app.foryou.repo.ViewItem;

import com.grid.official.foryou.ForYouFragment;

public final class HeadlineClickListener implements View.OnClickListener {

    // 0: item root, 1: option button
    public final int action;

    /**
     * Cast to ViewItem.Headline on every click. It is null when the holder was bound to another
     * item type.
     */
    public final Object item;

    /**
     * Cast to HeadlineHolder on click, so another holder type raises ClassCastException.
     */
    public final Object holder;

    public HeadlineClickListener(int action, Object item, Object holder) {
        this.action = action;
        this.item = item;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                ForYouFragment hostFragment = ((HeadlineHolder) this.holder).fragment;
                // String.valueOf maps a null item to the text "null", not to a null reference.
                String detailUrl = String.valueOf(((ViewItem.Headline) this.item) != null ? ((ViewItem.Headline) this.item).getUrl() : null);
                String articleUrl = String.valueOf(((ViewItem.Headline) this.item) != null ? ((ViewItem.Headline) this.item).getArticleUrl() : null);
                hostFragment.navigateByDestination("detail", detailUrl, articleUrl);
                return;
            case 1:
                ForYouFragment fragment = ((HeadlineHolder) this.holder).fragment;
                String url = String.valueOf(((ViewItem.Headline) this.item) != null ? ((ViewItem.Headline) this.item).getUrl() : null);
                String channel = String.valueOf(((ViewItem.Headline) this.item) != null ? ((ViewItem.Headline) this.item).getChannel() : null);
                String title = String.valueOf(((ViewItem.Headline) this.item) != null ? ((ViewItem.Headline) this.item).getTitle() : null);
                String date = String.valueOf(((ViewItem.Headline) this.item) != null ? ((ViewItem.Headline) this.item).getDate() : null);
                String thumb = String.valueOf(((ViewItem.Headline) this.item) != null ? ((ViewItem.Headline) this.item).getThumb() : null);
                // Argument order is url, channel, title, date, thumb, then article URL.
                fragment.openArticle(url, channel, title, date, thumb, String.valueOf(((ViewItem.Headline) this.item) != null ? ((ViewItem.Headline) this.item).getArticleUrl() : null));
                return;
        }
        // Codes other than 0 and 1 fall through to throw null, which raises a
        // NullPointerException.
        throw null;
    }
}
