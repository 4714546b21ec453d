/*
 * Logs in as a driver whose ride starts at an invalid point and follows the screens that replace
 * it. No tap is needed before the point screen opens. The point's name and street are checked on
 * it, then a new point is searched for, picked, and handed back through the edit screen. Finally
 * the server is asked again, to show that the ride's first stop is no longer listed as invalid.
 */
package com.torretra.android.controller.home.filters.velviVikPoint;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.network.SettingsApiHolder;

import com.torretra.android.JobTest;
import com.torretra.android.R;
import com.torretra.android.controller.home.MainActivity;
import com.torretra.android.controller.home.pager.announce.start.search.SearchPickupPointsActivity;

import org.junit.Test;

/** A driver whose ride starts at a point that is no longer valid is sent to fix it, and fixes it. */
public class VelviVikJobTest extends JobTest {

    @Test
    public void theDriverIsToldOfTheInvalidPointAndChoosesAnother() throws Exception {
        MainActivity main = loggedInMain("driver2@example.com", "secret3");
        // No tap comes before this. The main screen starts the point screen by itself once logged
        // in.
        waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        VelviVikPointActivity point = next(main, VelviVikPointActivity.class);
        // The point screen is filled only after invalidePoint arrives, so its texts are read after
        // that.
        waitFor(() -> point.invalidePoint != null);
        // The invalid point's name and street are shown in the views with these ids.
        assertEquals("Old parking lot", ((TextView) point.findViewById(R.id.credit_amount_textview)).getText().toString());
        assertEquals("1 Rue Wellington", ((TextView) point.findViewById(R.id.product_description_textview)).getText().toString());

        point.findViewById(R.id.button_velvivik_point_edit).performClick();
        EditVelviVikActivity edit = next(point, EditVelviVikActivity.class);
        // The edit screen starts the pickup search without any click.
        SearchPickupPointsActivity search = next(edit, SearchPickupPointsActivity.class);
        type(search, R.id.edittext_search_pickup_point_activity_search, "Terminus");
        RecyclerView points = search.findViewById(R.id.recyclerview_search_pickup_point_activity_pickups);
        waitFor(() -> points.findViewHolderForAdapterPosition(0) != null);
        points.findViewHolderForAdapterPosition(0).itemView.performClick();
        // The picked point goes back to the edit screen before its next button is pressed, so the
        // edit screen already holds the new point.
        returnResult(edit, search);
        edit.findViewById(R.id.button_edit_velvivik_next).performClick();
        waitFor(edit::isFinishing);
        // The edit screen's result reaches the point screen, which has finished by the time the
        // assertion runs.
        returnResult(point, edit);

        assertTrue(point.isFinishing());
        // the ride no longer stops at an invalid point
        assertNull(SettingsApiHolder.getApi().getInvalidePlaces().execute().body().getApiNestedObjectAttributes().getFirstStop());
        // Checks that the driver's trip list still loads after the change.
        assertTrue(SettingsApiHolder.getApi().getTripList().execute().isSuccessful());
    }
}
