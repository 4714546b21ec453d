/*
 * Tests the Cart tab for a rider. A reservation is made through the API before the screen opens.
 * Adding a seat goes through the add-elements dialog and the add-seats screen, and the cart must
 * keep one reservation whose total grows to two. Checkout is then tried twice: first with a
 * two-digit security code, which the card check refuses, then with three digits, where payment
 * fails. The helper at the end reads the title of each new error dialog.
 */
package com.torretra.android.controller.home.pager.cart;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.content.DialogInterface;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import app.cart.seats.AddElementsDialog;
import app.cart.seats.CartFragment;
import app.network.ApiService;
import app.network.SettingsApiHolder;

import com.torretra.android.JobTest;
import com.torretra.android.R;
import com.torretra.android.controller.home.MainActivity;
import com.torretra.android.controller.view.AEViewPager;
import com.torretra.android.model.requests.RequestItineraryReserve;
import com.torretra.android.model.requests.RequestSearchItineraries;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** The Cart tab, with a reservation: more seats through the add-seats screen, then checkout with a card. */
public class CartJobTest extends JobTest {

    @Test
    public void addedSeatsReachTheCartAndARefusedCardIsToldFromAnUnpaidCharge() throws Exception {
        // Logging in, searching and reserving all go through the API, so the cart already holds
        // one reservation when the tab opens.
        logIn("rider@example.com", "secret2");
        ApiService api = SettingsApiHolder.getApi();
        String itinerary = api.searchItineraries(new RequestSearchItineraries("Québec", "Montréal", 1, 15)).execute().body()
                .getApiNestedObjectAttributesList().get(0).getEncodedId();
        api.reserveItinerary(itinerary, new RequestItineraryReserve(1, false)).execute();
        MainActivity main = loggedInMain("rider@example.com", "secret2");
        ((AEViewPager) main.binding.viewPager).setCurrentItem(3);
        CartFragment cart = (CartFragment) main.getPagerAdapter().getFragment(CartFragment.class, 3);
        // A null request means no cart call is still running. The cart must also be loaded with a
        // first reservation before its contents are checked.
        waitFor(() -> cart.request == null && cart.cart != null && cart.cart.getFirstReservation() != null);
        assertEquals(1, cart.cart.getReservationAttributes().size());

        // Add an item -> More seats -> one more seat
        cart.binding.addElementsButton.performClick();
        waitFor(() -> cart.getChildFragmentManager().findFragmentByTag("add-elements") != null);
        // The dialog's list of choices is read from its binding field n. Its first row is taken as
        // "More seats".
        RecyclerView choices = (RecyclerView) ((AddElementsDialog) cart.getChildFragmentManager().findFragmentByTag("add-elements")).binding.n;
        waitFor(() -> choices.findViewHolderForAdapterPosition(0) != null);
        choices.findViewHolderForAdapterPosition(0).itemView.performClick();
        // The add-seats screen is started from the main activity, not from the dialog, so next
        // looks for it on main.
        CartAddSeatsActivity seats = next(main, CartAddSeatsActivity.class);
        waitFor(() -> seats.itinerary != null);
        seats.findViewById(R.id.button_cart_add_seats_confirm).performClick();
        waitFor(seats::isFinishing);
        // Passing the add-seats result back to main is what makes the cart show the new seat.
        returnResult(main, seats);
        // the seats join the cart's reservation on that itinerary
        assertEquals(1, cart.cart.getReservationAttributes().size());
        // 1 seat reserved by the API plus 1 seat added on screen gives a total of 2, still in a
        // single reservation.
        assertEquals(2, cart.cart.getFirstReservation().getTotal());

        // The card: its number grouped by the mask, a security code of two digits
        EditText number = main.findViewById(R.id.edittext_aeviewcreditcard_card);
        number.setText("4111111111111111");
        // The 16 typed digits come back as four groups of four, with spaces that the mask adds.
        assertEquals("4111 1111 1111 1111", number.getText().toString());
        main.findViewById(R.id.textview_aeviewcreditcard_expiration).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        type(main, R.id.edittext_aeviewcreditcard_cvv, "12");
        type(main, R.id.edittext_aeviewcreditcard_postalcode, "J1H 1A1");
        cart.binding.buyButton.performClick();
        // A two-digit security code makes the checkout show a "Card refused" dialog.
        assertEquals("Card refused", dialogTitleAfter(cart));

        // A valid card: the billing stand-in answers unpaid
        type(main, R.id.edittext_aeviewcreditcard_cvv, "123");
        cart.binding.buyButton.performClick();
        // With a three-digit code the card is accepted, but the charge comes back unpaid, shown as
        // "Payment failed".
        assertEquals("Payment failed", dialogTitleAfter(cart));
    }

    /** The title of the error dialog that the checkout shows. */
    private static String dialogTitleAfter(CartFragment cart) throws Exception {
        // The dialog shown before the tap is kept so the wait can tell a new dialog from the old
        // one.
        Dialog before = ShadowDialog.getLatestDialog();
        // Waits until the checkout request has finished and a different dialog has become the
        // latest.
        waitFor(() -> cart.request == null && ShadowDialog.getLatestDialog() != before);
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString();
    }
}
