/*
 * Wraps the latest-articles part of a response: a list of raw result entries and a nullable
 * last-page flag. toLatestItems converts the entries into ViewItem.ArticleListOneLine rows and
 * keeps only the complete ones. The repository passes those rows and the flag to its success
 * callbacks.
 */
package app.discovery.model;

import app.text.StringHelper;
import app.foryou.repo.ViewItem;

import kotlin.collections.CollectionsKt;

import com.google.gson.annotations.SerializedName;

import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class LatestResponse {
  /**
   * The JSON key is result; the field is null when the key is absent.
   */
  @SerializedName("result")
  private List<LatestResultDto> results;
  @SerializedName("last_page")
  private Boolean lastPage;

  public final Boolean getLastPage() {
    return this.lastPage;
  }

  /**
   * Returns the shared empty list when there are no results. Otherwise it checks each entry's
   * seven getters for null in order and keeps only the entries where all are present, in their
   * original order. For three entries where the second lacks a date, the result holds the first
   * and the third.
   */
  public final List<ViewItem.ArticleListOneLine> toLatestItems() {
    List items;
    List<LatestResultDto> results = this.results;
    if (results != null) {
      ArrayList nonNullItems = new ArrayList<>();
      for (LatestResultDto dto : results) {
        ViewItem.ArticleListOneLine item = null;
        String title = dto.getTitle();
        if (title != null) {
          String url = dto.getUrl();
          if (url != null) {
            String image = dto.getImage();
            if (image != null) {
              String thumb = dto.getThumb();
              if (thumb != null) {
                String channel = dto.getChannel();
                if (channel != null) {
                  String date = dto.getDate();
                  if (date != null) {
                    String articleUrl = dto.getArticleUrl();
                    if (articleUrl != null) {
                      item =
                          new ViewItem.ArticleListOneLine(title, url, image, thumb, channel, date, articleUrl);
                    }
                  }
                }
              }
            }
          }
        }

        if (item != null) {
          nonNullItems.add(item);
        }
      }

      // copy the complete items into a list sized from them
      items = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(nonNullItems, 10));
      Iterator iterator = nonNullItems.iterator();
      while (iterator.hasNext()) {
        items.add((ViewItem.ArticleListOneLine) iterator.next());
      }
    } else {
      // Returned when the result key is missing, so callers never get null from this method.
      items = EmptyList.INSTANCE;
    }

    return items;
  }

  @Override
  public String toString() {
    // The label uses the JSON name last_page rather than the field name.
    StringBuilder builder =
        StringHelper.newBuilderFrom("Latest(result=").append(results).append(", ");

    builder.append("last_page=").append(lastPage).append(")");
    return builder.toString();
  }

  @Override
  public int hashCode() {
    List<LatestResultDto> results = this.results;
    int result = (results != null) ? results.hashCode() : 0;
    int partial = result * 31;
    Boolean lastPage = this.lastPage;
    result = partial + ((lastPage != null) ? lastPage.hashCode() : 0);
    return result;
  }

  @Override
  public boolean equals(Object other) {
    boolean equal;
    if (this != other) {
      compare:
      {
        if (other instanceof LatestResponse) {
          LatestResponse that = (LatestResponse) other;
          if (Intrinsics.areEqual(this.results, that.results) && Intrinsics.areEqual(this.lastPage,
              that.lastPage)) {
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
