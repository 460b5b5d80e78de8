/*
 * Computes per-position differences between two discovery feed lists for DiffUtil. Callers assign
 * oldList and newList before handing the callback to DiffUtil.calculateDiff, and a null list
 * counts as empty. Item identity is plain equality, and areContentsTheSame first rejects unequal
 * pairs before a per-subtype check.
 */
package app.discovery

import androidx.recyclerview.widget.DiffUtil
import app.home.feed.HomeItem as DiscoveryItemUiModel

class DiscoveryDiffCallback : DiffUtil.Callback() {
    /**
     * Set before diffing; the size getters below read 0 while either list is null.
     */
    var oldList: List<DiscoveryItemUiModel>? = null
    var newList: List<DiscoveryItemUiModel>? = null

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        // Identity is full equality of the two items; because null lists report size 0, DiffUtil
        // passes no positions here while a list is unset.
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

            // Unequal items stop here, so the subtype branches below only see pairs that are
            // already equal.
            if (oldItem != newItem) {
                return false
            }
            // As an expression with no else, this when must cover every subtype, so adding one to
            // the model stops compilation until a branch is added here. Each cast assumes newItem
            // has oldItem's subtype; two Headers both titled "News" give true.
            return when (oldItem) {
                is DiscoveryItemUiModel.DfpAd -> {
                    newItem as DiscoveryItemUiModel.DfpAd
                    // a DfpAd holds nothing further to compare
                    true
                }
                is DiscoveryItemUiModel.Header -> {
                    newItem as DiscoveryItemUiModel.Header
                    oldItem.title == newItem.title
                }
                is DiscoveryItemUiModel.Source -> {
                    newItem as DiscoveryItemUiModel.Source
                    oldItem.id == newItem.id
                }
                is DiscoveryItemUiModel.SourceList -> {
                    newItem as DiscoveryItemUiModel.SourceList
                    oldItem == newItem
                }
                is DiscoveryItemUiModel.Notification -> {
                    true
                }
                is DiscoveryItemUiModel.Category -> {
                    newItem as DiscoveryItemUiModel.Category
                    oldItem.id == newItem.id
                }
                is DiscoveryItemUiModel.CategoryList -> {
                    newItem as DiscoveryItemUiModel.CategoryList
                    oldItem == newItem
                }
                is DiscoveryItemUiModel.Activities -> {
                    true
                }
                is DiscoveryItemUiModel.NoConnection -> {
                    true
                }
            }
        }
        // Reached only when either list is null.
        return true
    }
}
