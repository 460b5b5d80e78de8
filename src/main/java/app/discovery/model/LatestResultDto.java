/*
 * Holds one raw entry of the latest-articles list as Gson decodes it, with seven nullable strings
 * read through getters. LatestResponse reads these getters to decide whether the entry can become
 * a one-line article row, so they return the fields unchanged, null included.
 */
package app.discovery.model;

import app.text.StringHelper;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class LatestResultDto {
  /**
   * The keys mirror those of InterestDto and RecommendationDto, so the same JSON entry shape
   * decodes into any of the three.
   */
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
   * Filled from article_url; a null here alone is enough for LatestResponse to skip the entry.
   */
  @SerializedName("article_url")
  private String articleUrl;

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

  public final String getTitle() {
    return this.title;
  }

  public final String getUrl() {
    return this.url;
  }

  @Override
  public String toString() {
    // Prints under the label LatestResult, listing the fields in declaration order.
    StringBuilder builder = StringHelper.newBuilderFrom("LatestResult(title=")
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
    // A 31-multiplier fold in declaration order, with null fields counting as 0, that matches
    // equals so equal entries hash alike. For example, a lone title "a" (hash 97) yields 97 times
    // 31 to the sixth, wrapping on int overflow.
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
    // Checks identity first. Otherwise every field must match via Intrinsics.areEqual, with two
    // nulls counting as equal, before break compare reaches the true return.
    if (this != other) {
      compare: {
        if (other instanceof LatestResultDto) {
          LatestResultDto that = (LatestResultDto) other;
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
