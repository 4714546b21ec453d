/*
 * Runs whole flows through JobTest: logs in as a driver or a rider, opens MainActivity and waits
 * until the My trips list has a first row. For the driver that row is a ride named by its route;
 * the tab's announce and search buttons move the pager to items 2 and 1, and a click on the row
 * opens RideActivity titled with the same route. For the rider the first row is a message, and its
 * announce button also moves the pager to item 2.
 */
package app.prisarel;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.torretra.android.JobTest;
import com.torretra.android.R;
import com.torretra.android.controller.home.MainActivity;
import com.torretra.android.controller.home.pager.prisarel.ride.RideActivity;
import com.torretra.android.controller.view.AEViewPager;

import org.junit.Test;

/** The My trips tab lists the driver's rides under their routes, its buttons open their tabs, a row opens the ride. */
public class MyTripsJobTest extends JobTest {

    @Test
    public void myTripsListsTheRidesAndOpensTheirScreens() throws Exception {
        MainActivity main = loggedInMain("driver@example.com", "secret1");
        RecyclerView list = main.findViewById(R.id.recyclerview_my_departures_fragment);
        // The list fills from an asynchronous reply, so the first row is awaited instead of being
        // read right after setup.
        waitFor(() -> list.findViewHolderForAdapterPosition(0) != null);
        TextView name = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.textview_my_departures_viewholder_name);
        assertEquals("Québec → Montréal", name.getText().toString());

        AEViewPager pager = (AEViewPager) main.binding.viewPager;
        main.findViewById(R.id.button_my_departures_fragment_announce).performClick();
        // The announce button selects pager item 2 and, below, search selects item 1.
        assertEquals(2, pager.getCurrentItem());
        main.findViewById(R.id.button_my_departures_fragment_search).performClick();
        assertEquals(1, pager.getCurrentItem());

        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        // The ride screen started by the click shows the route as its action bar title.
        assertEquals("Québec → Montréal", next(main, RideActivity.class).getSupportActionBar().getTitle().toString());
    }

    /** A message's "Announce a ride" action opens the Offer tab. */
    @Test
    public void aMessageActionToAnnounceOpensTheOfferTab() throws Exception {
        MainActivity main = loggedInMain("rider@example.com", "secret2");
        RecyclerView list = main.findViewById(R.id.recyclerview_my_departures_fragment);
        waitFor(() -> list.findViewHolderForAdapterPosition(0) != null);
        View message = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("Driver's licence", ((TextView) message.findViewById(R.id.textview_my_departure_message_title)).getText().toString());
        // This announce button is looked up inside the message row itself.
        message.findViewById(R.id.button_my_departures_fragment_announce).performClick();
        assertEquals(2, ((AEViewPager) main.binding.viewPager).getCurrentItem());
    }
}
