/*
 * Holds one photo of an article as Gson fills it from the keys caption, order and photo_url. There
 * are no setters, so a key missing from the response leaves its field null.
 */
package app.article.model;

import app.text.StringHelper;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

/**
 * A photo inside an article: its caption, image url and position.
 */
public final class PhotoBlock {
    @SerializedName("caption")
    private String caption;
    /**
     * order stays a string here, while the video block order is numeric. DetailResponse.buildItems
     * passes this one on unchanged.
     */
    @SerializedName("order")
    private String order;
    @SerializedName("photo_url")
    private String photoUrl;

    public final String getCaption() {
        return this.caption;
    }

    public final String getOrder() {
        return this.order;
    }

    public final String getPhotoUrl() {
        return this.photoUrl;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if ((obj instanceof PhotoBlock) && Intrinsics.areEqual(this.caption, ((PhotoBlock) obj).caption) && Intrinsics.areEqual(this.photoUrl, ((PhotoBlock) obj).photoUrl) && Intrinsics.areEqual(this.order, ((PhotoBlock) obj).order)) {
                return true;
            }
            return false;
        }
        return true;
    }

    /**
     * Folds caption, photo url and order with the factor 31, and a null field adds 0. These are
     * the same three fields equals compares, so equal blocks hash alike.
     */
    @Override
    public int hashCode() {
        String caption = this.caption;
        int hashCode = (caption != null ? caption.hashCode() : 0) * 31;
        String photoUrl = this.photoUrl;
        int hashCode2 = ((hashCode + (photoUrl != null ? photoUrl.hashCode() : 0)) * 31) + (this.order != null ? this.order.hashCode() : 0);
        return hashCode2;
    }

    @Override
    public String toString() {
        return StringHelper.appendTwo(StringHelper.newBuilderFrom("PhotoBlock(caption=").append(this.caption).append(", photo_url=").append(this.photoUrl).append(", order="), this.order, ")");
    }
}
