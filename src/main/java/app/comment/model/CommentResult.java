/*
 * Represents a single comment as Gson reads it from the JSON keys avatar, commentId, content,
 * date_insert, date_timestamp, userfullname, userid and xml_path. All eight fields are nullable
 * strings with getters only, so instances are filled by deserialization. DetailCommentListResponse
 * then reads them and turns each into a FeedItem.Comment. equals, hashCode and toString cover all
 * eight fields, so two results count as the same in lists and hash-based collections only when
 * every field matches.
 */
package app.comment.model;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class CommentResult {
    @SerializedName("avatar")
    private String avatar;

    @SerializedName("commentId")
    private String commentId;

    @SerializedName("content")
    private String content;

    /**
     * Both dates are kept as the raw strings from JSON; nothing in this class parses or validates
     * them.
     */
    @SerializedName("date_insert")
    private String dateInsert;

    @SerializedName("date_timestamp")
    private String dateTimestamp;

    @SerializedName("userfullname")
    private String userFullName;

    @SerializedName("userid")
    private String userId;

    @SerializedName("xml_path")
    private String xmlPath;

    public final String getAvatar() {
        return this.avatar;
    }

    public final String getCommentId() {
        return this.commentId;
    }

    public final String getContent() {
        return this.content;
    }

    public final String getDateInsert() {
        return this.dateInsert;
    }

    public final String getDateTimestamp() {
        return this.dateTimestamp;
    }

    public final String getUserFullName() {
        return this.userFullName;
    }

    public final String getUserId() {
        return this.userId;
    }

    public final String getXmlPath() {
        return this.xmlPath;
    }

    /**
     * Checks the fields in the order xmlPath, userFullName, userId, commentId, content,
     * dateInsert, avatar, dateTimestamp and stops at the first difference. Intrinsics.areEqual
     * treats two nulls as equal and a null against a value as different.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof CommentResult)) {
            return false;
        } else {
            CommentResult result = (CommentResult)other;
            if (!Intrinsics.areEqual(this.xmlPath, result.xmlPath)) {
                return false;
            } else if (!Intrinsics.areEqual(this.userFullName, result.userFullName)) {
                return false;
            } else if (!Intrinsics.areEqual(this.userId, result.userId)) {
                return false;
            } else if (!Intrinsics.areEqual(this.commentId, result.commentId)) {
                return false;
            } else if (!Intrinsics.areEqual(this.content, result.content)) {
                return false;
            } else if (!Intrinsics.areEqual(this.dateInsert, result.dateInsert)) {
                return false;
            } else if (!Intrinsics.areEqual(this.avatar, result.avatar)) {
                return false;
            } else {
                return Intrinsics.areEqual(this.dateTimestamp, result.dateTimestamp);
            }
        }
    }

    /**
     * Combines the eight field hashes in the same order as equals with multiplier 31, each null
     * contributing 0, so equal objects hash alike. With every field null the result is 0. With
     * only dateTimestamp set to "a" it is the hash of "a", which is 97. With only avatar set to
     * "a", that 97 is multiplied once more by 31, giving 3007.
     */
    @Override
    public int hashCode() {
        int dateTimestampHash = 0;
        String value = this.xmlPath;
        int xmlPathHash;
        if (value != null) {
            xmlPathHash = value.hashCode();
        } else {
            xmlPathHash = 0;
        }

        value = this.userFullName;
        int userFullNameHash;
        if (value != null) {
            userFullNameHash = value.hashCode();
        } else {
            userFullNameHash = 0;
        }

        value = this.userId;
        int userIdHash;
        if (value != null) {
            userIdHash = value.hashCode();
        } else {
            userIdHash = 0;
        }

        value = this.commentId;
        int commentIdHash;
        if (value != null) {
            commentIdHash = value.hashCode();
        } else {
            commentIdHash = 0;
        }

        value = this.content;
        int contentHash;
        if (value != null) {
            contentHash = value.hashCode();
        } else {
            contentHash = 0;
        }

        value = this.dateInsert;
        int dateInsertHash;
        if (value != null) {
            dateInsertHash = value.hashCode();
        } else {
            dateInsertHash = 0;
        }

        value = this.avatar;
        int avatarHash;
        if (value != null) {
            avatarHash = value.hashCode();
        } else {
            avatarHash = 0;
        }

        value = this.dateTimestamp;
        if (value != null) {
            dateTimestampHash = value.hashCode();
        }

        // Large field hashes wrap around in int arithmetic; that changes only the value and keeps
        // equal objects hashing alike.
        return (((((((xmlPathHash * 31 + userFullNameHash) * 31 + userIdHash) * 31 + commentIdHash) * 31 + contentHash) * 31 + dateInsertHash) * 31 + avatarHash) * 31) + dateTimestampHash;
    }

    /**
     * Labels for the first three fields use the JSON key spellings xmlpath, userfullname and
     * userid, while the rest use the Java field names.
     */
    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("Results(xmlpath=");
        builder.append(this.xmlPath);
        builder.append(", userfullname=");
        builder.append(this.userFullName);
        builder.append(", userid=");
        builder.append(this.userId);
        builder.append(", commentId=");
        builder.append(this.commentId);
        builder.append(", content=");
        builder.append(this.content);
        builder.append(", dateInsert=");
        builder.append(this.dateInsert);
        builder.append(", avatar=");
        builder.append(this.avatar);
        builder.append(", dateTimestamp=");
        builder.append(this.dateTimestamp);
        builder.append(")");
        return builder.toString();
    }
}
