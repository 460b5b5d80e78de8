/*
 * Declares a paged detail loader. It reports either eight values to onSuccess, a String then top
 * info, source, items, tags, recommendations, related items and an analytics requirement, or an
 * ErrorInfo to onFailure.
 */
package app.comment.repository;

import app.error.ErrorInfo;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function8;

import java.util.List;

public interface CommentPageRepository {
    void loadDetail(
            int pageSize,
            final Function8<? super String, ? super FeedItem.TopInfo, ? super FeedItem.Source, ? super List<? extends FeedItem>, ? super List<FeedItem.Tag>, ? super List<FeedItem.Recommendation>, ? super List<FeedItem.Related>, ? super FeedItem.AnalyticsRequirement, Unit> onSuccess,
            final Function1<? super ErrorInfo, Unit> onFailure
    );
}
