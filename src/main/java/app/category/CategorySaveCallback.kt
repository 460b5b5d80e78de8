/*
 * Handles the result of the category save call for a CategoryFragment, using run so the fragment's
 * members are in scope. On success, a logged-in user goes on to the main activity and the
 * onboarding flag in AppPrefs is set to false; any other user is sent to login. An error response
 * or a transport failure is logged and shown as a snackbar. Every path stops the swipe-refresh
 * spinner.
 */
package app.category

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.error.AppPrefs
import com.google.android.material.snackbar.Snackbar
import com.grid.official.R
import com.grid.official.onboarding.ObActivity
import com.grid.official.onboarding.category.CategoryFragment
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class CategorySaveCallback(private val fragment: CategoryFragment) : Callback<Any> {
    override fun onResponse(call: Call<Any>, response: Response<Any>) {
        fragment.run {
            if (response.isSuccessful) {
                if (AppPrefs.getLoginStatus()) {
                    (activity as ObActivity).openMainActivity()
                    AppPrefs.preferences.edit().putBoolean("onboardingstatus", false).apply()
                } else navigateToLogin()
            } else {
                // The log holds the request URL and the HTTP status, for example Code 500.
                logError(
                        call.request().url().toString(),
                        "Code ${response.raw().code()}"
                )
                messageHelper.showSnackbar(requireActivity(), R.string.save_failed, null, Snackbar.LENGTH_SHORT)
            }
            requireView().findViewById<SwipeRefreshLayout>(R.id.categorySwipeRefresh).isRefreshing = false
        }
    }

    override fun onFailure(call: Call<Any>, t: Throwable) {
        fragment.run {
            requireView().findViewById<SwipeRefreshLayout>(R.id.categorySwipeRefresh).isRefreshing = false
            logError(
                    call.request().url().toString(),
                    t.message.toString()
            )
            messageHelper.showSnackbar(requireActivity(), R.string.save_failed, null, Snackbar.LENGTH_SHORT)
            // Only a transport failure is also reported to analytics, under the Onboarding
            // Category label.
            analytics.logApiCallFailure("Onboarding Category", call.request().url().toString(), t.message.toString())
        }
    }
}
