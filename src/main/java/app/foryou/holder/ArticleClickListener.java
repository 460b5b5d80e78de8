/*
 * Handles a tap on an article tile by reading the article at the stored position from the
 * adapter's list and navigating the fragment to "detail" with its url and articleUrl.
 */
package app.foryou.holder;

import android.view.View;

public final class ArticleClickListener implements View.OnClickListener {
    public final ArticleListAdapter adapter;
    public final int position;

    public ArticleClickListener(ArticleListAdapter articleListAdapter, int position) {
        this.adapter = articleListAdapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        this.adapter.fragment.navigateByDestination("detail", this.adapter.articles.get(this.position).url, this.adapter.articles.get(this.position).articleUrl);
    }
}
