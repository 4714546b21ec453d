/*
 * Walks a rider from the search tab to a ride that ends in Burlington, then reserves a seat on it.
 * Reserving opens a conditions screen. The test accepts every condition shown on it, confirms, and
 * passes each screen's result back by hand. It ends by checking the result code that the itinerary
 * screen closes with.
 */
package com.torretra.android.controller.home.filters.transnational;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import androidx.recyclerview.widget.RecyclerView;

import com.torretra.android.JobTest;
import com.torretra.android.R;
import com.torretra.android.controller.home.MainActivity;
import com.torretra.android.controller.home.pager.search.SearchResultActivity;
import com.torretra.android.controller.home.pager.search.itinerary.SearchItineraryActivity;

import org.junit.Test;

import search.ui.SearchFragment;

/** Seats on a ride across the border are reserved once its conditions are accepted. */
public class TransnationalActivityTest extends JobTest {

    @Test
    public void borderRideIsReservedAfterItsConditions() throws Exception {
        MainActivity main = loggedInMain("rider@example.com", "secret2");
        ((SearchFragment) main.getPagerAdapter().getFragment(SearchFragment.class, 1)).binding.searchButton.performClick();
        SearchResultActivity results = next(main, SearchResultActivity.class);
        waitFor(() -> results.searchCall == null);
        // The index stops at the first adapter item whose destination short name is "Burlington".
        // The list is then scrolled there, so that a view holder for that position exists to be
        // clicked.
        int border = 0;
        while (!results.adapter.items.get(border).getItinerary().getDestination().getShortName().equals("Burlington")) border++;
        RecyclerView list = results.findViewById(R.id.recyclerview_search_result);
        list.scrollToPosition(border);
        // A copy is needed because the loop changes border, so border is not effectively final and
        // the lambda below cannot capture it.
        int position = border;
        waitFor(() -> list.findViewHolderForAdapterPosition(position) != null);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();

        SearchItineraryActivity itinerary = next(results, SearchItineraryActivity.class);
        itinerary.findViewById(R.id.button_search_itinerary_reserve).performClick();
        // The reserve click does not start the next screen at once. The test waits for a pending
        // start so that next has an activity to pick up.
        waitFor(() -> shadowOf(itinerary).peekNextStartedActivity() != null);
        TransnationalActivity conditions = next(itinerary, TransnationalActivity.class);
        RecyclerView rows = conditions.findViewById(R.id.recyclerview_transnational_conditions);
        // Exactly two condition rows are expected. The loop clicks each row's text view, so every
        // condition is accepted before confirm is pressed.
        waitFor(() -> rows.getChildCount() == 2);
        for (int i = 0; i < rows.getChildCount(); i++) {
            rows.getChildAt(i).findViewById(R.id.textview_transnational_condition_viewholder).performClick();
        }
        conditions.binding.confirmButton.performClick();
        waitFor(conditions::isFinishing);
        // The conditions screen's result goes back to the itinerary screen by hand. Only after
        // that does the itinerary screen finish.
        returnResult(itinerary, conditions);
        waitFor(itinerary::isFinishing);

        // The itinerary screen closes with result code 21 once the conditions are accepted.
        assertEquals(21, shadowOf(itinerary).getResultCode());
    }
}
