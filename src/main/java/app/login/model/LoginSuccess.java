/*
 * Gson model for the user profile inside a login reply: strings for email, account, picture, name,
 * type and ids, plus lists of Category and Source objects under the keys "peminatan" and "brand".
 * Only Gson fills the fields, and they are read back through getters. getCategories and getSources
 * flatten the nested lists into plain id strings. equals, hashCode and toString cover all nine
 * fields, so two profiles match only when every field, list order included, is equal.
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

public final class LoginSuccess {
    @SerializedName("email")
    private String email;
    @SerializedName("mykompas_id")
    private String accountId;
    @SerializedName("profile_picture")
    private String profilePicture;
    @SerializedName("name")
    private String name;
    @SerializedName("type")
    private String type;
    @SerializedName("user_id")
    private String userId;
    /**
     * Each element compares by its id alone, so list equality here checks the sequence of category
     * ids in order.
     */
    @SerializedName("peminatan")
    private List<Category> category;
    @SerializedName("brand")
    private List<Source> source;
    @SerializedName("id")
    private String id;


    public final String getEmail() {
        return this.email;
    }

    public final String getAccountId() {
        return this.accountId;
    }

    public final String getName() {
        return this.name;
    }

    public final String getProfilePicture() {
        return this.profilePicture;
    }

    // Ids of the chosen categories; empty when none were sent.
    public final List<String> getCategories() {
        // Reads the field once; a null list, from an absent or JSON-null key, takes the empty
        // branch below.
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
                // A category without an id adds a null entry, and repeats are kept, so ids
                // ["3","7","3"] come back as ["3","7","3"], one entry per category in list order.
                ids.add(item.getId());
            }

            // Copies the ids into a second ArrayList, so each call returns a new mutable list that
            // callers can change without touching the model.
            result = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(ids, 10));
            Iterator idIterator = ids.iterator();

            while(idIterator.hasNext()) {
                Object value = idIterator.next();
                result.add(value);
            }
        } else {
            // Collections.emptyList is immutable, so adding to the result throws
            // UnsupportedOperationException on this branch only.
            result = Collections.emptyList();
        }

        return result;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof LoginSuccess) {
                LoginSuccess that = (LoginSuccess)other;
                // Compares all nine fields null-safely in declaration order and stops at the first
                // mismatch; instanceof rejects null and any other class, including a Success
                // holding the same data.
                if (Objects.equals(this.email, that.email) && Objects.equals(this.accountId, that.accountId) && Objects.equals(this.profilePicture, that.profilePicture) && Objects.equals(this.name, that.name) && Objects.equals(this.type, that.type) && Objects.equals(this.userId, that.userId) && Objects.equals(this.category, that.category) && Objects.equals(this.source, that.source) && Objects.equals(this.id, that.id)) {
                    return true;
                }

                return false;
            }

            return false;
        } else {
            return true;
        }
    }

    // Ids of the chosen sources; empty when none were sent.
    public final List<String> getSources() {
        // Same two-pass copy as getCategories, applied to the brand entries.
        List sourceList = this.source;
        List result;
        if (sourceList != null) {
            Iterable sources = sourceList;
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
            // Immutable empty list, unlike the mutable list returned when sources are present.
            result = Collections.emptyList();
        }

        return result;
    }

    @Override
    public int hashCode() {
        String text = this.email;
        // idHash starts at 0, so a null id adds nothing; every other field sets its hash in both
        // branches.
        int idHash = 0;
        int emailHash;
        if (text != null) {
            emailHash = text.hashCode();
        } else {
            emailHash = 0;
        }

        text = this.accountId;
        int accountIdHash;
        if (text != null) {
            accountIdHash = text.hashCode();
        } else {
            accountIdHash = 0;
        }

        text = this.profilePicture;
        int profilePictureHash;
        if (text != null) {
            profilePictureHash = text.hashCode();
        } else {
            profilePictureHash = 0;
        }

        text = this.name;
        int nameHash;
        if (text != null) {
            nameHash = text.hashCode();
        } else {
            nameHash = 0;
        }

        text = this.type;
        int typeHash;
        if (text != null) {
            typeHash = text.hashCode();
        } else {
            typeHash = 0;
        }

        text = this.userId;
        int userIdHash;
        if (text != null) {
            userIdHash = text.hashCode();
        } else {
            userIdHash = 0;
        }

        List list = this.category;
        int categoryHash;
        if (list != null) {
            // List.hashCode folds each element's hash in order, so the result depends on the
            // category ids and their order.
            categoryHash = list.hashCode();
        } else {
            categoryHash = 0;
        }

        list = this.source;
        int sourceHash;
        if (list != null) {
            sourceHash = list.hashCode();
        } else {
            sourceHash = 0;
        }

        text = this.id;
        if (text != null) {
            idHash = text.hashCode();
        }

        // Each step multiplies the running total by 31 and adds the next field's hash, wrapping on
        // int overflow. With only id set to "a", the result is 97; the same "a" as email becomes
        // 97 times 31 to the eighth power, wrapped.
        return (((((((emailHash * 31 + accountIdHash) * 31 + profilePictureHash) * 31 + nameHash) * 31 + typeHash) * 31 + userIdHash) * 31 + categoryHash) * 31 + sourceHash) * 31 + idHash;
    }

    @Override
    public String toString() {
        StringBuilder builder = StringHelper.newBuilderFrom("LoginSuccess(email=");
        builder.append(this.email);
        // Some labels follow the JSON keys (mykompas_id, profile_picture, user_id) rather than the
        // Java field names.
        builder.append(", mykompas_id=");
        builder.append(this.accountId);
        builder.append(", profile_picture=");
        builder.append(this.profilePicture);
        builder.append(", name=");
        builder.append(this.name);
        builder.append(", type=");
        builder.append(this.type);
        builder.append(", user_id=");
        builder.append(this.userId);
        builder.append(", category=");
        builder.append(this.category);
        builder.append(", source=");
        builder.append(this.source);
        builder.append(", id=");
        builder.append(this.id);
        builder.append(")");
        return builder.toString();
    }
}
