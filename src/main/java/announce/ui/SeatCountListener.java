package announce.ui;

/**
 * Implemented by the parent fragment of a SeatCountDialogFragment to get its result.
 */
public interface SeatCountListener {
        default void onDialogDismissed2() {
        onSeatPickerClosed();
    }

    /** The name the car step gives to the picker's closing. */
    default void onSeatPickerClosed() {
        onSeatDialogDismissed();
    }

    /** The name the ride's car edit gives to it. */
    default void onSeatDialogDismissed() {
    }

    void onSeatSelected(int data);
}
