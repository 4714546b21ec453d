/*
 * Draws each day cell of a month calendar. create wraps a cell view in a DayViewHolder tied to the
 * activity. bind writes the day number, then picks the text colour and background from three
 * things: whether the day falls in the shown month, the activity's selectedDate, and today's date.
 * selectedDate is read again on every bind, so a rebound cell always shows the current selection.
 */
package app.search.calendar;

import android.view.View;
import android.widget.TextView;

import com.torretra.android.R;
import com.torretra.android.controller.home.pager.search.filters.SearchDateWeekActivity;

import java.time.LocalDate;
import androidx.core.content.ContextCompat;
import com.kizitonwose.calendar.core.DayPosition;
import com.kizitonwose.calendar.view.MonthDayBinder;
import com.kizitonwose.calendar.view.ViewContainer;
import dates.DateCell;


public final class CalendarDayBinder implements MonthDayBinder {
    public final SearchDateWeekActivity activity;

    public CalendarDayBinder(SearchDateWeekActivity searchDateWeekActivity) {
        this.activity = searchDateWeekActivity;
    }

    @Override
    public final ViewContainer create(View view) {
        return new DayViewHolder(this.activity, view);
    }

    @Override
    public final void bind(ViewContainer l_22, DateCell obj) {
        DayViewHolder holder = (DayViewHolder) l_22;
        DateCell day = obj;
        // Holders are reused for other days while the calendar scrolls, so the cell is reassigned
        // on every bind and never left pointing at an earlier day.
        holder.day = day;
        String dayOfMonth = String.valueOf(day.date.getDayOfMonth());
        TextView dayText = holder.dayText;
        dayText.setText(dayOfMonth);
        LocalDate today = LocalDate.now();
        // A reused holder may still carry the selection background from an earlier day, so it is
        // cleared here; only the selected branch sets it again.
        dayText.setBackground(null);
        DayPosition monthDate = DayPosition.MonthDate;
        boolean inMonth = day.position.equals(monthDate);
        SearchDateWeekActivity owner = this.activity;
        if (inMonth) {
            LocalDate selected = owner.selectedDate;
            LocalDate date = day.date;
            // The branch order sets priority: the selected day wins over today, so a selected
            // today shows white on the selection background, not the dark primary colour; past
            // days are grey and later days black.
            if (date.equals(selected)) {
                dayText.setTextColor(ContextCompat.getColor(owner, R.color.white));
                dayText.setBackgroundResource(R.drawable.calendar_date_selection_background);
            } else if (date.equals(today)) {
                dayText.setTextColor(ContextCompat.getColor(owner, R.color.colorPrimaryDark));
            } else if (date.isBefore(today)) {
                dayText.setTextColor(ContextCompat.getColor(owner, R.color.ae_gray));
            } else {
                dayText.setTextColor(ContextCompat.getColor(owner, R.color.black));
            }
        } else {
            // Days outside the displayed month are greyed out
            dayText.setTextColor(ContextCompat.getColor(owner, R.color.ae_gray));
        }
    }
}
