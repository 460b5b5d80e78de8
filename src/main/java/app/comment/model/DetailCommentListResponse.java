/*
 * Wraps the comment-list payload found under the JSON key data and converts its raw results into
 * FeedItem.Comment objects for the repository callback. CommentCallback reads the paging fields
 * through getData and the converted list through getComments.
 */
package app.comment.model;

import app.comment.repository.FeedItem;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

public final class DetailCommentListResponse {
    
    public final CommentData getData() {
        return this.data;
    }
    
    
    
    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("DetailCommentListResponse(datas=");
        builder.append(this.data);
        builder.append(")");
        return builder.toString();
    }
    
    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else {
            return other instanceof DetailCommentListResponse
                    ? Intrinsics.areEqual(this.data, ((DetailCommentListResponse)other).data)
                    : false;
        }
    }
    
    /**
     * Hashes to 0 when data is null, consistent with equals treating two responses with null data
     * as equal.
     */
    @Override
    public int hashCode() {
        CommentData currentData = this.data;
        return currentData != null ? currentData.hashCode() : 0;
    }

    @SerializedName("data")
    private CommentData data;
    
    
    /**
     * Returns null when data or its results list is null. Otherwise it returns a new list,
     * possibly empty, that holds only the convertible results in their original order.
     */
    public final List<FeedItem.Comment> getComments() {
        CommentData comments = data;
        FeedItem.Comment comment = null;
        if (comments == null || comments.getResults() == null) {
            // Return null if data is null or results are null
            return null;
        }

        List<CommentResult> resultList = comments.getResults();
        List<FeedItem.Comment> commentList = new ArrayList<>();

        // Results missing any of xmlPath, userFullName, userId, commentId or dateTimestamp are
        // dropped silently, while content, dateInsert and avatar may be null. For example, three
        // results where one lacks userId yield a list of two.
        for (CommentResult commentResult : resultList) {
            CommentResult result = commentResult; // Get current result

            // Build a FeedItem.Comment only when the required fields are present
            comment = (result.getXmlPath() != null &&
                    result.getUserFullName() != null &&
                    result.getUserId() != null &&
                    result.getCommentId() != null &&
                    result.getDateTimestamp() != null) ? new FeedItem.Comment(
                    result.getXmlPath(),
                    result.getUserFullName(),
                    result.getUserId(),
                    result.getCommentId(),
                    result.getContent(),
                    result.getDateInsert(),
                    result.getAvatar(),
                    result.getDateTimestamp()) : null;

            if (comment != null) {
                commentList.add(comment); // Add to list if not null
            }
        }

        // Return a copy of the collected comments
        return new ArrayList<>(commentList);
    }

}
