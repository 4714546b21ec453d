/*
 * Switches the minutes picker between the narrowed quarter list and the full one, depending on
 * whether the hour picker sits on the earliest allowed hour.
 */
package announce.datetime;

import android.widget.NumberPicker;

public final class HourValueChangeListener implements NumberPicker.OnValueChangeListener {

    /**
     * The earliest allowed hour. Only on this hour are the minutes restricted.
     */
    public final int triggerValue;

    public final NumberPicker minutesPicker;

    /**
     * The first quarter index allowed on the trigger hour.
     */
    public final int minMinute;

    /**
     * Labels matching the indexes from minMinute to 3.
     */
    public final String[] minuteLabels;

    /**
     * The four labels for indexes 0 to 3.
     */
    public final String[] otherLabels;

    public HourValueChangeListener(int triggerValue, NumberPicker minutesPicker, int minMinute, String[] minuteLabels, String[] otherLabels) {
        this.triggerValue = triggerValue;
        this.minutesPicker = minutesPicker;
        this.minMinute = minMinute;
        this.minuteLabels = minuteLabels;
        this.otherLabels = otherLabels;
    }

    @Override
    public final void onValueChange(NumberPicker picker, int oldValue, int newValue) {
        int defaultValue = HourMinutesPickerDialogFragment.DEFAULT_VALUE;
        NumberPicker targetPicker = this.minutesPicker;
        // On the earliest allowed hour only the remaining quarters can be picked
        if (newValue == this.triggerValue) {
            // The minimum is raised before the shorter label array is set, so the range already
            // matches the array length.
            targetPicker.setMinValue(this.minMinute);
            targetPicker.setDisplayedValues(this.minuteLabels);
            return;
        }
        // The full labels are set before the minimum drops to 0, so the array is never shorter
        // than the widened range of four values.
        targetPicker.setDisplayedValues(this.otherLabels);
        targetPicker.setMinValue(0);
    }
}
