package app.binding;

import android.view.View;

/** Views of R.layout.activity_booking_car that the car screen and its image callback use. */
public final class BookingCarBinding {
    public final View root;
    public final View bookingCarImage;

    public BookingCarBinding(View root, View bookingCarImage) {
        this.root = root;
        this.bookingCarImage = bookingCarImage;
    }
}
