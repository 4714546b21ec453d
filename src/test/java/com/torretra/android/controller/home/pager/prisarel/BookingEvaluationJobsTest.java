/*
 * Runs the My trips flows for a booking and for evaluations. A seat is booked and paid through the
 * API first. The booking screen is then built from the intent that tapping the row starts, and the
 * test checks the commitment step, the payment code, adding seats, and a refused cancellation. The
 * driver and the passenger each evaluate a past trip, which must leave no evaluations pending.
 * tapRow finds a row by a view id that only that kind of row holds.
 */
package com.torretra.android.controller.home.pager.prisarel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import app.network.ApiService;
import app.network.SettingsApiHolder;

import backend.Billing;

import com.torretra.android.JobTest;
import com.torretra.android.R;
import com.torretra.android.controller.home.MainActivity;
import com.torretra.android.controller.home.filters.commitment.CommitmentActivity;
import com.torretra.android.controller.home.filters.friends.FriendsActivity;
import com.torretra.android.controller.home.pager.prisarel.booking.BookingActivity;
import com.torretra.android.controller.home.pager.prisarel.booking.BookingAddReservationActivity;
import com.torretra.android.controller.home.pager.prisarel.booking.BookingCancelDefaultActivity;
import com.torretra.android.controller.home.pager.prisarel.booking.BookingPaymentInfoActivity;
import com.torretra.android.controller.home.pager.prisarel.evaluation.reservation.EvaluationReservationActivity;
import com.torretra.android.controller.home.pager.prisarel.evaluation.ride.EvaluationRideActivity;
import com.torretra.android.controller.home.pager.prisarel.evaluation.thank.EvalThankYouActivity;
import com.torretra.android.model.api.search.ApiSearchItinerary;
import com.torretra.android.model.api.trip.ApiBaseTrip;
import com.torretra.android.model.requests.RequestCancelSeats;
import com.torretra.android.model.requests.RequestItineraryReserve;
import com.torretra.android.model.requests.RequestNameFriends;
import com.torretra.android.model.requests.RequestSearchItineraries;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** The booking screen and the evaluations, from the My trips tab. */
public class BookingEvaluationJobsTest extends JobTest {

    /** Taps the first row of My trips that holds a view of that id. */
    private static void tapRow(MainActivity main, int idInRow) throws InterruptedException {
        // Scans the rows of My trips on each attempt of the wait until one holds the given id.
        RecyclerView list = main.findViewById(R.id.recyclerview_my_departures_fragment);
        // The matching row is kept in an array of one element, because the lambda cannot assign to
        // a local variable.
        View[] row = new View[1];
        waitFor(() -> {
            // An adapter that is null or empty makes the attempt fail, and the wait tries again.
            // The loop ends at the first match.
            for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getItemCount() && row[0] == null; i++) {
                list.scrollToPosition(i);
                // Letting the main looper run for 50 ms after scrolling lets the row at position i
                // be laid out, so that its holder can be found.
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
                RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(i);
                if (holder != null && holder.itemView.findViewById(idInRow) != null) row[0] = holder.itemView;
            }
            return row[0] != null;
        });
        row[0].performClick();
    }

    /** The rider books and pays seats on the first Québec - Montréal leg; returns the intent that tapping its row in My departures starts. */
    private static Intent bookAndOpen(int seats) throws Exception {
        logIn("rider@example.com", "secret2");
        ApiService api = SettingsApiHolder.getApi();
        ApiSearchItinerary leg = api.searchItineraries(new RequestSearchItineraries("Québec", "Montréal", 1, 15)).execute().body()
                .getApiNestedObjectAttributesList().get(0);
        // The seats are reserved on the first leg of the search results. Billing is then set to
        // pay, so the checkout leaves the booking paid.
        api.reserveItinerary(leg.getEncodedId(), new RequestItineraryReserve(seats, false)).execute();
        Billing.setPaysForTest(true);
        api.checkoutCart().execute();
        MainActivity main = loggedInMain("rider@example.com", "secret2");
        tapRow(main, R.id.textview_my_departures_viewholder_name);
        // getNextStartedActivity removes the intent from the queue of started activities, so the
        // caller gets the intent that the row tap started.
        return shadowOf(main).getNextStartedActivity();
    }

    private static void click(Activity activity, int id) {
        // Running the main looper first lets pending layout and posted work finish, so the view
        // exists and is up to date when it is clicked.
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(id).performClick();
    }

    private static void assertEvaluatedAndThanked(Activity evaluation) throws Exception {
        waitFor(evaluation::isFinishing);
        next(evaluation, EvalThankYouActivity.class);
        // An empty list of evaluations means the one that was sent was the last one pending.
        assertTrue(SettingsApiHolder.getApi().getEvaluations().execute().body().getObjectList().isEmpty());
    }

    /** A seat booked and paid; the booking asks for the commitment once, then shows its buttons and payment code; added seats ask for the friends. */
    @Test
    public void aPaidBookingAsksForCommitmentOnceShowsThePaymentCodeAndAddedSeatsAskForTheFriends() throws Exception {
        ApiService api = SettingsApiHolder.getApi();
        // The booking screen is built by hand from the intent of the tapped row, not launched by
        // main.
        ActivityController<BookingActivity> controller = Robolectric.buildActivity(BookingActivity.class, bookAndOpen(1)).setup();
        BookingActivity booking = controller.get();
        // The booking screen starts the commitment screen by itself when it opens.
        waitFor(() -> shadowOf(booking).peekNextStartedActivity() != null);

        CommitmentActivity commitment = next(booking, CommitmentActivity.class);
        click(commitment, R.id.commitment_checkbox);
        click(commitment, R.id.commitment_confirm_button);
        waitFor(commitment::isFinishing);
        returnResult(booking, commitment);
        // Pausing and resuming the screen makes it load again. The assertion below checks that the
        // commitment screen is not started a second time.
        controller.pause().resume();
        waitFor(() -> booking.bookingCall == null);
        assertNull("the commitment opened again", shadowOf(booking).peekNextStartedActivity());
        assertEquals("Cancel seats", ((TextView) booking.binding.cancelButton.findViewById(R.id.textview_aebutton_middle)).getText().toString());
        // The payment button's text must equal the content string stored under the key
        // "booking.payment cps".
        assertEquals(booking.contentDisplay.getString("booking.payment cps"),
                ((TextView) booking.binding.paymentInfoButton.findViewById(R.id.textview_aebutton_middle)).getText().toString());

        booking.binding.paymentInfoButton.performClick();
        BookingPaymentInfoActivity info = next(booking, BookingPaymentInfoActivity.class);
        // The payment confirmation code comes from the booking the screen loaded. The info
        // screen's text must contain it.
        String code = ((ApiBaseTrip) booking.bookingResponse.getFirstObject()).getReservation().getPaymentConfirmationCode();
        assertTrue(((TextView) info.findViewById(R.id.support_cancel_text)).getText().toString().contains(code));

        // Add seats: one more, paid, joins this reservation, whose booking then asks for the friend's name
        booking.binding.addReservationButton.performClick();
        BookingAddReservationActivity add = next(booking, BookingAddReservationActivity.class);
        click(add, R.id.booking_add_reservation_button);
        waitFor(add::isFinishing);
        // Checkout runs through the API to pay for the added seat. A new booking screen, built
        // from the same intent, must then start the friends screen.
        api.checkoutCart().execute();
        BookingActivity again = Robolectric.buildActivity(BookingActivity.class, booking.getIntent()).setup().get();
        waitFor(() -> shadowOf(again).peekNextStartedActivity() != null);
        next(again, FriendsActivity.class);
    }

    /** Two seats booked; a count of seats the booking no longer holds is refused with the error and the screen stays; one seat is cancelled. */
    @Test
    public void seatsAreCancelledAndARefusalShowsItsError() throws Exception {
        ApiService api = SettingsApiHolder.getApi();
        Intent opening = bookAndOpen(2);
        // Names one friend on the reservation before the booking opens. The reservation's id comes
        // from the row's intent, with -1 if it is missing.
        api.nameReservationFriends(opening.getIntExtra("EXTRA_MY_DEPARTURE_ID", -1), new RequestNameFriends(new ArrayList<>(List.of("Paul")))).execute();
        BookingActivity booking = Robolectric.buildActivity(BookingActivity.class, opening).setup().get();
        waitFor(() -> booking.bookingCall == null);
        booking.binding.cancelButton.performClick();
        Intent opened;
        // Each getNextStartedActivity removes one intent, so the loop discards each started
        // intent, including the commitment one, until it reaches the cancel screen.
        do {
            // the commitment, asked for on opening, is left aside
            waitFor(() -> shadowOf(booking).peekNextStartedActivity() != null);
            opened = shadowOf(booking).getNextStartedActivity();
        } while (!opened.getComponent().getClassName().equals(BookingCancelDefaultActivity.class.getName()));
        BookingCancelDefaultActivity cancel = Robolectric.buildActivity(BookingCancelDefaultActivity.class, opened).setup().get();

        // The API cancels one of the two seats behind the screen's back. Asking for 2 below then
        // exceeds what the booking holds, so an error dialog appears and the screen stays open.
        api.cancelReservation(cancel.reservationId, new RequestCancelSeats(1)).execute();
        NumberPicker picker = (NumberPicker) cancel.binding.seatsPicker;
        picker.setValue(2);
        cancel.binding.cancelButton.performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        assertFalse(cancel.isFinishing());
        picker.setValue(1);
        cancel.binding.cancelButton.performClick();
        waitFor(cancel::isFinishing);
        // Asking for 1 seat succeeds, and the cancel screen closes with result code 22.
        assertEquals(22, shadowOf(cancel).getResultCode());
    }

    /** The driver says the ride happened, keeps the punctuality, sends the courtesy step with a low mark and its comment. */
    @Test
    public void theDriverEvaluatesAPastRide() throws Exception {
        MainActivity main = loggedInMain("driver@example.com", "secret1");
        // The driver's row is found by its pending-evaluation label, not by its position.
        tapRow(main, R.id.viewholder_my_departure_pending_evaluation_label);
        EvaluationRideActivity evaluation = next(main, EvaluationRideActivity.class);
        click(evaluation, R.id.button_yes);
        click(evaluation, R.id.button_next);
        // The passenger is rated once, at the stop where they boarded
        shadowOf(Looper.getMainLooper()).idle();
        // After yes and next, the list holds exactly one passenger to rate.
        assertEquals(1, ((RecyclerView) evaluation.findViewById(R.id.recyclerview)).getAdapter().getItemCount());
        // A low courtesy mark (two stars, touched) holds Send back, and says so, until a comment is typed
        RatingBar stars = evaluation.findViewById(R.id.evaluation_rate_bar);
        // A press and release at 35% of the bar's width, halfway down it, sets the mark. The
        // release comes 9 ms after the press, at the same point.
        stars.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, stars.getWidth() * 0.35f, stars.getHeight() / 2f, 0));
        stars.dispatchTouchEvent(MotionEvent.obtain(0, 9, MotionEvent.ACTION_UP, stars.getWidth() * 0.35f, stars.getHeight() / 2f, 0));
        // With this mark, Send stays disabled and the comment prompt is visible until a comment is
        // typed.
        assertFalse(evaluation.findViewById(R.id.button_send).isEnabled());
        assertEquals(View.VISIBLE, evaluation.findViewById(R.id.textview_rate_comment).getVisibility());
        ((EditText) evaluation.findViewById(R.id.edittext_comment)).setText("Late and rude.");
        assertTrue(evaluation.findViewById(R.id.button_send).isEnabled());
        click(evaluation, R.id.button_send);
        assertEvaluatedAndThanked(evaluation);
    }

    /** The passenger says they rode with the driver. */
    @Test
    public void thePassengerEvaluatesAPastReservation() throws Exception {
        MainActivity main = loggedInMain("rider@example.com", "secret2");
        tapRow(main, R.id.viewholder_my_departure_pending_evaluation_label);
        EvaluationReservationActivity evaluation = next(main, EvaluationReservationActivity.class);
        // Answering yes is all it takes for the passenger's evaluation to be sent and thanked.
        click(evaluation, R.id.button_yes);
        assertEvaluatedAndThanked(evaluation);
    }
}
