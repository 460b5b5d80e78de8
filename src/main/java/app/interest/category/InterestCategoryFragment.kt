/*
 * Fragment that shows the interest categories in a vertical list fed by InterestCategoryViewModel.
 * Loading starts in onCreate, before any view exists, and again on each swipe-to-refresh. The view
 * model's loading and categories LiveData then drive the refresh spinner and the adapter. Rows
 * call back into navigateTo, which forwards the choice to whatever listener the interest page has
 * set.
 */
package app.interest.category

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.analytics.AnalyticsLogger
import app.error.NotificationHelper
import app.interest.InterestSelectionListener
import app.network.ApiClient
import com.grid.official.R
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Kategori tab of the interest page: lists the categories, each with a follow toggle.
 */
class InterestCategoryFragment : Fragment() {
    private val categoryViewModel: InterestCategoryViewModel by viewModel()
    /**
     * The adapter is lazy, so it is built once per fragment and is reused when the view is
     * recreated. It holds a reference to this fragment.
     */
    private val categoryAdapter by lazy { InterestCategoryAdapter(this) }
    /**
     * A Lazy rather than a delegate, so Java callers read it with getValue(). requireContext()
     * runs only on first use, which must happen while the fragment is attached.
     */
    @JvmField val analyticsLogger = lazy { AnalyticsLogger(requireContext()) }
    @JvmField var listener: InterestSelectionListener? = null
    @JvmField val notificationHelper = NotificationHelper()
    val apiClient = ApiClient()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // onCreate runs once per fragment instance, so a recreated view alone does not trigger
        // another load.
        categoryViewModel.loadCategories()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_interest_category, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val recyclerView = requireView().findViewById<RecyclerView>(R.id.interestCategoryRecyclerView)
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context, LinearLayoutManager.VERTICAL, false)
        recyclerView.adapter = categoryAdapter
        requireView().findViewById<SwipeRefreshLayout>(R.id.interestCategorySwipeRefresh).setOnRefreshListener {
            categoryViewModel.loadCategories()
        }
        // Observing with viewLifecycleOwner stops updates once the view is destroyed, so the
        // requireView call inside the observer always has a view.
        categoryViewModel.loading.observe(viewLifecycleOwner, Observer { isLoading ->
            requireView().findViewById<SwipeRefreshLayout>(R.id.interestCategorySwipeRefresh).isRefreshing = isLoading
        })
        categoryViewModel.categories.observe(viewLifecycleOwner, Observer { categories ->
            categoryAdapter.updateData(categories)
        })
    }

    /**
     * Returns null before the view is created or after it is destroyed.
     */
    fun findCachedView(id: Int): View? = view?.findViewById(id)

    /**
     * Hands a row's choice to the interest page; does nothing while no listener is set.
     */
    fun navigateTo(destination: String, url: String, channel: String) {
        // The third argument is always "category" for rows of this tab.
        listener?.onItemSelected(destination, url, "category", channel)
    }
}
