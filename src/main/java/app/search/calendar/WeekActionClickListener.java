/*
 * Serves two buttons of SearchDateWeekActivity, chosen by the action code. Code 0 confirms the
 * selection, and any other code clears it, working through the activity's selectedDate, which
 * CalendarDayBinder also reads.
 */
package app.search.calendar;

import android.app.Activity;
import android.view.View;

import com.torretra.android.controller.home.pager.search.filters.SearchDateWeekActivity;
import com.kizitonwose.calendar.view.CalendarView;

import java.time.LocalDate;

public final class WeekActionClickListener implements View.OnClickListener {
    public final int action;
    public final SearchDateWeekActivity activity;

    public WeekActionClickListener(SearchDateWeekActivity activity, int i) {
        this.action = i;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                // Confirm: return the chosen dates to the caller and close
                activity.setResult(Activity.RESULT_OK, activity.buildResultIntent());
                // setResult must run before finish, or the caller does not receive the result.
                activity.finish();
                return;
            default:
                {
                    // Clear the current selection and redraw the deselected day
                    LocalDate selected = activity.selectedDate;
                    // With nothing selected, clearing does nothing.
                    if (selected != null) {
                        // selectedDate is nulled before the call with the old date, so any code
                        // reading the activity's selection, such as CalendarDayBinder.bind, finds
                        // none.
                        activity.selectedDate = null;
                        ((CalendarView) activity.binding.calendarView).s0(selected);
                    }
                    return;
                }
        }
    }
}
