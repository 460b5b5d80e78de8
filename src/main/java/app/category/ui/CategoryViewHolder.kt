/*
 * Binds one category row of the interest page and handles its two taps. bind sets the title, loads
 * the thumbnail and picks the follow icon from the stored selection. The image tap opens the
 * category's article list. The follow tap flips the icon, edits the comma-separated selection in
 * AppPrefs and sends the whole selection to the server. The follow button's tag string ("follow"
 * or "unfollow") carries the row's shown state from bind to click, and logged-out users get a
 * dialog offering the login page instead.
 */
package app.category.ui

import android.content.DialogInterface
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.category.data.CategoryItem
import app.error.AppPrefs
import app.error.GlideRequestManager
import app.interest.category.InterestCategoryCallback
import app.interest.category.InterestCategoryFragment
import com.bumptech.glide.Glide
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.imageview.ShapeableImageView
import com.grid.official.R

class CategoryViewHolder(val fragment: InterestCategoryFragment, view: View) :
    CategoryViewHolderBase(
        view
    ) {
    /**
     * Asks the interest page to open the article list "category?id=<id>" under the row's current
     * title.
     */
    class CategoryImageClickListener(
        private val view: View,
        category: CategoryItem.Category,
        private val holder: CategoryViewHolder,
        val data: CategoryItem
    ) : View.OnClickListener {

        override fun onClick(v: View) {
            // The cast cannot fail for listeners made in bind, which creates them only after data
            // has been checked to be a Category.
            val url = "category?id=${(data as CategoryItem.Category).id}"
            val title = view.findViewById<TextView>(R.id.title).text.toString()
            holder.fragment.navigateTo("articlelist", url, title)
        }
    }
    class CategoryFollowClickListener(
        private val view: View,
        category: CategoryItem.Category,
        private val holder: CategoryViewHolder,
        val data: CategoryItem
    ) : View.OnClickListener {

        override fun onClick(v: View) {
            // Logged-out users change nothing locally (no icon flip, no stored edit, no request)
            // and only see the login dialog below.
            if (AppPrefs.getLoginStatus()){
                // The tag holds the shown state: "follow" means the tick is showing, so a tap
                // swaps to the plus and "unfollow". Any other tag value is treated as not
                // followed.
                if (view.findViewById<ShapeableImageView>(R.id.follow).tag.toString() == "follow") {
                    view.findViewById<ShapeableImageView>(R.id.follow).setBackgroundResource(R.drawable.ic_plus)
                    view.findViewById<ShapeableImageView>(R.id.follow).tag = "unfollow"
                } else {
                    view.findViewById<ShapeableImageView>(R.id.follow).setBackgroundResource(R.drawable.ic_tick)
                    view.findViewById<ShapeableImageView>(R.id.follow).tag = "follow"
                }
                val categoryId: String = (data as CategoryItem.Category).id
                // Adds or removes the category id in the comma-separated selection
                if (AppPrefs.getSelectedCategory() != "") {
                    // A single id without a comma gets one appended before splitting, so "5"
                    // becomes ["5", ""] just as "5," does, and both forms reach the same
                    // remove-or-append step.
                    var categoryIds: List<String>?
                    categoryIds = if (AppPrefs.getSelectedCategory()?.contains(",") == true)
                        AppPrefs.getSelectedCategory()?.split(",") else ("${AppPrefs.getSelectedCategory()},").split(",")

                    categoryIds = categoryIds as ArrayList<String>
                    // Removing keeps the trailing empty element: "3,5," splits to ["3","5",""],
                    // drops "5" and joins back to "3,". Removing the last id from "5," leaves
                    // [""], which joins to an empty string.
                    if (categoryIds.indexOf(categoryId) != -1) {
                        categoryIds.removeAt(categoryIds.indexOf(categoryId))
                        AppPrefs.setSelectedCategory(TextUtils.join(",", categoryIds))
                    } else {
                        // A new id is appended with its own trailing comma, so "3," plus 7 gives
                        // "3,7,".
                        AppPrefs.setSelectedCategory("${AppPrefs.getSelectedCategory()!!}$categoryId,")
                    }
                } else {
                    AppPrefs.setSelectedCategory("${AppPrefs.getSelectedCategory()!!}$categoryId,")
                }
                // The interest page's spinner is switched on before the request, and nothing in
                // this listener switches it off.
                val swipeRefreshLayout = holder.fragment.requireView().findViewById<SwipeRefreshLayout>(R.id.interestCategorySwipeRefresh)
                swipeRefreshLayout.isRefreshing = true

                // The server gets the list without its trailing comma, so "3,7," becomes "3,7". A
                // selection emptied to "" does not end with a comma and is sent as the literal
                // "empty".
                val categoryField = if (AppPrefs.getSelectedCategory()?.endsWith(",") == true)
                    AppPrefs.getSelectedCategory()!!.substring(0, AppPrefs.getSelectedCategory()!!.length - 1) else "empty"

                val userId = if (AppPrefs.getLoginStatus() && AppPrefs.getUserId() != null) {
                    AppPrefs.getUserId()!!
                } else {
                    ""
                }
                // The request runs only when appApi is non-null, but the icon and the stored
                // selection have already changed either way.
                holder.fragment.apiClient.appApi?.updateCategory(userId, categoryField.trim())?.enqueue(InterestCategoryCallback(holder.fragment))
            } else {
                val builder = MaterialAlertDialogBuilder(holder.fragment.requireContext(), R.style.DialogBlueType)
                builder.setTitle(R.string.dialog_login_request_title)
                builder.setMessage(R.string.dialog_login_request_message)
                // The positive button asks the interest page to open login.
                builder.setPositiveButton(R.string.ok) { _: DialogInterface, _: Int ->
                    holder.fragment.navigateTo("login","","")
                }
                builder.setNegativeButton(R.string.cancel) { dialog: DialogInterface, _: Int ->
                    dialog.dismiss()
                }
                builder.show()
            }
        }
    }
    override fun reset()
    {
    }

    override fun bind(data: CategoryItem) {
        // Non-Category data skips every step below, so such a row keeps whatever it showed before.
        var category: CategoryItem.Category? = data as? CategoryItem.Category
        if (category != null) {
            // The initial icon and tag come from the stored "selectedCategory" string, matched
            // against its comma-separated ids.
            if (AppPrefs.preferences.getString("selectedCategory", "")?.split(",")?.contains(category.id) == true) {
                itemView.findViewById<ShapeableImageView>(R.id.follow).setBackgroundResource(R.drawable.ic_tick)
                itemView.findViewById<ShapeableImageView>(R.id.follow).tag = "follow"
            } else {
                itemView.findViewById<ShapeableImageView>(R.id.follow).setBackgroundResource(R.drawable.ic_plus)
                itemView.findViewById<ShapeableImageView>(R.id.follow).tag = "unfollow"
            }
            itemView.findViewById<TextView>(R.id.title).text = (data as CategoryItem.Category).title
            (Glide.with(fragment.requireContext()) as GlideRequestManager)
                .loadUrl((data as CategoryItem.Category).thumb)
                .placeholder(R.color.colorDoveGrey)
                .into(itemView.findViewById<ImageView>(R.id.images))
            // New listener objects are created on every bind, each holding this row's current
            // data, and they replace those set for the row's previous item.
            itemView.findViewById<ImageView>(R.id.images).setOnClickListener(CategoryImageClickListener(itemView, category, this, data))
            itemView.findViewById<ShapeableImageView>(R.id.follow).setOnClickListener(CategoryFollowClickListener(itemView, category, this, data))

        }
    }
}
