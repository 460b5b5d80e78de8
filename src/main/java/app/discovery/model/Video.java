/*
 * Gson maps one video JSON object onto eight nullable string fields, one more than the article
 * models because of embed. toModel builds a ViewItem.Video only when all eight are present.
 * equals, hashCode and toString cover the same eight fields null-safely in declaration order.
 */
package app.discovery.model;

import com.google.gson.annotations.SerializedName;
import app.foryou.repo.ViewItem;
import app.text.StringHelper;

import kotlin.jvm.internal.Intrinsics;

public final class Video {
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
    @SerializedName("embed")
    private String embed;
    /**
     * Filled from the JSON key article_url, not from articleUrl.
     */
    @SerializedName("article_url")
    private String articleUrl;

    @Override // java.lang.Object
    public boolean equals(Object obj) {
        // The same instance is equal at once. Otherwise the other object must be a Video whose
        // eight fields, embed included, all match, and two nulls count as equal.
        if (this != obj) {
            if (obj instanceof Video) {
                Video video = (Video) obj;
                if (Intrinsics.areEqual(this.title, video.title) && Intrinsics.areEqual(this.url, video.url) && Intrinsics.areEqual(this.image, video.image) && Intrinsics.areEqual(this.thumb, video.thumb) && Intrinsics.areEqual(this.channel, video.channel) && Intrinsics.areEqual(this.date, video.date) && Intrinsics.areEqual(this.embed, video.embed) && Intrinsics.areEqual(this.articleUrl, video.articleUrl)) {
                    return true;
                }
            }
            // Any object that is not a Video, including null, is unequal.
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        // Produces text that starts with Video(title= and lists each field's label and value, with
        // embed placed between date and articleUrl.
        StringBuilder builder = StringHelper.newBuilderFrom("Video(title=");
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
        builder.append(", embed=");
        builder.append(this.embed);
        builder.append(", articleUrl=");
        return StringHelper.appendTwo(builder, this.articleUrl, ")");
    }

    /**
     * Returns null when any of the eight fields is missing. This includes embed, so a video with
     * every other field but no embed still yields null.
     */
    public final ViewItem.Video toModel() {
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
                                String embed = this.embed;
                                if (embed != null) {
                                    String articleUrl = this.articleUrl;
                                    if (articleUrl != null) {
                                        return new ViewItem.Video(title, url, image, thumb, channel, date, embed, articleUrl);
                                    }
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
    public int hashCode() {
        // Uses the same multiply-by-31 chain as the article models, but embed adds one more step.
        // A lone articleUrl "a" gives 97, a lone embed "a" gives 97 * 31 = 3007, and a lone date
        // "a" gives 3007 * 31 = 93217.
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
        String embed = this.embed;
        int embedHash = (dateHash + (embed != null ? embed.hashCode() : 0)) * 31;
        String articleUrl = this.articleUrl;
        if (articleUrl != null) {
            articleUrlHash = articleUrl.hashCode();
        }
        return embedHash + articleUrlHash;
    }
}
