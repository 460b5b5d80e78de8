/*
 * Supplies DiffUtil with the sizes and item comparisons of two CategoryItem lists. Callers set
 * oldList and newList before the diff runs, and an unset list counts as empty.
 */
package app.category

import androidx.recyclerview.widget.DiffUtil
import app.category.data.remote.CategoryItem

class CategoryDiffCallback : DiffUtil.Callback() {

    var oldList: List<CategoryItem>? = null
    var newList: List<CategoryItem>? = null

    override fun getOldListSize(): Int = oldList?.size ?: 0
    override fun getNewListSize(): Int = newList?.size ?: 0

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        // Local copies let the null check smart-cast the mutable properties. If either list is
        // unset, contents count as unchanged.
        val oldList = oldList
        val newList = newList
        if (oldList == null || newList == null) return true

        val oldItem = oldList[oldItemPosition]
        val newItem = newList[newItemPosition]

        // Unequal items count as changed; equal entries are also checked by id, while titles and
        // errors count as unchanged.
        if (oldItem != newItem) return false

        return when (oldItem) {
            is CategoryItem.TitleItem -> true
            is CategoryItem.CategoryEntry -> oldItem.id == (newItem as CategoryItem.CategoryEntry).id
            is CategoryItem.ErrorItem -> true
            else -> throw NoWhenBranchMatchedException()
        }
    }

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val oldItem = oldList?.get(oldItemPosition)
        val newItem = newList?.get(newItemPosition)
        return oldItem == newItem
    }
}
