/*
 * Carries one recommendation entry decoded by Gson and turns it into a ViewItem.Recommendation. It
 * uses the same seven JSON keys as the interest and latest entries, and its conversion follows the
 * same all-or-nothing rule: if one field is missing it yields null, which the repository skips.
 * equals, hashCode and toString use all seven fields.
 */
package app.discovery.model;

import app.text.StringHelper;
import app.foryou.repo.ViewItem;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class RecommendationDto {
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
  @SerializedName("article_url")
  private String articleUrl;

  /**
   * Checks title, url, image, thumb, channel, date and articleUrl in that order and builds the
   * item only when the last check passes. The first null stops the descent and leaves result null.
   * The constructor receives the values in this same order.
   */
  public final ViewItem.Recommendation modelRecommendation() {
    ViewItem.Recommendation result = null;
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
                  result = new ViewItem.Recommendation(title, url, image, thumb, channel, date, articleUrl);
                }
              }
            }
          }
        }
      }
    }

    return result;
  }

  @Override
  public String toString() {
    // Prints the fields in declaration order under the label Recommendation.
    StringBuilder builder = StringHelper.newBuilderFrom("Recommendation(title=")
        .append(title)
        .append(", ")
        .append("url=")
        .append(url)
        .append(", ")
        .append("image=")
        .append(image)
        .append(", ")
        .append("thumb=")
        .append(thumb)
        .append(", ")
        .append("channel=")
        .append(channel)
        .append(", ")
        .append("date=")
        .append(date)
        .append(", ")
        .append("articleUrl=");

    builder.append(articleUrl).append(")");
    return builder.toString();
  }

  @Override
  public int hashCode() {
    // A running hash in which each step multiplies by 31 and adds the next field's hash, or 0 for
    // null. With only title "a" set, the seven steps give 97 multiplied by 31 six times, in
    // wrapping int arithmetic.
    String title = this.title;
    int result = (title != null) ? title.hashCode() : 0;
    int partial = result * 31;
    String url = this.url;
    result = partial + ((url != null) ? url.hashCode() : 0);
    partial = result * 31;
    String image = this.image;
    result = partial + ((image != null) ? image.hashCode() : 0);
    partial = result * 31;
    String thumb = this.thumb;
    result = partial + ((thumb != null) ? thumb.hashCode() : 0);
    partial = result * 31;
    String channel = this.channel;
    result = partial + ((channel != null) ? channel.hashCode() : 0);
    partial = result * 31;
    String date = this.date;
    result = partial + ((date != null) ? date.hashCode() : 0);
    partial = result * 31;
    String articleUrl = this.articleUrl;
    result = partial + ((articleUrl != null) ? articleUrl.hashCode() : 0);
    return result;
  }

  @Override
  public boolean equals(Object other) {
    boolean equal;
    // Returns true for the same instance, or for another RecommendationDto whose seven fields all
    // match under Intrinsics.areEqual. Any other object, null included, reaches the false return.
    if (this != other) {
      compare: {
        if (other instanceof RecommendationDto) {
          RecommendationDto that = (RecommendationDto) other;
          if (Intrinsics.areEqual(this.title, that.title)
              && Intrinsics.areEqual(this.url, that.url)
              && Intrinsics.areEqual(this.image, that.image)
              && Intrinsics.areEqual(this.thumb, that.thumb)
              && Intrinsics.areEqual(this.channel, that.channel)
              && Intrinsics.areEqual(this.date, that.date)
              && Intrinsics.areEqual(this.articleUrl, that.articleUrl)) {
            break compare;
          }
        }

        equal = false;
        return equal;
      }
    }

    equal = true;
    return equal;
  }
}
