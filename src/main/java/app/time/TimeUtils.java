package app.time;

import announce.datetime.HourMinutesPickerDialogFragment;

/**
 * Date and time checks of the announce screens.
 */
public final class TimeUtils {

    private TimeUtils() {
    }

    /** True when "yyyy-MM-dd" and "HH:mm" parse and name a moment still ahead. */
    public static boolean isValidTime(String date, String time) {
        return HourMinutesPickerDialogFragment.isInFuture(date, time);
    }
}
