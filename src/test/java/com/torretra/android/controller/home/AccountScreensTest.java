package com.torretra.android.controller.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Resources;
import android.os.Looper;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.network.SettingsApiHolder;
import app.session.SessionManager;

import backend.BackendServer;

import com.torretra.android.R;
import com.torretra.android.controller.home.pager.profile.statistics.StatisticsActivity;
import com.torretra.android.model.api.login.ApiLogin;
import com.torretra.android.model.api.profileinfo.ApiProfileInfo;

import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The account slice's screens, driven through the app's classes against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class AccountScreensTest {

    @Before
    public void start() throws Exception {
        // A free port (other checkouts' tests may hold 8787); the API holder is pointed at it.
        BackendServer.start(0);
        pointApiAt("http://localhost:" + BackendServer.port() + "/");
        SessionManager.saveLogin(SettingsApiHolder.getApi().loginWithCredentials(new ApiLogin("rider@example.com", "secret2")).execute().body());
    }

    @After
    public void stop() {
        BackendServer.stop();
        SettingsApiHolder.instance = null;
    }

    public static void pointApiAt(String url) {
        Context app = RuntimeEnvironment.getApplication();
        Resources base = app.getResources();
        Resources resources = new Resources(base.getAssets(), base.getDisplayMetrics(), base.getConfiguration()) {
            @Override
            public String getString(int id) {
                return id == R.string.api_url ? url : super.getString(id);
            }
        };
        SettingsApiHolder.instance = new SettingsApiHolder(new ContextWrapper(app) {
            @Override
            public Resources getResources() {
                return resources;
            }
        });
    }

    /** Runs the main looper until the condition holds (the app's replies arrive on it). */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 800 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        assertTrue("timed out", condition.getAsBoolean());
    }

    @Test
    public void statisticsShowTheProfileFigures() throws Exception {
        ApiProfileInfo profile = SettingsApiHolder.getApi().getProfile().execute().body().getApiNestedObjectAttributes();
        StatisticsActivity activity = Robolectric.buildActivity(StatisticsActivity.class).setup().get();
        LinearLayout list = activity.findViewById(R.id.linearlayout_statistics_activity);

        waitFor(() -> list.getChildCount() == 3);

        assertEquals("Reservation credits: " + profile.getReservationCredits(), ((TextView) list.getChildAt(1)).getText().toString());
    }
}
