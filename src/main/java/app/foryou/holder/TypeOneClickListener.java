/*
 * Handles taps on a one-line article row. TypeOneHolder creates one instance per tappable view,
 * with an action code, the bound item and itself. Action 0 passes all six item fields to the
 * fragment's openArticle. Action 1 sends the item's URL and article URL to the fragment's "detail"
 * destination.
 */
package app.foryou.holder;

import android.view.View;

import app.foryou.repo.ViewItem;

import com.grid.official.foryou.ForYouFragment;

public final class TypeOneClickListener implements View.OnClickListener {

    // 0: option button, 1: item root
    public final int action;

    /**
     * Cast to ViewItem.ArticleListOneLine on every click. It is null when the holder was bound to
     * another item type.
     */
    public final Object item;

    /**
     * Cast to TypeOneHolder on click, so another holder type raises ClassCastException.
     */
    public final Object holder;

    public TypeOneClickListener(int action, Object item, Object holder) {
        this.action = action;
        this.item = item;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                ForYouFragment fragment = ((TypeOneHolder) this.holder).fragment;
                // String.valueOf turns a null item or field into the text "null", so the fragment
                // never receives a null reference.
                String url = String.valueOf(((ViewItem.ArticleListOneLine) this.item) != null ? ((ViewItem.ArticleListOneLine) this.item).getUrl() : null);
                String channel = String.valueOf(((ViewItem.ArticleListOneLine) this.item) != null ? ((ViewItem.ArticleListOneLine) this.item).getChannel() : null);
                String title = String.valueOf(((ViewItem.ArticleListOneLine) this.item) != null ? ((ViewItem.ArticleListOneLine) this.item).getTitle() : null);
                String date = String.valueOf(((ViewItem.ArticleListOneLine) this.item) != null ? ((ViewItem.ArticleListOneLine) this.item).getDate() : null);
                String thumb = String.valueOf(((ViewItem.ArticleListOneLine) this.item) != null ? ((ViewItem.ArticleListOneLine) this.item).getThumb() : null);
                fragment.openArticle(url, channel, title, date, thumb, String.valueOf(((ViewItem.ArticleListOneLine) this.item) != null ? ((ViewItem.ArticleListOneLine) this.item).getArticleUrl() : null));
                return;
            case 1:
                ForYouFragment hostFragment = ((TypeOneHolder) this.holder).fragment;
                String detailUrl = String.valueOf(((ViewItem.ArticleListOneLine) this.item) != null ? ((ViewItem.ArticleListOneLine) this.item).getUrl() : null);
                String articleUrl = String.valueOf(((ViewItem.ArticleListOneLine) this.item) != null ? ((ViewItem.ArticleListOneLine) this.item).getArticleUrl() : null);
                // Only the two URLs reach the detail screen; the display fields stay behind.
                hostFragment.navigateByDestination("detail", detailUrl, articleUrl);
                return;
        }
        // Any action code other than 0 or 1 reaches throw null, which raises a
        // NullPointerException.
        throw null;
    }
}
