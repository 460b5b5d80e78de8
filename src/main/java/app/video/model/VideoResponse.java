/*
 * Gson-mapped response holding lists of tag strings, Video records and Recommendation records plus
 * a last_page flag, with value-based equals, hashCode and toString over all four fields.
 */
package app.video.model;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.List;

public final class VideoResponse {
   @SerializedName(value = "tag")
   private List<String> tag;
   /**
    * The JSON key is video, singular, and toString labels it the same way.
    */
   @SerializedName(value = "video")
   private List<Video> videos;
   @SerializedName(value = "recommendation")
   private List<Recommendation> recommendations;
   @SerializedName(value = "last_page")
   private boolean lastPage;

   /**
    * False when last_page is absent from the JSON, since that is a boolean field's default.
    */
   public final boolean getLastPage() {
      return this.lastPage;
   }

   /**
    * Null, not empty, when the key is absent from the JSON; the same holds for getTag and
    * getVideos.
    */
   @Nullable
   public final List<Recommendation> getRecommendations() {
      return this.recommendations;
   }

   @Nullable
   public final List<String> getTag() {
      return this.tag;
   }

   @Nullable
   public final List<Video> getVideos() {
      return this.videos;
   }

   @NotNull
   public String toString() {
      StringBuilder builder = new StringBuilder();
      builder.append("VideoResponse(tag=");
      builder.append(this.tag);
      builder.append(", video=");
      builder.append(this.videos);
      builder.append(", recommendation=");
      builder.append(this.recommendations);
      builder.append(", lastPage=");
      builder.append(this.lastPage);
      builder.append(")");
      return builder.toString();
   }

   /**
    * Folds tag, videos and recommendations with multiplier 31, starting from 0, with a null list
    * adding 0. It then adds 1 when lastPage is true or 0 when it is false. List.hashCode in turn
    * uses each element's hashCode.
    */
   public int hashCode() {
      List list = this.tag;
      int recommendationsHash = 0;
      int tagHash;
      if (list != null) {
         tagHash = list.hashCode();
      } else {
         tagHash = 0;
      }

      list = this.videos;
      int videosHash;
      if (list != null) {
         videosHash = list.hashCode();
      } else {
         videosHash = 0;
      }

      list = this.recommendations;
      if (list != null) {
         recommendationsHash = list.hashCode();
      }

      return ((tagHash * 31 + videosHash) * 31 + recommendationsHash) * 31 + (this.lastPage ? 1 : 0);
   }

   public boolean equals(@Nullable Object object) {
      if (this != object) {
         if (object instanceof VideoResponse) {
            VideoResponse other = (VideoResponse)object;
            // List equality compares element by element in order, so it relies on Video and
            // Recommendation equals; a null list equals only another null.
            if (Intrinsics.areEqual(this.tag, other.tag) && Intrinsics.areEqual(this.videos, other.videos) && Intrinsics.areEqual(this.recommendations, other.recommendations) && this.lastPage == other.lastPage) {
               return true;
            }
         }

         return false;
      } else {
         return true;
      }
   }
}
