/*
 * Holds one article record whose fields Gson fills from the JSON keys named in each
 * @SerializedName annotation, since the class has no constructor or setters of its own. Callers
 * read it through the getters. equals, hashCode and toString all walk the same twenty fields in
 * the same order, so two equal articles always hash alike and the printed form lists every value.
 */
package app.article.model;

import app.text.StringHelper;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class Article {

    /**
     * Body text as a list of strings. A missing JSON key leaves this null rather than empty, and
     * equals and hashCode treat null as a value of its own.
     */
    @SerializedName("content")
    private List<String> content;

    @SerializedName("related")
    private List<RelatedItem> related;

    /**
     * The JSON key is the singular "tag" although the field holds a list, and toString prints it
     * under that key name.
     */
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

    /**
     * Read from the singular JSON key "source". Its elements compare by name alone, as
     * ArticleSource defines.
     */
    @SerializedName("source")
    private List<ArticleSource> sources;

    @SerializedName("site_name")
    private String siteName;

    @SerializedName("site_no")
    private String siteNo;

    @SerializedName("description")
    private String description;

    /**
     * A single nested object, not a list. Its own equals and hashCode decide how two articles
     * compare on this field.
     */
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

    /**
     * Returns the stored list itself, not a copy. Changing it changes this article's equals and
     * hashCode results, which matters while the article is held in a hash-based set or used as a
     * map key.
     */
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
     * Two articles are equal only when every field matches under Intrinsics.areEqual, which counts
     * two nulls as equal and otherwise calls equals on this side's value. List fields therefore
     * match only with the same elements in the same order, each element compared by its own
     * equals. Two articles whose tags differ only in order are unequal.
     */
    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof Article) {
                Article other = (Article) o;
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
            // Reached both for a non-Article, including null since instanceof is false for null,
            // and for an Article with any differing field.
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
     * Folds the fields as h = (h + fieldHash) * 31, with a null field contributing 0, then adds
     * the last field, sources, without a final multiply. Each field is scaled by a different power
     * of 31, and int overflow simply wraps. For example, with siteName "a" (hash 97) and type "b"
     * (hash 98), the first two steps give (97 * 31 + 98) * 31 = 96255, before the remaining fields
     * shift it further.
     */
    @Override
    public int hashCode() {
        String siteName = this.siteName;
        // Starts at 0, so a null sources list adds nothing at the end.
        int i = 0;
        int hashCode = (siteName != null ? siteName.hashCode() : 0) * 31;
        String type = this.type;
        int hashCode2 = (hashCode + (type != null ? type.hashCode() : 0)) * 31;
        String title = this.title;
        int hashCode3 = (hashCode2 + (title != null ? title.hashCode() : 0)) * 31;
        String description = this.description;
        int hashCode4 = (hashCode3 + (description != null ? description.hashCode() : 0)) * 31;
        String keyword = this.keyword;
        int hashCode5 = (hashCode4 + (keyword != null ? keyword.hashCode() : 0)) * 31;
        String publishedBy = this.publishedBy;
        int hashCode6 = (hashCode5 + (publishedBy != null ? publishedBy.hashCode() : 0)) * 31;
        String publishedDate = this.publishedDate;
        int hashCode7 = (hashCode6 + (publishedDate != null ? publishedDate.hashCode() : 0)) * 31;
        String articleUrl = this.articleUrl;
        int hashCode8 = (hashCode7 + (articleUrl != null ? articleUrl.hashCode() : 0)) * 31;
        String parentName = this.parentName;
        int hashCode9 = (hashCode8 + (parentName != null ? parentName.hashCode() : 0)) * 31;
        String subcategory = this.subcategory;
        int hashCode10 = (hashCode9 + (subcategory != null ? subcategory.hashCode() : 0)) * 31;
        String siteNo = this.siteNo;
        int hashCode11 = (hashCode10 + (siteNo != null ? siteNo.hashCode() : 0)) * 31;
        List<String> content = this.content;
        int hashCode12 = (hashCode11 + (content != null ? content.hashCode() : 0)) * 31;
        String author = this.author;
        int hashCode13 = (hashCode12 + (author != null ? author.hashCode() : 0)) * 31;
        List<ArticleTag> tags = this.tags;
        int hashCode14 = (hashCode13 + (tags != null ? tags.hashCode() : 0)) * 31;
        List<PhotoBlock> photoblocks = this.photoblocks;
        int hashCode15 = (hashCode14 + (photoblocks != null ? photoblocks.hashCode() : 0)) * 31;
        List<ArticleVideoBlock> videoblocks = this.videoblocks;
        int hashCode16 = (hashCode15 + (videoblocks != null ? videoblocks.hashCode() : 0)) * 31;
        List<RelatedItem> related = this.related;
        int hashCode17 = (hashCode16 + (related != null ? related.hashCode() : 0)) * 31;
        String thumb = this.thumb;
        int hashCode18 = (hashCode17 + (thumb != null ? thumb.hashCode() : 0)) * 31;
        ResourceItem resourceItem = this.resource;
        int hashCode19 = (hashCode18 + (resourceItem != null ? resourceItem.hashCode() : 0)) * 31;
        List<ArticleSource> sources = this.sources;
        if (sources != null) {
            i = sources.hashCode();
        }
        return hashCode19 + i;
    }

    /**
     * The labels between values use the JSON key names (site_name, tag, source and so on), not the
     * field names. StringBuilder.append writes a null field as the text "null", so absent values
     * stay visible in the output.
     */
    @Override
    public String toString() {
        StringBuilder builder = StringHelper.newBuilderFrom("Result(site_name=");
        builder.append(this.siteName);
        builder.append(", type=");
        builder.append(this.type);
        builder.append(", title=");
        builder.append(this.title);
        builder.append(", description=");
        builder.append(this.description);
        builder.append(", keyword=");
        builder.append(this.keyword);
        builder.append(", published_by=");
        builder.append(this.publishedBy);
        builder.append(", published_date=");
        builder.append(this.publishedDate);
        builder.append(", article_url=");
        builder.append(this.articleUrl);
        builder.append(", parent_name=");
        builder.append(this.parentName);
        builder.append(", subcategory=");
        builder.append(this.subcategory);
        builder.append(", site_no=");
        builder.append(this.siteNo);
        builder.append(", content=");
        builder.append(this.content);
        builder.append(", author=");
        builder.append(this.author);
        builder.append(", tag=");
        builder.append(this.tags);
        builder.append(", photoblock=");
        builder.append(this.photoblocks);
        builder.append(", videoblock=");
        builder.append(this.videoblocks);
        builder.append(", related=");
        builder.append(this.related);
        builder.append(", thumb=");
        builder.append(this.thumb);
        builder.append(", resource=");
        builder.append(this.resource);
        builder.append(", source=");
        builder.append(this.sources);
        builder.append(")");
        return builder.toString();
    }
}
