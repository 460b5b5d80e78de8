package kotlinx.android.synthetic.main.fragment_discovery

import androidx.appcompat.widget.SearchView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.grid.official.R

// Views of fragment_discovery, looked up in the fragment's view.
val Fragment.discoveryRecyclerView: RecyclerView get() = requireView().findViewById(R.id.discoveryRecyclerView)
val Fragment.discoverySwipeRefreshLayout: SwipeRefreshLayout get() = requireView().findViewById(R.id.discoverySwipeRefreshLayout)
val Fragment.searchKeyword: SearchView get() = requireView().findViewById(R.id.searchKeyword)
