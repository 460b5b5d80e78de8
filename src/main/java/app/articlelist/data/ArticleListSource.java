/*
 * Declares the contract for loading a list of articles from a URL, reporting the result through a
 * success or failure callback.
 */
package app.articlelist.data;

import app.error.ErrorInfo;

import java.util.List;

public interface ArticleListSource {
    void fetchArticles(String url, kotlin.jvm.functions.Function1<? super List<ArticleListItem.ArticleItem>, kotlin.Unit> onSuccess, kotlin.jvm.functions.Function1<? super ErrorInfo, kotlin.Unit> onFailure);
}
