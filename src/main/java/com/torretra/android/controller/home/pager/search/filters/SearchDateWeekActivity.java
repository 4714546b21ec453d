/*
 * Lets the user choose either a single calendar date or a set of week days and returns the choice
 * as a result intent. newIntent fills the two extras from inputs that may be null, onCreate
 * restores them into selectedDate and the toggle states, and buildResultIntent reads the same
 * state back into the same extras. Checking a week day clears the selected date, and the
 * calendar's day and month-header binders are given the activity itself.
 */
package com.torretra.android.controller.home.pager.search.filters;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.core.os.ConfigurationCompat;

import com.kizitonwose.calendar.view.CalendarView;
import com.torretra.android.R;
import com.torretra.android.controller.view.AEToggleButtonSearch;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.YearMonth;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;

import app.base.BaseActivity;
import app.form.currency.CurrencyUtils;
import app.search.calendar.CalendarDayBinder;
import app.search.calendar.MonthHeaderBinder;
import app.search.calendar.WeekActionClickListener;
import search.ui.DateFormats;

/**
 * Picks one date (today or later) on the calendar, or days of the week (1 = Sunday ... 7 =
 * Saturday). The choice goes back in EXTRA_CURRENT_DATE and EXTRA_SELECTED_WEEK_DAYS: with
 * RESULT_OK from the search button, and with RESULT_CANCELED on back.
 */
public class SearchDateWeekActivity extends BaseActivity {
    public static final int DEFAULT_VALUE = 0;
    public static final int INITIAL_STATE = 0;

    /** Views of the screen: the calendar and the row of week-day toggles. */
    public static final class Binding {
        public final View calendarView;
        public final LinearLayout weekDays;

        public Binding(View calendarView, LinearLayout weekDays) {
            this.calendarView = calendarView;
            this.weekDays = weekDays;
        }
    }

    public Binding binding;
    public LocalDate selectedDate;
    public DateTimeFormatter monthFormatter;

    /**
     * A null date becomes an empty string and null week days an empty list; the list is copied
     * into an ArrayList because putIntegerArrayListExtra takes that type.
     */
    public static Intent newIntent(Context context, String date, List weekDays) {
        Intent intent = new Intent(context, SearchDateWeekActivity.class);
        intent.putExtra("EXTRA_CURRENT_DATE", date == null ? "" : date);
        intent.putIntegerArrayListExtra("EXTRA_SELECTED_WEEK_DAYS", weekDays == null ? new ArrayList<>() : new ArrayList<Integer>(weekDays));
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_date_week);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        setToolbarTitle(getString(R.string.search_date));
        // Month headers are formatted as full month name and year in the first locale of the
        // current configuration.
        monthFormatter = DateTimeFormatter.ofPattern("MMMM yyyy", ConfigurationCompat.getLocales(getResources().getConfiguration()).get(0));
        binding = new Binding(findViewById(R.id.calendarView), findViewById(R.id.linearlayout_search_date_week_days));

        String date = getIntent().getStringExtra("EXTRA_CURRENT_DATE");
        // The date is parsed only when the extra holds text; a text that does not match
        // DateFormats.FORMATTER makes LocalDate.parse throw DateTimeParseException.
        if (!CurrencyUtils.isEmpty(date)) {
            selectedDate = LocalDate.parse(date, DateFormats.FORMATTER);
        }
        List<Integer> weekDays = getIntent().getIntegerArrayListExtra("EXTRA_SELECTED_WEEK_DAYS");
        List<AEToggleButtonSearch> buttons = getDayButtons();
        for (int i = 0; i < buttons.size(); i++) {
            AEToggleButtonSearch button = buttons.get(i);
            String name = app.form.currency.WeekDays.DAYS[i].getDisplayName(java.time.format.TextStyle.SHORT,
                    ConfigurationCompat.getLocales(getResources().getConfiguration()).get(0));
            button.setText(name);
            button.setTextOn(name);
            button.setTextOff(name);
            // Toggle i stands for day value i + 1, so the one at index 0 is checked when the list
            // contains 1; setChecked runs before the listener is attached, so restoring days does
            // not clear a restored date.
            button.setChecked(weekDays != null && weekDays.contains(i + 1));
            // A week day replaces the single date.
            button.setOnCheckedChangeListener((view, checked) -> {
                // Only turning a day on clears the date, and the previous date is then handed to
                // the calendar view; turning a day off changes nothing.
                if (checked && selectedDate != null) {
                    LocalDate previous = selectedDate;
                    selectedDate = null;
                    ((CalendarView) binding.calendarView).s0(previous);
                }
            });
        }

        CalendarView calendar = (CalendarView) binding.calendarView;
        calendar.dayViewResource = R.layout.calendar_day;
        calendar.monthHeaderResource = R.layout.calendar_month_header;
        calendar.dayBinder = new CalendarDayBinder(this);
        calendar.monthHeaderBinder = new MonthHeaderBinder(this);
        // The calendar opens on the month of the selected date, or on the current month when there
        // is none, with weeks starting on Sunday.
        calendar.setup(selectedDate != null ? YearMonth.from(selectedDate) : YearMonth.now(), DayOfWeek.SUNDAY);

        findViewById(R.id.button_search_date_week_search).setOnClickListener(new WeekActionClickListener(this, 0));
        findViewById(R.id.button_search_date_week_clear).setOnClickListener(new WeekActionClickListener(this, 1));
    }

    /** The seven week-day toggles, Sunday first. */
    public ArrayList<AEToggleButtonSearch> getDayButtons() {
        ArrayList<AEToggleButtonSearch> buttons = new ArrayList<>();
        // Every child of the week-day row is cast to AEToggleButtonSearch, so the row holds only
        // those toggles, in Sunday-first order.
        for (int i = 0; i < binding.weekDays.getChildCount(); i++) {
            buttons.add((AEToggleButtonSearch) binding.weekDays.getChildAt(i));
        }
        return buttons;
    }

    public Intent buildResultIntent() {
        ArrayList<Integer> weekDays = new ArrayList<>();
        List<AEToggleButtonSearch> buttons = getDayButtons();
        for (int i = 0; i < buttons.size(); i++) {
            // Checked toggles at index 0 and 6 give the list [1, 7]; with none checked the list is
            // empty.
            if (buttons.get(i).isChecked()) weekDays.add(i + 1);
        }
        Intent intent = new Intent();
        // With no date selected the extra is an empty string, the same value newIntent sends for a
        // null date.
        intent.putExtra("EXTRA_CURRENT_DATE", selectedDate == null ? "" : selectedDate.format(DateFormats.FORMATTER));
        intent.putIntegerArrayListExtra("EXTRA_SELECTED_WEEK_DAYS", weekDays);
        return intent;
    }

    @Override
    public void onBackPressed() {
        // Back sends the current choice too, under RESULT_CANCELED, so the caller can keep it
        // without searching.
        setResult(RESULT_CANCELED, buildResultIntent());
        super.onBackPressed();
    }
}
