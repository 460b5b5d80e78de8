// Stand-in: a library class under the short name the sources use, handing on to the real library; see README.
package b.e.b.d.i;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

/** com.google.android.material.bottomsheet.BottomSheetDialogFragment under its short name. */
public class e extends BottomSheetDialogFragment {
}
