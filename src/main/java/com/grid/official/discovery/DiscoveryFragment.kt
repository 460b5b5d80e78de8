/*
 * Shows a four-column grid of discovery items that the view model loads and the adapter renders,
 * with pull-to-refresh and a search box. Loading starts in onCreate. Each new view observes the
 * loading flag, the item list and the refreshing flag through its own lifecycle owner.
 * navigateToArticleList and navigateToLogin move to other screens through the navigation
 * controller and carry their values in a bundle.
 */
package com.grid.official.discovery

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.SearchView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.analytics.AnalyticsLogger
import app.discovery.DiscoveryAdapter
import app.discovery.DiscoveryViewModel
import app.error.NotificationHelper
import app.network.ApiClient
import app.util.lazy as lazyNone
import com.google.android.material.snackbar.Snackbar
import com.grid.official.MainActivity
import com.grid.official.R
import kotlinx.android.synthetic.main.fragment_discovery.*
import org.koin.androidx.viewmodel.ext.android.viewModel

internal class DiscoveryFragment : Fragment() {
    @JvmField val snackbarHelper = NotificationHelper()
    /**
     * Resolved through Koin on first read, so the same view model instance serves onCreate and
     * every later view.
     */
    private val viewModelLazy = viewModel<DiscoveryViewModel>()
    val viewModel: DiscoveryViewModel
        get() = viewModelLazy.value
    private val adapterLazy = lazyNone { DiscoveryAdapter(this) }
    private val adapter: DiscoveryAdapter
        get() = adapterLazy.value

    /**
     * Built on first read with requireContext(), so that read must happen while the fragment is
     * attached.
     */
    @JvmField val analyticsLazy = lazyNone { AnalyticsLogger(requireContext()) }

    companion object {
        /**
         * View type 0 gets the full row, and the lookup returns 4 for it just as for any unlisted
         * type.
         */
        private const val defaultSpan = 0
    }


    @Suppress("NULLABILITY_MISMATCH_BASED_ON_JAVA_ANNOTATIONS")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        // A type 6 item and a type 3 item fill one row (3 + 1 = 4), and four type 3 items share
        // one row.
        val layoutManager = GridLayoutManager(context, 4, RecyclerView.VERTICAL, false).also {
                it.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(pos: Int): Int {
                    // view type 3 takes one of the four columns, view type 6 three, all others the full row
                    when (adapter.getItemViewType(pos)) {
                        defaultSpan -> return 4
                        3 -> return 1
                        6 -> return 3

                    }
                    return 4
                }
            }
        }

        discoveryRecyclerView.layoutManager = layoutManager
        discoveryRecyclerView.adapter = adapter

        discoverySwipeRefreshLayout.setOnRefreshListener {
            viewModel.refresh()
        }

        viewModel.isLoading.observe(viewLifecycleOwner, Observer {
            discoverySwipeRefreshLayout.isRefreshing = it


            // Each loading change also checks the error flag, so a stored error is logged with the
            // page label every time loading flips while the flag stays set.
            if (viewModel.hasError) {

                (activity as MainActivity).logError("Jelajahi", viewModel.lastError.errorUrl, viewModel.lastError.errorMessage)
            }

        })

        viewModel.itemsLive.observe(viewLifecycleOwner, Observer {
            adapter.update(it)
        })

        // A true value on refreshing shows the failed-load snackbar, and false shows nothing.
        viewModel.refreshing.observe(viewLifecycleOwner, Observer {
            if (it) {
                snackbarHelper.showSnackbar(requireActivity(), R.string.failed_load_message, null, Snackbar.LENGTH_SHORT)
            }
        })


        searchKeyword.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String?): Boolean {
                navigateToArticleList("search?q=" + query, "")

                // Returning false leaves the SearchView's default submit handling in place after
                // navigating.
                return false
            }

            override fun onQueryTextChange(newText: String?): Boolean {
                return false
            }


        })
    }

    fun navigateToLogin() {
        findNavController().navigate(R.id.navigateToLogin, bundleOf("fromPage" to "discovery"))

    }

    /**
     * Refreshing here rather than in onViewCreated loads once per fragment instance, not on every
     * view recreation.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.refresh()

    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.bookmark_toolbar, menu)
    }

    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_discovery, container, false)
    }

    override fun onDestroyView() {
        // The adapter outlives the view, so the old list lets go of it
        discoveryRecyclerView.adapter = null
        super.onDestroyView()
    }

    fun navigateToArticleList(url: String, channel: String) {
        findNavController().navigate(R.id.navigateToArticleList, bundleOf("url" to url, "channel" to channel))

    }


    /**
     * Created with the fragment and kept for its whole life, unlike the widgets bound to the view.
     */
    var apiClient = ApiClient()

    // Looks a view up in this fragment's view, as the callbacks in app.discovery call it.
    fun findCachedView(id: Int): View? = view?.findViewById(id)


}
