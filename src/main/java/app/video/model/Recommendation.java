/*
 * Gson-mapped record of one recommended video with eight nullable string fields. Each field is
 * filled from the JSON key in its SerializedName annotation and left null when that key is absent.
 * toModel converts it into FeedItem.Video. equals, hashCode and toString cover all eight fields in
 * declaration order, so two records with the same field values compare and hash alike.
 */
package app.video.model;

import app.feed.remote.FeedItem;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class Recommendation {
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
    * The only JSON key whose spelling differs from its field name.
    */
   @SerializedName(value = "article_url")
   private String articleUrl;

   // Returns null when any field other than url is missing.
   public final FeedItem.Video toModel() {
      // Each field is copied to a local and tested, and the next is checked only if it passed, in
      // the order title, image, thumb, channel, date, embed, articleUrl. The first null falls
      // through to the null return.
      String title = this.title;
      if (title != null) {
         // url is copied without a test, so a null url is passed on into FeedItem.Video.
         String url = this.url;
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
                           // Arguments follow field declaration order, with url second.
                           return new FeedItem.Video(title, url, image, thumb, channel, date, embed, articleUrl);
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
      builder.append("Recommendation(title=");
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
    * Starts at 0 and takes each field in declaration order, multiplying by 31 and adding the
    * field's hash, with a null field adding 0. Example: with only articleUrl set, the result is
    * exactly its hash; with only embed set, it is that hash times 31. Products wrap on int
    * overflow.
    */
   public int hashCode() {
      String value = this.title;
      int articleUrlHash = 0;
      int titleHash;
      if (value != null) {
         titleHash = value.hashCode();
      } else {
         titleHash = 0;
      }

      int result = titleHash * 31;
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
      int thumbHash;
      if (value != null) {
         thumbHash = value.hashCode();
      } else {
         thumbHash = 0;
      }

      result = (result + thumbHash) * 31;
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

   /**
    * Uses instanceof, which for this final class admits only Recommendation objects.
    * Intrinsics.areEqual compares each field with equals and treats two nulls as equal, matching
    * the null-adds-0 rule in hashCode.
    */
   public boolean equals(@Nullable Object object) {
      if (this != object) {
         if (object instanceof Recommendation) {
            Recommendation other = (Recommendation)object;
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
