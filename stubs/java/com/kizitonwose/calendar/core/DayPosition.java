// Stand-in for the kizitonwose calendar library (com.kizitonwose.calendar), which no registry here
// serves: where a day cell lies relative to the month shown.
package com.kizitonwose.calendar.core;

public enum DayPosition {
    InDate, MonthDate, OutDate
}
