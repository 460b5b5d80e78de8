/*
 * Gson model for one brand entry that carries only an id string. LoginSuccess and Success read it
 * to build their source id lists. The id is null when the JSON entry lacks it, and those lists
 * keep that null as an entry.
 */
package app.login.model;

import app.text.StringHelper;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

/**
 * Equality and hash rest only on the single id field; two null ids are equal and both hash to 0.
 */
public final class Source {
    /**
     * The value= form names the same key "id" as the short form used in the other models.
     */
    @SerializedName(value="id")
    private String id;

    public final String getId() {
        return id;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof Source) {
                Source that = (Source)other;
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
        StringBuilder builder = StringHelper.newBuilderFrom("Source(ids=");
        builder.append(this.id);
        builder.append(")");
        return builder.toString();
    }
}
