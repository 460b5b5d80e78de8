/*
 * Gson model for the user profile in a social login reply. It carries the same nine JSON keys as
 * LoginSuccess, but its fields are declared in a different order. That order drives equals,
 * hashCode and toString, so the same data gives a different hash and text than a LoginSuccess, and
 * the instanceof check keeps the two classes from ever comparing equal. getCategories and
 * getSources turn the nested Category and Source lists into id strings.
 */
package app.login.model;

import app.text.StringHelper;

import kotlin.collections.CollectionsKt;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

public final class Success {
    @SerializedName("name")
    private String name;
    @SerializedName("user_id")
    private String userId;
    @SerializedName("email")
    private String email;
    @SerializedName("type")
    private String type;
    @SerializedName("profile_picture")
    private String profilePicture;
    @SerializedName("mykompas_id")
    private String accountId;
    @SerializedName("id")
    private String id;
    /**
     * Category elements compare by id, so list equality checks the id sequence, order included.
     */
    @SerializedName("peminatan")
    private List<Category> category;
    @SerializedName("brand")
    private List<Source> source;

    public final String getEmail() {
        return this.email;
    }

    public final String getAccountId() {
        return this.accountId;
    }

    public final String getName() {
        return this.name;
    }

    // Ids of the chosen categories; empty when none were sent.
    public final List<String> getCategories() {
        // A null list, from an absent or null key, takes the empty branch below.
        List categoryList = this.category;
        List result;
        if (categoryList != null) {
            Iterable categories = categoryList;
            // The value from collectionSizeOrDefault only sets the starting capacity; the list still grows to hold
            // every category.
            Collection ids = new ArrayList(CollectionsKt.collectionSizeOrDefault(categories, 10));
            Iterator categoryIterator = categories.iterator();

            while(categoryIterator.hasNext()) {
                Category item = (Category)categoryIterator.next();
                // Null ids and repeats are copied as they are, one entry per category in list
                // order.
                ids.add(item.getId());
            }

            // The second copy gives each call a fresh mutable ArrayList, so callers can edit it
            // without changing this object.
            result = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(ids, 10));
            Iterator idIterator = ids.iterator();

            while(idIterator.hasNext()) {
                Object value = idIterator.next();
                result.add(value);
            }
        } else {
            // Immutable: adding to this result throws UnsupportedOperationException, unlike the
            // branch where the list is present.
            result = Collections.emptyList();
        }

        return result;
    }

    // Ids of the chosen sources; empty when none were sent.
    public final List<String> getSources() {
        // Same flattening as getCategories, applied to the brand entries.
        List sourceList = this.source;
        List result;
        if (sourceList != null) {
            Iterable sources = sourceList;
            // Starting capacity is the source count, because collectionSizeOrDefault returns the
            // size of any Collection and a List always is one.
            Collection ids = new ArrayList(CollectionsKt.collectionSizeOrDefault(sources, 10));
            Iterator sourceIterator = sources.iterator();

            while(sourceIterator.hasNext()) {
                Source item = (Source)sourceIterator.next();
                // A source without an id adds a null entry.
                ids.add(item.getId());
            }

            result = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(ids, 10));
            Iterator idIterator = ids.iterator();

            while(idIterator.hasNext()) {
                Object value = idIterator.next();
                result.add(value);
            }
        } else {
            // Immutable empty list when the brand key was absent or null.
            result = Collections.emptyList();
        }

        return result;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof Success) {
                Success that = (Success)other;
                // Field order here matches the declarations and hashCode; any mismatch
                // short-circuits to false.
                if (Objects.equals(this.name, that.name) && Objects.equals(this.userId, that.userId) && Objects.equals(this.email, that.email) && Objects.equals(this.type, that.type) && Objects.equals(this.profilePicture, that.profilePicture) && Objects.equals(this.accountId, that.accountId) && Objects.equals(this.id, that.id) && Objects.equals(this.category, that.category) && Objects.equals(this.source, that.source)) {
                    return true;
                }

                return false;
            }

            return false;
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        String text = this.name;
        // sourceHash starts at 0, so a null source list leaves it there without needing an else
        // branch.
        int sourceHash = 0;
        int nameHash;
        if (text != null) {
            nameHash = text.hashCode();
        } else {
            nameHash = 0;
        }

        text = this.userId;
        int userIdHash;
        if (text != null) {
            userIdHash = text.hashCode();
        } else {
            userIdHash = 0;
        }

        text = this.email;
        int emailHash;
        if (text != null) {
            emailHash = text.hashCode();
        } else {
            emailHash = 0;
        }

        text = this.type;
        int typeHash;
        if (text != null) {
            typeHash = text.hashCode();
        } else {
            typeHash = 0;
        }

        text = this.profilePicture;
        int profilePictureHash;
        if (text != null) {
            profilePictureHash = text.hashCode();
        } else {
            profilePictureHash = 0;
        }

        text = this.accountId;
        int accountIdHash;
        if (text != null) {
            accountIdHash = text.hashCode();
        } else {
            accountIdHash = 0;
        }

        text = this.id;
        int idHash;
        if (text != null) {
            idHash = text.hashCode();
        } else {
            idHash = 0;
        }

        List list = this.category;
        int categoryHash;
        if (list != null) {
            // List.hashCode combines element hashes in order, so it follows the category ids.
            categoryHash = list.hashCode();
        } else {
            categoryHash = 0;
        }

        list = this.source;
        if (list != null) {
            sourceHash = list.hashCode();
        }

        // A 31-based fold in declaration order, with int overflow wrapping. With only name set to
        // "a", the result is 97 times 31 to the eighth power, wrapped; with only source set, its
        // list hash is returned unchanged.
        return (((((((nameHash * 31 + userIdHash) * 31 + emailHash) * 31 + typeHash) * 31 + profilePictureHash) * 31 + accountIdHash) * 31 + idHash) * 31 + categoryHash) * 31 + sourceHash;
    }

    @Override
    public String toString() {
        StringBuilder builder = StringHelper.newBuilderFrom("Success(name=");
        builder.append(this.name);
        builder.append(", user_id=");
        builder.append(this.userId);
        builder.append(", email=");
        builder.append(this.email);
        builder.append(", type=");
        builder.append(this.type);
        builder.append(", profile_picture=");
        builder.append(this.profilePicture);
        builder.append(", mykompas_id=");
        // The account id prints under its JSON key mykompas_id.
        builder.append(this.accountId);
        builder.append(", id=");
        builder.append(this.id);
        builder.append(", category=");
        // Lists print through List.toString, which calls each element's toString.
        builder.append(this.category);
        builder.append(", source=");
        builder.append(this.source);
        builder.append(")");
        return builder.toString();
    }
}
