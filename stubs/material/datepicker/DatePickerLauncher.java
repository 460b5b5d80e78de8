// Stand-in: a library piece the sources use that the library does not make public, handing on to the real library; see README.
package material.datepicker;

import android.os.Bundle;

import androidx.fragment.app.FragmentManager;

import com.google.android.material.datepicker.MaterialDatePicker;
import com.google.android.material.datepicker.MaterialPickerOnPositiveButtonClickListener;

import java.util.LinkedHashSet;

/**
 * com.google.android.material.datepicker.MaterialDatePicker as the callers build it by hand:
 * arguments under MaterialDatePicker's own keys, positive-button listeners added to
 * onPositiveButtonClickListeners. MaterialDatePicker is final, so show() hands all of it to a new
 * real MaterialDatePicker (with a real CalendarConstraints for a DatePickerConstraints) and shows
 * that.
 */
public final class DatePickerLauncher<S> {
    private static final String CALENDAR_CONSTRAINTS_KEY = "CALENDAR_CONSTRAINTS_KEY";

    /**
     * Only positive-button listeners; MaterialDatePicker also keeps negative, cancel and dismiss
     * listeners.
     */
    public final LinkedHashSet<MaterialPickerOnPositiveButtonClickListener<? super S>> onPositiveButtonClickListeners = new LinkedHashSet<>();
    private Bundle arguments;

    public void setArguments(Bundle arguments) {
        this.arguments = arguments;
    }

    public void show(FragmentManager manager, String tag) {
        Bundle pickerArguments = arguments != null ? new Bundle(arguments) : new Bundle();
        Object constraints = pickerArguments.get(CALENDAR_CONSTRAINTS_KEY);
        if (constraints instanceof DatePickerConstraints) {
            pickerArguments.putParcelable(CALENDAR_CONSTRAINTS_KEY, ((DatePickerConstraints) constraints).toCalendarConstraints());
        }
        MaterialDatePicker<S> picker = new MaterialDatePicker<>();
        picker.setArguments(pickerArguments);
        // Copied once, so listeners added later never fire; MaterialDatePicker reads its set on
        // each click.
        for (MaterialPickerOnPositiveButtonClickListener<? super S> listener : onPositiveButtonClickListeners) {
            picker.addOnPositiveButtonClickListener(listener);
        }
        picker.show(manager, tag);
    }
}
