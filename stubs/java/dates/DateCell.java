// Stand-in for the kizitonwose calendar library (com.kizitonwose.calendar), which no registry here
// serves: one day cell of the calendar (the library's CalendarDay), its date and its position.
package dates;

import com.kizitonwose.calendar.core.DayPosition;

import java.time.LocalDate;

public final class DateCell {
    public final LocalDate date;
    public final DayPosition position;

    public DateCell(LocalDate date, DayPosition position) {
        this.date = date;
        this.position = position;
    }
}
