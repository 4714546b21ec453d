/*
 * Binds one passenger row to its button. bind looks the button up by id under the given row view,
 * then builds the binding with the row itself as root. It fails at once when the button is absent
 * rather than returning a binding with a null field.
 */
package app.binding;

import android.view.View;

import com.torretra.android.R;
import com.torretra.android.controller.view.AEViewButton;

import views.ViewFinder;

/** Views of R.layout.viewholder_booking_info_passenger: the row and its passenger button (n). */
public final class BookingInfoPassengerBinding {
    public final View root;
    public final View n;

    public BookingInfoPassengerBinding(View root, View n) {
        this.root = root;
        this.n = n;
    }

    public static BookingInfoPassengerBinding bind(View view) {
        AEViewButton button = (AEViewButton) ViewFinder.findChildViewById(view, R.id.aeviewbutton_booking_info_passenger);
        if (button == null) {
            // The message names the missing id's resource, so the failing layout can be found.
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.aeviewbutton_booking_info_passenger)));
        }
        return new BookingInfoPassengerBinding(view, button);
    }
}
