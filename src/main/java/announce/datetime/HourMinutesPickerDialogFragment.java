/*
 * Builds a dialog with an hour picker and a quarter-hour picker, then passes the chosen hour and
 * minutes to a TimePickedListener when OK is pressed. The date and time text arrive through the
 * bundle built by newInstance. When that date is today, only quarters after the current time can
 * be picked. HourValueChangeListener narrows or widens the minute choices as the hour changes. The
 * minutes picker holds indexes 0–3, and PickerDialogClickListener multiplies the chosen index by
 * 15.
 */
package announce.datetime;

import android.app.Dialog;
import android.os.Bundle;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.NumberPicker;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.torretra.android.R;

import java.time.LocalDate;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;

public class HourMinutesPickerDialogFragment extends DialogFragment {

    public static final int DEFAULT_VALUE = 0;

    /**
     * Returns true for any parsed date other than today, or for today when the time is later than
     * now. Input that cannot be parsed yields false.
     */
    public static boolean isInFuture(String date, String time) {
        try {
            LocalDate parsedDate = LocalDate.parse(date, DateTimeFormatter.ofPattern("yyyy-MM-dd"));
            LocalTime parsedTime = LocalTime.parse(time, DateTimeFormatter.ofPattern("HH:mm"));

            if (!parsedDate.isEqual(LocalDate.now()) || parsedTime.isAfter(LocalTime.now())) {
                return true;
            }

        } catch (Exception e) {
            return false;
        }

        return false;
    }

    /**
     * Both values go into the arguments bundle so they survive the dialog being recreated;
     * onCreateDialog reads them back.
     */
    public static HourMinutesPickerDialogFragment newInstance(String date, String time) {
        HourMinutesPickerDialogFragment dialogFragment = new HourMinutesPickerDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putString("ARG_SELECTED_DATE", date);
        bundle.putString("ARG_SELECTED_TIME", time);
        dialogFragment.setArguments(bundle);
        return dialogFragment;
    }

    @Override
    public final Dialog onCreateDialog(android.os.Bundle savedInstanceState) {
        int minHour;
        int minMinuteIndex;
        String empty = "";
        // A missing bundle or an unparsable date leaves parsedDate null, which means no lower
        // limit applies.
        String selectedDate = getArguments() == null ? empty : getArguments().getString("ARG_SELECTED_DATE", empty);

        LocalDate parsedDate = null;
        try {
            parsedDate = LocalDate.parse(selectedDate, DateTimeFormatter.ofPattern("yyyy-MM-dd"));
        } catch (Exception ignored) {
        }

        // For today, only quarters after the current time can be picked
        if (parsedDate != null && parsedDate.isEqual(LocalDate.now())) {
            LocalTime now = LocalTime.now();
            // For example, at 10:50 the first choice is 11:00 (index 0). At 10:20, floor(20/15)+1
            // = 2 gives 10:30. At 10:44, floor(2.93)+1 = 3 gives 10:45.
            if (now.getMinute() >= 45) {
                minHour = now.getHour() + 1;
                minMinuteIndex = 0;
            } else {
                minHour = now.getHour();
                minMinuteIndex = (int) Math.floor(now.getMinute() / 15.0d) + 1;
            }
        } else {
            minHour = 0;
            minMinuteIndex = 0;
        }

        // Only possible from 23:45 onward on today's date, when minHour becomes 24. An
        // informational dialog is returned instead of the pickers.
        if (minHour > 23) {
            AlertDialog.Builder builder = new AlertDialog.Builder(new ContextThemeWrapper(getContext(), R.style.Announce_Theme));
            builder.setPositiveButton(R.string.dialog_ok, null);
            builder.setMessage(R.string.announce_time_unavailable);
            return builder.create();
        }

        String selectedTime = getArguments() != null ? getArguments().getString("ARG_SELECTED_TIME", "") : empty;

        LocalTime parsedTime;
        try {
            // A missing or unparsable time defaults to 12:00.
            parsedTime = LocalTime.parse(selectedTime, DateTimeFormatter.ofPattern("HH:mm"));
        } catch (Exception e2) {
            parsedTime = LocalTime.of(12, 0);
        }

        int hour;
        int minuteIndex;
        if (parsedTime != null) {
            hour = parsedTime.getHour();
            // Minutes are truncated to a quarter index, so 12:40 gives index 2, which is 30.
            minuteIndex = parsedTime.getMinute() / 15;
        } else {
            hour = minHour;
            minuteIndex = minMinuteIndex;
        }

        View dialogView = LayoutInflater.from(new ContextThemeWrapper(getContext(), R.style.Announce_Theme)).inflate(R.layout.dialog_hour_minutes_picker, null);

        NumberPicker hourPicker = dialogView.findViewById(R.id.numberpicker_hour_minutes_picker_dialog_hour);
        // With wrapping off, NumberPicker clamps a preselected hour below minHour up to minHour.
        hourPicker.setMinValue(minHour);
        hourPicker.setMaxValue(23);
        hourPicker.setWrapSelectorWheel(false);

        hourPicker.setValue(hour);

        NumberPicker minutesPicker = dialogView.findViewById(R.id.numberpicker_hour_minutes_picker_dialog_minutes);

        // The minute range starts at minMinuteIndex only while the preselected hour is not after
        // the earliest allowed hour. Otherwise all four quarters are allowed.
        minutesPicker.setMinValue(minHour >= hour ? minMinuteIndex : 0);
        minutesPicker.setMaxValue(3);
        minutesPicker.setWrapSelectorWheel(false);

        // When the preselected hour equals minHour, the larger of the two indexes is used. For
        // example, a minimum of 2 and a preselected 1 shows 30.
        minutesPicker.setValue(minHour > hour ? minMinuteIndex : (minHour == hour ? Math.max(minMinuteIndex, minuteIndex) : minuteIndex));

        // Labels start at minMinuteIndex so they line up with the narrowed range. For example,
        // minimum 2 gives ["30", "45"].
        String[] remainingLabels = new String[(minutesPicker.getMaxValue() - minMinuteIndex) + 1];
        for (int index = minMinuteIndex; index < minutesPicker.getMaxValue() + 1; index++) {
            remainingLabels[index - minMinuteIndex] = Integer.toString(index * 15);
        }
        String[] allLabels = new String[4];
        for (int index = 0; index < 4; index++) {
            allLabels[index] = Integer.toString(index * 15);
        }

        // The chosen label array matches the range set above in length.
        minutesPicker.setDisplayedValues(minHour >= hour ? remainingLabels : allLabels);

        // Keeps the minute range and labels in step whenever the hour is changed.
        hourPicker.setOnValueChangedListener(new HourValueChangeListener(minHour, minutesPicker, minMinuteIndex, remainingLabels, allLabels));
        AlertDialog.Builder builder2 = new AlertDialog.Builder(new ContextThemeWrapper(getContext(), R.style.Announce_Theme));
        builder2.setView(dialogView);
        // Kind 0 tells the shared click listener to read these two pickers and report to the time
        // listener.
        builder2.setPositiveButton(R.string.dialog_ok, new PickerDialogClickListener(this, hourPicker, minutesPicker, 0));
        builder2.setNegativeButton(R.string.dialog_cancel, null);
        return builder2.create();
    }

}
