/*
 * Binds a CategoryEntry into a category row and skips every other kind of CategoryItem. It shows
 * the entry's title and thumbnail and sets the follow button from the stored selection. A tap on
 * the image is forwarded to the follow button, whose FollowClickListener flips the icon and tag
 * set here, so both files must use the same tag values.
 */
package app.onboarding.category.viewholder

import android.view.View
import android.widget.TextView
import app.category.data.remote.CategoryItem
import app.error.AppPrefs
import app.error.GlideRequestManager
import com.bumptech.glide.Glide
import com.google.android.material.imageview.ShapeableImageView
import com.grid.official.R
import com.grid.official.onboarding.category.CategoryFragment

class CategoryViewHolder(val fragment: CategoryFragment, view: View) : SourceViewHolder(view) {
    override fun bind(data: CategoryItem) {
        val item = data as? CategoryItem.CategoryEntry ?: return
        // The tag mirrors the icon so FollowClickListener can read the state: "follow" with the
        // tick, "unfollow" with the plus. Membership is read from the stored comma-separated ids.
        if (AppPrefs.getSelectedCategory()?.split(",")?.contains(item.id) == true) fragment.apply {
            itemView.findViewById<ShapeableImageView>(R.id.add).setBackgroundResource(R.drawable.ic_tick)
            itemView.findViewById<ShapeableImageView>(R.id.add).tag = "follow"
        }
        else fragment.apply {
            itemView.findViewById<ShapeableImageView>(R.id.add).setBackgroundResource(R.drawable.ic_plus)
            itemView.findViewById<ShapeableImageView>(R.id.add).tag = "unfollow"
        }
        itemView.findViewById<TextView>(R.id.title).text = item.title
        fragment.run {
            // The cast supplies loadUrl. Dove grey shows until the thumbnail loads.
            val glide = Glide.with(requireContext()) as GlideRequestManager
            glide.loadUrl(item.thumb)
                    .placeholder(R.color.colorDoveGrey)
                    .into(itemView.findViewById<ShapeableImageView>(R.id.images))
        }
        itemView.findViewById<ShapeableImageView>(R.id.images).setOnClickListener(ImageClickListener(itemView))
        // Each bind replaces the listener, so it holds the entry most recently bound to this row.
        itemView.findViewById<ShapeableImageView>(R.id.add).setOnClickListener(FollowClickListener(itemView, item, this, data))
    }

    override fun clear() {

    }
}
