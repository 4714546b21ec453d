package app.search.calendar;

import android.view.View;

import com.torretra.android.controller.home.pager.search.filters.SearchDateWeekActivity;

import o0.l_2;

import ua.b_2;

/**
 * Sets each month header's title, formatted with the activity's monthFormatter.
 */
public final class MonthHeaderBinder implements wa.f_2 {
    public final SearchDateWeekActivity activity;

    public MonthHeaderBinder(SearchDateWeekActivity searchDateWeekActivity) {
        this.activity = searchDateWeekActivity;
    }

    @Override
    public final l_2 a(View view) {
        return new MonthViewHolder(this.activity, view);
    }

    @Override
    public final void b(l_2 l_2, Object obj) {
        MonthViewHolder holder = (MonthViewHolder) l_2;
        b_2 month = (b_2) obj;
        String formatted = this.activity.monthFormatter.format(month.l);
        // Capitalize the first letter of the month name
        String capitalized = formatted.substring(0, 1).toUpperCase() + formatted.substring(1);
        holder.monthText.setText(capitalized);
    }
}
