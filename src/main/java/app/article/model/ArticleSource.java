/*
 * Models one named source of an article, read by Gson from the "name" key, with equality, hashing
 * and printing resting on that name alone.
 */
package app.article.model;

import app.text.StringHelper;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class ArticleSource {

    @SerializedName("name")
    private String name;

    public final String getName() {
        return this.name;
    }

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof ArticleSource) {
                ArticleSource other = (ArticleSource) o;
                if (Intrinsics.areEqual(this.name, other.name)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    /**
     * A null name hashes to 0, which matches equals, where two null names count as equal.
     */
    @Override
    public int hashCode() {
        String name = this.name;
        return name != null ? name.hashCode() : 0;
    }

    @Override
    public String toString() {
        return StringHelper.appendTwo(StringHelper.newBuilderFrom("Source(name="), this.name, ")");
    }
}
