/*
 * Holds the source resource of an article as Gson reads it: id, title, suptitle and thumb strings
 * plus a subscribe flag. DetailResponse.buildHeader turns it into a FeedItem.Source only when all
 * five are non-null. equals and hashCode both cover all five fields.
 */
package app.article.model;

import app.text.StringHelper;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class ResourceItem {
    @SerializedName("id")
    private String id;
    /**
     * A boxed Boolean rather than boolean, so an absent subscribe_status key stays null instead of
     * defaulting to false, and buildHeader then returns no header.
     */
    @SerializedName("subscribe_status")
    private Boolean subscribeStatus;
    @SerializedName("suptitle")
    private String suptitle;
    @SerializedName("thumb")
    private String thumb;
    @SerializedName("title")
    private String title;

    public final String getId() {
        return this.id;
    }

    public final Boolean getSubscribeStatus() {
        return this.subscribeStatus;
    }

    public final String getSuptitle() {
        return this.suptitle;
    }

    public final String getThumb() {
        return this.thumb;
    }

    public final String getTitle() {
        return this.title;
    }

    @Override
    public boolean equals( Object obj) {
        if (this != obj) {
            if (obj instanceof ResourceItem) {
                if (Intrinsics.areEqual(this.id, ((ResourceItem) obj).id) && Intrinsics.areEqual(this.title, ((ResourceItem) obj).title) && Intrinsics.areEqual(this.suptitle, ((ResourceItem) obj).suptitle) && Intrinsics.areEqual(this.thumb, ((ResourceItem) obj).thumb) && Intrinsics.areEqual(this.subscribeStatus, ((ResourceItem) obj).subscribeStatus)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    /**
     * Folds id, title, suptitle, thumb and subscribeStatus in that order with the factor 31, and a
     * null field adds 0. Boolean.hashCode gives 1231 for true and 1237 for false.
     */
    @Override
    public int hashCode() {
        String id = this.id;
        int hashCode = (id != null ? id.hashCode() : 0) * 31;
        String title = this.title;
        int hashCode2 = ((hashCode + (title != null ? title.hashCode() : 0)) * 31) + (this.suptitle != null ? this.suptitle.hashCode() : 0);
        return ((hashCode2 * 31) + (this.thumb != null ? this.thumb.hashCode() : 0)) * 31 + (this.subscribeStatus != null ? this.subscribeStatus.hashCode() : 0);
    }

    @Override
    public String toString() {
        return StringHelper.newBuilderFrom("Resource(id=").append(this.id).append(", title=").append(this.title).append(", suptitle=").append(this.suptitle).append(", thumb=").append(this.thumb).append(", subscribeStatus=").append(this.subscribeStatus).append(")").toString();
    }
}
