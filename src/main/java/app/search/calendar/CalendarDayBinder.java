package app.search.calendar;

import android.view.View;
import android.widget.TextView;

import com.torretra.android.R;
import com.torretra.android.controller.home.pager.search.filters.SearchDateWeekActivity;

import j$.time.LocalDate;

import o0.l_2;

/**
 * Binds each day cell. It sets the day number and colours the cell by selection, today, past, or
 * outside the shown month.
 */
public final class CalendarDayBinder implements wa.e_2 {
    public final SearchDateWeekActivity activity;

    public CalendarDayBinder(SearchDateWeekActivity searchDateWeekActivity) {
        this.activity = searchDateWeekActivity;
    }

    @Override
    public final l_2 a(View view) {
        return new DayViewHolder(this.activity, view);
    }

    @Override
    public final void b(l_2 l_22, Object obj) {
        DayViewHolder holder = (DayViewHolder) l_22;
        ua.a_2 day = (ua.a_2) obj;
        holder.day = day;
        String dayOfMonth = String.valueOf(day.l.getDayOfMonth());
        TextView dayText = holder.dayText;
        dayText.setText(dayOfMonth);
        // Today is read on every bind, so cells bound after midnight compare against the new date.
        LocalDate today = LocalDate.now();
        // Holders are reused, so the background is cleared first. Otherwise a recycled cell could
        // keep another day's selection background.
        dayText.setBackground(null);
        ua.c_2 monthDate = ua.c_2.MonthDate;
        boolean inMonth = day.m.equals(monthDate);
        SearchDateWeekActivity owner = this.activity;
        if (inMonth) {
            LocalDate selected = owner.selectedDate;
            LocalDate date = day.l;
            // Branch order matters: a selected date shows as selected even when it is today or in
            // the past. selectedDate may be null, and equals then returns false.
            if (date.equals(selected)) {
                dayText.setTextColor(f0.k_2.b(owner, R.color.white));
                dayText.setBackgroundResource(R.drawable.calendar_date_selection_background);
            } else if (date.equals(today)) {
                dayText.setTextColor(f0.k_2.b(owner, R.color.colorPrimaryDark));
            } else if (date.isBefore(today)) {
                dayText.setTextColor(f0.k_2.b(owner, R.color.ae_gray));
            } else {
                dayText.setTextColor(f0.k_2.b(owner, R.color.black));
            }
        } else {
            // Days outside the displayed month are greyed out
            dayText.setTextColor(f0.k_2.b(owner, R.color.ae_gray));
        }
    }
}
