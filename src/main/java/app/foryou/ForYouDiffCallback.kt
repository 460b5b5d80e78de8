/*
 * Diffs two For You feed lists for DiffUtil in the same shape as DiscoveryDiffCallback: oldList
 * and newList are assigned before DiffUtil.calculateDiff runs, a null list reads as size 0, and
 * items match only when equal. areContentsTheSame rejects unequal pairs, then applies a
 * per-subtype check. Most single items compare their date, DfpAd compares its ad unit id, Header
 * its title, and list-holding items compare themselves whole. Notification, Loading, Loadmore and
 * NoConnection always return true.
 */
package app.foryou

import androidx.recyclerview.widget.DiffUtil
import app.foryou.repo.ViewItem as ForYouItemUiModel

class ForYouDiffCallback : DiffUtil.Callback() {

    /**
     * Assigned by the caller before diffing; while null, the matching size getter returns 0.
     */
    var oldList: List<ForYouItemUiModel>? = null
    var newList: List<ForYouItemUiModel>? = null

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        // Equality decides identity, so an item with any changed field counts as removed and
        // reinserted rather than changed in place.
        return (oldList?.get(oldItemPosition) == newList?.get(newItemPosition))
    }

    override fun getOldListSize(): Int {
        return oldList?.size ?: 0
    }

    override fun getNewListSize(): Int {
        return newList?.size ?: 0
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        if (oldList != null && newList != null) {
            val oldItem = oldList!![oldItemPosition]
            val newItem = newList!![newItemPosition]

            // From here oldItem equals newItem, so each branch checks a field of two values that
            // are already equal.
            if (oldItem != newItem) {
                return false
            }

            // No else branch: the when expression must name every subtype, so a new subtype needs
            // its own branch before this compiles. Casts assume newItem shares oldItem's subtype;
            // two DfpAds with adUnitId "A" give true.
            return when (oldItem) {
                is ForYouItemUiModel.DfpAd -> {
                    oldItem.adUnitId == (newItem as ForYouItemUiModel.DfpAd).adUnitId
                }
                is ForYouItemUiModel.FanAd -> {
                    newItem as ForYouItemUiModel.FanAd
                    // a FanAd holds nothing further to compare
                    true
                }
                is ForYouItemUiModel.Header -> {
                    newItem as ForYouItemUiModel.Header
                    oldItem.title == newItem.title
                }
                is ForYouItemUiModel.Headline -> {
                    newItem as ForYouItemUiModel.Headline
                    oldItem.date == newItem.date
                }
                is ForYouItemUiModel.ArticleListOneLine -> {
                    newItem as ForYouItemUiModel.ArticleListOneLine
                    oldItem.date == newItem.date
                }
                is ForYouItemUiModel.ArticleListTwoLines -> {
                    newItem as ForYouItemUiModel.ArticleListTwoLines
                    oldItem.date == newItem.date
                }
                is ForYouItemUiModel.ArticleListTrending -> {
                    newItem as ForYouItemUiModel.ArticleListTrending
                    oldItem.date == newItem.date
                }
                is ForYouItemUiModel.Video -> {
                    newItem as ForYouItemUiModel.Video
                    oldItem.date == newItem.date
                }
                is ForYouItemUiModel.VideoList -> {
                    newItem as ForYouItemUiModel.VideoList
                    oldItem == newItem
                }
                is ForYouItemUiModel.Recommendation -> {
                    newItem as ForYouItemUiModel.Recommendation
                    oldItem.date == newItem.date
                }
                is ForYouItemUiModel.RecommendationList -> {
                    newItem as ForYouItemUiModel.RecommendationList
                    oldItem == newItem
                }
                is ForYouItemUiModel.Interest -> {
                    newItem as ForYouItemUiModel.Interest
                    oldItem.date == newItem.date
                }
                is ForYouItemUiModel.InterestList -> {
                    newItem as ForYouItemUiModel.InterestList
                    oldItem == newItem
                }
                is ForYouItemUiModel.Notification -> {
                    // These four subtypes have no field checked here, so any equal pair counts as
                    // unchanged.
                    true
                }
                is ForYouItemUiModel.Loading -> {
                    true
                }
                is ForYouItemUiModel.Loadmore -> {
                    true
                }
                is ForYouItemUiModel.NoConnection -> {
                    true
                }
            }
        }
        // Reached only when oldList or newList is null.
        return true
    }
}
