/*
 * Holds a month header's title view and its weekday legend row. The legend is labelled once, in
 * the constructor, because the weekday names do not change from month to month; the month title is
 * left to MonthHeaderBinder.
 */
package app.search.calendar;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torretra.android.R;
import com.torretra.android.controller.home.pager.search.filters.SearchDateWeekActivity;

import app.form.currency.WeekDays;

import java.time.format.TextStyle;
import androidx.core.os.ConfigurationCompat;

import java.util.Locale;

import com.kizitonwose.calendar.view.ViewContainer;

public final class MonthViewHolder extends ViewContainer {
    public final LinearLayout legendLayout;
    public final TextView monthText;

    public MonthViewHolder(SearchDateWeekActivity searchDateWeekActivity, View view) {
        super(view);
        this.monthText = (TextView) view.findViewById(R.id.calendarMonthText);
        this.legendLayout = (LinearLayout) view.findViewById(R.id.legendLayout);
        // The first locale of the activity's configuration picks the language of the weekday
        // names.
        Locale locale = ConfigurationCompat.getLocales(searchDateWeekActivity.getResources().getConfiguration()).get(0);
        // Every legend child must be a TextView. WeekDays.days must have at least as many entries
        // as there are children, and its order sets the column order; with an English locale, for
        // example, MONDAY gives "Mon".
        int childCount = this.legendLayout.getChildCount();
        // Label each legend cell with the short name of its weekday
        for (int i2 = 0; i2 < childCount; i2++) {
            ((TextView) this.legendLayout.getChildAt(i2)).setText(WeekDays.days[i2].getDisplayName(TextStyle.SHORT, locale));
        }
    }
}
