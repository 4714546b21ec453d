// Stand-in for the kizitonwose calendar library (com.kizitonwose.calendar), which no registry here
// serves: makes and fills a month's header.
package com.kizitonwose.calendar.view;

import android.view.View;

import com.kizitonwose.calendar.core.CalendarMonth;

public interface MonthHeaderFooterBinder {
    ViewContainer create(View view);

    void bind(ViewContainer container, CalendarMonth month);
}
