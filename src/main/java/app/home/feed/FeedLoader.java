/*
 * Declares a paged feed load that reports source and category items, or error info, through two
 * callbacks.
 */
package app.home.feed;

import java.util.List;

public interface FeedLoader {
    void load(int page, kotlin.jvm.functions.Function2<? super List<HomeItem.Source>, ? super List<HomeItem.Category>, ?> onSuccess, kotlin.jvm.functions.Function1<? super app.error.ErrorInfo, ?> onFailure);
}
