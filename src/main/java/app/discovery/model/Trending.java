/*
 * Gson maps one trending-article JSON object onto seven nullable string fields. toModel builds a
 * ViewItem.ArticleListTrending only when all of them are present. equals, hashCode and toString
 * are value-based over the same seven fields in declaration order and treat null as an ordinary
 * value.
 */
package app.discovery.model;

import com.google.gson.annotations.SerializedName;
import app.foryou.repo.ViewItem;
import app.text.StringHelper;

import kotlin.jvm.internal.Intrinsics;

public final class Trending {
    @SerializedName("title")
    private String title;
    @SerializedName("url")
    private String url;
    @SerializedName("image")
    private String image;
    @SerializedName("thumb")
    private String thumb;
    @SerializedName("channel")
    private String channel;
    @SerializedName("date")
    private String date;
    /**
     * Filled from the JSON key article_url, not from articleUrl.
     */
    @SerializedName("article_url")
    private String articleUrl;

    /**
     * Returns null when any field is absent, for example a trending item without image, so callers
     * must check the result.
     */
    public final ViewItem.ArticleListTrending toModel() {
        String title = this.title;
        if (title != null) {
            String url = this.url;
            if (url != null) {
                String image = this.image;
                if (image != null) {
                    String thumb = this.thumb;
                    if (thumb != null) {
                        String channel = this.channel;
                        if (channel != null) {
                            String date = this.date;
                            if (date != null) {
                                String articleUrl = this.articleUrl;
                                if (articleUrl != null) {
                                    // The first constructor argument is a fixed literal and is not
                                    // read from the JSON.
                                    return new ViewItem.ArticleListTrending("", title, url, image, thumb, channel, date, articleUrl);
                                }
                            }
                        }
                    }
                }
            }
        }
        return null;
    }

    @Override // java.lang.Object
    public boolean equals(Object obj) {
        // The same instance is equal at once. Otherwise the other object must be a Trending whose
        // seven fields all match, and two nulls count as equal.
        if (this != obj) {
            if (obj instanceof Trending) {
                Trending trending = (Trending) obj;
                if (Intrinsics.areEqual(this.title, trending.title) && Intrinsics.areEqual(this.url, trending.url) && Intrinsics.areEqual(this.image, trending.image) && Intrinsics.areEqual(this.thumb, trending.thumb) && Intrinsics.areEqual(this.channel, trending.channel) && Intrinsics.areEqual(this.date, trending.date) && Intrinsics.areEqual(this.articleUrl, trending.articleUrl)) {
                    return true;
                }
            }
            // Any object that is not a Trending, including null, is unequal.
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        // Produces text that starts with Trending(title= and follows with each field's label and
        // value in declaration order.
        StringBuilder builder = StringHelper.newBuilderFrom("Trending(title=");
        builder.append(this.title);
        builder.append(", url=");
        builder.append(this.url);
        builder.append(", image=");
        builder.append(this.image);
        builder.append(", thumb=");
        builder.append(this.thumb);
        builder.append(", channel=");
        builder.append(this.channel);
        builder.append(", date=");
        builder.append(this.date);
        builder.append(", articleUrl=");
        return StringHelper.appendTwo(builder, this.articleUrl, ")");
    }

    @Override // java.lang.Object
    public int hashCode() {
        // Each running total is multiplied by 31 before the next field is added, and a null field
        // adds 0. Only articleUrl is added unmultiplied, so a lone articleUrl "a" gives 97, and a
        // lone date "a" gives (97) * 31 = 3007.
        String title = this.title;
        int articleUrlHash = 0;
        int titleHash = (title != null ? title.hashCode() : 0) * 31;
        String url = this.url;
        int urlHash = (titleHash + (url != null ? url.hashCode() : 0)) * 31;
        String image = this.image;
        int imageHash = (urlHash + (image != null ? image.hashCode() : 0)) * 31;
        String thumb = this.thumb;
        int thumbHash = (imageHash + (thumb != null ? thumb.hashCode() : 0)) * 31;
        String channel = this.channel;
        int channelHash = (thumbHash + (channel != null ? channel.hashCode() : 0)) * 31;
        String date = this.date;
        int dateHash = (channelHash + (date != null ? date.hashCode() : 0)) * 31;
        String articleUrl = this.articleUrl;
        if (articleUrl != null) {
            articleUrlHash = articleUrl.hashCode();
        }
        return dateHash + articleUrlHash;
    }
}
