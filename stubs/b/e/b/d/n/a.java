// Stand-in: a library class under the short name the sources use, handing on to the real library; see README.
package b.e.b.d.n;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.material.datepicker.CalendarConstraints;

import java.util.Calendar;
import java.util.TimeZone;

/**
 * com.google.android.material.datepicker.CalendarConstraints under its short name: c_3 start,
 * d end, f openAt (months). The callers set these fields directly, which the final
 * CalendarConstraints does not allow, so this keeps them and q hands them on as a real
 * CalendarConstraints (b()) when the picker is shown.
 */
public final class a implements Parcelable {
    public final u c_3;
    public final u d;
    public u f;

    a(u start, u end, u openAt) {
        this.c_3 = start;
        this.d = end;
        this.f = openAt;
    }

    /** The real CalendarConstraints with these months. */
    CalendarConstraints b() {
        CalendarConstraints.Builder builder = new CalendarConstraints.Builder().setStart(c_3.h).setEnd(d.h);
        if (f != null) {
            builder.setOpenAt(f.h);
        }
        return builder.build();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(c_3.h);
        dest.writeLong(d.h);
        dest.writeInt(f != null ? 1 : 0);
        if (f != null) {
            dest.writeLong(f.h);
        }
    }

    public static final Creator<a> CREATOR = new Creator<a>() {
        @Override
        public a createFromParcel(Parcel source) {
            u start = u.f(source.readLong());
            u end = u.f(source.readLong());
            u openAt = source.readInt() == 1 ? u.f(source.readLong()) : null;
            return new a(start, end, openAt);
        }

        @Override
        public a[] newArray(int size) {
            return new a[size];
        }
    };

    /**
     * CalendarConstraints.Builder: a() is build() with the builder's defaults, January 1900 to
     * December 2100 and no month to open at.
     */
    public static final class b_2 {
        public a a() {
            return new a(u.f(utcMonth(1900, Calendar.JANUARY)), u.f(utcMonth(2100, Calendar.DECEMBER)), null);
        }

        private static long utcMonth(int year, int month) {
            Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
            calendar.clear();
            calendar.set(year, month, 1);
            return calendar.getTimeInMillis();
        }
    }
}
