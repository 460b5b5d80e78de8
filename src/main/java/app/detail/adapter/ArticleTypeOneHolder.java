/*
 * Subclass with no overrides: bind and unbind come unchanged from ArticleHolder, so any change
 * there applies to both view types.
 */
package app.detail.adapter;

import android.view.View;

import com.grid.official.detail.DetailFragment;

/**
 * View type 10. Same layout and binding as ArticleHolder.
 */
public final class ArticleTypeOneHolder extends ArticleHolder {
    public ArticleTypeOneHolder(DetailFragment fragment, View view) {
        super(fragment, view);
    }
}
