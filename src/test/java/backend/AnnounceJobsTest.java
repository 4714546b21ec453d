/*
 * Walks the driver's announce flow through real activities under Robolectric, with BackendServer
 * answering in the same process, and checks both what the screens show and what
 * BackendServer.state holds afterwards. The @Before method logs the driver in before each test, so
 * every API call and screen runs with the driver's session. Tests that begin mid-flow build the
 * server-side draft with direct ApiService calls in draft(), then open the wanted step with
 * step(), which parcels the announce under the same EXTRA_ANNOUNCE key the screens pass on. Moving
 * between screens relies on the intents each activity starts: next() picks up the started screen
 * and returnResult() hands a finished screen's result back to the one that opened it, innermost
 * screen first.
 */
package backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import announce.datetime.AnnounceStartFragment;

import app.network.ApiService;
import app.network.SettingsApiHolder;
import app.search.pickup.PickupPointAdapter;

import com.google.gson.JsonObject;
import com.torretra.android.JobTest;
import com.torretra.android.R;
import com.torretra.android.controller.home.pager.announce.start.drop.AnnounceDropActivity;
import com.torretra.android.controller.home.pager.announce.start.pickup.AnnouncePickupActivity;
import com.torretra.android.controller.home.pager.announce.start.preferences.AnnouncePreferencesActivity;
import com.torretra.android.controller.home.pager.announce.start.preferences.AnnouncePreferencesEditActivity;
import com.torretra.android.controller.home.pager.announce.start.search.SearchPickupPointsActivity;
import com.torretra.android.controller.home.pager.announce.start.verification.AnnounceVerificationActivity;
import com.torretra.android.controller.home.pager.announce.start.verification.intermediate.price.AnnounceEditIntermediateStopPricesActivity;
import com.torretra.android.controller.home.pager.announce.start.verification.intermediate.stop.AnnounceEditIntermediateStopActivity;
import com.torretra.android.controller.home.pager.announce.start.verification.intermediate.stop.DeleteIntermediateStopActivity;
import com.torretra.android.controller.view.AEViewTextViewClear;
import com.torretra.android.model.api.announce.ApiAnnounce;
import com.torretra.android.model.api.search.ApiSearchPickupPoint;
import com.torretra.android.model.api.trip.ApiTripStopInfo;
import com.torretra.android.model.requests.RequestAnnounceDropPoint;
import com.torretra.android.model.requests.RequestAnnounceInit;
import com.torretra.android.model.requests.RequestAnnouncePickupPoint;
import com.torretra.android.model.requests.RequestAnnouncePreferences;
import com.torretra.android.model.requests.RequestAnnounceSeats;
import com.torretra.android.model.requests.RequestAnnounceStopPoint;

import io.apptik.widget.MultiSlider;

import java.time.LocalDate;
import java.util.HashMap;

import org.junit.Before;
import org.junit.Test;
import org.parceler.Parcels;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;

/** The driver's announce jobs, through the app's screens against the backend stand-in. */
public class AnnounceJobsTest extends JobTest {
    /**
     * Computed once per test instance, two days after the run day; LocalDate.toString gives the
     * ISO year-month-day form that the date fields and requests receive.
     */
    private final String date = LocalDate.now().plusDays(2).toString();

    /**
     * Runs before each test, so draft(), pointOf() and the screens all act as the logged-in
     * driver.
     */
    @Before
    public void logInDriver() throws Exception {
        logIn("driver@example.com", "secret1");
    }

    /**
     * Finds the city whose "name" field equals the argument, then returns the pickupPointId of the
     * first point in that city that is neither invalid nor drop-only. Which point is first depends
     * on the iteration order of BackendServer.state.points. If several cities share the name, the
     * search moves on to the next one when a city has no usable point.
     */
    private static int pointOf(String city) {
        for (JsonObject c : BackendServer.state.cities.values()) {
            if (Json.s(c, "name").equals(city)) {
                for (JsonObject p : BackendServer.state.points.values()) {
                    if (Json.i(p, "cityId") == Json.i(c, "id") && !Json.b(p, "invalid") && !Json.b(p, "dropOnly")) return Json.i(p, "pickupPointId");
                }
            }
        }
        // Reached when no city has that name or none of them has a usable pickup point; the
        // message names the city so the failing lookup is visible.
        throw new AssertionError(city);
    }

    /** Places, date and time on the announce tab create the announce and open its pickup step. */
    @Test
    public void startingAnAnnounceCreatesItAndOpensThePickupStep() throws Exception {
        // A bare AppCompatActivity hosts the fragment on its own, away from the main pager;
        // commitNow attaches it at once, so its binding exists on the next line.
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        AnnounceStartFragment fragment = new AnnounceStartFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        ((AEViewTextViewClear) fragment.binding.startField).setText("Montréal");
        ((AEViewTextViewClear) fragment.binding.endField).setText("Québec");
        ((AEViewTextViewClear) fragment.binding.dateField).setText(date);
        ((AEViewTextViewClear) fragment.binding.timeField).setText("10:00");
        // The button is expected to be enabled only after start, end, date and time are all
        // filled.
        assertTrue(((Button) fragment.binding.button).isEnabled());

        ((Button) fragment.binding.button).performClick();
        // The click starts the pickup step for a result only after the backend answers, so the
        // test waits for that start rather than reading it right away.
        waitFor(() -> shadowOf(host).peekNextStartedActivityForResult() != null);

        Intent next = shadowOf(host).getNextStartedActivityForResult().intent;
        assertEquals(AnnouncePickupActivity.class.getName(), next.getComponent().getClassName());
        // The announce that the create call returned, unwrapped with Parceler from the extra the
        // pickup step reads.
        ApiAnnounce announce = Parcels.unwrap(next.getParcelableExtra("EXTRA_ANNOUNCE"));
        assertEquals("Montréal", announce.getPickupCityName());
        // Creating the announce must have left a draft on the driver's account on the server.
        assertNotNull(BackendServer.state.byEmail("driver@example.com").draft);
    }

    /**
     * Calls below run synchronously with execute(), so each server change is done before the next
     * line runs.
     */
    private ApiService api() {
        return SettingsApiHolder.getApi();
    }

    /** The driver's announce from Montréal to Québec with its points, car and seats, as the car step leaves it. */
    private ApiAnnounce draft() throws Exception {
        // Calls follow the flow's order (create, pickup point, drop point, seats); every response
        // before the last is ignored, and a failed call shows up later as a missing draft or
        // point.
        api().createAnnounce(RequestAnnounceInit.from("Montréal", "Québec", date, "10:00")).execute();
        api().updateAnnouncePickupPoint(new RequestAnnouncePickupPoint(date, "10:00", pointOf("Montréal"))).execute();
        api().updateAnnounceDropPoint(new RequestAnnounceDropPoint(pointOf("Québec"))).execute();
        // Takes the first car on the driver's account in the server state; an account without cars
        // would throw here.
        int carId = BackendServer.state.byEmail("driver@example.com").cars.get(0).id;
        // Three seats, an empty price map and cash payment; the announce nested in the seats
        // response is what the later steps receive.
        return api().updateAnnounceSeats(new RequestAnnounceSeats(carId, 3, new HashMap<>(), RequestAnnounceSeats.PaymentMethod.CASH))
                .execute().body().getApiNestedObjectAttributes();
    }

    /** A step of the flow, opened with the announce that the step before hands on. */
    private static <T extends Activity> T step(Class<T> cls, ApiAnnounce announce) {
        // The announce goes under EXTRA_ANNOUNCE wrapped with Parceler, the way one step hands it
        // to the next.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), cls).putExtra("EXTRA_ANNOUNCE", Parcels.wrap(announce));
        // setup() takes the activity through create, start and resume so its views are ready for
        // clicks.
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /**
     * Each preference row is a compound view; its switch is found inside the row, so one helper
     * serves every row id.
     */
    private static CompoundButton preference(Activity activity, int id) {
        return activity.findViewById(id).findViewById(R.id.switch_announcepreference);
    }

    /**
     * The image row inside the review's preferences button holds one icon per preference shown, so
     * its child count is what the tests check.
     */
    private static ViewGroup preferenceIcons(AnnounceVerificationActivity review) {
        return ((View) review.fragment.binding.preferencesButton).findViewById(R.id.linearlayout_announcebutton_images);
    }

    /** A point that the pickup list of the city offers is taken, and Next opens the drop step. */
    @Test
    public void aListedPickupPointIsTakenAndNextOpensTheDropStep() throws Exception {
        // Only the announce is created here; no pickup point is chosen yet, which is the state the
        // pickup step starts from.
        ApiAnnounce announce = api().createAnnounce(RequestAnnounceInit.from("Montréal", "Québec", date, "10:00")).execute().body().getApiNestedObjectAttributes();
        AnnouncePickupActivity pickup = step(AnnouncePickupActivity.class, announce);
        // the layout's title (the city) stands alone, without the app's label beside it
        assertEquals(0, pickup.getSupportActionBar().getDisplayOptions() & androidx.appcompat.app.ActionBar.DISPLAY_SHOW_TITLE);
        // The pickup step opens its point search on its own when started, without any tap.
        waitFor(() -> shadowOf(pickup).peekNextStartedActivity() != null);
        SearchPickupPointsActivity search = next(pickup, SearchPickupPointsActivity.class);
        RecyclerView list = search.findViewById(R.id.recyclerview_search_pickup_point_activity_pickups);
        // before any typing, the list shows the city's points and ends with its add row
        waitFor(() -> list.getAdapter().getItemCount() > 1);
        // The last adapter item must be the add-new-location footer, so the count check above
        // needs more than that single row.
        assertTrue(((ApiSearchPickupPoint) ((PickupPointAdapter) list.getAdapter()).items.get(list.getAdapter().getItemCount() - 1)).isAddNewLocationFooter());
        // a search that finds no point leaves the add row alone, under the no-results line
        type(search, R.id.edittext_search_pickup_point_activity_search, "zzz");
        // A count of 1 means only the footer is left.
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        assertEquals(View.VISIBLE, search.findViewById(R.id.textview_search_pickup_point_activity_no_results).getVisibility());
        // Typing "gare" narrows the list until its first row reads "Gare Centrale".
        type(search, R.id.edittext_search_pickup_point_activity_search, "gare");
        waitFor(() -> list.findViewHolderForAdapterPosition(0) != null && "Gare Centrale".equals(
                ((TextView) list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.textview_search_pickup_point_viewholder_title)).getText().toString()));
        // Tapping the row picks the point; returnResult then delivers the search's result to the
        // pickup step, which Next needs before it moves on.
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        returnResult(pickup, search);

        pickup.findViewById(R.id.button_base_announce_activity_next).performClick();
        waitFor(() -> shadowOf(pickup).peekNextStartedActivity() != null);
        next(pickup, AnnounceDropActivity.class);
    }

    /** The preferences set in their step (luggage at the slider's end) show as icons on the review. */
    @Test
    public void preferencesSetInTheirStepShowOnTheReview() throws Exception {
        // The step opens on a draft that already has points, car and seats, as it would after the
        // car step.
        AnnouncePreferencesActivity preferences = step(AnnouncePreferencesActivity.class, draft());
        // Clicking toggles the switch of each row, here pets and then the bike rack.
        preference(preferences, R.id.aeviewannouncepreference_announce_preferences_fragment_pets).performClick();
        preference(preferences, R.id.aeviewannouncepreference_announce_preferences_fragment_bike).performClick();
        MultiSlider bag = preferences.findViewById(R.id.multislider_announce_preferences_fragment_bag);
        // Moves the first thumb to the slider's maximum, which the save maps to "big".
        bag.getThumb(0).setValue(bag.getMax());
        preferences.findViewById(R.id.button_base_announce_activity_next).performClick();
        waitFor(() -> shadowOf(preferences).peekNextStartedActivity() != null);

        AnnounceVerificationActivity review = next(preferences, AnnounceVerificationActivity.class);
        // luggage, pets, smoking and the bike rack
        waitFor(() -> preferenceIcons(review).getChildCount() == 4);
        // the luggage slider's end is the largest size that the request maps
        assertEquals("big", BackendServer.state.byEmail("driver@example.com").draft.prefs.get("bagSize"));
    }

    /** The review's preferences editor shows the preferences set; saved unchanged, they are published with the ride. */
    @Test
    public void theReviewEditsThePreferencesAndPublishesTheRide() throws Exception {
        // The draft is built first so the preferences below apply to it.
        ApiAnnounce announce = draft();
        // Preferences are set on the server before the review opens, so the editor must load them;
        // the checks below expect pets and bike rack on.
        api().setAnnouncePreferences(new RequestAnnouncePreferences(0, true, false, false, true, false)).execute();
        AnnounceVerificationActivity review = step(AnnounceVerificationActivity.class, announce);
        // Waits for the icons so the review has loaded the preferences before its editor opens.
        waitFor(() -> preferenceIcons(review).getChildCount() > 0);

        ((View) review.fragment.binding.preferencesButton).performClick();
        AnnouncePreferencesEditActivity editor = next(review, AnnouncePreferencesEditActivity.class);
        assertTrue(preference(editor, R.id.aeviewannouncepreference_announce_preferences_fragment_pets).isChecked());
        assertTrue(preference(editor, R.id.aeviewannouncepreference_announce_preferences_fragment_bike).isChecked());
        // A RoboMenuItem with the save id stands for tapping Save in the editor's menu.
        editor.onOptionsItemSelected(new RoboMenuItem(R.id.announce_edit_save));
        waitFor(editor::isFinishing);
        // Hands the editor's result back so the review updates before publishing.
        returnResult(review, editor);

        // Next on the review publishes the ride and finishes the screen.
        review.findViewById(R.id.button_base_announce_activity_next).performClick();
        waitFor(review::isFinishing);
        // The ride just published is the last one in the server's list.
        State.Ride ride = BackendServer.state.rides.get(BackendServer.state.rides.size() - 1);
        assertTrue(ride.published);
        assertEquals(Boolean.TRUE, ride.prefs.get("pets"));
        assertEquals(Boolean.TRUE, ride.prefs.get("bikeRack"));
    }

    /** A stop of the review opens its editor with its time slot; saving goes on to its prices; deleting the only stop closes the delete screen. */
    @Test
    public void aStopIsEditedWithItsPricesThenDeleted() throws Exception {
        // Builds the draft, then adds one intermediate stop through the API, using the rank and
        // the selected time slot that the server's stop info offers.
        ApiAnnounce announce = draft();
        ApiTripStopInfo info = api().getAnnounceStopInfoForCity(4).execute().body().getApiNestedObjectAttributes();
        api().createAnnounceIntermediary(new RequestAnnounceStopPoint.Builder().setCityId(4).setPickupId(pointOf("Trois-Rivières"))
                .setStopType(true, false).setTripStopInfo(info.getRank(), info.getTimeSlots().get(info.getSelectedIndex())).build()).execute();
        AnnounceVerificationActivity review = step(AnnounceVerificationActivity.class, announce);
        RecyclerView stops = (RecyclerView) review.fragment.binding.intermediateList;
        // Waits until the first stop row is bound before tapping its button.
        waitFor(() -> stops.findViewHolderForAdapterPosition(0) != null);
        stops.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.aeviewannouncebutton_ride_stop_viewholder_stop).performClick();

        AnnounceEditIntermediateStopActivity editor = next(review, AnnounceEditIntermediateStopActivity.class);
        Spinner slot = editor.findViewById(R.id.spinner_spinnerfield);
        // Both a selected view and a non-zero width are needed: the spinner must be laid out and
        // showing the chosen slot.
        waitFor(() -> slot.getSelectedView() != null);
        assertTrue(slot.getWidth() > 0);
        // The selected slot's label must start with the time of the slot the server marked as
        // selected.
        assertTrue(((TextView) slot.getSelectedView()).getText().toString().startsWith(info.getTimeSlots().get(info.getSelectedIndex()).getTime()));
        // Saving the stop opens its prices step rather than closing the editor.
        editor.onOptionsItemSelected(new RoboMenuItem(R.id.announce_edit_save));
        waitFor(() -> shadowOf(editor).peekNextStartedActivity() != null);
        AnnounceEditIntermediateStopPricesActivity prices = next(editor, AnnounceEditIntermediateStopPricesActivity.class);
        // Next on the prices step finishes it; the results then go back in reverse order of
        // opening, prices to editor and editor to review.
        prices.findViewById(R.id.button_intermediate_prices_activity_next).performClick();
        waitFor(prices::isFinishing);
        returnResult(editor, prices);
        returnResult(review, editor);

        // The review's delete-stop button, kept so its visibility can be checked after the
        // deletion.
        View delete = review.findViewById(R.id.aeviewannouncebutton_announce_verification_delete_stop);
        delete.performClick();
        DeleteIntermediateStopActivity deletion = next(review, DeleteIntermediateStopActivity.class);
        RecyclerView deletable = deletion.findViewById(R.id.delete_intermediate_stop_list);
        // The delete button of the row at position 1 is the one tapped, so the test waits for that
        // holder to be bound.
        waitFor(() -> deletable.findViewHolderForAdapterPosition(1) != null);
        deletable.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.imagebutton_viewholder_deletable_stop).performClick();
        waitFor(deletion::isFinishing);
        returnResult(review, deletion);
        assertEquals(View.GONE, delete.getVisibility());
        // After the deletion the draft keeps 2 points, and the delete button above is gone since
        // no stop is left.
        assertEquals(2, BackendServer.state.byEmail("driver@example.com").draft.points.size());
    }
}
