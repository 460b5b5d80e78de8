/*
 * Models one video entry of an article, a video URL with its order value, read by Gson and
 * compared, hashed and printed by value.
 */
package app.article.model;

import app.text.StringHelper;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class ArticleVideoBlock {

    @SerializedName("order")
    private Integer order;

    @SerializedName("video_url")
    private String videoUrl;

    public final Integer getOrder() {
        return this.order;
    }

    public final String getVideoUrl() {
        return this.videoUrl;
    }

    /**
     * Compares videoUrl first and order second, the same order hashCode uses. A null order equals
     * only another null order, not 0.
     */
    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof ArticleVideoBlock) {
                ArticleVideoBlock other = (ArticleVideoBlock) o;
                if (Intrinsics.areEqual(this.videoUrl, other.videoUrl) && Intrinsics.areEqual(this.order, other.order)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    /**
     * The result is videoUrlHash * 31 + orderHash, with nulls as 0. For a null URL and order 2,
     * that is 0 * 31 + 2 = 2.
     */
    @Override
    public int hashCode() {
        String videoUrl = this.videoUrl;
        int i = 0;
        int hashCode = (videoUrl != null ? videoUrl.hashCode() : 0) * 31;
        Integer order = this.order;
        if (order != null) {
            i = order.hashCode();
        }
        return hashCode + i;
    }

    @Override
    public String toString() {
        StringBuilder builder = StringHelper.newBuilderFrom("VideoBlock(video_url=");
        builder.append(this.videoUrl);
        builder.append(", order=");
        builder.append(this.order);
        builder.append(")");
        return builder.toString();
    }
}
