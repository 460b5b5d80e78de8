/*
 * Shows a pull-to-refresh list of articles for the feed named by the "url" argument. Loading
 * starts in onCreate, and onViewCreated wires the RecyclerView and observes the view model's
 * loading, articles and error LiveData for the view's lifetime. The options menu callback picks a
 * header title from url or channel and logs the screen view. Each new article list is diffed
 * against the previous one through the adapter's helper.
 */
package com.grid.official.articlelist

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.analytics.AnalyticsLogger
import app.articlelist.ArticleListAdapter
import app.articlelist.ArticleListViewModel
import app.error.NotificationHelper
import app.util.toCapitalizeFirstChar
import com.google.android.material.snackbar.Snackbar
import com.grid.official.MainActivity
import com.grid.official.R
import org.koin.androidx.viewmodel.ext.android.viewModel

class ArticleListFragment : Fragment() {

	/**
	 * Null when the argument is missing, in which case url.toString() below passes the text "null"
	 * to loadArticles.
	 */
	private val url by lazy { arguments?.getString("url") }
	private val channel by lazy { arguments?.getString("channel") }

	val snackbarHelper: NotificationHelper = NotificationHelper()
	val viewModel by viewModel<ArticleListViewModel>()
	val adapter by lazy { ArticleListAdapter(this) }
	private val tracker by lazy {
		AnalyticsLogger(requireContext())
	}

	override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
		// Example: "channel/bola-indonesia" keeps the text after the first slash,
		// "bola-indonesia", which becomes "Bola indonesia".
		var title = if (url == "topstories") {
			"Top Stories"
		} else if (url == "trending") {
			"Trending"
		} else if (url == "minat") {
			"Mungkin Kamu Sukai"
		} else if (url?.contains("/") == true) {
			// Title is taken from the last path segment, with dashes turned into spaces
			url?.substring(url?.indexOf("/")!!.plus(1))?.let { it.toCapitalizeFirstChar().replace("-", " ") }
		} else {
			if (channel != "") channel else ""
		}

		// Runs on every menu creation, so the screen is logged each time the menu is rebuilt.
		tracker.logOpenScreen("Article List", url)
		(activity as MainActivity).updateHeader(false, title.toString())
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		val articleListRecyclerView = requireView().findViewById<RecyclerView>(
			R.id.articleListRecyclerView
		)
		articleListRecyclerView.apply {
			layoutManager = LinearLayoutManager(context)
			adapter = this@ArticleListFragment.adapter
		}
		val articleListSwipeRefreshLayout =
			requireView().findViewById<SwipeRefreshLayout>(R.id.articleListSwipeRefreshLayout)
		articleListSwipeRefreshLayout.setOnRefreshListener {
			viewModel.loadArticles(url.toString())
		}
		viewModel.loading.observe(viewLifecycleOwner, { isLoading ->
			articleListSwipeRefreshLayout.isRefreshing = isLoading
			// Checked on every loading emission, so the error is logged again for each emission
			// while hasError stays true.
			if (viewModel.hasError) {
				(activity as MainActivity).logError(
					"Article List",
					viewModel.lastError.errorUrl,
					viewModel.lastError.errorMessage
				)
			}
		})
		viewModel.articles.observe(viewLifecycleOwner, { articles ->
			// Swap in the new list and dispatch the computed diff to the adapter
			val diffCallback = adapter.helper
			// The list shown last becomes the old side, so the diff compares against what the
			// adapter currently displays.
			diffCallback.oldItems = diffCallback.newItems
			diffCallback.newItems = articles
			DiffUtil.calculateDiff(diffCallback).dispatchUpdatesTo(adapter)
		})
		viewModel.error.observe(viewLifecycleOwner, { isError ->
			if (isError)
				snackbarHelper.showSnackbar(requireActivity(), R.string.failed_load_message, null, Snackbar.LENGTH_SHORT)
		})
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		// Starts before any view exists; LiveData hands the latest value to the observers added in
		// onViewCreated.
		viewModel.loadArticles(url.toString())
	}


	override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?
	): View {

		// Without this, onCreateOptionsMenu is never called and the header title is never set.
		setHasOptionsMenu(true)
		return inflater.inflate(R.layout.fragment_articlelist, container, false)
	}
}
