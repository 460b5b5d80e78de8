/*
 * Gson model holding one id under the JSON key "id". It is read by LoginSuccess and Success, which
 * turn their category lists into id strings. equals and hashCode both reduce to that id: two null
 * ids count as equal and hash to 0, so instances behave consistently as set members or map keys.
 */
package app.login.model;

import app.text.StringHelper;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

public final class Category {
    @SerializedName("id")
    private String id;

    public final String getId() {
        return id;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof Category) {
                Category that = (Category)other;
                if (Objects.equals(this.id, that.id)) {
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
        String value = this.id;
        int hash;
        if (value != null) {
            hash = value.hashCode();
        } else {
            hash = 0;
        }

        return hash;
    }

    @Override
    public String toString() {
        StringBuilder builder = StringHelper.newBuilderFrom("Category(idC=");
        // StringBuilder.append writes a null id as the text null.
        builder.append(this.id);
        builder.append(")");
        return builder.toString();
    }
}
