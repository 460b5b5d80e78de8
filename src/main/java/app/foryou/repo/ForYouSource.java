/*
 * Defines how to load the home feed and single-category pages. Each call reports either converted
 * view items and a last-page flag to onSuccess, or an ErrorInfo to onFailure.
 */
package app.foryou.repo;

import app.error.ErrorInfo;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function7;

import java.util.List;

public interface ForYouSource {
  /**
   * onSuccess receives seven values in this type order; in ForYouRepository any of the lists, or
   * the flag, may be null.
   */
  void fetchForYou(
      Function7<? super List<ViewItem.Headline>, ? super List<ViewItem.ArticleListTrending>,
          ? super List<ViewItem.Video>, ? super List<ViewItem.Interest>,
          ? super List<ViewItem.Recommendation>, ? super List<ViewItem.ArticleListOneLine>,
          ? super Boolean, Unit> onSuccess, Function1<? super ErrorInfo, Unit> onFailure);

  void fetchCategory(
      String category, Function2<? super List<ViewItem.ArticleListOneLine>, ? super Boolean, Unit> onSuccess,
      Function1<? super ErrorInfo, Unit> onFailure);
}
