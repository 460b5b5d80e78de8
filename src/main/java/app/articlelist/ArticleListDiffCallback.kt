/*
 * Tells DiffUtil how the article list changed between the two snapshots held in oldItems and
 * newItems, which must be set before the diff is calculated. A null list counts as size zero, and
 * areItemsTheSame returns true whenever either list is null. Two items count as the same entry
 * only when they are equal; equal article items must also share a url, while equal ad and
 * no-connection items always match.
 */
package app.articlelist

import androidx.recyclerview.widget.DiffUtil
import app.articlelist.data.ArticleListItem as ArticleListItemUiModel

class ArticleListDiffCallback : DiffUtil.Callback() {

    /**
     * Both lists are indexed by the positions DiffUtil passes in, so those positions must stay
     * below the sizes reported by getOldListSize and getNewListSize.
     */
    var oldItems: List<ArticleListItemUiModel>? = null
    var newItems: List<ArticleListItemUiModel>? = null

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
            if (oldItems != null && newItems != null) {
                val oldItem = oldItems!![oldItemPosition]
                val newItem = newItems!![newItemPosition]
                if (oldItem == newItem) when (oldItem) {
                    is ArticleListItemUiModel.ArticleItem -> {
                        val newArticleItem = newItem as ArticleListItemUiModel.ArticleItem
                        oldItem.url == newArticleItem.url
                    }
                    is ArticleListItemUiModel.FanAdItem -> {
                        val newFanAdItem = newItem as ArticleListItemUiModel.FanAdItem
                        null == null
                    }
                    is ArticleListItemUiModel.DfpAdItem -> {
                        val newDfpAdItem = newItem as ArticleListItemUiModel.DfpAdItem
                        null == null
                    }
                    is ArticleListItemUiModel.NoConnectionItem -> true
                } else false
            } else true

    override fun getOldListSize(): Int =
            if (oldItems != null) oldItems!!.size else 0

    override fun getNewListSize(): Int =
            if (newItems != null) newItems!!.size else 0

    /**
     * When a list is null, the safe call yields null, so two null lists give true and a single
     * null list against a real item gives false.
     */
    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
            oldItems?.get(oldItemPosition) == newItems?.get(newItemPosition)
}
