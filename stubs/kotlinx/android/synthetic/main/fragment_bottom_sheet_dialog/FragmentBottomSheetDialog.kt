// Stand-in for the Kotlin Android Extensions synthetic view accessors (gone from Kotlin 2.1); see README.
package kotlinx.android.synthetic.main.fragment_bottom_sheet_dialog

import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.grid.official.R

// Views of fragment_bottom_sheet_dialog, looked up in the fragment's view.
val Fragment.dialog_comment: View get() = requireView().findViewById(R.id.dialog_comment)
/**
 * Throws when there is no view and never caches; synthetic accessors give null and cache.
 */
val Fragment.dialog_source: TextView get() = requireView().findViewById(R.id.dialog_source)
val Fragment.dialog_save: TextView get() = requireView().findViewById(R.id.dialog_save)
val Fragment.dialog_share: View get() = requireView().findViewById(R.id.dialog_share)
val Fragment.dialog_close: View get() = requireView().findViewById(R.id.dialog_close)
