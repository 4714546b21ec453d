/*
 * Collects a form's header, option buttons, button group, submit button, container, progress bar,
 * spinner and texts into final fields so one object carries them. The constructor does no lookup
 * and no checks, so any null argument is stored as null.
 */
package app.binding;

import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;

import com.torretra.android.controller.view.AELinearLayoutReservationHeader;
import com.torretra.android.controller.view.AEViewButton;
import com.torretra.android.controller.view.AEViewButtonCar;
import com.torretra.android.controller.view.AEViewButtonGroup;

public final class ReservationLayoutBinding {
    public final AELinearLayoutReservationHeader reservationHeader;

    public final AEViewButtonCar vehicleButton;

    public final AEViewButton pickupButton;

    public final AEViewButton dropoffButton;

    public final AEViewButton passengersButton;

    public final AEViewButton luggageButton;

    public final AEViewButton extrasButton;
    public final AEViewButtonCar vehicleTypeButton;

    public final AEViewButtonGroup buttonGroup;
    /**
     * A PropertyBuilder whose untyped slots must be cast to the types its own constructor stored
     * there.
     */
    public final PropertyBuilder contentBinding;

    public final Button submitButton;

    public final LinearLayout container;
    public final TextView subtitleText;

    public final ProgressBar progressBar;

    public final AppCompatSpinner spinner;

    public final TextView priceText;

    public final TextView titleText;

    // The root layout is accepted but not stored.
    public ReservationLayoutBinding(
            LinearLayout rootView,

            AELinearLayoutReservationHeader header,
            AEViewButtonCar vehicleButton,
            AEViewButton pickupButton,
            AEViewButton dropoffButton,

            AEViewButton passengers,
            AEViewButton luggage,
            AEViewButton extras,
            AEViewButtonCar vehicleClass,

            AEViewButtonGroup buttonGroup,
            PropertyBuilder contentBinding,
            Button submitButton,
            LinearLayout linearLayout,

            ProgressBar progressBar,
            AppCompatSpinner spinner,

            TextView priceText,
            TextView titleText,
            TextView subtitleText) {
        this.reservationHeader = header;
        // Several parameters share a type, such as the two AEViewButtonCar and the five
        // AEViewButton arguments, so passing them out of order still compiles; only position
        // decides which field gets which view.
        this.vehicleButton = vehicleButton;
        this.pickupButton = pickupButton;
        this.dropoffButton = dropoffButton;

        // The parameter names drop the Button suffix: passengers, luggage and extras map to the
        // matching fields, and vehicleClass becomes vehicleTypeButton.
        this.passengersButton = passengers;
        this.luggageButton = luggage;
        this.extrasButton = extras;
        this.vehicleTypeButton = vehicleClass;

        this.buttonGroup = buttonGroup;
        this.contentBinding = contentBinding;
        this.submitButton = submitButton;
        this.container = linearLayout;
        this.progressBar = progressBar;
        this.spinner = spinner;
        // priceText, titleText and subtitleText are all TextView and are stored in parameter
        // order.
        this.priceText = priceText;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }
}
