// Stand-in: a library class under the short name the sources use, handing on to the real library; see README.
package b.e.b.d.n;

import android.os.Bundle;

import androidx.fragment.app.FragmentManager;

import com.google.android.material.datepicker.MaterialDatePicker;
import com.google.android.material.datepicker.MaterialPickerOnPositiveButtonClickListener;

import java.util.LinkedHashSet;

/**
 * com.google.android.material.datepicker.MaterialDatePicker under its short name, as the callers
 * build it by hand: arguments under MaterialDatePicker's own keys, positive-button listeners
 * added to l0. MaterialDatePicker is final, so show() hands all of it to a new real
 * MaterialDatePicker (with a real CalendarConstraints for an a) and shows that.
 */
public final class q<S> {
    private static final String CALENDAR_CONSTRAINTS_KEY = "CALENDAR_CONSTRAINTS_KEY";

    /** onPositiveButtonClickListeners */
    public final LinkedHashSet<MaterialPickerOnPositiveButtonClickListener<? super S>> l0 = new LinkedHashSet<>();
    private Bundle arguments;

    public void setArguments(Bundle arguments) {
        this.arguments = arguments;
    }

    public void show(FragmentManager manager, String tag) {
        Bundle pickerArguments = arguments != null ? new Bundle(arguments) : new Bundle();
        Object constraints = pickerArguments.get(CALENDAR_CONSTRAINTS_KEY);
        if (constraints instanceof a) {
            pickerArguments.putParcelable(CALENDAR_CONSTRAINTS_KEY, ((a) constraints).b());
        }
        MaterialDatePicker<S> picker = new MaterialDatePicker<>();
        picker.setArguments(pickerArguments);
        for (MaterialPickerOnPositiveButtonClickListener<? super S> listener : l0) {
            picker.addOnPositiveButtonClickListener(listener);
        }
        picker.show(manager, tag);
    }
}
