/*
 * Holder for another article layout whose bind and unbind do nothing, so its rows show the layout
 * as inflated.
 */
package app.articlelist.viewholder;

import android.view.View;

import app.articlelist.data.ArticleListItem;

import kotlin.jvm.internal.Intrinsics;

public final class ArticleTypeFourViewHolder extends BaseArticleViewHolder {
    @Override
    public void bind(ArticleListItem data) {
    }

    @Override
    public void unbind() {
    }

    public ArticleTypeFourViewHolder(View view) {
        super(view);
        Intrinsics.checkNotNullParameter(view, "view");
    }
}
