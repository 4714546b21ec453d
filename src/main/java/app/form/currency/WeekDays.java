package app.form.currency;

import java.time.DayOfWeek;

/** The week from Sunday, as the API numbers its days (1 = Sunday ... 7 = Saturday). */
public final class WeekDays {
    public static final DayOfWeek[] DAYS = {DayOfWeek.SUNDAY, DayOfWeek.MONDAY, DayOfWeek.TUESDAY,
            DayOfWeek.WEDNESDAY, DayOfWeek.THURSDAY, DayOfWeek.FRIDAY, DayOfWeek.SATURDAY};
    public static final DayOfWeek[] days = DAYS;
}
