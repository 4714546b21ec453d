// Stand-in for the kizitonwose calendar library (com.kizitonwose.calendar), which no registry here
// serves: makes and fills the day cells.
package com.kizitonwose.calendar.view;

import android.view.View;

import dates.DateCell;

public interface MonthDayBinder {
    ViewContainer create(View view);

    void bind(ViewContainer container, DateCell day);
}
