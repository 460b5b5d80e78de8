/*
 * Maps one JSON element of the category-list response. Gson fills these fields by their serialized
 * names, and any field missing from the JSON stays null. toCategory() turns a fully populated
 * response into a Category. equals, hashCode and toString follow the same field-by-field pattern
 * as Category.
 */
package app.category.data.response;

import app.category.data.CategoryItem.Category;
import app.text.StringHelper;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class CategoryResponse {
    @SerializedName("id")
    private String id;
    @SerializedName("title")
    private String title;
    @SerializedName("thumb")
    private String thumb;
    @SerializedName("subscribe_status")
    private Boolean subscribeStatus;

    /**
     * Returns a Category only when all four fields are non-null and null otherwise. For example,
     * JSON that lacks "subscribe_status" gives null, and CategorySourceImpl then drops that entry.
     */
    public final Category toCategory() {
        String id = this.id;
        if (id != null) {
            String title = this.title;
            if (title != null) {
                String thumb = this.thumb;
                if (thumb != null) {
                    Boolean subscribeStatus = this.subscribeStatus;
                    if (subscribeStatus != null) {
                        return new Category(id, title, thumb, subscribeStatus.booleanValue());
                    }
                    return null;
                }
                return null;
            }
            return null;
        }
        return null;
    }

    public boolean equals(Object other) {
        return this == other || ((other instanceof CategoryResponse) && Intrinsics.areEqual(this.id, ((CategoryResponse) other).id) && Intrinsics.areEqual(this.title, ((CategoryResponse) other).title) && Intrinsics.areEqual(this.thumb, ((CategoryResponse) other).thumb) && Intrinsics.areEqual(this.subscribeStatus, ((CategoryResponse) other).subscribeStatus));
    }

    /**
     * Works like Category.hashCode, except subscribeStatus contributes Boolean.hashCode() and 0
     * when null. A response with every field null hashes to 0.
     */
    public int hashCode() {
        String id = this.id;
        int thumbHash = 0;
        int idPart = (id != null ? id.hashCode() : 0) * 31;
        String title = this.title;
        int titlePart = (idPart + (title != null ? title.hashCode() : 0)) * 31;
        String thumb = this.thumb;
        if (thumb != null) {
            thumbHash = thumb.hashCode();
        }
        int thumbPart = (titlePart + thumbHash) * 31;
        Boolean subscribeStatus = this.subscribeStatus;
        return thumbPart + (subscribeStatus != null ? subscribeStatus.hashCode() : 0);
    }

    public String toString() {
        StringBuilder builder = StringHelper.newBuilderFrom("InterestCategoryResponse(id=");
        builder.append(this.id);
        builder.append(", title=");
        builder.append(this.title);
        builder.append(", thumb=");
        builder.append(this.thumb);
        builder.append(", subscriptionStatus=");
        builder.append(this.subscribeStatus);
        builder.append(")");
        return builder.toString();
    }
}
