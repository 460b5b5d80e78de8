/*
 * Holds one related-article entry as Gson reads it: seven strings keyed title, url, image, thumb,
 * channel, date and article_url, each null when its key is absent. DetailResponse.buildRelated
 * reads all seven through the getters and turns each null into the text "null". equals, hashCode
 * and toString cover the same seven fields.
 */
package app.article.model;

import app.text.StringHelper;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class RelatedItem {
    /**
     * article_url and url are separate keys. buildRelated passes both to FeedItem.Related as
     * distinct values.
     */
    @SerializedName("article_url")
    private String articleUrl;
    @SerializedName("channel")
    private String channel;
    /**
     * date is kept as the raw string from the response; nothing here parses it.
     */
    @SerializedName("date")
    private String date;
    @SerializedName("image")
    private String image;
    @SerializedName("thumb")
    private String thumb;
    @SerializedName("title")
    private String title;
    @SerializedName("url")
    private String url;

    public final String getArticleUrl() {
        return this.articleUrl;
    }

    public final String getChannel() {
        return this.channel;
    }

    public final String getDate() {
        return this.date;
    }

    public final String getImage() {
        return this.image;
    }

    public final String getThumb() {
        return this.thumb;
    }

    /**
     * Compares all seven fields with the null-safe areEqual, so two entries that both lack a field
     * still match on it.
     */
    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof RelatedItem) {
                if (Intrinsics.areEqual( this.title, ((RelatedItem) obj).title) && Intrinsics.areEqual( this.url, ((RelatedItem) obj).url) && Intrinsics.areEqual( this.image, ((RelatedItem) obj).image) && Intrinsics.areEqual( this.thumb, ((RelatedItem) obj).thumb) && Intrinsics.areEqual( this.channel, ((RelatedItem) obj).channel) && Intrinsics.areEqual( this.date, ((RelatedItem) obj).date) && Intrinsics.areEqual( this.articleUrl, ((RelatedItem) obj).articleUrl)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    public final String getTitle() {
        return this.title;
    }

    public final String getUrl() {
        return this.url;
    }

    /**
     * Folds title, url, image, thumb, channel, date and articleUrl in that order, multiplying by
     * 31 between them, with int overflow wrapping. With only url set, for example, the result is
     * url.hashCode() times 31 to the fifth power.
     */
    @Override
    public int hashCode() {
        String title = this.title;
        int hashCode = (title != null ? title.hashCode() : 0) * 31;
        String url = this.url;
        int hashCode1 = (hashCode + (url != null ? url.hashCode() : 0)) * 31;
        String image = this.image;
        int hashCode2 = (hashCode1 + (image != null ? image.hashCode() : 0)) * 31;
        String thumb = this.thumb;
        int hashCode3 = (hashCode2 + (thumb != null ? thumb.hashCode() : 0)) * 31;
        String channel = this.channel;
        int hashCode4 = (hashCode3 + (channel != null ? channel.hashCode() : 0)) * 31;
        String date = this.date;
        int hashCode5 = (hashCode4 + (date != null ? date.hashCode() : 0)) * 31;
        String articleUrl = this.articleUrl;
        return hashCode5 + (articleUrl != null ? articleUrl.hashCode() : 0);
    }

    /**
     * The text form is labelled Related rather than RelatedItem and lists the fields in the
     * hashCode order.
     */
    @Override
    public String toString() {
        return StringHelper.appendTwo(StringHelper.newBuilderFrom("Related(title=").append(this.title).append(", url=").append(this.url).append(", image=").append(this.image).append(", thumb=").append(this.thumb).append(", channel=").append(this.channel).append(", date=").append(this.date).append(", articleUrl="), this.articleUrl, ")");
    }
}
