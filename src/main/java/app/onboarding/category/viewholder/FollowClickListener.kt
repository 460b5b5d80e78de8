/*
 * Handles taps on a category row's follow button. A user who is not logged in gets a dialog whose
 * OK button opens the fragment's login screen. Otherwise the icon and tag flip between tick and
 * plus, and the entry's id is added to or removed from the comma-separated selection kept in
 * AppPrefs. The tag read here is the one CategoryViewHolder sets in bind, so a tap always moves
 * the row to the opposite state.
 */
package app.onboarding.category.viewholder

import android.view.View
import app.category.data.remote.CategoryItem
import app.error.AppPrefs
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.imageview.ShapeableImageView
import com.grid.official.R

class FollowClickListener( private val itemView: View,entry: CategoryItem.CategoryEntry, private val holder: CategoryViewHolder, private val item: CategoryItem) : View.OnClickListener {
    override fun onClick(v: View) {
        if (!AppPrefs.getLoginStatus()) {
            val builder = MaterialAlertDialogBuilder(holder.fragment.requireContext(), R.style.DialogBlueType)
            builder.setTitle(R.string.dialog_login_request_title)
            builder.setMessage(R.string.dialog_login_request_message)
            builder.setPositiveButton(R.string.ok) { _, _ ->
                holder.fragment.navigateToLogin()
            }
            builder.setNegativeButton(R.string.cancel) { dialog, _ -> dialog.dismiss() }
            builder.show()
        } else {
            // The current tag, not the stored ids, decides the new icon.
            if (itemView.findViewById<ShapeableImageView>(R.id.add).tag.toString() == "follow") {
                itemView.findViewById<ShapeableImageView>(R.id.add).setBackgroundResource(R.drawable.ic_plus)
                itemView.findViewById<ShapeableImageView>(R.id.add).tag = "unfollow"
            } else {
                itemView.findViewById<ShapeableImageView>(R.id.add).setBackgroundResource(R.drawable.ic_tick)
                itemView.findViewById<ShapeableImageView>(R.id.add).tag = "follow"
            }
            val id = (item as CategoryItem.CategoryEntry).id

            // Selected categories are kept as a comma-separated list of ids; toggle this one
            var selection = AppPrefs.getSelectedCategory()
            if (selection != "") {
                // A value without a comma gets one appended before splitting, so "5" becomes "5,"
                // and splits into 5 and an empty string.
                val ids = if (selection?.contains(",") == true) {
                    ArrayList(selection.split(","))
                } else {
                    ArrayList((selection + ",").split(","))

                }
                val index = ids.indexOf(id)
                // Removing rejoins the remaining parts, so "3,7," without 7 gives "3,". Adding
                // appends the id and a comma, so "3," with 9 gives "3,9,".
                selection = if (index != -1) {
                    ids.removeAt(index)
                    ids.joinToString(",")
                } else {
                    selection!! + id + ","
                }
            } else {
                // An empty selection starts with this id followed by a comma.
                selection += "$id,"
            }
            AppPrefs.setSelectedCategory(selection)
        }

    }
}
