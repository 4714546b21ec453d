/*
 * Opens the driver's next ride from My trips and drives the ride screen's editors. The ride runs
 * from Québec through one stop to Montréal. Rows are found by view type and by their order among
 * rows of that type. Each editor is saved from its toolbar, and closed then requires a closing
 * result of RESULT_OK and a fresh load of the ride. Other tests edit a stop through its price
 * screen, change the ride through the API so that a stop's edit or deletion is refused, and check
 * that cancelling dials support.
 */
package com.torretra.android.controller.home.pager.prisarel.ride;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import announce.pickup.AnnouncePickupFragment;
import announce.ui.ItineraryPriceViewHolder;
import app.announce.stop.AnnounceStopFragment;
import app.announce3.AnnounceEditActivity;
import app.announce4.DropPointFragment;
import app.network.SettingsApiHolder;

import com.torretra.android.JobTest;
import com.torretra.android.R;
import com.torretra.android.controller.home.MainActivity;
import com.torretra.android.controller.home.pager.announce.start.verification.intermediate.stop.DeleteIntermediateStopActivity;
import com.torretra.android.controller.home.pager.announce.start.search.SearchPickupPointsActivity;
import com.torretra.android.controller.home.pager.prisarel.ride.intermediate.price.RideEditIntermediateStopPricesActivity;
import com.torretra.android.controller.home.pager.prisarel.ride.intermediate.stop.RideEditIntermediateStopActivity;
import com.torretra.android.controller.view.AEViewAnnounceField;
import com.torretra.android.controller.view.AEViewAnnouncePreference;
import com.torretra.android.model.api.search.ApiSearchItinerary;

import io.apptik.widget.MultiSlider;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** The driver's ride screen, opened from My trips: its editors, a stop's edit with its prices, cancelling. */
@Config(qualifiers = "w360dp-h2000dp")
public class RideJobsTest extends JobTest {

    /** The ride screen of the driver's next ride (Québec, a stop, Montréal), loaded. */
    private static RideActivity nextRide() throws Exception {
        // The driver's next ride is taken to be the first row of My trips. The helper returns only
        // after tripResponse has loaded.
        MainActivity main = loggedInMain("driver@example.com", "secret1");
        RecyclerView list = main.findViewById(R.id.recyclerview_my_departures_fragment);
        waitFor(() -> list.findViewHolderForAdapterPosition(0) != null);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        RideActivity ride = next(main, RideActivity.class);
        waitFor(() -> ride.tripResponse != null);
        return ride;
    }

    /** The button of the {@code nth} row of that type on the ride screen. */
    private static View row(RideActivity ride, int type, int nth) throws Exception {
        RecyclerView list = ride.findViewById(R.id.ride_recyclerview);
        // Waits until no layout is pending, so every row's view holder matches the adapter's
        // current items.
        waitFor(() -> !list.isLayoutRequested());
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            // nth is decremented on each match of the type, and the row is returned when it
            // reaches zero. For nth 2, the matches go 2→1, 1→0, and the third match returns. With
            // fewer matches the helper throws an AssertionError.
            if (list.getAdapter().getItemViewType(i) == type && nth-- == 0) {
                // Returns the first child of the row, which is the button that gets clicked.
                return ((ViewGroup) list.findViewHolderForAdapterPosition(i).itemView).getChildAt(0);
            }
        }
        throw new AssertionError("no row of type " + type);
    }

    private static String title(View row) {
        return ((TextView) row.findViewById(R.id.textview_announcebutton_title)).getText().toString();
    }

    private static String subtitle(View row) {
        return ((TextView) row.findViewById(R.id.textview_announcebutton_subtitle)).getText().toString();
    }

    /** Saves an editor from its toolbar; it closes with RESULT_OK and the ride screen loads the ride again. */
    private static void save(RideActivity ride, Activity editor) throws Exception {
        shadowOf(editor).clickMenuItem(R.id.announce_edit_save);
        closed(ride, editor);
    }

    private static void closed(RideActivity ride, Activity editor) throws Exception {
        waitFor(editor::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(editor).getResultCode());
        // Clearing tripResponse before the result goes back means the wait below only ends on the
        // reload that the result triggers, not on the old response.
        ride.tripResponse = null;
        returnResult(ride, editor);
        waitFor(() -> ride.tripResponse != null);
    }

    @Test
    public void rideScreenEditorsShowTheRideAndSaveTheirChange() throws Exception {
        RideActivity ride = nextRide();
        assertEquals("Québec → Montréal", ride.getSupportActionBar().getTitle().toString());
        // The first row of view type 11 is titled "Message".
        assertEquals("Message", title(row(ride, 11, 0)));
        // The message is changed through the API. The screen shows it only after the next reload,
        // when an editor is saved.
        SettingsApiHolder.getApi().updateRideMessage(ride.rideId, "No skis").execute();

        row(ride, 7, 0).performClick();
        AnnounceEditActivity preferences = next(ride, RideEditPreferencesActivity.class);
        AEViewAnnouncePreference smoke = preferences.findViewById(R.id.aeviewannouncepreference_announce_preferences_fragment_smoke);
        assertFalse(((TextView) smoke.findViewById(R.id.textview_announcepreference)).getText().toString().isEmpty());
        // Flips the smoke switch. After saving, the reloaded ride's smoke preference must be true.
        smoke.findViewById(R.id.switch_announcepreference).performClick();
        save(ride, preferences);
        assertTrue(ride.ride.getPreferences().getPreference("smoke").getValueBoolean());
        // A message cleared meanwhile leaves the message row without the earlier one
        assertEquals("No skis", subtitle(row(ride, 11, 0)));
        // The message is cleared through the API while no editor is open. The next save's reload
        // must show an empty subtitle.
        SettingsApiHolder.getApi().updateRideMessage(ride.rideId, "").execute();

        // Rows of type 6 are the ride's points in order: 0 is the pickup, 1 the stop, 2 the drop.
        row(ride, 6, 0).performClick();
        AnnounceEditActivity pickup = next(ride, RideEditPickupActivity.class);
        AnnouncePickupFragment pickupForm = (AnnouncePickupFragment) pickup.getCurrentFragment();
        assertEquals("17:00", pickupForm.getTimeText());
        assertFalse(pickupForm.getDateText().isEmpty() || pickupForm.getLocationText().isEmpty());
        // Moves the pickup time from 17:00 to 16:30. The pickup row's title then reads "16:30
        // Québec".
        pickupForm.onTimeSelected(16, 30);
        save(ride, pickup);
        assertEquals("16:30 Québec", title(row(ride, 6, 0)));
        assertEquals("", subtitle(row(ride, 11, 0)));

        row(ride, 6, 2).performClick();
        AnnounceEditActivity drop = next(ride, RideEditDropActivity.class);
        AEViewAnnounceField point = drop.findViewById(R.id.aeviewannouncefield_announce_drop_fragment);
        assertEquals(ride.ride.getDropPoint().getName(), point.getText());
        point.findViewById(R.id.textview_announcefield).performClick();
        Intent search = shadowOf(drop).getNextStartedActivity();
        assertEquals(SearchPickupPointsActivity.class.getName(), search.getComponent().getClassName());
        // The search screen must be started for the drop's city. A missing extra reads as -1 and
        // fails the check.
        assertEquals((int) ride.ride.getDropCityId(), search.getIntExtra("EXTRA_CITY_ID", -1));
        // Saving the drop editor without a change must still close it with RESULT_OK.
        save(ride, drop);
    }

    private static AnnounceStopFragment stopForm(RideEditIntermediateStopActivity stop) {
        return (AnnounceStopFragment) stop.getSupportFragmentManager().findFragmentById(R.id.framelayout_intermediate_stop_activity_fragment);
    }

    /** The editor of the ride's stop, its form ready to be sent. */
    private static RideEditIntermediateStopActivity stopEditor(RideActivity ride) throws Exception {
        row(ride, 6, 1).performClick();
        RideEditIntermediateStopActivity stop = next(ride, RideEditIntermediateStopActivity.class);
        // The editor is handed back only once its form reports it can be submitted.
        waitFor(stopForm(stop)::canSubmit);
        return stop;
    }

    @Test
    public void editingAStopGoesThroughItsPrices() throws Exception {
        RideActivity ride = nextRide();
        RideEditIntermediateStopActivity stop = stopEditor(ride);
        // Saving a stop does not close the editor. It starts the price screen first.
        shadowOf(stop).clickMenuItem(R.id.announce_edit_save);
        waitFor(() -> shadowOf(stop).peekNextStartedActivity() != null);
        RideEditIntermediateStopPricesActivity prices = next(stop, RideEditIntermediateStopPricesActivity.class);
        RecyclerView list = prices.findViewById(R.id.recyclerview_intermediate_prices_activity);
        waitFor(() -> list.findViewHolderForAdapterPosition(0) != null);
        ItineraryPriceViewHolder first = (ItineraryPriceViewHolder) list.findViewHolderForAdapterPosition(0);
        // A finger set down near the track's start takes the thumb there
        MultiSlider slider = (MultiSlider) first.binding.priceSlider;
        int before = slider.getThumb(0).getValue();
        // A press and release at a tenth of the slider's width, halfway down it, moves the first
        // thumb there. The price must end up above 0 and below its earlier value.
        slider.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, slider.getWidth() / 10f, slider.getHeight() / 2f, 0));
        slider.dispatchTouchEvent(MotionEvent.obtain(0, 9, MotionEvent.ACTION_UP, slider.getWidth() / 10f, slider.getHeight() / 2f, 0));
        int price = slider.getThumb(0).getValue();
        assertTrue(price > 0 && price < before);
        String leg = first.getItineraryId();
        prices.findViewById(R.id.button_intermediate_prices_activity_next).performClick();
        waitFor(prices::isFinishing);
        returnResult(stop, prices);
        // The price screen's result goes back to the stop editor. closed then requires the editor
        // to finish with RESULT_OK and the ride to reload.
        closed(ride, stop);
        boolean priced = false;
        // priced becomes true only if some itinerary of the reloaded ride has the leg's id and the
        // new price.
        for (ApiSearchItinerary itinerary : ride.ride.getItineraries()) priced |= itinerary.getId().equals(leg) && itinerary.getPrice() == price;
        assertTrue(priced);
    }

    /** The stop's check refused (the ride was cancelled meanwhile): the editor stays, its fields open again for a retry. */
    @Test
    public void aRefusedStopEditCanBeRetried() throws Exception {
        RideActivity ride = nextRide();
        RideEditIntermediateStopActivity stop = stopEditor(ride);
        // The ride is cancelled through the API after the editor is ready but before the save, so
        // the stop's check fails.
        SettingsApiHolder.getApi().cancelRide(ride.rideId).execute();
        shadowOf(stop).clickMenuItem(R.id.announce_edit_save);
        awaitReplies();
        // With no price screen started and the form's field o enabled again, the stop can be sent
        // again.
        assertNull(shadowOf(stop).peekNextStartedActivity());
        assertTrue(((AEViewAnnounceField) stopForm(stop).binding.o).isEnabled());
    }

    /** The stop's deletion refused (the stop was deleted meanwhile): the error shows and the delete screen stays. */
    @Test
    public void aRefusedStopDeletionShowsTheError() throws Exception {
        RideActivity ride = nextRide();
        // The first row of type 9 opens the stop-deletion screen.
        row(ride, 9, 0).performClick();
        DeleteIntermediateStopActivity deletion = next(ride, DeleteIntermediateStopActivity.class);
        RecyclerView stops = deletion.findViewById(R.id.delete_intermediate_stop_list);
        waitFor(() -> stops.findViewHolderForAdapterPosition(1) != null);
        // Stop 1 is deleted through the API before its delete button is tapped, so the screen's
        // request is refused and an error dialog appears.
        SettingsApiHolder.getApi().deleteRideStop(ride.rideId, ride.ride.getStops().get(1).getRideStopId()).execute();
        stops.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.imagebutton_viewholder_deletable_stop).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        assertFalse(deletion.isFinishing());
    }

    @Test
    public void cancellingARideCallsSupport() throws Exception {
        RideActivity ride = nextRide();
        // The first row of type 10 opens the cancel screen. There, the call button starts a dial
        // intent for the support phone string.
        row(ride, 10, 0).performClick();
        RideCancelActivity cancel = next(ride, RideCancelActivity.class);
        cancel.findViewById(R.id.support_cancel_call_button).performClick();
        Intent dial = shadowOf(cancel).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:" + cancel.getString(R.string.phone_support), dial.getDataString());
    }
}
