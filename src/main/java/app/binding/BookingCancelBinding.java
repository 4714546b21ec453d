package app.binding;

import android.view.View;

/**
 * Views of R.layout.activity_booking_cancel_default: the seats picker, its description, the cancel
 * and back buttons, and the loading overlay (loaderLayout, also read as loadingFrame) with its image.
 */
public final class BookingCancelBinding {
    public final View root;
    public final View seatsPicker;
    public final View description;
    public final View cancelButton;
    public final View backButton;
    public final View loaderLayout;
    public final View loadingFrame;
    public final View loaderImage;

    public BookingCancelBinding(View root, View seatsPicker, View description, View cancelButton, View backButton, View loaderLayout,
            View loaderImage) {
        this.root = root;
        this.seatsPicker = seatsPicker;
        this.description = description;
        this.cancelButton = cancelButton;
        this.backButton = backButton;
        this.loaderLayout = loaderLayout;
        this.loadingFrame = loaderLayout;
        this.loaderImage = loaderImage;
    }
}
