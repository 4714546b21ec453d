package app.time;

import announce.datetime.HourMinutesPickerDialogFragment;

/**
 * Date and time checks of the announce screens.
 */
public final class TimeUtils {

    private TimeUtils() {
    }

    /** False when "yyyy-MM-dd" and "HH:mm" name a moment already past; a missing date or time is left to the server, which requires both. */
    public static boolean isValidTime(String date, String time) {
        return date == null || date.isEmpty() || time == null || time.isEmpty() || HourMinutesPickerDialogFragment.isInFuture(date, time);
    }
}
