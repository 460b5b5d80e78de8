/*
 * Binds one onboarding source row and lets the user follow or unfollow that source. The followed
 * sources live in AppPrefs as a comma-separated id list with a trailing comma. bind reads that
 * list to pick the tick or plus icon and records the matching state in the follow button's tag.
 * FollowClickListener flips the tag and icon, then adds or removes the id in the stored list, so
 * the tag and the preference stay in step from one click to the next.
 */
package app.onboarding.source.ui

import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.error.AppPrefs
import app.error.GlideRequestManager
import app.onboarding.source.data.SourceItem
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.google.android.material.imageview.ShapeableImageView
import com.grid.official.R
import com.grid.official.onboarding.source.SourceFragment

class SourceViewHolder(
    val sourceFragment: SourceFragment,
    itemView: View
) : OnboardingViewHolder(itemView) {

    /**
     * Items that are not Source are left untouched, so the row keeps whatever a previous bind put
     * into it.
     */
    override fun bind(dataItem: SourceItem) {
        if (dataItem is SourceItem.Source) {

            itemView.findViewById<TextView>(R.id.site_title).text = dataItem.title
            itemView.findViewById<TextView>(R.id.site_suptitle).text = dataItem.suptitle

            val selectedSource = AppPrefs.preferences.getString("selectedSource", "")
            // Splitting "a,b," gives a, b and an empty entry, so a plain contains check on the ids
            // still works with the trailing comma.
            if (selectedSource != null && selectedSource.split(",").contains(dataItem.id)) {
                itemView.findViewById<ShapeableImageView>(R.id.follow).tag = "follow"
                itemView.findViewById<ShapeableImageView>(R.id.follow).setBackgroundResource(R.drawable.ic_tick)
            } else {
                itemView.findViewById<ShapeableImageView>(R.id.follow).tag = "unfollow"
                itemView.findViewById<ShapeableImageView>(R.id.follow).setBackgroundResource(R.drawable.ic_plus)
            }
            // requireContext throws if the fragment is detached when the row is bound. Glide is
            // cast to GlideRequestManager so that loadUrl can be called.
            val context = sourceFragment.requireContext()
            (Glide.with(context) as GlideRequestManager)
                .loadUrl(dataItem.thumb)
                .transform(CenterCrop(), RoundedCorners(10))
                .placeholder(R.color.colorDoveGrey)
                .into(itemView.findViewById<ImageView>(R.id.images))

            //Follow button toggle
            itemView.findViewById<ShapeableImageView>(R.id.follow).setOnClickListener(FollowClickListener(itemView, this, dataItem))
        }
    }

    class FollowClickListener(private val view: View,
                              private val holder: SourceViewHolder,
                              private val data:  SourceItem): View.OnClickListener {

        override fun onClick(v: View?) {
            if (view.findViewById<ShapeableImageView>(R.id.follow).tag.toString() == "follow") {
                view.findViewById<ShapeableImageView>(R.id.follow).tag = "unfollow"
                view.findViewById<ShapeableImageView>(R.id.follow).setBackgroundResource(R.drawable.ic_plus)
            } else {
                view.findViewById<ShapeableImageView>(R.id.follow).tag = "follow"
                view.findViewById<ShapeableImageView>(R.id.follow).setBackgroundResource(R.drawable.ic_tick)
            }

            // This cast throws for non-Source data, but bind attaches the listener only to Source
            // items.
            val sourceId = (data as SourceItem.Source).id
            var selectedNew = ""

            // With nothing stored, the id is simply appended with its trailing comma, giving "c,".
            if (AppPrefs.getSelectedSource() != "") {

                val selectSource = AppPrefs.getSelectedSource()
                val sourceArr: ArrayList<String> = if (selectSource != null && selectSource.contains(",")) {
                    ArrayList(listOf(*selectSource.split(",").toTypedArray()))
                } else {
                    ArrayList(listOf(*("${AppPrefs.getSelectedSource()},").split(",").toTypedArray()))
                }
                // Example: with "a,b," stored, toggling b removes it and joins a with the empty
                // tail into "a,"; toggling c appends it to give "a,b,c,". A lone "a" gets a comma
                // added first so it splits the same way, and removing it leaves "".
                val index = sourceArr.indexOf(sourceId)
                if (index != -1) {
                    sourceArr.removeAt(index)
                    selectedNew = TextUtils.join(",", sourceArr)
                } else {
                    selectedNew =  AppPrefs.getSelectedSource()!! + "$sourceId,"
                }
            } else {
                selectedNew =  AppPrefs.getSelectedSource()!! + "$sourceId,"
            }
            AppPrefs.setSelectedSource(selectedNew)
        }
    }

    override fun unbind() {

    }
}
