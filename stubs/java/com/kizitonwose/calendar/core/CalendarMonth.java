// Stand-in for the kizitonwose calendar library (com.kizitonwose.calendar), which no registry here
// serves: the month a header is bound to.
package com.kizitonwose.calendar.core;

import java.time.YearMonth;

public final class CalendarMonth {
    public final YearMonth yearMonth;

    public CalendarMonth(YearMonth yearMonth) {
        this.yearMonth = yearMonth;
    }
}
