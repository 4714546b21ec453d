/*
 * Holds one day cell's text view and the DateCell last bound to it. Taps on the text view go to a
 * RideClickHandler built with this holder and code 8.
 */
package app.search.calendar;

import android.view.View;
import android.widget.TextView;

import com.torretra.android.R;
import com.torretra.android.controller.home.pager.search.filters.SearchDateWeekActivity;

import app.ride.RideClickHandler;

import com.kizitonwose.calendar.view.ViewContainer;
import dates.DateCell;

public final class DayViewHolder extends ViewContainer {
    public final TextView dayText;
    /**
     * Left unset until CalendarDayBinder.bind assigns it, and reassigned on each bind.
     */
    public DateCell day;
    public final SearchDateWeekActivity activity;

    public DayViewHolder(SearchDateWeekActivity searchDateWeekActivity, View view) {
        super(view);
        this.activity = searchDateWeekActivity;
        this.dayText = (TextView) view.findViewById(R.id.calendarDayText);
        this.dayText.setOnClickListener(new RideClickHandler(this, 8));
    }
}
