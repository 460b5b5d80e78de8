/*
 * Shows the onboarding category picker as a three-column grid, lets a signed-in user save the
 * chosen categories to the server, and then moves on to the main screen. CategoryViewModel loads
 * categories when the fragment is created. Its loading and items LiveData drive the
 * pull-to-refresh indicator and the adapter redraws. The save button reads the comma-separated
 * selection stored in AppPrefs, trims its last character and sends it through ApiClient, with
 * CategorySaveCallback handling the result. The next button subscribes to notifications, opens the
 * main activity and clears the onboarding flag.
 */
package com.grid.official.onboarding.category

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.edit
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.analytics.AnalyticsLogger
import app.error.AppPrefs
import app.error.NotificationHelper
import app.log.Logger
import app.network.ApiClient
import app.category.CategoryAdapter
import app.category.CategorySaveCallback
import app.category.CategoryViewModel
import app.util.glideWith
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.google.android.material.button.MaterialButton
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.snackbar.Snackbar
import com.grid.official.MainActivity
import com.grid.official.R
import com.grid.official.firebase.GridFirebaseMessagingService
import com.grid.official.onboarding.ObActivity
import org.koin.androidx.viewmodel.ext.android.viewModel

class CategoryFragment : Fragment() {
    val viewModel by viewModel<CategoryViewModel>()
    /**
     * Created on first use, inside onViewCreated, and handed this fragment.
     */
    private val adapter by lazy { CategoryAdapter(this) }
    private var apiService = ApiClient()
    val messageHelper = NotificationHelper()
    private var messagingService = GridFirebaseMessagingService()
    /**
     * Lazy because requireContext throws until the fragment is attached; it is first read by the
     * screen log at the end of onViewCreated.
     */
    val analytics: AnalyticsLogger by lazy { AnalyticsLogger(requireContext()) }

    companion object {
        const val initialPosition = 0
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Loads the background drawable asynchronously, shows the white colour until it is ready,
        // then sets it on the root layout.
        glideWith(this).loadResource(R.drawable.grid_background)
            .placeholder(R.color.colorWhite)
            .into(object : SimpleTarget<Drawable>() {
                override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                    requireView().findViewById<ConstraintLayout>(R.id.categoryRoot).background = resource
                }
            })

        val categoryLayoutManager = GridLayoutManager(context, 3, GridLayoutManager.VERTICAL, false)
        // Items of view type 1 take one of the three columns, so three of them share a row; any
        // other view type spans all three columns and sits on a row of its own.
        categoryLayoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                return if (adapter.getItemViewType(position) == 1) {
                    1
                } else {
                    3
                }
            }

        }
        with(requireView().findViewById<RecyclerView>(R.id.categoryRecyclerView)) {
            layoutManager = categoryLayoutManager
            adapter = this@CategoryFragment.adapter
        }

        // Pull-to-refresh only reloads categories; the indicator itself is driven by the loading
        // observer below.
        requireView().findViewById<SwipeRefreshLayout>(R.id.categorySwipeRefresh).setOnRefreshListener { viewModel.loadCategories() }
        // Runs on every loading change. The error is forwarded only when the host activity is a
        // MainActivity; otherwise the as? cast yields null and nothing is logged.
        viewModel.loading.observe(viewLifecycleOwner, { isRefreshing ->
            requireView().findViewById<SwipeRefreshLayout>(R.id.categorySwipeRefresh).isRefreshing = isRefreshing
            if (viewModel.hasError) {
                (activity as? MainActivity)?.logError("Onboarding Category", viewModel.lastError.errorUrl, viewModel.lastError.errorMessage)
            }
        })
        // Redraws the whole grid whenever the list changes; the emitted list is not handed to the
        // adapter here.
        viewModel.items.observe(viewLifecycleOwner, { items ->
            adapter.notifyDataSetChanged()
        })

        // Save selected categories to your server
        requireView().findViewById<MaterialButton>(R.id.save).setOnClickListener {
            // Guests cannot save: they get a dialog whose OK button opens login and whose Cancel
            // button only dismisses it.
            if (!AppPrefs.getLoginStatus()) {
                val dialog = MaterialAlertDialogBuilder(requireContext(), R.style.DialogBlueType).apply {
                    setTitle(R.string.dialog_login_request_title)
                    setMessage(R.string.dialog_login_request_message)
                    setPositiveButton(R.string.ok) { _, _ ->
                        navigateToLogin()
                    }
                    setNegativeButton(R.string.cancel) { _, _ ->
                        // No need to do something
                    }
                }
                dialog.show()
            } else {
                // Only an empty stored string shows the snackbar. A null selection falls through
                // to the branch below, where contains yields null and the id string becomes
                // "empty".
                if (AppPrefs.getSelectedCategory()?.isEmpty() == true) {
                    messageHelper.showSnackbar(requireActivity(), R.string.interest_cant_be_null, null, Snackbar.LENGTH_SHORT)
                } else {
                    // Turns the refresh indicator on before the save request is sent.
                    requireView().findViewById<SwipeRefreshLayout>(R.id.categorySwipeRefresh).isRefreshing = true
                    // Drop the trailing separator of the selected categories
                    val categoryIds = if (AppPrefs.getSelectedCategory()?.contains(",") == true) {
                        // Removes the last character, so "3,7," becomes "3,7"; a selection without
                        // any comma, such as "3", is sent as the literal "empty".
                        AppPrefs.getSelectedCategory()!!.substring(0, AppPrefs.getSelectedCategory()?.length?.minus(1)!!)
                    } else {
                        "empty"
                    }
                    // Login status was already checked above, so this takes the stored user id, or
                    // an empty string when none is stored.
                    var userId = if (AppPrefs.getLoginStatus()) AppPrefs.getUserId() ?: "" else ""

                    // If api is null no request is made; otherwise the request runs asynchronously
                    // and CategorySaveCallback, which holds this fragment, handles the response.
                    apiService.api?.updateCategory(userId, categoryIds)?.enqueue(CategorySaveCallback(this))
                }
            }
        }

        // Proceed to the next page
        requireView().findViewById<MaterialButton>(R.id.next).setOnClickListener {
            // The host must be an ObActivity, because the cast is unchecked and throws otherwise.
            // Notifications are subscribed before leaving, and the onboarding flag is cleared
            // afterwards through the default asynchronous preference edit.
            messagingService.subscribeToNotifications()
            (activity as ObActivity).openMainActivity()

            // Disable onboarding status
            AppPrefs.preferences.edit {
                putBoolean("onboardingstatus", false)
            }
        }

        // Runs each time the view is created, so coming back to this screen from the back stack
        // logs it again.
        analytics.logOpenScreen("Onboarding Category", "")
    }

    /**
     * Passes the login destination a fromPage argument of "obcategory" so it can tell which page
     * opened it; the map holds only that key, so the containsKey check always passes.
     */
    fun navigateToLogin() {
        val arguments = HashMap<String, String>()
        arguments["fromPage"] = "obcategory"
        val bundle = Bundle()
        if (arguments.containsKey("fromPage")) {
            bundle.putString("fromPage", arguments["fromPage"])
        }
        findNavController().navigate(R.id.navigateToLogin, bundle, null)
    }

    /**
     * Writes a failed save request to the app log.
     */
    fun logError(errorUrl: String, errorMessage: String) {
        // Joins the URL and the message with a single space.
        Logger.logWarning("$errorUrl $errorMessage")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Loading here rather than in onViewCreated runs it once per fragment instance; a
        // recreated view re-observes the LiveData and receives its current value without a new
        // request.
        viewModel.loadCategories()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflated without attaching, because the fragment manager adds the view to the container
        // itself.
        return inflater.inflate(R.layout.fragment_category, container, false)
    }
}
