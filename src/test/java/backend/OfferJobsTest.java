/*
 * Covers Offer-tab jobs beyond the start form: adding a car with a photo, reopening a place
 * search, cancelling an announce, re-announcing a saved ride and creating a new pickup point.
 * Tests either open MainActivity logged in and switch its pager to the Offer page, or build one
 * step activity from an intent that carries what it needs. Each job walks the screens as a user
 * would, handing results back with returnResult() from the innermost screen outward, and then
 * checks BackendServer.state for the effect on the server.
 */
package backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import announce.datetime.AnnounceStartFragment;
import announce.ui.AnnounceCarFragment;

import app.network.ApiService;
import app.network.SettingsApiHolder;
import app.search.pickup.PickupSearchFragment;

import com.google.gson.JsonObject;
import com.torretra.android.JobTest;
import com.torretra.android.R;
import com.torretra.android.controller.home.MainActivity;
import com.torretra.android.controller.home.pager.announce.start.car.AnnounceCarActivity;
import com.torretra.android.controller.home.pager.announce.start.car.add.AddCarActivity;
import com.torretra.android.controller.home.pager.announce.start.pickup.AnnouncePickupActivity;
import com.torretra.android.controller.home.pager.announce.start.search.AnnounceSearchPlaceActivity;
import com.torretra.android.controller.home.pager.announce.start.search.SearchAddNewPlaceActivity;
import com.torretra.android.controller.home.pager.announce.start.search.SearchAddNewPlaceConfirmationActivity;
import com.torretra.android.controller.home.pager.announce.start.search.SearchAddNewPlaceDetailActivity;
import com.torretra.android.controller.home.pager.announce.start.search.SearchPickupPointsActivity;
import com.torretra.android.controller.home.pager.announce.start.usualAnnounce.UsualAnnounceTimeActivity;
import com.torretra.android.controller.home.pager.announce.start.verification.AnnounceVerificationActivity;
import com.torretra.android.controller.view.AEViewPager;
import com.torretra.android.controller.view.AEViewTextViewClear;
import com.torretra.android.model.api.announce.ApiAnnounce;
import com.torretra.android.model.api.search.ApiSearchPickupPoint;
import com.torretra.android.model.content.AEContentDisplay;
import com.torretra.android.model.requests.RequestAnnounceDropPoint;
import com.torretra.android.model.requests.RequestAnnounceInit;
import com.torretra.android.model.requests.RequestAnnouncePickupPoint;
import com.torretra.android.model.responses.ApiNestedResponse;

import java.io.File;
import java.io.FileOutputStream;
import java.time.LocalDate;

import org.junit.Test;
import org.parceler.Parcels;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/** The Offer tab's jobs past the start form: add a car, cancel, re-announce, add a pickup point. */
public class OfferJobsTest extends JobTest {
    /**
     * Two days after the run day, in ISO form, for the start form, the API calls and the
     * re-announce screen.
     */
    private final String date = LocalDate.now().plusDays(2).toString();

    /**
     * The first point of the city that is neither invalid nor drop-only, in the iteration order of
     * the server's points; get() throws if the city has none.
     */
    private static JsonObject point(int cityId) {
        return BackendServer.state.points.values().stream()
                .filter(p -> Json.i(p, "cityId") == cityId && !Json.b(p, "invalid") && !Json.b(p, "dropOnly")).findFirst().get();
    }

    /** The Offer tab of a logged-in driver. */
    private static AnnounceStartFragment offerTab(MainActivity main) {
        ((AEViewPager) main.binding.viewPager).setCurrentItem(2);
        // The fragment is looked up by its class and page index 2, the same page the pager was
        // just moved to.
        return (AnnounceStartFragment) main.getPagerAdapter().getFragment(AnnounceStartFragment.class, 2);
    }

    /**
     * Measuring and laying out the list by hand lets it bind view holders, without which
     * findViewHolderForAdapterPosition returns null.
     */
    private static void tapRow(RecyclerView list, int position) {
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    /** A car added with its photo on the car step shows that photo there, and its colour. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aCarAddedWithItsPhotoShowsItOnTheCarStep() throws Exception {
        logIn("driver@example.com", "secret1");
        ApiService api = SettingsApiHolder.getApi();
        // The draft is brought up to its drop point through the API, then the car step opens with
        // both the announce and the content display built from the drop response.
        api.createAnnounce(RequestAnnounceInit.from("Montréal", "Québec", date, "10:00")).execute();
        api.updateAnnouncePickupPoint(new RequestAnnouncePickupPoint(date, "10:00", Json.i(point(1), "pickupPointId"))).execute();
        ApiNestedResponse<ApiAnnounce> draft = api.updateAnnounceDropPoint(new RequestAnnounceDropPoint(Json.i(point(2), "pickupPointId"))).execute().body();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AnnounceCarActivity.class)
                .putExtra("EXTRA_ANNOUNCE", Parcels.wrap(draft.getApiNestedObjectAttributes())).putExtra("EXTRA_CONTENT", Parcels.wrap(new AEContentDisplay(draft)));
        AnnounceCarActivity step = Robolectric.buildActivity(AnnounceCarActivity.class, intent).setup().get();
        AnnounceCarFragment fragment = step.fragment;
        // The test waits until the car model field is enabled before tapping it.
        waitFor(() -> fragment.binding.carModel.isEnabled());

        fragment.binding.carModel.performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        AlertDialog picker = (AlertDialog) ShadowDialog.getLatestDialog();
        // Clicks the last item of the car picker, which the test expects to open AddCarActivity.
        picker.getListView().performItemClick(null, picker.getListView().getCount() - 1, 0);
        AddCarActivity add = next(step, AddCarActivity.class);
        waitFor(() -> !add.carTypes.isEmpty());
        // Chooses the car type whose key is "normal" once the types have loaded.
        add.onTypeSelected(add.carTypes.stream().filter(t -> "normal".equals(t.getKey())).findFirst().get());
        add.binding.customButton.performClick();
        add.binding.modelInput.setText("Fourgonnette bleue");
        add.binding.colorField.performClick();
        waitFor(() -> !add.colors.isEmpty());
        add.onColorSelected(add.colors.get(0));
        add.binding.licensePlateInput.setText("ABC 123");
        // An 8 by 8 PNG written to a temporary file and passed to onActivityResult as if the image
        // picker had returned it.
        File photo = File.createTempFile("car", ".png");
        photo.deleteOnExit();
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        add.onActivityResult(551, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        // Submitting sends the car and finishes the screen; its result then goes back to the car
        // step.
        add.binding.submitButton.performClick();
        waitFor(add::isFinishing);
        returnResult(step, add);

        // The car step shows the photo once its image view has a drawable.
        waitFor(() -> ((ImageView) fragment.binding.imageHolder).getDrawable() != null);
        assertEquals("Fourgonnette bleue", ((android.widget.TextView) fragment.binding.carModel).getText().toString());
        // the colour circle shows the car's colour around its icon
        View circle = (View) fragment.binding.carColorCircle;
        // The circle is drawn into a bitmap so one pixel can be compared with the chosen colour.
        Bitmap shot = Bitmap.createBitmap(circle.getWidth(), circle.getHeight(), Bitmap.Config.ARGB_8888);
        circle.draw(new Canvas(shot));
        // Sampled at a quarter of the height, above the centre where the icon sits, so the reading
        // falls on the colour ring.
        assertEquals(Color.parseColor(add.colors.get(0).getCode()), shot.getPixel(circle.getWidth() / 2, circle.getHeight() / 4));
    }

    /** A filled place field of the Offer tab re-opens its search on the text it shows, which lists that place. */
    @Test
    public void aFilledPlaceFieldReopensItsSearchListingThePlace() throws Exception {
        MainActivity main = loggedInMain("driver@example.com", "secret1");
        AnnounceStartFragment start = offerTab(main);
        ((AEViewTextViewClear) start.binding.startField).setText("Montréal, QC");
        ((AEViewTextViewClear) start.binding.startField).findViewById(R.id.textview_cleartextview).performClick();
        AnnounceSearchPlaceActivity search = next(main, AnnounceSearchPlaceActivity.class);
        // Exactly one place must match the field's text.
        waitFor(() -> search.adapter.items.size() == 1);
        assertTrue(search.adapter.items.get(0).getName().startsWith("Montréal"));
    }

    /** Cancelling on the pickup step deletes the announce and closes the steps back to an empty Offer tab. */
    @Test
    public void cancellingAnAnnounceDeletesItAndClosesItsSteps() throws Exception {
        MainActivity main = loggedInMain("driver@example.com", "secret1");
        AnnounceStartFragment start = offerTab(main);
        ((AEViewTextViewClear) start.binding.startField).setText("Montréal, QC");
        ((AEViewTextViewClear) start.binding.endField).setText("Québec, QC");
        ((AEViewTextViewClear) start.binding.dateField).setText(date);
        ((AEViewTextViewClear) start.binding.timeField).setText("10:00");
        // The start button creates the announce and opens the pickup step from MainActivity.
        start.binding.button.performClick();
        waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        AnnouncePickupActivity pickup = next(main, AnnouncePickupActivity.class);

        pickup.findViewById(R.id.button_base_announce_activity_cancel).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitFor(pickup::isFinishing);
        // Hands the pickup step's result back so MainActivity can reset the Offer tab.
        returnResult(main, pickup);

        // The draft is gone from the server, the pager stays on the Offer page and the end field
        // is empty again.
        assertNull(BackendServer.state.byEmail("driver@example.com").draft);
        assertEquals(2, ((AEViewPager) main.binding.viewPager).getCurrentItem());
        assertEquals("", start.getEnd());
    }

    /** A saved ride of the Offer tab, given a new date and time, becomes an announce on the review screen. */
    @Test
    public void reannouncingASavedRideOpensItsReviewOnTheNewDate() throws Exception {
        MainActivity main = loggedInMain("driver@example.com", "secret1");
        AnnounceStartFragment start = offerTab(main);
        // The saved rides must be in the tab's list before its first row can be tapped.
        waitFor(() -> start.adapter.getItemCount() > 0);
        tapRow((RecyclerView) start.binding.recyclerView, 0);
        UsualAnnounceTimeActivity time = next(main, UsualAnnounceTimeActivity.class);
        // left empty, the date and time are refused as required, not as past
        time.binding.submitButton.performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        // The message proves that the empty fields were checked as missing.
        assertEquals("The date and the time are required: choose both.", ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString());
        ((AEViewTextViewClear) time.binding.dateText).setText(date);
        ((AEViewTextViewClear) time.binding.timeField).setText("09:15");
        time.binding.submitButton.performClick();
        waitFor(() -> shadowOf(time).peekNextStartedActivity() != null);

        // Submitting a valid date and time opens the review directly, without a result round trip.
        Intent review = shadowOf(time).getNextStartedActivity();
        assertEquals(AnnounceVerificationActivity.class.getName(), review.getComponent().getClassName());
        ApiAnnounce announce = Parcels.unwrap(review.getParcelableExtra("EXTRA_ANNOUNCE"));
        assertEquals(date, announce.getDate());
        // The first point of the new draft takes the time chosen on this screen.
        assertEquals("09:15", BackendServer.state.byEmail("driver@example.com").draft.first().time);
    }

    /** A place found by its address becomes a new pickup point, created and picked in the pickup search. */
    @Test
    public void aNewPickupPointFoundByItsAddressIsCreatedAndPicked() throws Exception {
        logIn("driver@example.com", "secret1");
        // The search opens on its own with a city id, no pickup step in front of it.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SearchPickupPointsActivity.class).putExtra("EXTRA_CITY_ID", 1);
        SearchPickupPointsActivity search = Robolectric.buildActivity(SearchPickupPointsActivity.class, intent).setup().get();
        // The list fragment is found by its container id; its binding fields o and r are the
        // search text and the rows.
        PickupSearchFragment list = (PickupSearchFragment) search.getSupportFragmentManager().findFragmentById(R.id.framelayout_search_pickup_points);
        ((android.widget.EditText) list.binding.o).setText("parc");
        RecyclerView rows = (RecyclerView) list.binding.r;
        waitFor(() -> rows.getAdapter().getItemCount() > 0);
        // The last row is the one tapped, which opens SearchAddNewPlaceActivity.
        tapRow(rows, rows.getAdapter().getItemCount() - 1);

        SearchAddNewPlaceActivity add = next(search, SearchAddNewPlaceActivity.class);
        type(add, R.id.edittext_search_add_new_place, "Parc La Fontaine");
        // The address search must return exactly one place before its row is tapped.
        waitFor(() -> add.adapter.getItemCount() == 1);
        tapRow((RecyclerView) add.binding.r, 0);
        waitFor(() -> shadowOf(add).peekNextStartedActivity() != null);
        SearchAddNewPlaceConfirmationActivity confirm = next(add, SearchAddNewPlaceConfirmationActivity.class);
        confirm.findViewById(R.id.button_search_add_new_place_confirmation).performClick();
        SearchAddNewPlaceDetailActivity detail = next(confirm, SearchAddNewPlaceDetailActivity.class);
        type(detail, R.id.edittext_search_add_new_place_detail, "By the fountain");
        // Submitting the detail finishes it; results then go back outward, detail to confirmation,
        // confirmation to add, add to search.
        detail.binding.submitButton.performClick();
        waitFor(detail::isFinishing);
        returnResult(confirm, detail);
        returnResult(add, confirm);
        returnResult(search, add);

        // The search returns the picked point under RESULT_PICKUP in its result intent.
        ApiSearchPickupPoint picked = Parcels.unwrap(shadowOf(search).getResultIntent().getParcelableExtra("RESULT_PICKUP"));
        assertEquals("Parc La Fontaine", picked.getName());
        // The point was also created on the server under the id the screen returned.
        assertNotNull(BackendServer.state.points.get(picked.getPickupPointId()));
    }
}
