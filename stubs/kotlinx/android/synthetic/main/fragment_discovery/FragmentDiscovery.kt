// Stand-in for the Kotlin Android Extensions synthetic view accessors (gone from Kotlin 2.1); see README.
package kotlinx.android.synthetic.main.fragment_discovery

import androidx.appcompat.widget.SearchView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.grid.official.R

// Views of fragment_discovery, looked up in the fragment's view. The outer list carries the id
// discoveryRecyclerview that MainActivity's reselect handler scrolls; it is found before the
// nested source grid of the same id.
val Fragment.discoveryRecyclerView: RecyclerView get() = requireView().findViewById(R.id.discoveryRecyclerview)
/**
 * Throws with no view and looks up each time; synthetic accessors give null and cache.
 */
val Fragment.discoverySwipeRefreshLayout: SwipeRefreshLayout get() = requireView().findViewById(R.id.discoverySwipeRefreshLayout)
val Fragment.searchKeyword: SearchView get() = requireView().findViewById(R.id.searchKeyword)
