/*
 * Shows the onboarding sources in a vertical list, lets a signed-in user save the chosen sources
 * to the server, and lets the user clear the source choice. SourceViewModel loads sources when the
 * fragment is created, and again on resume when this back stack entry carries an update_source
 * flag. isLoadingState and sources drive the refresh indicator and the adapter redraws. Saving
 * trims the comma-separated selection stored in AppPrefs and sends it with updateUser through
 * ApiClient, with SourceLoadCallback handling the result.
 */
package com.grid.official.onboarding.source

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.core.content.edit
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.analytics.AnalyticsLogger
import app.error.AppPrefs
import app.error.NotificationHelper
import app.network.ApiClient
import app.onboarding.source.SourceAdapter
import app.onboarding.source.SourceLoadCallback
import app.onboarding.source.SourceViewModel
import app.util.glideWith
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.google.android.material.button.MaterialButton
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.snackbar.Snackbar
import com.grid.official.MainActivity
import com.grid.official.R
import org.koin.androidx.viewmodel.ext.android.viewModel

class SourceFragment : Fragment() {
    val viewModel by viewModel<SourceViewModel>()
    /**
     * Created on first use, inside onViewCreated, and handed this fragment.
     */
    private val adapter by lazy { SourceAdapter(this) }
    private var apiService = ApiClient()
    val messageHelper = NotificationHelper()
    val analytics: AnalyticsLogger by lazy { AnalyticsLogger(requireContext()) }

    companion object {
        /**
         * Adapter position the list returns to after each new source list arrives.
         */
        const val initialPosition = 0
    }

    override fun onResume() {
        super.onResume()
        // Reads a Boolean flag from this destination's saved state, and a null or false value does
        // nothing. When the flag is true, sources reload and the flag is removed, so later resumes
        // do not reload again.
        findNavController().currentBackStackEntry?.savedStateHandle?.get<Boolean>("update_source").let {
            if (it == true) {
                viewModel.loadSources()
                findNavController().currentBackStackEntry?.savedStateHandle?.remove<Boolean>("update_source")
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Loads the background drawable asynchronously with a white placeholder and sets it on the
        // root layout once it is ready.
        glideWith(this).loadResource(R.drawable.grid_background)
            .placeholder(R.color.colorWhite)
            .into(object : SimpleTarget<Drawable>() {
                override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                    requireView().findViewById<RelativeLayout>(R.id.sourceRoot).background = resource
                }
            })

        with(requireView().findViewById<RecyclerView>(R.id.sourceRecyclerView)) {
            layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            adapter = this@SourceFragment.adapter
        }

        requireView().findViewById<SwipeRefreshLayout>(R.id.sourceSwipeRefresh).setOnRefreshListener { viewModel.loadSources() }
        // Mirrors the loading state into the refresh indicator. Errors reach logError only when
        // the host activity is a MainActivity; otherwise the as? cast yields null.
        viewModel.isLoadingState.observe(viewLifecycleOwner, { isRefreshing ->
            requireView().findViewById<SwipeRefreshLayout>(R.id.sourceSwipeRefresh).isRefreshing = isRefreshing
            if (viewModel.hasError) {
                (activity as? MainActivity)?.logError("Onboarding Source", viewModel.error.errorUrl, viewModel.error.errorMessage)
            }
        })
        // Redraws the whole list and jumps back to the top on each new source list.
        viewModel.sources.observe(viewLifecycleOwner, { items ->
            adapter.notifyDataSetChanged()
            requireView().findViewById<RecyclerView>(R.id.sourceRecyclerView).scrollToPosition(initialPosition)
        })

        // Save selected source contents to your server
        requireView().findViewById<MaterialButton>(R.id.save).setOnClickListener {
            // Guests get a dialog whose OK button calls scrollToLogin and whose Cancel button only
            // dismisses it through SourceCancelListener.
            if (!AppPrefs.getLoginStatus()) {
                val dialog = MaterialAlertDialogBuilder(requireContext(), R.style.DialogBlueType).apply {
                    setTitle(R.string.dialog_login_request_title)
                    setMessage(R.string.dialog_login_request_message)
                    setPositiveButton(R.string.ok) { _, _ ->
                        scrollToLogin()
                    }
                    setNegativeButton(R.string.cancel, SourceCancelListener)
                }
                dialog.show()
            } else {
                // Unlike the category screen, both a null and an empty selection show the snackbar
                // here.
                if (AppPrefs.getSelectedSource().isNullOrEmpty()) {
                    messageHelper.showSnackbar(requireActivity(), R.string.interest_cant_be_null, null, Snackbar.LENGTH_SHORT)
                } else {
                    requireView().findViewById<SwipeRefreshLayout>(R.id.sourceSwipeRefresh).isRefreshing = true
                    // Drop the trailing separator of the selected sources
                    val sourceIds = if (AppPrefs.getSelectedSource()?.contains(",") == true) {
                        // Drops the last character, so "12,40," becomes "12,40"; a selection with
                        // no comma, such as "12", is sent as the literal "empty".
                        AppPrefs.getSelectedSource()!!.substring(0, AppPrefs.getSelectedSource()?.length?.minus(1)!!)
                    } else {
                        "empty"
                    }
                    // Login was already checked above, so this is the stored user id, or an empty
                    // string when none is stored.
                    var userId = if (AppPrefs.getLoginStatus()) AppPrefs.getUserId() ?: "" else ""

                    // If api is null no request is made; otherwise the request runs asynchronously
                    // and SourceLoadCallback, which holds this fragment, handles the response.
                    apiService.api?.updateUser(userId, sourceIds)?.enqueue(SourceLoadCallback(this))
                }
            }
        }

        // Reset the selected source
        requireView().findViewById<MaterialButton>(R.id.next).setOnClickListener {
            // Clearing the selection to an empty string means a later save shows the snackbar
            // until the selection is filled again.
            AppPrefs.preferences.edit {
                putString("selectedSource", "")
            }

            scrollToLogin()
        }
    }

    private fun scrollToLogin() {
        // Intentionally left empty
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The initial load runs once per fragment instance; later reloads come from
        // pull-to-refresh or from the update_source flag checked in onResume.
        viewModel.loadSources()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_source, container, false)
    }
}
