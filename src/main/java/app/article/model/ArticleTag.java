/*
 * Models one article tag read by Gson from the id, name and url keys. Equality is by value over
 * all three fields, and the printed form lists them in that order.
 */
package app.article.model;

import app.text.StringHelper;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class ArticleTag {

    /**
     * Boxed Integer, so a missing key stays null instead of 0, and equals tells null apart from 0.
     */
    @SerializedName("id")
    private Integer id;

    @SerializedName("name")
    private String name;

    @SerializedName("url")
    private String url;

    public final Integer getId() {
        return this.id;
    }

    public final String getName() {
        return this.name;
    }

    public final String getUrl() {
        return this.url;
    }

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof ArticleTag) {
                ArticleTag other = (ArticleTag) o;
                if (Intrinsics.areEqual(this.id, other.id) && Intrinsics.areEqual(this.name, other.name)
                        && Intrinsics.areEqual(this.url, other.url)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    /**
     * Uses the same fold as Article: (idHash * 31 + nameHash) * 31 + urlHash, with null fields as
     * 0. A tag with id 1 and no name or url gives (1 * 31 + 0) * 31 + 0 = 961.
     */
    @Override
    public int hashCode() {
        Integer id = this.id;
        int i = 0;
        int hashCode = (id != null ? id.hashCode() : 0) * 31;
        String name = this.name;
        int hashCode2 = (hashCode + (name != null ? name.hashCode() : 0)) * 31;
        String url = this.url;
        if (url != null) {
            i = url.hashCode();
        }
        return hashCode2 + i;
    }

    @Override
    public String toString() {
        StringBuilder builder = StringHelper.newBuilderFrom("Tag(id=");
        builder.append(this.id);
        builder.append(", name=");
        builder.append(this.name);
        builder.append(", url=");
        return StringHelper.appendTwo(builder, this.url, ")");
    }
}
