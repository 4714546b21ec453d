/*
 * Follows one search result from the Search tab into SearchItineraryActivity, then into the
 * payment info screen and the cancel-policy dialog. Robolectric only records the itinerary start
 * made by the results screen. The test therefore builds SearchItineraryActivity itself from
 * getNextStartedActivity() and keeps the controller for the recreate() at the end.
 */
package com.torretra.android.controller.home.pager.search.itinerary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.recyclerview.widget.RecyclerView;

import app.booking.CancelPolicyDialogFragment;

import com.torretra.android.JobTest;
import com.torretra.android.R;
import com.torretra.android.controller.home.MainActivity;
import com.torretra.android.controller.home.pager.prisarel.booking.BookingPaymentInfoActivity;
import com.torretra.android.controller.home.pager.search.SearchResultActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import search.ui.SearchFragment;

/** A search result opens its itinerary, which shows its payment and cancel policy. */
public class SearchItineraryActivityTest extends JobTest {

    @Test
    public void itineraryShowsItsPaymentAndCancelPolicy() throws Exception {
        MainActivity main = loggedInMain("rider@example.com", "secret2");
        ((SearchFragment) main.getPagerAdapter().getFragment(SearchFragment.class, 1)).binding.searchButton.performClick();
        SearchResultActivity results = next(main, SearchResultActivity.class);
        RecyclerView list = results.findViewById(R.id.recyclerview_search_result);
        // Both conditions are needed: the search call must be cleared, and the first row must have
        // a bound view holder, which can come after the adapter has its items.
        waitFor(() -> results.searchCall == null && list.findViewHolderForAdapterPosition(0) != null);
        View row = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("Not rated yet", ((TextView) row.findViewById(R.id.textview_search_itinerary_viewholder_rating)).getText().toString());
        row.performClick();

        // Building from the recorded intent passes the itinerary exactly the extras the results
        // row put on it.
        ActivityController<SearchItineraryActivity> controller = Robolectric.buildActivity(SearchItineraryActivity.class, shadowOf(results).getNextStartedActivity()).setup();
        SearchItineraryActivity itinerary = controller.get();
        // One title: the layout's, none from the action bar beside it
        assertEquals(0, itinerary.getSupportActionBar().getDisplayOptions() & ActionBar.DISPLAY_SHOW_TITLE);
        itinerary.binding.paymentInfoView.performClick();
        BookingPaymentInfoActivity payment = next(itinerary, BookingPaymentInfoActivity.class);
        // Only checks that the cancel text on the payment screen is filled, not what it says.
        assertFalse(((TextView) payment.findViewById(R.id.support_cancel_text)).getText().toString().isEmpty());

        itinerary.findViewById(R.id.button_search_itinerary_cancel_policy).performClick();
        // Idling lets the dialog's fragment transaction run before the lookup by the tag
        // cancel-policy.
        shadowOf(Looper.getMainLooper()).idle();
        CancelPolicyDialogFragment policy = (CancelPolicyDialogFragment) itinerary.getSupportFragmentManager().findFragmentByTag("cancel-policy");
        assertEquals("Cancel my reservation", ((TextView) policy.binding.title).getText().toString());
        // Made again (a turn of the device), the screen closes the policy, with no crash
        controller.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        // After recreate(), controller.get() is the new instance, which must hold no fragment
        // under that tag.
        assertNull(controller.get().getSupportFragmentManager().findFragmentByTag("cancel-policy"));
    }
}
