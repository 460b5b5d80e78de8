/*
 * Handles a tap on a category row's add button, the category counterpart of the source listener. A
 * logged-in user's tap swaps the button icon and tag, adds or removes the category id in the
 * comma-separated list in AppPrefs, then sends the full list with followCategories. Anyone else
 * sees a login prompt. The request is built from the preference after it is rewritten, so that
 * write must come first.
 */
package app.discovery.follow

import android.content.DialogInterface
import android.text.TextUtils
import android.view.View
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.discovery.CategoryCallback
import app.error.AppPrefs
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.grid.official.R

class FollowClickListener(
    private val holder: CategoryAdapter.CategoryViewHolder,
    private val adapter: CategoryAdapter,
    private val position: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        if (AppPrefs.getLoginStatus() && AppPrefs.getUserId() != "") {
            // "follow" means the category is currently followed. Tapping then shows the plus icon
            // and stores "unfollow", while any other tag value, even an unset one, becomes the
            // tick and "follow".
            holder.addButton.tag = if (holder.addButton.tag.toString() == "follow") {
                holder.addButton.setBackgroundResource(R.drawable.ic_plus)
                "unfollow"
            } else {
                holder.addButton.setBackgroundResource(R.drawable.ic_tick)
                "follow"
            }

            val categoryId: String = adapter.categories[position].id
            // Removing an existing id rejoins the rest, e.g. "x,y," without x becomes [y, ""] and
            // then "y,". A new id is appended with a trailing comma, e.g. "x,y," plus z gives
            // "x,y,z,". A lone "x" is split as "x,".
            AppPrefs.setSelectedCategory(if (AppPrefs.getSelectedCategory() != "") {
                val tmp: ArrayList<String> = if (AppPrefs.getSelectedCategory()?.contains(",") == true) {
                    AppPrefs.getSelectedCategory()?.split(",") as ArrayList<String>
                } else {
                    (AppPrefs.getSelectedCategory() + ",").split(",") as ArrayList<String>
                }
                val index = tmp.indexOf(categoryId)
                if (index != -1) {
                    tmp.removeAt(index)
                    TextUtils.join(",", tmp)
                } else {
                    "${AppPrefs.getSelectedCategory()!!}$categoryId,"
                }
            } else {
                "${AppPrefs.getSelectedCategory()!!}$categoryId,"
            })

            adapter.apply {
                val swipeRefreshLayout = fragment
                    .requireView().findViewById<SwipeRefreshLayout>(R.id.discoverySwipeRefreshLayout)
                // The spinner starts before the request is queued and is not stopped in this
                // listener.
                swipeRefreshLayout.isRefreshing = true

                // Stored ids end with a comma, which is left out of the request
                val categoryIds = if (AppPrefs.getSelectedCategory()?.endsWith(",") == true) {
                    // Dropping only the last character turns "x,y," into "x,y". When toggling
                    // leaves an empty value, the literal "empty" is sent instead.
                    AppPrefs.getSelectedCategory()!!.substring(0, AppPrefs.getSelectedCategory()?.length?.minus(1)!!)
                } else {
                    "empty"
                }
                // The user id falls back to "" when AppPrefs has none.
                var userId: String? = ""
                if (AppPrefs.getLoginStatus() && AppPrefs.getUserId() != null) {
                    userId = AppPrefs.getUserId()
                }
                // The request is asynchronous and is dropped silently if service is null.
                // CategoryCallback is handed the fragment for the reply.
                fragment.apiClient.service?.followCategories(userId.toString(), categoryIds)
                    ?.enqueue(CategoryCallback(fragment))
            }
        } else {
            val dialogBuilder =
                MaterialAlertDialogBuilder(adapter.fragment.requireContext(), R.style.DialogBlueType)
            with(dialogBuilder) {
                setTitle(R.string.dialog_login_request_title)
                setMessage(R.string.dialog_login_request_message)
                // Confirming goes to login through the fragment, and cancelling only closes the
                // dialog. The category list is left as it was.
                setPositiveButton(
                    R.string.ok,
                    DialogInterface.OnClickListener { _, _ ->
                        adapter.fragment.navigateToLogin()
                    })
                setNegativeButton(
                    R.string.cancel,
                    DialogInterface.OnClickListener { dialog, _ ->
                        dialog.dismiss()
                    })
                show()
            }
        }
    }

}
