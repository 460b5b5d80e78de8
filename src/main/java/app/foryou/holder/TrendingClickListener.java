/*
 * Handles taps on a trending article row. TrendingHolder creates one instance per tappable view,
 * with an action code, the bound item and itself. Action 0 passes all six item fields to the
 * fragment's openArticle. Action 1 sends the item's URL and article URL to the fragment's "detail"
 * destination.
 */
package app.foryou.holder;

import android.view.View;

import app.foryou.repo.ViewItem;

import com.grid.official.foryou.ForYouFragment;

public final class TrendingClickListener implements View.OnClickListener {

    // 0: option button, 1: item root
    public final int action;

    /**
     * Cast to ViewItem.ArticleListTrending on every click. It is null when the holder was bound to
     * another item type.
     */
    public final Object item;

    /**
     * Cast to TrendingHolder on click, so another holder type raises ClassCastException.
     */
    public final Object holder;

    public TrendingClickListener(int action, Object item, Object holder) {
        this.action = action;
        this.item = item;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                ForYouFragment fragment = ((TrendingHolder) this.holder).fragment;
                // String.valueOf turns a null item or field into the text "null", so the fragment
                // never gets a null reference.
                String url = String.valueOf(((ViewItem.ArticleListTrending) this.item) != null ? ((ViewItem.ArticleListTrending) this.item).getUrl() : null);
                String channel = String.valueOf(((ViewItem.ArticleListTrending) this.item) != null ? ((ViewItem.ArticleListTrending) this.item).getChannel() : null);
                String title = String.valueOf(((ViewItem.ArticleListTrending) this.item) != null ? ((ViewItem.ArticleListTrending) this.item).getTitle() : null);
                String date = String.valueOf(((ViewItem.ArticleListTrending) this.item) != null ? ((ViewItem.ArticleListTrending) this.item).getDate() : null);
                String thumb = String.valueOf(((ViewItem.ArticleListTrending) this.item) != null ? ((ViewItem.ArticleListTrending) this.item).getThumb() : null);
                fragment.openArticle(url, channel, title, date, thumb, String.valueOf(((ViewItem.ArticleListTrending) this.item) != null ? ((ViewItem.ArticleListTrending) this.item).getArticleUrl() : null));
                return;
            case 1:
                ForYouFragment hostFragment = ((TrendingHolder) this.holder).fragment;
                String detailUrl = String.valueOf(((ViewItem.ArticleListTrending) this.item) != null ? ((ViewItem.ArticleListTrending) this.item).getUrl() : null);
                String articleUrl = String.valueOf(((ViewItem.ArticleListTrending) this.item) != null ? ((ViewItem.ArticleListTrending) this.item).getArticleUrl() : null);
                // Only the two URLs go to the detail screen; channel, title, date and thumbnail
                // are not passed.
                hostFragment.navigateByDestination("detail", detailUrl, articleUrl);
                return;
        }
        // Codes other than 0 and 1 end in throw null, which raises a NullPointerException.
        throw null;
    }
}
