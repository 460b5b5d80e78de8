package app.articlelist.data;

import app.error.ErrorInfo;

import j.p.a.l_2;

import java.util.List;

public interface ArticleListSource {
    /**
     * Reports either the parsed article list or an ErrorInfo, through the matching callback.
     */
    void fetchArticles(String url, l_2<? super List<ArticleListItem.ArticleItem>, j.l_2> onSuccess, l_2<? super ErrorInfo, j.l_2> onFailure);
}
