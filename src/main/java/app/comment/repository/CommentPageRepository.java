package app.comment.repository;

import app.error.ErrorInfo;

import j.p.a.l_2;
import j.p.a.v;

import java.util.List;

public interface CommentPageRepository {
    /**
     * onSuccess receives eight values in order: a String, top info, source, items, tags,
     * recommendations, related and analytics requirement.
     */
    void loadCommentPage(
            int pageSize,
            final v<? super String, ? super FeedItem.TopInfo, ? super FeedItem.Source, ? super List<? extends FeedItem>, ? super List<FeedItem.Tag>, ? super List<FeedItem.Recommendation>, ? super List<FeedItem.Related>, ? super FeedItem.AnalyticsRequirement, j.l_2> onSuccess,
            final l_2<? super ErrorInfo, j.l_2> onFailure
    );
}
