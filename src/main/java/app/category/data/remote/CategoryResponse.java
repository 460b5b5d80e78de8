/*
 * Holds one category as Gson reads it from the server, with each field bound to the JSON key named
 * in its annotation. Every field can be null, because a key missing from the JSON leaves its field
 * unset. toCategoryEntry turns a complete record into a CategoryEntry for the list, and equals,
 * hashCode and toString all work over the same four fields.
 */
package app.category.data.remote;

import com.google.gson.annotations.SerializedName;


import kotlin.jvm.internal.Intrinsics;

import app.text.StringHelper;

public final class CategoryResponse {
    @SerializedName("id")
    private String id;

    @SerializedName("title")
    private String title;

    /**
     * Boxed so that a missing subscribe_status key stays null and can be told apart from false.
     */
    @SerializedName("subscribe_status")
    private Boolean subscribeStatus;

    @SerializedName("thumb")
    private String thumb;

    /** Returns null when any field is missing from the response. */
    public final CategoryItem.CategoryEntry toCategoryEntry() {
        String id;
        String title;
        String thumb;
        Boolean subscribeStatus;
        if ((id = this.id) != null) {
            if ((title = this.title) != null) {
                if ((thumb = this.thumb) != null) {
                    if ((subscribeStatus = this.subscribeStatus) != null) {
                        // Each value was checked for null above, so the entry's own non-null
                        // checks pass and the Boolean unboxes into its primitive flag.
                        return new CategoryItem.CategoryEntry(id, title, thumb, subscribeStatus);
                    }
                }
            }
        }
        return null;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof CategoryResponse) {
                CategoryResponse response = (CategoryResponse) other;
                if (Intrinsics.areEqual(this.id, response.id)) {
                    if (Intrinsics.areEqual(this.title, response.title)) {
                        if (Intrinsics.areEqual(this.thumb, response.thumb)) {
                            if (Intrinsics.areEqual(this.subscribeStatus, response.subscribeStatus)) {
                                return true;
                            }
                        }
                    }
                }

            }
            return false;
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        String value = this.id;
        int statusHash = 0;
        int result = (value != null ? value.hashCode() : 0) * 31;
        value = this.title;
        result = (result + (value != null ? value.hashCode() : 0)) * 31;
        value = this.thumb;
        result = (result + (value != null ? value.hashCode() : 0)) * 31;
        Boolean status = this.subscribeStatus;
        if (status != null) {
            // Boolean.hashCode gives 1231 for true and 1237 for false, and a null flag adds 0, so
            // a response and the entry built from it hash differently.
            statusHash = status.hashCode();
        }

        return result + statusHash;
    }

    @Override
    public String toString() {
        // Prints the flag under the label subscriptionStatus, the name used by CategoryEntry.
        return StringHelper.newBuilderFrom("CategoryResponse(id=").append(this.id).append(", title=").append(this.title)
                .append(", thumb=").append(this.thumb).append(", subscriptionStatus=").append(this.subscribeStatus)
                .append(")").toString();
    }

}
