package app.binding;

import android.view.View;

/**
 * Views of R.layout.activity_booking: the booking's buttons and its loading overlay (root and
 * loadingView are that overlay, hidden once the booking is shown).
 */
public final class BookingBinding {
    public final View root;
    public final View loadingView;
    public final View departureButton;
    public final View destinationButton;
    public final View paymentInfoButton;
    public final View driverButton;
    public final View carButton;
    public final View addReservationButton;
    public final View cancelButton;

    public BookingBinding(View loadingView, View departureButton, View destinationButton, View paymentInfoButton, View driverButton,
            View carButton, View addReservationButton, View cancelButton) {
        this.root = loadingView;
        this.loadingView = loadingView;
        this.departureButton = departureButton;
        this.destinationButton = destinationButton;
        this.paymentInfoButton = paymentInfoButton;
        this.driverButton = driverButton;
        this.carButton = carButton;
        this.addReservationButton = addReservationButton;
        this.cancelButton = cancelButton;
    }
}
