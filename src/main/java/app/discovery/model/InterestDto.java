/*
 * Carries one interest-section entry decoded by Gson and converts it into the ViewItem.Interest
 * shown by the feed. modelInterest succeeds only when all seven string fields arrived, and the
 * repository drops entries for which it returns null. equals, hashCode and toString compare and
 * print all seven fields.
 */
package app.discovery.model;

import app.text.StringHelper;
import app.foryou.repo.ViewItem;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class InterestDto {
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
   * Walks the fields in declaration order and builds the item only if none is null, passing them
   * to the constructor in that same order. A single absent key, such as a missing thumb, makes the
   * whole entry return null.
   */
  public final ViewItem.Interest modelInterest() {
    ViewItem.Interest item = null;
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
                  item =
                      new ViewItem.Interest(title, url, image, thumb, channel, date, articleUrl);
                }
              }
            }
          }
        }
      }
    }

    return item;
  }

  @Override
  public String toString() {
    // The printed label is Interest, not the class name, so log lines read as Interest(title=...,
    // articleUrl=...).
    StringBuilder builder = StringHelper.newBuilderFrom("Interest(title=").append(title)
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
    // Uses the same 31-multiplier fold as the other models. If only articleUrl is set, every
    // earlier step stays 0 and the result is just articleUrl.hashCode().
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
    // The labelled block returns false unless all seven fields match by Intrinsics.areEqual, which
    // counts two nulls as equal; break compare leads to the true return.
    if (this != other) {
      compare: {
        if (other instanceof InterestDto) {
          InterestDto that = (InterestDto) other;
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
