package app.comment.repository;

import app.error.ErrorInfo;

import j.p.a.l_2;
import j.p.a.s;

import java.util.List;

public interface CommentRepository {
    /**
     * onSuccess receives last, pst, comments, total and guid, in that order.
     */
    void loadComments(
            String url,
            final s<? super Boolean, ? super String, ? super List<FeedItem.Comment>, ? super Integer, ? super String, j.l_2> onSuccess,
            final l_2<? super ErrorInfo, j.l_2> onFailure
    );
}
