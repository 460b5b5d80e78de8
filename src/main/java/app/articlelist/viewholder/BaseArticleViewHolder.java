/*
 * Common base for the article list's RecyclerView holders, requiring bind to fill a row from the
 * base item type, which each subclass must check or cast, and unbind as its counterpart.
 */
package app.articlelist.viewholder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.articlelist.data.ArticleListItem;

import kotlin.jvm.internal.Intrinsics;

public abstract class BaseArticleViewHolder extends RecyclerView.ViewHolder {
    public abstract void bind(ArticleListItem data);
    public abstract void unbind();

    public BaseArticleViewHolder(View view) {
        super(view);
        Intrinsics.checkNotNullParameter(view, "view");
    }
}
