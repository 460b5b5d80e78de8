/*
 * Handles taps on a two-line article row. ArticleTypeTwoHolder creates one instance per tappable
 * view, with an action code, the bound item and itself. On click, action 0 passes all six item
 * fields to the fragment's openArticle, and action 1 sends the item's URL and article URL to the
 * fragment's "detail" destination.
 */
package app.foryou.holder;

import android.view.View;

import app.foryou.repo.ViewItem;

import com.grid.official.foryou.ForYouFragment;

public final class ArticleTypeTwoClickListener implements View.OnClickListener {

    // 0: option button, 1: item root
    public final int action;

    /**
     * Cast to ViewItem.ArticleListTwoLines on every click. It is null when the holder was bound to
     * a different item type.
     */
    public final Object item;

    /**
     * Cast to ArticleTypeTwoHolder on click, so any other holder type raises ClassCastException.
     */
    public final Object holder;

    public ArticleTypeTwoClickListener(int action, Object item, Object holder) {
        this.action = action;
        this.item = item;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                ForYouFragment fragment = ((ArticleTypeTwoHolder) this.holder).fragment;
                // String.valueOf turns a null item or field into the text "null", so openArticle
                // never receives a null reference.
                String url = String.valueOf(((ViewItem.ArticleListTwoLines) this.item) != null ? ((ViewItem.ArticleListTwoLines) this.item).getUrl() : null);
                String channel = String.valueOf(((ViewItem.ArticleListTwoLines) this.item) != null ? ((ViewItem.ArticleListTwoLines) this.item).getChannel() : null);
                String title = String.valueOf(((ViewItem.ArticleListTwoLines) this.item) != null ? ((ViewItem.ArticleListTwoLines) this.item).getTitle() : null);
                String date = String.valueOf(((ViewItem.ArticleListTwoLines) this.item) != null ? ((ViewItem.ArticleListTwoLines) this.item).getDate() : null);
                String thumb = String.valueOf(((ViewItem.ArticleListTwoLines) this.item) != null ? ((ViewItem.ArticleListTwoLines) this.item).getThumb() : null);
                fragment.openArticle(url, channel, title, date, thumb, String.valueOf(((ViewItem.ArticleListTwoLines) this.item) != null ? ((ViewItem.ArticleListTwoLines) this.item).getArticleUrl() : null));
                return;
            case 1:
                ForYouFragment hostFragment = ((ArticleTypeTwoHolder) this.holder).fragment;
                String detailUrl = String.valueOf(((ViewItem.ArticleListTwoLines) this.item) != null ? ((ViewItem.ArticleListTwoLines) this.item).getUrl() : null);
                String articleUrl = String.valueOf(((ViewItem.ArticleListTwoLines) this.item) != null ? ((ViewItem.ArticleListTwoLines) this.item).getArticleUrl() : null);
                // Only the two URLs reach the detail screen; channel, title, date and thumbnail
                // are not passed.
                hostFragment.navigateByDestination("detail", detailUrl, articleUrl);
                return;
        }
        // Any action code other than 0 or 1 ends here, and throw null raises a
        // NullPointerException.
        throw null;
    }
}
