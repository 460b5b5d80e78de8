/*
 * Handles a tap on a source row's add button. For a logged-in user it flips the button between
 * followed and unfollowed, toggles the source id in the comma-separated list kept in AppPrefs, and
 * sends the whole list to the server with followSources. A user who is not logged in gets a dialog
 * offering to go to login instead. The stored list is the only shared state, and the request reads
 * it back, so the preference has to be written before the request is built.
 */
package app.discovery.follow

import android.content.DialogInterface
import android.text.TextUtils
import android.view.View
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.discovery.SourceCallback
import app.error.AppPrefs
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.grid.official.R

class FavoriteClickListener(
    private val holder: SourceAdapter.SourceViewHolder,
    private val adapter: SourceAdapter,
    private val position: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        if (AppPrefs.getLoginStatus() &&
            AppPrefs.getUserId() != ""
        ) {
            // A tag of "follow" marks a followed source, so tapping it shows the plus icon and
            // stores "unfollow". Any other tag, including one never set, switches the button to
            // the tick and stores "follow".
            holder.addButton.tag = if (holder.addButton.tag.toString() == "follow") {
                holder.addButton.setBackgroundResource(R.drawable.ic_plus)
                "unfollow"
            } else {
                holder.addButton.setBackgroundResource(R.drawable.ic_tick)
                "follow"
            }

            val sourceId: String = adapter.sources[position].id
            // Toggles sourceId in the stored list. For example, "a,b," with id b splits to [a, b,
            // ""], drops b and joins back to "a,", while id c is not found and is appended, giving
            // "a,b,c,". A single entry without commas gets a comma added first, so the same split
            // applies.
            AppPrefs.setSelectedSource(
                (if (AppPrefs.getSelectedSource() != "") {
                    val tmp: ArrayList<String> =
                        if (AppPrefs.getSelectedSource()?.contains(",") == true) {
                            AppPrefs.getSelectedSource()?.split(",") as ArrayList<String>
                        } else {
                            (AppPrefs.getSelectedSource() + ",").split(",") as ArrayList<String>
                        }
                    val index = tmp.indexOf(sourceId)
                    if (index != -1) {
                        tmp.removeAt(index)
                        TextUtils.join(",", tmp)
                    } else {
                        "${AppPrefs.getSelectedSource()!!}$sourceId,"
                    }
                } else {
                    "${AppPrefs.getSelectedSource()!!}$sourceId,"
                }))

            adapter.apply {
                val swipeRefreshLayout = fragment
                    .requireView().findViewById<SwipeRefreshLayout>(R.id.discoverySwipeRefreshLayout)
                // The refresh indicator is turned on here, and this listener never turns it off.
                swipeRefreshLayout.isRefreshing = true

                // Stored ids end with a comma, which is left out of the request
                val sourceIds = if (AppPrefs.getSelectedSource()?.endsWith(",") == true) {
                    // For "a,b," the request gets "a,b". A stored value that is empty after
                    // toggling takes the else branch, and the literal "empty" is sent.
                    AppPrefs.getSelectedSource()!!.substring(0, AppPrefs.getSelectedSource()?.length?.minus(1)!!)
                } else {
                    "empty"
                }
                // The user id stays empty only if the stored id is null, and the outer check
                // already requires it to differ from "".
                var userId: String? = ""
                if (AppPrefs.getLoginStatus() && AppPrefs.getUserId() != null) {
                    userId = AppPrefs.getUserId()
                }
                // The call is queued asynchronously and skipped when service is null.
                // SourceCallback receives the fragment so it can handle the reply.
                fragment.apiClient.service?.followSources(userId.toString(), sourceIds)
                    ?.enqueue(SourceCallback(fragment))
            }
        } else {
            val dialogBuilder =
                MaterialAlertDialogBuilder(adapter.fragment.requireContext(), R.style.DialogBlueType)
            with(dialogBuilder) {
                setTitle(R.string.dialog_login_request_title)
                setMessage(R.string.dialog_login_request_message)
                // Only the positive button leaves the screen, through the fragment's
                // navigateToLogin. Nothing is stored or sent in this branch.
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
