// Stand-in for the kizitonwose calendar library (com.kizitonwose.calendar), which no registry here
// serves: shows one month at a time, a header and six weeks of day cells made by the binders from
// the given layouts. s0 re-binds the cell of a date (the library's notifyDateChanged), t0 shows
// another month (its scrollToMonth).
package com.kizitonwose.calendar.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.kizitonwose.calendar.core.CalendarMonth;
import com.kizitonwose.calendar.core.DayPosition;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.YearMonth;
import java.util.HashMap;
import java.util.Map;

import dates.DateCell;

public class CalendarView extends LinearLayout {
    public MonthDayBinder dayBinder;
    public MonthHeaderFooterBinder monthHeaderBinder;
    public int dayViewResource;
    public int monthHeaderResource;
    public DayOfWeek firstDayOfWeek = DayOfWeek.SUNDAY;
    public YearMonth month;
    private final Map<LocalDate, ViewContainer> cells = new HashMap<>();
    private final Map<LocalDate, DateCell> days = new HashMap<>();

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    /**
     * Takes a single month, unlike the library's setup, which takes a start and an end month and
     * lets the user scroll between them; here the month shown changes only through t0.
     */
    public void setup(YearMonth month, DayOfWeek firstDayOfWeek) {
        this.firstDayOfWeek = firstDayOfWeek;
        t0(month);
    }

    /**
     * Shows one month with no scrolling and inflates and binds every view afresh on each call,
     * where the library recycles cells as a list does.
     */
    public void t0(YearMonth month) {
        this.month = month;
        removeAllViews();
        cells.clear();
        days.clear();
        LayoutInflater inflater = LayoutInflater.from(getContext());
        if (monthHeaderBinder != null && monthHeaderResource != 0) {
            View header = inflater.inflate(monthHeaderResource, this, false);
            addView(header);
            monthHeaderBinder.bind(monthHeaderBinder.create(header), new CalendarMonth(month));
        }
        LocalDate first = month.atDay(1);
        int lead = (first.getDayOfWeek().getValue() - firstDayOfWeek.getValue() + 7) % 7;
        LocalDate date = first.minusDays(lead);
        for (int week = 0; week < 6; week++) {
            LinearLayout row = new LinearLayout(getContext());
            row.setOrientation(HORIZONTAL);
            addView(row);
            for (int d = 0; d < 7; d++, date = date.plusDays(1)) {
                View cell = inflater.inflate(dayViewResource, row, false);
                cell.setLayoutParams(new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
                row.addView(cell);
                DayPosition position = date.isBefore(first) ? DayPosition.InDate
                        : YearMonth.from(date).equals(month) ? DayPosition.MonthDate : DayPosition.OutDate;
                ViewContainer container = dayBinder.create(cell);
                DateCell day = new DateCell(date, position);
                if (position == DayPosition.MonthDate) {
                    cells.put(date, container);
                    days.put(date, day);
                }
                dayBinder.bind(container, day);
            }
        }
    }

    public void s0(LocalDate date) {
        ViewContainer container = cells.get(date);
        if (container != null) dayBinder.bind(container, days.get(date));
    }
}
