package backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

import announce.datetime.AnnounceStartFragment;

import com.google.gson.JsonObject;
import com.torretra.android.JobTest;
import com.torretra.android.controller.home.pager.announce.start.pickup.AnnouncePickupActivity;
import com.torretra.android.controller.view.AEViewTextViewClear;
import com.torretra.android.model.api.announce.ApiAnnounce;

import java.time.LocalDate;

import org.junit.Before;
import org.junit.Test;
import org.parceler.Parcels;
import org.robolectric.Robolectric;

/** The driver's announce jobs, through the app's screens against the backend stand-in. */
public class AnnounceJobsTest extends JobTest {
    private final String date = LocalDate.now().plusDays(2).toString();

    @Before
    public void logInDriver() throws Exception {
        logIn("driver@example.com", "secret1");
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
        waitFor(() -> shadowOf(host).peekNextStartedActivityForResult() != null);

        Intent next = shadowOf(host).getNextStartedActivityForResult().intent;
        assertEquals(AnnouncePickupActivity.class.getName(), next.getComponent().getClassName());
        ApiAnnounce announce = Parcels.unwrap(next.getParcelableExtra("EXTRA_ANNOUNCE"));
        assertEquals("Montréal", announce.getPickupCityName());
        assertNotNull(BackendServer.state.byEmail("driver@example.com").draft);
    }
}
