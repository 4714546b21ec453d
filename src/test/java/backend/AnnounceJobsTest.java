package backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

import announce.datetime.AnnounceStartFragment;
import app.network.ApiService;
import app.network.SettingsApiHolder;
import app.session.SessionManager;

import com.google.gson.JsonObject;
import com.torretra.android.controller.home.AccountScreensTest;
import com.torretra.android.controller.home.pager.announce.start.pickup.AnnouncePickupActivity;
import com.torretra.android.controller.home.pager.announce.start.verification.AnnounceVerificationActivity;
import com.torretra.android.controller.view.AEViewTextViewClear;
import com.torretra.android.model.api.announce.ApiAnnounce;
import com.torretra.android.model.api.login.ApiLogin;
import com.torretra.android.model.content.AEContentDisplay;
import com.torretra.android.model.requests.RequestAnnounceDropPoint;
import com.torretra.android.model.requests.RequestAnnounceInit;
import com.torretra.android.model.requests.RequestAnnouncePickupPoint;
import com.torretra.android.model.requests.RequestAnnounceSeats;
import com.torretra.android.model.responses.ApiNestedResponse;

import java.time.LocalDate;
import java.util.HashMap;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.parceler.Parcels;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** The driver's announce jobs, through the app's screens against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class AnnounceJobsTest {
    private final String date = LocalDate.now().plusDays(2).toString();

    @Before
    public void start() throws Exception {
        BackendServer.start(0);
        AccountScreensTest.pointApiAt("http://localhost:" + BackendServer.port() + "/");
        SessionManager.saveLogin(SettingsApiHolder.getApi().loginWithCredentials(new ApiLogin("driver@example.com", "secret1")).execute().body());
    }

    @After
    public void stop() {
        BackendServer.stop();
        SettingsApiHolder.instance = null;
    }

    private static int pointOf(String city) {
        for (JsonObject c : BackendServer.state.cities.values()) {
            if (Json.s(c, "name").equals(city)) {
                for (JsonObject p : BackendServer.state.points.values()) {
                    if (Json.i(p, "cityId") == Json.i(c, "id") && !Json.b(p, "invalid") && !Json.b(p, "dropOnly")) return Json.i(p, "id");
                }
            }
        }
        throw new AssertionError(city);
    }

    /** J19: places, date and time on the announce tab create the announce and open its pickup step. */
    @Test
    public void startingAnAnnounceCreatesItAndOpensThePickupStep() throws Exception {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        AnnounceStartFragment fragment = new AnnounceStartFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        ((AEViewTextViewClear) fragment.binding.startField).setText("Montréal");
        ((AEViewTextViewClear) fragment.binding.endField).setText("Québec");
        ((AEViewTextViewClear) fragment.binding.dateField).setText(date);
        ((AEViewTextViewClear) fragment.binding.timeField).setText("10:00");
        assertTrue(((Button) fragment.binding.button).isEnabled());

        ((Button) fragment.binding.button).performClick();
        AccountScreensTest.waitFor(() -> shadowOf(host).peekNextStartedActivityForResult() != null);

        Intent next = shadowOf(host).getNextStartedActivityForResult().intent;
        assertEquals(AnnouncePickupActivity.class.getName(), next.getComponent().getClassName());
        ApiAnnounce announce = Parcels.unwrap(next.getParcelableExtra("EXTRA_ANNOUNCE"));
        assertEquals("Montréal", announce.getPickupCityName());
        assertNotNull(BackendServer.state.byEmail("driver@example.com").draft);
    }

    /** J23: Next on the review screen publishes the announce and closes the flow (result 51). */
    @Test
    public void publishingFromTheReviewClosesTheFlow() throws Exception {
        ApiService api = SettingsApiHolder.getApi();
        api.createAnnounce(RequestAnnounceInit.from("Montréal", "Québec", date, "10:00")).execute();
        api.updateAnnouncePickupPoint(new RequestAnnouncePickupPoint(date, "10:00", pointOf("Montréal"))).execute();
        api.updateAnnounceDropPoint(new RequestAnnounceDropPoint(pointOf("Québec"))).execute();
        int carId = api.getAnnounceCars().execute().body().getFirstObject().getId();
        ApiNestedResponse<ApiAnnounce> draft = api.updateAnnounceSeats(
                new RequestAnnounceSeats(carId, 3, new HashMap<>(), RequestAnnounceSeats.PaymentMethod.CASH)).execute().body();

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AnnounceVerificationActivity.class);
        intent.putExtra("EXTRA_ANNOUNCE", Parcels.wrap(draft.getApiNestedObjectAttributes()));
        intent.putExtra("EXTRA_CONTENT", Parcels.wrap(new AEContentDisplay(draft)));
        ActivityController<AnnounceVerificationActivity> controller = Robolectric.buildActivity(AnnounceVerificationActivity.class, intent).setup();
        AnnounceVerificationActivity review = controller.get();

        review.findViewById(com.torretra.android.R.id.button_base_announce_activity_next).performClick();
        AccountScreensTest.waitFor(review::isFinishing);

        assertEquals(51, shadowOf(review).getResultCode());
        assertNull(BackendServer.state.byEmail("driver@example.com").draft);
    }
}
