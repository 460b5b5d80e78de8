// Stand-in: a library class under the short name the sources use, handing on to the real library; see README.
package b.e.b.d.n;

import java.util.Calendar;
import java.util.TimeZone;

/**
 * com.google.android.material.datepicker.Month under its short name: h is the time of the
 * month's first day (midnight UTC), f(time) is Month.create, g() Month.current. Month is not
 * public, so this works the month out the same way.
 */
public final class u {
    public final long h;

    private u(long firstDayMillis) {
        this.h = firstDayMillis;
    }

    /** Month.create(timeInMillis) */
    public static u f(long timeInMillis) {
        Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        calendar.clear();
        Calendar given = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        given.setTimeInMillis(timeInMillis);
        calendar.set(given.get(Calendar.YEAR), given.get(Calendar.MONTH), 1);
        return new u(calendar.getTimeInMillis());
    }

    /** Month.current() */
    public static u g() {
        return f(System.currentTimeMillis());
    }
}
