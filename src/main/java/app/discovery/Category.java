/*
 * Gson-mapped category record from a discovery response, turned into a feed item by
 * toCategoryItem. Its value methods compare and hash all four fields.
 */
package app.discovery;

import app.home.feed.HomeItem;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class Category {
    @SerializedName("id")
    private String id;
    @SerializedName("title")
    private String title;
    @SerializedName("thumb")
    private String thumb;
    @SerializedName("subscribe_status")
    private Boolean subscribeStatus;

    // Returns null when any field is missing from the response.
    public final HomeItem.Category toCategoryItem() {
        // Fields are tested in the order id, title, thumb, subscribe status, and the first null
        // stops the conversion. The boxed status is unboxed only after its own null check.
        String id = this.id;
        if (id != null) {
            String title = this.title;
            if (title != null) {
                String thumb = this.thumb;
                if (thumb != null) {
                    Boolean subscribeStatus = this.subscribeStatus;
                    if (subscribeStatus != null) {
                        boolean categoryStatus = subscribeStatus;
                        return new HomeItem.Category(id, title, thumb, categoryStatus);
                    }
                }
            }
        }
        return null;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof Category) {
                Category that = (Category) other;
                if (Intrinsics.areEqual(id, that.id) && Intrinsics.areEqual(title, that.title)
                        && Intrinsics.areEqual(thumb, that.thumb)
                        && Intrinsics.areEqual(subscribeStatus, that.subscribeStatus)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Folds the fields as ((h(id)*31 + h(title))*31 + h(thumb))*31 + h(status), with nulls as
        // 0. For instance, with only subscribeStatus set to true, the result is Boolean.TRUE's
        // hash, 1231.
        int result = (id != null ? id.hashCode() : 0) * 31;
        result = (result + (title != null ? title.hashCode() : 0)) * 31;
        result = (result + (thumb != null ? thumb.hashCode() : 0)) * 31;
        return result + (subscribeStatus != null ? subscribeStatus.hashCode() : 0);
    }

    @Override
    public String toString() {
        // Prints the status under its JSON key subscribe_status rather than the field name.
        return "Category(id=" + id + ", title=" + title + ", thumb=" + thumb
                + ", subscribe_status=" + subscribeStatus + ")";
    }
}
