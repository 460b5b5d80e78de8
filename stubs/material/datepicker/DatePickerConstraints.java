// Stand-in: a library piece the sources use that the library does not make public, handing on to the real library; see README.
package material.datepicker;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.material.datepicker.CalendarConstraints;

import java.util.Calendar;
import java.util.TimeZone;

/**
 * com.google.android.material.datepicker.CalendarConstraints: start, end and openAt (months). The
 * callers set these fields directly, which the final CalendarConstraints does not allow, so this
 * keeps them and DatePickerLauncher hands them on as a real CalendarConstraints
 * (toCalendarConstraints()) when the picker is shown.
 */
public final class DatePickerConstraints implements Parcelable {
    public final DatePickerMonth start;
    public final DatePickerMonth end;
    public DatePickerMonth openAt;

    /**
     * No check that openAt lies within start and end; CalendarConstraints throws
     * IllegalArgumentException, which here comes only when toCalendarConstraints builds it.
     */
    DatePickerConstraints(DatePickerMonth start, DatePickerMonth end, DatePickerMonth openAt) {
        this.start = start;
        this.end = end;
        this.openAt = openAt;
    }

    /** The real CalendarConstraints with these months. */
    CalendarConstraints toCalendarConstraints() {
        CalendarConstraints.Builder builder = new CalendarConstraints.Builder().setStart(start.timeInMillis).setEnd(end.timeInMillis);
        if (openAt != null) {
            builder.setOpenAt(openAt.timeInMillis);
        }
        return builder.build();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Only the months are parcelled; CalendarConstraints also parcels its DateValidator.
        dest.writeLong(start.timeInMillis);
        dest.writeLong(end.timeInMillis);
        dest.writeInt(openAt != null ? 1 : 0);
        if (openAt != null) {
            dest.writeLong(openAt.timeInMillis);
        }
    }

    public static final Creator<DatePickerConstraints> CREATOR = new Creator<DatePickerConstraints>() {
        @Override
        public DatePickerConstraints createFromParcel(Parcel source) {
            DatePickerMonth start = DatePickerMonth.create(source.readLong());
            DatePickerMonth end = DatePickerMonth.create(source.readLong());
            DatePickerMonth openAt = source.readInt() == 1 ? DatePickerMonth.create(source.readLong()) : null;
            return new DatePickerConstraints(start, end, openAt);
        }

        @Override
        public DatePickerConstraints[] newArray(int size) {
            return new DatePickerConstraints[size];
        }
    };

    /**
     * CalendarConstraints.Builder: build() with the builder's defaults, January 1900 to December
     * 2100 and no month to open at.
     */
    public static final class Builder {
        /**
         * No setters, so build always gives the default range; CalendarConstraints.Builder offers
         * setStart, setEnd, setOpenAt and setValidator.
         */
        public DatePickerConstraints build() {
            return new DatePickerConstraints(DatePickerMonth.create(utcMonth(1900, Calendar.JANUARY)),
                    DatePickerMonth.create(utcMonth(2100, Calendar.DECEMBER)), null);
        }

        private static long utcMonth(int year, int month) {
            Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
            calendar.clear();
            calendar.set(year, month, 1);
            return calendar.getTimeInMillis();
        }
    }
}
