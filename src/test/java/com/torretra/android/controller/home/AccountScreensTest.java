/*
 * Checks the statistics screen against the profile the backend returns. Each test starts logged in
 * as the rider and fetches the profile straight through the app's API to know the expected figure.
 * It then builds the screen and waits for its list to fill before comparing one row.
 */
package com.torretra.android.controller.home;

import static org.junit.Assert.assertEquals;

import android.widget.LinearLayout;
import android.widget.TextView;

import app.network.SettingsApiHolder;

import com.torretra.android.JobTest;
import com.torretra.android.R;
import com.torretra.android.controller.home.pager.profile.statistics.StatisticsActivity;
import com.torretra.android.model.api.profileinfo.ApiProfileInfo;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

/** The account slice's screens, driven through the app's classes against the backend stand-in. */
public class AccountScreensTest extends JobTest {

    @Before
    public void logInRider() throws Exception {
        // This runs after JobTest's startBackend, since JUnit runs a superclass's @Before methods
        // first, so this login call reaches the backend already started.
        logIn("rider@example.com", "secret2");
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
