/*
 * Writes the date chosen in the birthday picker back into the activity's birthday field, using the
 * formatter the picker was opened with, so the text goes through the same pattern both ways.
 */
package app.dialog;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import com.torretra.android.controller.home.filters.missinginfo.MissingInfoActivity;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public final class MissingInfoDateListener implements DatePickerDialog.OnDateSetListener {

    public final MissingInfoActivity activity;
    public final SimpleDateFormat dateFormat;

    public MissingInfoDateListener(MissingInfoActivity activity, SimpleDateFormat dateFormat) {
        this.activity = activity;
        this.dateFormat = dateFormat;
    }

    //--

    @Override
    public final void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        MissingInfoActivity activity = this.activity;
        Calendar calendar = Calendar.getInstance();
        // DatePicker and Calendar both count months from 0, so the month passes through unchanged.
        // With no binding the choice is dropped.
        calendar.set(year, month, dayOfMonth);
        if (activity.binding != null) {
            String date = dateFormat.format(calendar.getTime());
            activity.binding.birthdayField.setText(date);
        }
    }
}
