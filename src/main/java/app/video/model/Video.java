/*
 * Gson-mapped record of one video with eight nullable string fields. Each field is filled from the
 * JSON key named in its SerializedName annotation and is null when that key is absent. toModel
 * converts it to FeedItem.Video only when all eight are present. equals, hashCode and toString
 * cover the fields in declaration order. The field set, order and hash formula match
 * Recommendation, though equals never matches across the two classes.
 */
package app.video.model;

import app.feed.remote.FeedItem;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class Video {
   @SerializedName(value = "title")
   private String title;
   @SerializedName(value = "url")
   private String url;
   @SerializedName(value = "image")
   private String image;
   @SerializedName(value = "thumb")
   private String thumb;
   @SerializedName(value = "channel")
   private String channel;
   @SerializedName(value = "date")
   private String date;
   @SerializedName(value = "embed")
   private String embed;
   /**
    * article_url is the one JSON key that differs from its field name.
    */
   @SerializedName(value = "article_url")
   private String articleUrl;

   // Returns null when any field is missing.
   public final FeedItem.Video toModel() {
      // Tests run in declaration order, and the first null falls through to the null return.
      String title = this.title;
      if (title != null) {
         String url = this.url;
         // Unlike Recommendation.toModel, url is required here, so a null url alone makes the
         // result null.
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
                              // Arguments follow field declaration order.
                              return new FeedItem.Video(title, url, image, thumb, channel, date, embed, articleUrl);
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

   @NotNull
   public String toString() {
      // Absent fields print as null.
      StringBuilder builder = new StringBuilder();
      builder.append("Video(title=");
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
      builder.append(this.articleUrl);
      builder.append(")");
      return builder.toString();
   }

   /**
    * Starts at 0 and takes each field in declaration order, multiplying by 31 and adding its hash,
    * with a null adding 0. With only title set, the result is title's hash times 31^7 under int
    * wraparound.
    */
   public int hashCode() {
      String value = this.title;
      int articleUrlHash = 0;
      // Holds title's hash first and is reused for thumb when its turn comes.
      int fieldHash;
      if (value != null) {
         fieldHash = value.hashCode();
      } else {
         fieldHash = 0;
      }

      int result = fieldHash * 31;
      value = this.url;
      int urlHash;
      if (value != null) {
         urlHash = value.hashCode();
      } else {
         urlHash = 0;
      }

      result = (result + urlHash) * 31;
      value = this.image;
      int imageHash;
      if (value != null) {
         imageHash = value.hashCode();
      } else {
         imageHash = 0;
      }

      result = (result + imageHash) * 31;
      value = this.thumb;
      if (value != null) {
         fieldHash = value.hashCode();
      } else {
         fieldHash = 0;
      }

      result = (result + fieldHash) * 31;
      value = this.channel;
      int channelHash;
      if (value != null) {
         channelHash = value.hashCode();
      } else {
         channelHash = 0;
      }

      result = (result + channelHash) * 31;
      value = this.date;
      int dateHash;
      if (value != null) {
         dateHash = value.hashCode();
      } else {
         dateHash = 0;
      }

      result = (result + dateHash) * 31;
      value = this.embed;
      int embedHash;
      if (value != null) {
         embedHash = value.hashCode();
      } else {
         embedHash = 0;
      }

      result = (result + embedHash) * 31;
      value = this.articleUrl;
      if (value != null) {
         articleUrlHash = value.hashCode();
      }

      return result + articleUrlHash;
   }

   public boolean equals(@Nullable Object object) {
      if (this != object) {
         if (object instanceof Video) {
            Video other = (Video)object;
            // Intrinsics.areEqual compares with equals and treats two nulls as equal, consistent
            // with the null-adds-0 rule in hashCode.
            if (Intrinsics.areEqual(this.title, other.title) && Intrinsics.areEqual(this.url, other.url) && Intrinsics.areEqual(this.image, other.image) && Intrinsics.areEqual(this.thumb, other.thumb) && Intrinsics.areEqual(this.channel, other.channel) && Intrinsics.areEqual(this.date, other.date) && Intrinsics.areEqual(this.embed, other.embed) && Intrinsics.areEqual(this.articleUrl, other.articleUrl)) {
               return true;
            }
         }

         return false;
      } else {
         return true;
      }
   }
}
