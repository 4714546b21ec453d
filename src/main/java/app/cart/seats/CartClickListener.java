package app.cart.seats;

import android.os.Bundle;
import android.view.View;

import com.torretra.android.controller.view.AEViewCreditCard;
import com.torretra.android.model.api.cart.AddElement;
import com.torretra.android.model.content.AEContentDisplay;

import java.util.ArrayList;

import org.parceler.Parcels;

import app.network.SettingsApiHolder;

/**
 * The cart's buttons: 0 buy (checkout, with the card form when the bill asks for billing), 1 the
 * add-element choices, 2 find a ride (search tab), 3 buy reservation credits.
 */
public final class CartClickListener implements View.OnClickListener {

    public final CartFragment fragment;
    public final int action;

    public CartClickListener(CartFragment fragment, int action) {
        this.fragment = fragment;
        this.action = action;
    }

    @Override
    public void onClick(View view) {
        switch (action) {
            case 0:
                // loading marks a checkout: on success TaskCallback moves the main pager to page 0.
                fragment.loading = true;
                if (fragment.hasBillingInfo() && fragment.binding != null) {
                    AEViewCreditCard creditCard = fragment.binding.creditCard;
                    fragment.observeRequest(SettingsApiHolder.getApi().checkoutCartWithRequest(creditCard.getRequestCartCheckout()));
                } else {
                    fragment.observeRequest(SettingsApiHolder.getApi().checkoutCart());
                }
                return;
            case 1:
                // Seats and ReturnRide need a cart with one itinerary, as on the credits screen.
                ArrayList<AddElement> elements = new ArrayList<>();
                if (fragment.cart != null && fragment.cart.hasUniqueItinerary() && fragment.cart.getFirstReservation() != null) {
                    elements.add(AddElement.Seats);
                    elements.add(AddElement.ReturnRide);
                }
                elements.add(AddElement.Credits);
                elements.add(AddElement.Ride);
                AEContentDisplay display = fragment.contentDisplay == null ? new AEContentDisplay() : fragment.contentDisplay;
                Bundle args = new Bundle();
                args.putParcelable("EXTRA_SHOW_CREDITS", Parcels.wrap(elements));
                args.putString("EXTRA_TITLE", display.getString("cart.add item menu.title"));
                args.putParcelable("EXTRA_CONTENT_DISPLAY", Parcels.wrap(display));
                AddElementsDialog dialog = new AddElementsDialog();
                dialog.savedSearchesDialog = fragment;
                dialog.setArguments(args);
                dialog.E(fragment.getChildFragmentManager(), "add-elements");
                return;
            case 2:
                fragment.onAddElementClicked(AddElement.Ride);
                return;
            default:
                fragment.startCreditsActivity();
        }
    }
}
