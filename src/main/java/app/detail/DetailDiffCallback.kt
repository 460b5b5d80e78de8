/*
 * Feeds DiffUtil with two FeedItem lists so a RecyclerView can be updated item by item. Both lists
 * are assigned through the public properties before the diff is calculated, and a list left null
 * is reported as size 0. Two items count as the same item when they are equal. Their contents
 * count as the same when they are equal and one field, chosen by the item's subtype, also matches.
 */
package app.detail

import androidx.recyclerview.widget.DiffUtil
import app.comment.repository.FeedItem

class DetailDiffCallback : DiffUtil.Callback() {

    /**
     * Assignment keeps a reference, not a copy, so both lists should stay unchanged while a diff
     * runs.
     */
    var oldList: List<FeedItem>? = null
    var newList: List<FeedItem>? = null

    override fun areContentsTheSame(
        oldItemPosition: Int,
        newItemPosition: Int
    ): Boolean {
        // With a list missing, contents are treated as unchanged, so no rebind is requested.
        if (oldList == null || newList == null) return true

        // The && starts the when only after the two items are equal, and the cast of the new item
        // to the old item's subtype relies on that match. FanAd and Recommendation compare runtime
        // classes. The listed types and any other subtype rest on equality alone.
        return oldList!![oldItemPosition] == newList!![newItemPosition] &&
            when (val oldItem = oldList!![oldItemPosition]) {
                is FeedItem.Paragraph -> oldItem.content == (newList!![newItemPosition] as FeedItem.Paragraph).content
                is FeedItem.Image -> oldItem.order == (newList!![newItemPosition] as FeedItem.Image).order
                is FeedItem.ArticleLink -> oldItem.link == (newList!![newItemPosition] as FeedItem.ArticleLink).link
                is FeedItem.Embed -> oldItem.order == (newList!![newItemPosition] as FeedItem.Embed).order
                is FeedItem.Header -> oldItem.title == (newList!![newItemPosition] as FeedItem.Header).title
                is FeedItem.Source -> oldItem.id == (newList!![newItemPosition] as FeedItem.Source).id
                is FeedItem.Tag -> oldItem.id == (newList!![newItemPosition] as FeedItem.Tag).id
                is FeedItem.Related -> oldItem.url == (newList!![newItemPosition] as FeedItem.Related).url
                is FeedItem.DfpAd -> oldItem.adUnitId == (newList!![newItemPosition] as FeedItem.DfpAd).adUnitId
                is FeedItem.FanAd -> oldItem::class.java == (newList!![newItemPosition] as FeedItem.FanAd)::class.java
                is FeedItem.Recommendation -> oldItem::class.java == (newList!![newItemPosition] as FeedItem.Recommendation)::class.java
                is FeedItem.TopInfo -> oldItem.title == (newList!![newItemPosition] as FeedItem.TopInfo).title
                is FeedItem.Comment,
                is FeedItem.TagList,
                is FeedItem.NoConnection,
                is FeedItem.Loadmore,
                is FeedItem.AnalyticsRequirement -> true
                else -> true
            }
    }

    override fun areItemsTheSame(
        oldItemPosition: Int,
        newItemPosition: Int
    ): Boolean {
        // DiffUtil passes only positions below the sizes reported further down, so a null list,
        // reported as size 0, is never indexed here.
        val oldItem = oldList?.get(oldItemPosition)
        val newItem = newList?.get(newItemPosition)
        return oldItem == newItem
    }

    override fun getNewListSize(): Int = if (newList == null) {
        0
    } else {
        newList!!.size
    }

    override fun getOldListSize(): Int = if (oldList == null) {
        0
    } else {
        oldList!!.size
    }

}
