// Stand-in: a library class under the short name the sources use, handing on to the real library; see README.
package b.e.b.d.n;

import com.google.android.material.datepicker.DateSelector;

import java.util.Collection;

/**
 * com.google.android.material.datepicker.DateSelector under its short name: u() is
 * getDefaultTitleResId, n() getSelectedDays.
 */
public interface f_2<S> extends DateSelector<S> {

    default int u() {
        return getDefaultTitleResId();
    }

    default Collection<Long> n() {
        return getSelectedDays();
    }
}
