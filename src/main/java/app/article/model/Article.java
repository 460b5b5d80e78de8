package app.article.model;

import app.text.StringHelper;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/**
 * Gson model of one article; every field is null when its key is missing from the JSON, and only
 * some fields have getters.
 */
public final class Article {

    /**
     * The annotation names are the JSON keys, so renaming a Java field does not change parsing,
     * but changing a key string does.
     */
    @SerializedName("content")
    private List<String> content;

    @SerializedName("related")
    private List<RelatedItem> related;

    @SerializedName("tag")
    private List<ArticleTag> tags;

    @SerializedName("videoblock")
    private List<ArticleVideoBlock> videoblocks;

    @SerializedName("parent_name")
    private String parentName;

    @SerializedName("author")
    private String author;

    @SerializedName("article_url")
    private String articleUrl;

    @SerializedName("published_date")
    private String publishedDate;

    @SerializedName("photoblock")
    private List<PhotoBlock> photoblocks;

    @SerializedName("published_by")
    private String publishedBy;

    @SerializedName("type")
    private String type;

    @SerializedName("keyword")
    private String keyword;

    @SerializedName("subcategory")
    private String subcategory;

    @SerializedName("source")
    private List<ArticleSource> sources;

    @SerializedName("site_name")
    private String siteName;

    @SerializedName("site_no")
    private String siteNo;

    @SerializedName("description")
    private String description;

    @SerializedName("resource")
    private ResourceItem resource;

    @SerializedName("thumb")
    private String thumb;

    @SerializedName("title")
    private String title;

    public final String getArticleUrl() {
        return this.articleUrl;
    }

    public final String getAuthor() {
        return this.author;
    }

    public final List<String> getContent() {
        return this.content;
    }

    public final String getParentName() {
        return this.parentName;
    }

    public final List<PhotoBlock> getPhotoblocks() {
        return this.photoblocks;
    }

    /**
     * Two articles are equal only when all twenty fields match. Lists are compared element by
     * element, in order, using the element classes' own equals.
     */
    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof Article) {
                Article other = (Article) o;
                // areEqual treats two nulls as equal, so articles with the same missing fields can
                // still be equal.
                if (Intrinsics.areEqual(this.siteName, other.siteName) && Intrinsics.areEqual(this.type, other.type)
                        && Intrinsics.areEqual(this.title, other.title)
                        && Intrinsics.areEqual(this.description, other.description)
                        && Intrinsics.areEqual(this.keyword, other.keyword)
                        && Intrinsics.areEqual(this.publishedBy, other.publishedBy)
                        && Intrinsics.areEqual(this.publishedDate, other.publishedDate)
                        && Intrinsics.areEqual(this.articleUrl, other.articleUrl)
                        && Intrinsics.areEqual(this.parentName, other.parentName)
                        && Intrinsics.areEqual(this.subcategory, other.subcategory)
                        && Intrinsics.areEqual(this.siteNo, other.siteNo)
                        && Intrinsics.areEqual(this.content, other.content)
                        && Intrinsics.areEqual(this.author, other.author)
                        && Intrinsics.areEqual(this.tags, other.tags)
                        && Intrinsics.areEqual(this.photoblocks, other.photoblocks)
                        && Intrinsics.areEqual(this.videoblocks, other.videoblocks)
                        && Intrinsics.areEqual(this.related, other.related)
                        && Intrinsics.areEqual(this.thumb, other.thumb)
                        && Intrinsics.areEqual(this.resource, other.resource)
                        && Intrinsics.areEqual(this.sources, other.sources)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    public final String getPublishedBy() {
        return this.publishedBy;
    }

    public final String getPublishedDate() {
        return this.publishedDate;
    }

    public final List<RelatedItem> getRelated() {
        return this.related;
    }

    public final ResourceItem getResource() {
        return this.resource;
    }

    public final String getSiteName() {
        return this.siteName;
    }

    public final List<ArticleSource> getSources() {
        return this.sources;
    }

    public final String getSubcategory() {
        return this.subcategory;
    }

    public final List<ArticleTag> getTags() {
        return this.tags;
    }

    public final String getThumb() {
        return this.thumb;
    }

    public final String getTitle() {
        return this.title;
    }

    public final String getType() {
        return this.type;
    }

    public final List<ArticleVideoBlock> getVideoblocks() {
        return this.videoblocks;
    }

    /**
     * Uses the same fields as equals, so equal articles always hash alike. Each step adds the
     * field's hash (0 for null) and multiplies by 31. For example, if every field is null except
     * sources as an empty list, the result is 1, because an empty List hashes to 1.
     */
    @Override
    public int hashCode() {
        // The field order here must match the order of the accumulated terms. Reordering changes
        // the hash values but keeps them consistent with equals.
        String str = this.siteName;
        int i = 0;
        int hashCode = (str != null ? str.hashCode() : 0) * 31;
        String str2 = this.type;
        int hashCode2 = (hashCode + (str2 != null ? str2.hashCode() : 0)) * 31;
        String str3 = this.title;
        int hashCode3 = (hashCode2 + (str3 != null ? str3.hashCode() : 0)) * 31;
        String str4 = this.description;
        int hashCode4 = (hashCode3 + (str4 != null ? str4.hashCode() : 0)) * 31;
        String str5 = this.keyword;
        int hashCode5 = (hashCode4 + (str5 != null ? str5.hashCode() : 0)) * 31;
        String str6 = this.publishedBy;
        int hashCode6 = (hashCode5 + (str6 != null ? str6.hashCode() : 0)) * 31;
        String str7 = this.publishedDate;
        int hashCode7 = (hashCode6 + (str7 != null ? str7.hashCode() : 0)) * 31;
        String str8 = this.articleUrl;
        int hashCode8 = (hashCode7 + (str8 != null ? str8.hashCode() : 0)) * 31;
        String str9 = this.parentName;
        int hashCode9 = (hashCode8 + (str9 != null ? str9.hashCode() : 0)) * 31;
        String str10 = this.subcategory;
        int hashCode10 = (hashCode9 + (str10 != null ? str10.hashCode() : 0)) * 31;
        String str11 = this.siteNo;
        int hashCode11 = (hashCode10 + (str11 != null ? str11.hashCode() : 0)) * 31;
        List<String> list = this.content;
        int hashCode12 = (hashCode11 + (list != null ? list.hashCode() : 0)) * 31;
        String str12 = this.author;
        int hashCode13 = (hashCode12 + (str12 != null ? str12.hashCode() : 0)) * 31;
        List<ArticleTag> list2 = this.tags;
        int hashCode14 = (hashCode13 + (list2 != null ? list2.hashCode() : 0)) * 31;
        List<PhotoBlock> list3 = this.photoblocks;
        int hashCode15 = (hashCode14 + (list3 != null ? list3.hashCode() : 0)) * 31;
        List<ArticleVideoBlock> list4 = this.videoblocks;
        int hashCode16 = (hashCode15 + (list4 != null ? list4.hashCode() : 0)) * 31;
        List<RelatedItem> list5 = this.related;
        int hashCode17 = (hashCode16 + (list5 != null ? list5.hashCode() : 0)) * 31;
        String str13 = this.thumb;
        int hashCode18 = (hashCode17 + (str13 != null ? str13.hashCode() : 0)) * 31;
        ResourceItem resourceItem = this.resource;
        int hashCode19 = (hashCode18 + (resourceItem != null ? resourceItem.hashCode() : 0)) * 31;
        // The last field is added without the trailing multiply by 31, which is why it is handled
        // outside the chain.
        List<ArticleSource> list6 = this.sources;
        if (list6 != null) {
            i = list6.hashCode();
        }
        return hashCode19 + i;
    }

    /**
     * Output begins "Result(" and labels values by their JSON keys, such as "tag=" for tags and
     * "source=" for sources. Null fields print as "null".
     */
    @Override
    public String toString() {
        StringBuilder p = StringHelper.newBuilderFrom("Result(site_name=");
        p.append(this.siteName);
        p.append(", type=");
        p.append(this.type);
        p.append(", title=");
        p.append(this.title);
        p.append(", description=");
        p.append(this.description);
        p.append(", keyword=");
        p.append(this.keyword);
        p.append(", published_by=");
        p.append(this.publishedBy);
        p.append(", published_date=");
        p.append(this.publishedDate);
        p.append(", article_url=");
        p.append(this.articleUrl);
        p.append(", parent_name=");
        p.append(this.parentName);
        p.append(", subcategory=");
        p.append(this.subcategory);
        p.append(", site_no=");
        p.append(this.siteNo);
        p.append(", content=");
        p.append(this.content);
        p.append(", author=");
        p.append(this.author);
        p.append(", tag=");
        p.append(this.tags);
        p.append(", photoblock=");
        p.append(this.photoblocks);
        p.append(", videoblock=");
        p.append(this.videoblocks);
        p.append(", related=");
        p.append(this.related);
        p.append(", thumb=");
        p.append(this.thumb);
        p.append(", resource=");
        p.append(this.resource);
        p.append(", source=");
        p.append(this.sources);
        p.append(")");
        return p.toString();
    }
}
