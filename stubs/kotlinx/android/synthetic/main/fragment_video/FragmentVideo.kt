// Stand-in for the Kotlin Android Extensions synthetic view accessors (gone from Kotlin 2.1); see README.
package kotlinx.android.synthetic.main.fragment_video

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.grid.official.R

// Views of fragment_video, looked up in the fragment's view.
val Fragment.videoRecyclerview: RecyclerView get() = requireView().findViewById(R.id.videoRecyclerview)
/**
 * Throws with no view; synthetic accessors give null.
 */
val Fragment.videoRefreshLayout: SwipeRefreshLayout get() = requireView().findViewById(R.id.videoRefreshLayout)
