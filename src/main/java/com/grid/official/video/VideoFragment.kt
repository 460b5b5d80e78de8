/*
 * Shows a vertical list of videos fed by a VideoListViewModel, with pull-to-refresh, a retry
 * callback for the adapter and a snackbar on load errors. onCreate starts the first load.
 * onViewCreated wires the RecyclerView, then observes the loading, item and error LiveData against
 * the view lifecycle, so the observers stop when the view is destroyed. Refresh reloads the
 * current category.
 */
package com.grid.official.video

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.error.NotificationHelper
import app.video.list.FragmentHolder
import app.video.list.VideoListAdapter
import app.video.list.VideoListRetryRunnable
import app.video.list.VideoListViewModel
import com.google.android.material.snackbar.Snackbar
import com.grid.official.MainActivity
import com.grid.official.R
import org.koin.androidx.viewmodel.ViewModelFactory
import kotlinx.android.synthetic.main.fragment_video.*

class VideoFragment : Fragment() {
    val snackbarHelper = NotificationHelper()
    // Category used for pull-to-refresh reloads; @JvmField exposes it to Java as a plain field.
    @JvmField var category = "semua"

    val viewModel by viewModels<VideoListViewModel> { ViewModelFactory }
    val videoAdapter by lazy { VideoListAdapter(this) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Loading in onCreate runs once per fragment instance, not again each time the view is
        // recreated.
        viewModel.load("semua")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_video, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        videoRecyclerview.run {
            val linearLayoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)

            layoutManager = linearLayoutManager
            adapter = videoAdapter
        }

        videoRefreshLayout.setOnRefreshListener { viewModel.load(category) }

        // The posted runnable receives this callback itself
        videoAdapter.retryCallback = object : () -> Unit, FragmentHolder {
            // Lets the retry runnable reach this fragment through the FragmentHolder interface.
            override fun getFragment(): VideoFragment = this@VideoFragment

            override fun invoke() {
                videoRecyclerview.post(VideoListRetryRunnable(this))
            }
        }
        // The refresh spinner follows loadingState, and errors are also logged through the hosting
        // activity, which must be a MainActivity or the cast throws.
        viewModel.loadingState.observe(viewLifecycleOwner, Observer<Boolean> {
            videoRefreshLayout.isRefreshing = it

            // Sync pesan failed
            if (viewModel.hasError) {
                val error = viewModel.lastError

                (activity as MainActivity).logError("Video", error.errorUrl, error.errorMessage)
            }
        })
        viewModel.items.observe(viewLifecycleOwner, { videoAdapter.submitList(it) })
        viewModel.error.observe(viewLifecycleOwner, Observer<Boolean> {
            if (it) {
                // Only a true emission shows the snackbar; false emissions are ignored.
                snackbarHelper.showSnackbar(requireActivity(), R.string.failed_load_message, null, Snackbar.LENGTH_SHORT)
            }
        })
    }

    companion object {
        const val DEFAULT_INDEX: Int = 0
    }
}
