/*
 * Lists interest items with a search filter, keeping the full list in items and the shown subset
 * in filteredItems. updateData replaces both and redraws. The filter narrows filteredItems by
 * source title, and every count, view type and bind reads filteredItems. selectedItems is a list
 * the source page fills for its followed-only view.
 */
package app.interest.ui

import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import androidx.recyclerview.widget.RecyclerView
import app.interest.data.InterestItem
import app.util.inflate
import com.grid.official.R
import java.util.Locale

class InterestSourceAdapter(private val fragment: InterestSourceFragment) : RecyclerView.Adapter<InterestBaseViewHolder>(), Filterable {

    var items: List<InterestItem>? = null

    override fun onBindViewHolder(holder: InterestBaseViewHolder, position: Int) {
        filteredItems?.let { holder.bind(it[position]) }
    }

    /**
     * View type 0 gets a source row, and every other type gets the error-row layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): InterestBaseViewHolder {
        return when (viewType) {
            0 -> SourceViewHolder(fragment, parent.context.inflate(R.layout.source_item, parent))
            else -> InterestViewHolder(parent.context.inflate(R.layout.item_error, parent))
        }
    }

    override fun onViewRecycled(holder: InterestBaseViewHolder) {
        holder.clear()
    }

    fun updateData(newData: List<InterestItem>) {
        this.items = newData
        this.filteredItems = newData
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = this.filteredItems?.size ?: 0

    /**
     * A null list or a null item reports type 0, which maps to a source row.
     */
    override fun getItemViewType(position: Int): Int = this.filteredItems?.get(position)?.getViewType() ?: 0

    override fun getFilter(): Filter {
        return SourceFilter()
    }

    inner class SourceFilter : Filter() {
        override fun performFiltering(query: CharSequence?): FilterResults {
            val charString = query.toString()
            // An empty query restores the full list. Otherwise only SourceItems whose title
            // contains the query, ignoring case, are kept, so other item kinds and untitled
            // sources drop out; for example, "new" keeps a source titled "Daily News".
            val filtered = if (charString.isEmpty()) {
                items
            } else {
                items!!.filter {
                    when (it) {
                        is InterestItem.SourceItem -> {
                            it.title?.lowercase(Locale.getDefault())
                                ?.contains(charString.lowercase(Locale.getDefault())) ?: false
                        }

                        else -> false
                    }
                }
            }
            val results = FilterResults()
            results.values = filtered
            return results
        }

        /**
         * Filter runs performFiltering off the main thread and this method on the main thread, so
         * filteredItems is swapped and redrawn only on the UI thread.
         */
        override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
            filteredItems = results?.values as List<InterestItem>?
            notifyDataSetChanged()
        }

    }

    var filteredItems: List<InterestItem>? = null

    var selectedItems: MutableList<InterestItem> = mutableListOf()
}
