/*
 * Shows a two-column grid of articles that the Koin-supplied ForYouViewModel loads, and routes
 * taps to other screens. onCreate starts the first refresh. onViewCreated then wires the
 * RecyclerView, pull-to-refresh and three LiveData observers: loading state drives the spinner and
 * error logging, article lists go to ForYouAdapter, and the error flag raises a snackbar. The
 * adapter is built lazily with this fragment, and openArticle and navigateByDestination turn a
 * chosen item into a navigation call.
 */
package com.grid.official.foryou

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.error.NotificationHelper
import app.foryou.ForYouAdapter
import app.foryou.ForYouViewModel
import app.foryou.LoadMoreHandler
import app.foryou.NavigateToDialogArgs
import com.google.android.material.snackbar.Snackbar
import com.grid.official.MainActivity
import com.grid.official.R
import org.koin.androidx.viewmodel.ext.android.viewModel

class ForYouFragment : Fragment() {

    val viewModel: ForYouViewModel by viewModel()

    private val messageHelper= NotificationHelper()
    private val adapter by lazy { ForYouAdapter(this) }



    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_foryou, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val layoutManager = GridLayoutManager(context, 2, RecyclerView.VERTICAL, false).apply {
            // Items of view type 5 take a single column, all others span the full width
            spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    // With two spans, two consecutive type-5 items share one row, while an item of
                    // any other type takes a row alone; types 5, 5, 3 give the rows [5|5] and [3].
                    return if (adapter.getItemViewType(position) == 5) 1 else 2
                }
            }
        }


        requireView().findViewById<RecyclerView>(R.id.forYouRecyclerView).apply {
            setLayoutManager(layoutManager)
            // The qualified name is needed, because inside apply a bare adapter would be the
            // RecyclerView's own property.
            adapter = this@ForYouFragment.adapter
        }
        requireView().findViewById<SwipeRefreshLayout>(R.id.forYouSwipeRefreshLayout).setOnRefreshListener {
            viewModel.refresh()
        }
        // The loading row coming into view posts a RefreshRunnable, which asks for the next page.
        adapter.pendingCallback = LoadMoreHandler(this)
        // Observing with viewLifecycleOwner stops delivery once the view is destroyed, so
        // requireView inside these callbacks has a view to find.
        viewModel.loadingState.observe(viewLifecycleOwner) { loading ->
            requireView().findViewById<SwipeRefreshLayout>(R.id.forYouSwipeRefreshLayout).also {
                it.setRefreshing(loading)
            }
            // This check runs on every loadingState change, true or false, so while hasError holds
            // the error is logged on each one. The cast throws if the host activity is not
            // MainActivity.
            if (viewModel.hasError) {
                val mainActivity = activity as MainActivity
                mainActivity.logError(
                    "Untukmu",
                    viewModel.error.errorUrl,
                    viewModel.error.errorMessage
                )
            }
        }
        viewModel.articlesLiveData.observe(viewLifecycleOwner) { articles ->
            adapter.articleData(articles)
        }
        viewModel.errorLiveData.observe(viewLifecycleOwner) { shouldShowNotification ->
            if (shouldShowNotification) {
                messageHelper.showSnackbar(
                    requireActivity(),
                    R.string.failed_load_message,
                    null,
                    Snackbar.LENGTH_SHORT
                )
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Refreshing here rather than in onViewCreated loads once per fragment instance; a
        // recreated view gets the latest values back through its new LiveData observers.
        viewModel.refresh()

    }


    fun openArticle(url: String, channel: String, title: String, date: String, thumb: String, articleUrl: String) {
        findNavController().navigate(NavigateToDialogArgs(url, channel, title, date, thumb, articleUrl, null))
    }

    fun navigateByDestination(destination: String, data: String, articleUrl: String) {
        // A destination that matches no branch does nothing, and only detail and articlelist use
        // data.
        when (destination) {
            "detail" -> {
                findNavController().navigate(R.id.navigateToDetail, Bundle().apply {
                    putString("url", data)
                    putString("article_url", articleUrl)
                    putString("origin", " ")
                }, null)
            }
            "video" -> {
                findNavController().navigate(R.id.navigateToVideo, Bundle(), null)
            }
            "interest" -> {
                findNavController().navigate(R.id.navigateToInterestPage, Bundle().apply {
                    putString("fromPage", "foryou")
                }, null)
            }
            "articlelist" -> {
                findNavController().navigate(R.id.navigateToArticleList, Bundle().apply {
                    putString("url", data)
                    putString("channel", "")
                }, null)
            }
        }
    }
}
