package app.article.model;

import app.text.StringHelper;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

/**
 * Tag entry parsed from JSON. id is a boxed Integer, so a missing id stays null instead of
 * becoming 0.
 */
public final class ArticleTag {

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
     * Combines id, name and url in that order. For example, id=1 with name and url null gives
     * (1*31 + 0)*31 + 0 = 961.
     */
    @Override
    public int hashCode() {
        Integer num = this.id;
        int i = 0;
        int hashCode = (num != null ? num.hashCode() : 0) * 31;
        String str = this.name;
        int hashCode2 = (hashCode + (str != null ? str.hashCode() : 0)) * 31;
        String str2 = this.url;
        if (str2 != null) {
            i = str2.hashCode();
        }
        return hashCode2 + i;
    }

    /**
     * Prints as "Tag(id=…, name=…, url=…)".
     */
    @Override
    public String toString() {
        StringBuilder p = StringHelper.newBuilderFrom("Tag(id=");
        p.append(this.id);
        p.append(", name=");
        p.append(this.name);
        p.append(", url=");
        return StringHelper.appendTwo(p, this.url, ")");
    }
}
