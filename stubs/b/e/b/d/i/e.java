package b.e.b.d.i;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

/** com.google.android.material.bottomsheet.BottomSheetDialogFragment under its short name. */
public class e extends BottomSheetDialogFragment {
}
