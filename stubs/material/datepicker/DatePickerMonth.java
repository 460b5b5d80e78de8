// Stand-in: a library piece the sources use that the library does not make public, handing on to the real library; see README.
package material.datepicker;

import java.util.Calendar;
import java.util.TimeZone;

/**
 * com.google.android.material.datepicker.Month: timeInMillis is the time of the month's first day
 * (midnight UTC), create(time) is Month.create, current() Month.current. Month is not public, so
 * this works the month out the same way.
 */
public final class DatePickerMonth {
    /**
     * Only this time is kept; Month also holds year, month, day counts and a name, and is
     * comparable.
     */
    public final long timeInMillis;

    private DatePickerMonth(long firstDayMillis) {
        this.timeInMillis = firstDayMillis;
    }

    /** Month.create(timeInMillis) */
    public static DatePickerMonth create(long timeInMillis) {
        Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        calendar.clear();
        Calendar given = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        given.setTimeInMillis(timeInMillis);
        calendar.set(given.get(Calendar.YEAR), given.get(Calendar.MONTH), 1);
        return new DatePickerMonth(calendar.getTimeInMillis());
    }

    /** Month.current() */
    public static DatePickerMonth current() {
        return create(System.currentTimeMillis());
    }
}
