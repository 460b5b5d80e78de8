package app.video.list

import app.feed.remote.FeedItem as VideoItemUiModel
import androidx.recyclerview.widget.DiffUtil

class VideoDiffCallback : DiffUtil.Callback() {
    var oldItems: List<VideoItemUiModel?>? = null
    var newItems: List<VideoItemUiModel?>? = null

    /**
     * An unset list counts as size 0. getNewListSize() does the same for the new list.
     */
    override fun getOldListSize(): Int {
        return if (oldItems != null) oldItems!!.size else 0
    }

    override fun getNewListSize(): Int {
        return if (newItems != null) newItems!!.size else 0
    }

    /**
     * Only items of one type can match, and two null entries. Header and Tag then compare title,
     * Video compares url, and every other listed type matches. Items of two types give false.
     */
    override fun areContentsTheSame(oldPos: Int, newPos: Int): Boolean {
        // With either list unset, every pair counts as a match.
        if (oldItems == null || newItems == null) return true
        val left = oldItems!![oldPos]
        val right = newItems!![newPos]
        if (left == null || right == null) return left == right
        if (left.javaClass == right.javaClass) {
            return if (left is VideoItemUiModel.FanAd) {
                // the cast only checks the type; equal ads always match
                right as VideoItemUiModel.FanAd
                true
            } else if (left is VideoItemUiModel.DfpAd) {
                right as VideoItemUiModel.DfpAd
                true
            } else if (left is VideoItemUiModel.Header) {
                left.title == (right as VideoItemUiModel.Header).title
            } else if (left is VideoItemUiModel.Tag) {
                left.title == (right as VideoItemUiModel.Tag).title
            } else if (left is VideoItemUiModel.Video) {
                left.url == (right as VideoItemUiModel.Video).url
            } else if (left is VideoItemUiModel.RecommendationList) {
                true
            } else if (left is VideoItemUiModel.Loading) {
                true
            } else if (left is VideoItemUiModel.TagList) {
                true
            } else if (left is VideoItemUiModel.NoConnection) {
                true
            } else {
                // Reached by a type that is not listed
                throw NoWhenBranchMatchedException()
            }
        }
        return false
    }

    override fun areItemsTheSame(oldPos: Int, newPos: Int): Boolean {
        // An unset list reads as a null entry.
        return (if (oldItems != null) oldItems!![oldPos] else null) == if (newItems != null) newItems!![newPos] else null
    }
}
