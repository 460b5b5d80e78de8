package app.home.feed;

import j.p.a.l_2;
import j.p.a.p;

import java.util.List;

public interface FeedLoader {
    /**
     * Results arrive through onSuccess as sources then categories, or through onFailure.
     */
    void load(int page, p<? super List<HomeItem.Source>, ? super List<HomeItem.Category>, j.l_2> onSuccess, l_2<? super app.error.ErrorInfo, j.l_2> onFailure);
}
