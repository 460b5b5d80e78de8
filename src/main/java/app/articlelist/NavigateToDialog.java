/*
 * Navigation action to the destination with id R.id.navigateToDialog, carrying six string
 * arguments: url, channel, title, date, thumb and articleUrl. The constructor checks them in that
 * order and stores each in the arguments map. It throws IllegalArgumentException at the first
 * null, so any instance it returns holds all six keys. getArguments copies the map into a Bundle
 * under the same keys. The getters, equals, hashCode and toString all read back from that map, so
 * they agree with what navigation receives.
 */
package app.articlelist;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.grid.official.R;

import java.util.HashMap;

public class NavigateToDialog implements NavDirections {
   /**
    * Map from argument name to String value; the constructor is the only code here that writes to
    * it.
    */
   public final HashMap arguments = new HashMap();

   public NavigateToDialog(@NonNull String url, @NonNull String channel, @NonNull String title, @NonNull String date, @NonNull String thumb, @NonNull String articleUrl, ArticleListDirections directions) {
      if (url != null) {
         this.arguments.put("url", url);
         if (channel != null) {
            this.arguments.put("channel", channel);
            if (title != null) {
               this.arguments.put("title", title);
               if (date != null) {
                  this.arguments.put("date", date);
                  if (thumb != null) {
                     this.arguments.put("thumb", thumb);
                     if (articleUrl != null) {
                        this.arguments.put("articleUrl", articleUrl);
                     } else {
                        throw new IllegalArgumentException("Argument \"articleUrl\" is marked as non-null but was passed a null value.");
                     }
                  } else {
                     throw new IllegalArgumentException("Argument \"thumb\" is marked as non-null but was passed a null value.");
                  }
               } else {
                  throw new IllegalArgumentException("Argument \"date\" is marked as non-null but was passed a null value.");
               }
            } else {
               throw new IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.");
            }
         } else {
            throw new IllegalArgumentException("Argument \"channel\" is marked as non-null but was passed a null value.");
         }
      } else {
         throw new IllegalArgumentException("Argument \"url\" is marked as non-null but was passed a null value.");
      }
   }

   @NonNull
   public Bundle getArguments() {
      // Each key is copied only when present. After the constructor all six are present, so the
      // Bundle holds six strings.
      Bundle bundle = new Bundle();
      if (this.arguments.containsKey("url")) {
         bundle.putString("url", (String)this.arguments.get("url"));
      }

      if (this.arguments.containsKey("channel")) {
         bundle.putString("channel", (String)this.arguments.get("channel"));
      }

      if (this.arguments.containsKey("title")) {
         bundle.putString("title", (String)this.arguments.get("title"));
      }

      if (this.arguments.containsKey("date")) {
         bundle.putString("date", (String)this.arguments.get("date"));
      }

      if (this.arguments.containsKey("thumb")) {
         bundle.putString("thumb", (String)this.arguments.get("thumb"));
      }

      if (this.arguments.containsKey("articleUrl")) {
         bundle.putString("articleUrl", (String)this.arguments.get("articleUrl"));
      }

      return bundle;
   }

   public int getActionId() {
      // The same id that hashCode and toString fold in.
      return R.id.navigateToDialog;
   }

   @NonNull
   public String getArticleUrl() {
      // Cast from the map; non-null for any instance the constructor returned.
      return (String)this.arguments.get("articleUrl");
   }

   @NonNull
   public String getChannel() {
      return (String)this.arguments.get("channel");
   }

   @NonNull
   public String getDate() {
      return (String)this.arguments.get("date");
   }

   /**
    * Requires the exact class, so a subclass instance is never equal. For each of the six keys in
    * turn, it compares whether the key is present, then compares the values with equals, counting
    * two nulls as equal. The first difference returns false.
    */
   public boolean equals(Object object) {
      if (this == object) {
         return true;
      }

      if (object != null && NavigateToDialog.class == object.getClass()) {
         NavigateToDialog other = (NavigateToDialog)object;
         if (this.arguments.containsKey("url") != other.arguments.containsKey("url")) {
            return false;
         }

         if (this.getUrl() != null) {
            if (!this.getUrl().equals(other.getUrl())) {
               return false;
            }
         } else if (other.getUrl() != null) {
            return false;
         }

         if (this.arguments.containsKey("channel") != other.arguments.containsKey("channel")) {
            return false;
         }

         if (this.getChannel() != null) {
            if (!this.getChannel().equals(other.getChannel())) {
               return false;
            }
         } else if (other.getChannel() != null) {
            return false;
         }

         if (this.arguments.containsKey("title") != other.arguments.containsKey("title")) {
            return false;
         }

         if (this.getTitle() != null) {
            if (!this.getTitle().equals(other.getTitle())) {
               return false;
            }
         } else if (other.getTitle() != null) {
            return false;
         }

         if (this.arguments.containsKey("date") != other.arguments.containsKey("date")) {
            return false;
         }

         if (this.getDate() != null) {
            if (!this.getDate().equals(other.getDate())) {
               return false;
            }
         } else if (other.getDate() != null) {
            return false;
         }

         if (this.arguments.containsKey("thumb") != other.arguments.containsKey("thumb")) {
            return false;
         }

         if (this.getThumb() != null) {
            if (!this.getThumb().equals(other.getThumb())) {
               return false;
            }
         } else if (other.getThumb() != null) {
            return false;
         }

         if (this.arguments.containsKey("articleUrl") != other.arguments.containsKey("articleUrl")) {
            return false;
         }

         if (this.getArticleUrl() != null) {
            if (!this.getArticleUrl().equals(other.getArticleUrl())) {
               return false;
            }
         } else if (other.getArticleUrl() != null) {
            return false;
         }

         // All six arguments matched. The action id is a constant, so it needs no comparison.
         return true;
      }

      return false;
   }

   @NonNull
   public String getThumb() {
      return (String)this.arguments.get("thumb");
   }

   @NonNull
   public String getTitle() {
      return (String)this.arguments.get("title");
   }

   @NonNull
   public String getUrl() {
      return (String)this.arguments.get("url");
   }

   /**
    * Starts from 1 and takes each value in the order url, channel, title, date, thumb, articleUrl.
    * For each one it multiplies by 31 and adds the value's hash, with a null adding 0. The action
    * id is folded in last the same way. Equal objects therefore hash equally, since equals
    * compares the same six values.
    */
   public int hashCode() {
      int urlHash;
      if (this.getUrl() != null) {
         urlHash = this.getUrl().hashCode();
      } else {
         urlHash = 0;
      }

      int channelHash;
      if (this.getChannel() != null) {
         channelHash = this.getChannel().hashCode();
      } else {
         channelHash = 0;
      }

      int titleHash;
      if (this.getTitle() != null) {
         titleHash = this.getTitle().hashCode();
      } else {
         titleHash = 0;
      }

      int dateHash;
      if (this.getDate() != null) {
         dateHash = this.getDate().hashCode();
      } else {
         dateHash = 0;
      }

      int thumbHash;
      if (this.getThumb() != null) {
         thumbHash = this.getThumb().hashCode();
      } else {
         thumbHash = 0;
      }

      int articleUrlHash;
      if (this.getArticleUrl() != null) {
         articleUrlHash = this.getArticleUrl().hashCode();
      } else {
         articleUrlHash = 0;
      }

      // Expanded, this is 31^7 + urlHash·31^6 + channelHash·31^5 + titleHash·31^4 + dateHash·31^3
      // + thumbHash·31^2 + articleUrlHash·31 + action id, computed with int wraparound.
      return ((((((urlHash + 31) * 31 + channelHash) * 31 + titleHash) * 31 + dateHash) * 31 + thumbHash) * 31 + articleUrlHash) * 31 + R.id.navigateToDialog;
   }

   public String toString() {
      // Shows the action id and all six values; a missing key prints as null.
      return "NavigateToDialog(actionId=" + R.id.navigateToDialog + "){url=" + this.getUrl() + ", channel=" + this.getChannel() + ", title=" + this.getTitle() + ", date=" + this.getDate() + ", thumb=" + this.getThumb() + ", articleUrl=" + this.getArticleUrl() + "}";
   }
}
