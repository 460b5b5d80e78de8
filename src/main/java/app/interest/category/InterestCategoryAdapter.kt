/*
 * RecyclerView adapter that holds the category list and picks a row layout by view type. Type 1
 * gets a CategoryViewHolder wired to the fragment, and every other type gets the error layout. The
 * whole list is replaced through updateData, and each holder is reset when recycled so a reused
 * row starts empty.
 */
package app.interest.category

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.category.data.CategoryItem
import app.category.ui.CategoryViewHolder
import app.category.ui.CategoryViewHolderBase
import app.category.ui.DefaultCategoryViewHolder
import app.util.inflate
import com.grid.official.R

/**
 * Category rows of the interest page; any row other than a category (the error row) is blank.
 */
class InterestCategoryAdapter(private val fragment: InterestCategoryFragment) : RecyclerView.Adapter<CategoryViewHolderBase>() {

    var items: List<CategoryItem>? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CategoryViewHolderBase {
        return when (viewType) {
            1 -> CategoryViewHolder(fragment, parent.context.inflate(R.layout.item_interest_category, parent))
            else -> DefaultCategoryViewHolder(parent.context.inflate(R.layout.item_error, parent))
        }
    }

    override fun onBindViewHolder(holder: CategoryViewHolderBase, position: Int) {
        // Nothing is bound while items is null. getItemCount is then 0, so this is normally not
        // reached.
        items?.let { holder.bind(it[position]) }
    }

    override fun onViewRecycled(holder: CategoryViewHolderBase) {
        holder.reset()
    }

    fun updateData(newData: List<CategoryItem>) {
        this.items = newData
        // Every row is redrawn, since no diff between the old and new lists is made.
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = this.items?.size ?: 0

    /**
     * A null list or a null item gives type 0, which falls to the error layout in
     * onCreateViewHolder.
     */
    override fun getItemViewType(position: Int): Int = this.items?.get(position)?.getViewType() ?: 0
}
