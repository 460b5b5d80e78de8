// Stand-in: a library class under the short name the sources use, handing on to the real library; see README.
package b.e.b.d.n;

import com.google.android.material.datepicker.MaterialPickerOnPositiveButtonClickListener;

/**
 * com.google.android.material.datepicker.MaterialPickerOnPositiveButtonClickListener under its
 * short name: a(selection) is onPositiveButtonClick.
 */
public interface s<S> extends MaterialPickerOnPositiveButtonClickListener<S> {
    void a(Object selection);

    @Override
    default void onPositiveButtonClick(S selection) {
        a(selection);
    }
}
