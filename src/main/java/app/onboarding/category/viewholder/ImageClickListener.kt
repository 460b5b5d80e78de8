/*
 * Forwards a tap on a row's image to that row's follow button, so both taps toggle the same
 * selection.
 */
package app.onboarding.category.viewholder

import android.view.View
import com.google.android.material.imageview.ShapeableImageView
import com.grid.official.R

class ImageClickListener(private val itemView: View) : View.OnClickListener {
    override fun onClick(v: View) {
        itemView.findViewById<ShapeableImageView>(R.id.add).performClick()
    }
}
