/*
 * Binds one source row in an interest list: title, subtitle, a rounded thumbnail, and a follow
 * icon whose state comes from a comma-separated id list in app preferences. Tapping the row opens
 * that source's article list in the owning fragment. Tapping the icon asks a logged-out user to
 * log in; for a logged-in user it flips the icon, rewrites the stored list, starts the fragment's
 * refresh spinner and sends the list to updateUser. The icon's tag carries the toggle state from
 * bind to the click listener.
 */
package app.interest.ui

import android.content.DialogInterface
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import app.error.AppPrefs
import app.error.GlideRequestManager
import app.interest.data.InterestItem
import app.interest.data.InterestItem.SourceItem

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners

import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.imageview.ShapeableImageView
import com.grid.official.R

/**
 * Views are looked up again on each call, and new listeners are set on every bind, so a recycled
 * row never keeps the previous item's data.
 */
class SourceViewHolder(private val fragment: InterestSourceFragment, itemView: View): InterestBaseViewHolder(itemView) {
    override fun bind(data: InterestItem) {
        if(data is SourceItem) {
            val sources  = AppPrefs.preferences.getString("selectedSource","")
            // The stored list ends with a comma, so splitting it yields an empty last element;
            // that element never equals a real id and does not affect the match.
            if (sources != null && sources.split(",").contains(data.id)){
                itemView.findViewById<ShapeableImageView>(R.id.follow).tag = "follow"
                itemView.findViewById<ShapeableImageView>(R.id.follow).setBackgroundResource(R.drawable.ic_tick)
            }else{
                itemView.findViewById<ShapeableImageView>(R.id.follow).tag = "unfollow"
                itemView.findViewById<ShapeableImageView>(R.id.follow).setBackgroundResource(R.drawable.ic_plus)
            }
            itemView.findViewById<TextView>(R.id.site_title).text = data.title
            itemView.findViewById<TextView>(R.id.site_suptitle).text = data.suptitle
            // The cast assumes the Glide entry point returns the app's GlideRequestManager, whose
            // loadUrl starts the thumbnail request.
            val img = (Glide.with(fragment.requireContext()) as GlideRequestManager).loadUrl(data.thumb)

            img.transform(CenterCrop(), RoundedCorners(10))
            img.placeholder(R.color.colorDoveGrey).into(itemView.findViewById<ImageView>(R.id.images))


            itemView.findViewById<ConstraintLayout>(R.id.sourceItemRoot).setOnClickListener(SourceClickListener(itemView,this,data))
            itemView.findViewById<ShapeableImageView>(R.id.follow).setOnClickListener(FollowClickListener(itemView,this,data))
        }
    }

    /**
     * Nothing is released here, because every bind overwrites all views and listeners.
     */
    override fun clear() {

    }

    private class SourceClickListener(private val rootView: View, private val holder: SourceViewHolder, private val data: InterestItem) : View.OnClickListener {
        override fun onClick(view: View) {
            // The visible title is read back from the row and passed on with the route and the id
            // query.
            holder.fragment.navigateTo("articlelist","source?id=" + (data as SourceItem).id, rootView.findViewById<TextView>(R.id.site_title).text.toString())
        }
    }
    private class FollowClickListener(private val rootView: View, private val holder: SourceViewHolder, private val data: InterestItem) : View.OnClickListener {
        override fun onClick(view: View?) {
            // A logged-out user only gets the dialog; the icon, the stored list and the server
            // stay unchanged.
            if(!AppPrefs.getLoginStatus()) {
                val dialog = MaterialAlertDialogBuilder(
                    holder.fragment.requireContext(),
                    R.style.DialogBlueType
                )
                dialog.setTitle(R.string.dialog_login_request_title)
                dialog.setMessage(R.string.dialog_login_request_message)
                dialog.setPositiveButton(R.string.ok){ d: DialogInterface, _: Int ->
                    holder.fragment.navigateTo("login", "", "")
                }

                dialog.setNegativeButton(R.string.cancel) { d: DialogInterface, _: Int ->
                    d.dismiss()
                }
                dialog.show()
            }else {

                // The tag written in bind, or by an earlier click, decides the direction of the
                // toggle.
                if (rootView.findViewById<ShapeableImageView>(R.id.follow).tag.toString() == "follow") {
                    rootView.findViewById<ShapeableImageView>(R.id.follow).tag = "unfollow"
                    rootView.findViewById<ShapeableImageView>(R.id.follow)
                        .setBackgroundResource(R.drawable.ic_plus)
                } else {
                    rootView.findViewById<ShapeableImageView>(R.id.follow).tag = "follow"
                    rootView.findViewById<ShapeableImageView>(R.id.follow)
                        .setBackgroundResource(R.drawable.ic_tick)
                }

                // toggle this source in the comma-separated selection
                val source = (data as SourceItem).id
                var selectedSource = AppPrefs.getSelectedSource()
                // Example: with "a,b," removing b splits to [a,b,""], drops index 1 and joins to
                // "a,"; adding c gives "a,b,c,"; an empty list plus c gives "c,".
                selectedSource = if (selectedSource != "") {
                    var sources: ArrayList<String> =
                        if (AppPrefs.getSelectedSource()?.contains(",") == true)
                            AppPrefs.getSelectedSource()?.split(",") as ArrayList<String>
                        else
                            (AppPrefs.getSelectedSource() + ",").split(",") as ArrayList<String>

                    // If the id is absent, it is appended with a trailing comma.
                    val index = sources.indexOf(source)
                    if (index != -1) {
                        sources.removeAt(index)
                        TextUtils.join(",", sources)
                    } else AppPrefs.getSelectedSource()!! + source + ","
                } else {
                    AppPrefs.getSelectedSource()!! + source + ","
                }
                AppPrefs.setSelectedSource(selectedSource)

                (holder.fragment.requireView().findViewById<SwipeRefreshLayout>(R.id.interestSourceSwipeRefresh)).isRefreshing=true
                // The trailing comma is cut off, so "a," is sent as "a". A list that no longer
                // ends with a comma, such as "" after the last id is removed, is sent as "empty".
                val sourceIds =
                    if(AppPrefs.getSelectedSource()?.endsWith(",") == true)
                        (AppPrefs.getSelectedSource()!!).substring(0, AppPrefs.getSelectedSource()?.length?.minus(1)!!)
                    else
                        "empty"
                // A missing user id is sent as an empty string.
                val userId = if(AppPrefs.getLoginStatus() && AppPrefs.getUserId() != null)AppPrefs.getUserId() else ""
                // InterestSourceCallback receives the result for the fragment; the refresh spinner
                // was turned on just before this request.
                holder.fragment.apiHolder.api?.updateUser(userId.toString(),sourceIds)?.enqueue(InterestSourceCallback(holder.fragment))
            }
        }
    }

}
