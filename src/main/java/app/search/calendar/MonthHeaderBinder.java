/*
 * Fills calendar month headers. create builds a MonthViewHolder, which labels the weekday legend
 * once. bind sets the title from the activity's monthFormatter, upper-casing its first letter so a
 * lower-case month name such as "janvier" shows as "Janvier".
 */
package app.search.calendar;

import android.view.View;

import com.torretra.android.controller.home.pager.search.filters.SearchDateWeekActivity;

import com.kizitonwose.calendar.core.CalendarMonth;
import com.kizitonwose.calendar.view.MonthHeaderFooterBinder;
import com.kizitonwose.calendar.view.ViewContainer;


public final class MonthHeaderBinder implements MonthHeaderFooterBinder {
    public final SearchDateWeekActivity activity;

    public MonthHeaderBinder(SearchDateWeekActivity searchDateWeekActivity) {
        this.activity = searchDateWeekActivity;
    }

    @Override
    public final ViewContainer create(View view) {
        return new MonthViewHolder(this.activity, view);
    }

    @Override
    public final void bind(ViewContainer l_2, CalendarMonth obj) {
        MonthViewHolder holder = (MonthViewHolder) l_2;
        CalendarMonth month = obj;
        // The formatter belongs to the activity, so every header uses the same pattern and locale.
        String formatted = this.activity.monthFormatter.format(month.yearMonth);
        // Capitalize the first letter of the month name
        String capitalized = formatted.substring(0, 1).toUpperCase() + formatted.substring(1);
        holder.monthText.setText(capitalized);
    }
}
