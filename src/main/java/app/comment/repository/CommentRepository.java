/*
 * Declares a comment loader that takes a URL. It reports either last, pst, comments, total and a
 * String to onSuccess, or an ErrorInfo to onFailure.
 */
package app.comment.repository;

import app.error.ErrorInfo;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function5;

import java.util.List;

public interface CommentRepository {
    void loadComments(
            String url,
            final Function5<? super Boolean, ? super String, ? super List<FeedItem.Comment>, ? super Integer, ? super String, Unit> onSuccess,
            final Function1<? super ErrorInfo, Unit> onFailure
    );
}
