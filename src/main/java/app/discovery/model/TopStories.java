/*
 * Gson maps one top-stories JSON object onto seven nullable string fields, and toModel turns it
 * into a ViewItem.Headline only when every field has arrived. equals, hashCode and toString are
 * value-based over all seven fields, comparing and hashing them null-safely in declaration order.
 */
package app.discovery.model;

import com.google.gson.annotations.SerializedName;
import app.foryou.repo.ViewItem;
import app.text.StringHelper;

import kotlin.jvm.internal.Intrinsics;

public final class TopStories {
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
     * Returns null if any field is missing or null, for example a story without thumb. Callers
     * must handle that, because no partly filled headline is ever built.
     */
    public final ViewItem.Headline toModel() {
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
                                    return new ViewItem.Headline(title, url, image, thumb, channel, date, articleUrl);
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
        // The same instance is equal at once. Otherwise the other object must be a TopStories with
        // every field equal, and two nulls count as equal.
        if (this != obj) {
            if (obj instanceof TopStories) {
                TopStories topStories = (TopStories) obj;
                if (Intrinsics.areEqual(this.title, topStories.title) && Intrinsics.areEqual(this.url, topStories.url) && Intrinsics.areEqual(this.image, topStories.image) && Intrinsics.areEqual(this.thumb, topStories.thumb) && Intrinsics.areEqual(this.channel, topStories.channel) && Intrinsics.areEqual(this.date, topStories.date) && Intrinsics.areEqual(this.articleUrl, topStories.articleUrl)) {
                    return true;
                }
            }
            // Any object that is not a TopStories, including null, is unequal.
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        // Produces text that starts with TopStories(title= and follows with each field's label and
        // value in declaration order.
        StringBuilder builder = StringHelper.newBuilderFrom("TopStories(title=");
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
        // Uses the multiply-by-31 scheme and counts null as 0. The last field is added without
        // being multiplied, so a story with only articleUrl "a" hashes to 97, and one with only
        // date "a" hashes to 97 * 31 = 3007.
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
