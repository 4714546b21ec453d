package announce.ui;

/**
 * Implemented by the parent fragment of a SeatCountDialogFragment to get its result.
 */
public interface SeatCountListener {
        void onDialogDismissed2();

    void onSeatSelected(int data);
}
