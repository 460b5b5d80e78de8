/*
 * Holds the decoded home feed body that Gson fills from the JSON keys named in the @SerializedName
 * annotations: six feed sections plus a last-page flag. Only getters are exposed, so the values
 * come solely from deserialization. The repository reads each section and turns it into view
 * items. equals, hashCode and toString cover all seven fields, so two bodies with the same content
 * compare equal.
 */
package app.discovery.model;

import app.text.StringHelper;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class ForYouResponse {
  @SerializedName("top_stories")
  private List<TopStories> topStories;
  @SerializedName("trending")
  private List<Trending> trending;
  @SerializedName("video")
  private List<Video> video;
  @SerializedName("interest")
  private List<InterestDto> interest;
  /**
   * The JSON key is spelled "recomendation" and must stay that way to match the payload; toString
   * prints the same spelling.
   */
  @SerializedName("recomendation")
  private List<RecommendationDto> recommendation;
  /**
   * This nested object carries its own result list and last_page flag. The repository takes the
   * flag it passes to the home callback from here, not from the top-level field below.
   */
  @SerializedName("latest")
  private LatestResponse latest;
  /**
   * Primitive, so a missing key leaves it false rather than null.
   */
  @SerializedName("last_page")
  private boolean lastPage;

  public final List<InterestDto> getInterest() {
    return interest;
  }

  public final boolean getLastPage() {
    return lastPage;
  }

  public final LatestResponse getLatest() {
    return latest;
  }

  public final List<RecommendationDto> getRecommendation() {
    return recommendation;
  }

  public final List<TopStories> getTopStories() {
    return topStories;
  }

  public final List<Trending> getTrending() {
    return trending;
  }

  public final List<Video> getVideo() {
    return video;
  }

  @Override
  public String toString() {
    StringBuilder builder = StringHelper.newBuilderFrom("ForYouResponse(topStories=")
        .append(topStories)
        .append(", ")
        .append("trending=")
        .append(trending)
        .append(", ")
        .append("video=")
        .append(video)
        .append(", ")
        .append("interest=")
        .append(interest)
        .append(", ")
        .append("recomendation=")
        .append(recommendation)
        .append(", ")
        .append("latest=")
        .append(latest)
        .append(", ")
        .append("lastPage=");

    builder.append(lastPage).append(")");
    return builder.toString();
  }

  @Override
  public int hashCode() {
    // Folds each field into a 31-based running hash in declaration order, with a null field
    // counting as 0. With every list and latest null and lastPage true, the result is 0*31+1 = 1.
    List<TopStories> topStories = this.topStories;
    int result = (topStories != null) ? topStories.hashCode() : 0;
    int partial = result * 31;
    List<Trending> trending = this.trending;
    result = partial + ((trending != null) ? trending.hashCode() : 0);
    partial = result * 31;
    List<Video> video = this.video;
    result = partial + ((video != null) ? video.hashCode() : 0);
    partial = result * 31;
    List<InterestDto> interest = this.interest;
    result = partial + ((interest != null) ? interest.hashCode() : 0);
    partial = result * 31;
    List<RecommendationDto> recommendation = this.recommendation;
    result = partial + ((recommendation != null) ? recommendation.hashCode() : 0);
    partial = result * 31;
    LatestResponse latest = this.latest;
    result = partial + ((latest != null) ? latest.hashCode() : 0);
    partial = result * 31;
    result = partial + (this.lastPage ? 1 : 0);
    return result;
  }

  @Override
  public boolean equals(Object other) {
    boolean equal;
    // The same instance skips the field checks. Otherwise the labelled block falls through to
    // false unless every field matches, in which case break compare jumps past the false return to
    // the true one.
    if (this != other) {
      compare: {
        if (other instanceof ForYouResponse) {
          ForYouResponse that = (ForYouResponse) other;
          // Intrinsics.areEqual treats two nulls as equal and otherwise calls equals, so the list
          // fields compare by their own equals.
          if (Intrinsics.areEqual(this.topStories, that.topStories)
              && Intrinsics.areEqual(this.trending, that.trending)
              && Intrinsics.areEqual(this.video, that.video)
              && Intrinsics.areEqual(this.interest, that.interest)
              && Intrinsics.areEqual(this.recommendation, that.recommendation)
              && Intrinsics.areEqual(this.latest, that.latest)
              && this.lastPage == that.lastPage) {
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
