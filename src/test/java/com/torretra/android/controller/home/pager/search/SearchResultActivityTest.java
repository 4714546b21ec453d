/*
 * Drives the search flow in Robolectric through the JobTest helpers. openSearchTab logs in and
 * fills the shared main and form fields, and results() reads main, so openSearchTab must run first
 * in every test that calls results(). Each test clicks a view on the Search tab's form to open a
 * sub-screen, obtains that screen with next(...), acts on it, and hands its result back to main
 * with returnResult(...). It then checks the rows in SearchResultActivity's adapter. The last test
 * skips the form: it builds SearchResultActivity from an intent holding a Parceler-wrapped
 * ApiSearchFilter and checks that an open filters dialog does not survive recreation.
 */
package com.torretra.android.controller.home.pager.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.search.ListItem;
import app.search.calendar.FilterDialogFragment;

import com.torretra.android.JobTest;
import com.torretra.android.R;
import com.torretra.android.controller.home.MainActivity;
import com.torretra.android.controller.home.pager.search.filters.SearchDateWeekActivity;
import com.torretra.android.controller.home.pager.search.places.SearchPlacesActivity;
import com.torretra.android.controller.home.pager.search.save.SearchSaveActivity;
import com.torretra.android.controller.view.AESwitchView;
import com.torretra.android.controller.view.AEViewSearchFilter;
import com.torretra.android.controller.view.AEViewTextViewClear;
import com.torretra.android.model.api.search.ApiSearchFilter;

import io.apptik.widget.MultiSlider;

import java.time.LocalDate;
import java.util.Calendar;

import org.junit.Test;
import org.parceler.Parcels;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import search.ui.SearchFragment;

/** A search from the Search tab, by week days, by the filters dialog, and its no-results row. */
public class SearchResultActivityTest extends JobTest {

    /**
     * Set by openSearchTab and read by results() to find the SearchResultActivity that main
     * started.
     */
    private MainActivity main;
    /**
     * The Search tab's fragment, looked up in main's pager adapter with the index 1. The tests
     * click its binding views to open each sub-screen.
     */
    private SearchFragment form;

    private void openSearchTab() throws Exception {
        main = loggedInMain("rider@example.com", "secret2");
        form = (SearchFragment) main.getPagerAdapter().getFragment(SearchFragment.class, 1);
    }

    /**
     * Polls until the activity's searchCall field is null, so the assertions on adapter.items run
     * only after that field is cleared, not while it is still set.
     */
    private SearchResultActivity results() throws Exception {
        SearchResultActivity results = next(main, SearchResultActivity.class);
        waitFor(() -> results.searchCall == null);
        return results;
    }

    @Test
    public void weekDaysFindTheRidesOfThoseDays() throws Exception {
        openSearchTab();
        ((AEViewTextViewClear) form.binding.dateView).views.textView.performClick();
        SearchDateWeekActivity week = next(main, SearchDateWeekActivity.class);
        // The day of the seeded Sherbrooke ride, numbered as the app does (1 = Sunday)
        int day = LocalDate.now().plusDays(4).getDayOfWeek().getValue() % 7 + 1;
        // The day buttons are indexed from 0, so day 2 (Monday) is the button at index 1.
        week.getDayButtons().get(day - 1).performClick();
        week.findViewById(R.id.button_search_date_week_search).performClick();
        // No search button is pressed in this test, so results() relies on main having started
        // SearchResultActivity once this result comes back.
        returnResult(main, week);

        SearchResultActivity results = results();
        // Without this check, an empty list would let the loop below pass without testing
        // anything.
        assertFalse(results.adapter.items.isEmpty());
        Calendar when = Calendar.getInstance();
        for (ListItem row : results.adapter.items) {
            // Calendar.getInstance() and LocalDate.now() both use the default time zone, so the
            // ride's date and the chosen day are compared in the same zone.
            when.setTime(row.getItinerary().getJavaDate());
            assertEquals(day, when.get(Calendar.DAY_OF_WEEK));
        }
    }

    @Test
    public void noResultsRowLinksToAnAlert() throws Exception {
        openSearchTab();
        ((AEViewTextViewClear) form.binding.startView).views.textView.performClick();
        SearchPlacesActivity places = next(main, SearchPlacesActivity.class);
        ((EditText) places.findViewById(R.id.edittext_search_places)).setText("Ottawa");
        // The place list fills asynchronously. Waiting for exactly one entry that starts with the
        // typed city ensures the query was applied before the row is clicked.
        waitFor(() -> places.adapter.items.size() == 1 && places.adapter.items.get(0).getTitle().startsWith("Ottawa"));
        RecyclerView placeList = places.findViewById(R.id.recyclerview_search_places);
        // The adapter can hold an item before the RecyclerView has laid out a holder for it, and
        // findViewHolderForAdapterPosition returns null until then.
        waitFor(() -> placeList.findViewHolderForAdapterPosition(0) != null);
        placeList.findViewHolderForAdapterPosition(0).itemView.performClick();
        returnResult(main, places);
        // Unlike the week-day test, this search is started by the form's own button.
        form.binding.searchButton.performClick();

        SearchResultActivity results = results();
        RecyclerView list = results.findViewById(R.id.recyclerview_search_result);
        // Row 0 is expected to be the no-results row, which holds
        // textview_viewholder_no_results_body.
        waitFor(() -> list.findViewHolderForAdapterPosition(0) != null);
        TextView body = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.textview_viewholder_no_results_body);
        Spanned text = (Spanned) body.getText();
        // Takes the first ClickableSpan in the body text. The next assertion checks that it covers
        // exactly the alert phrase.
        ClickableSpan link = text.getSpans(0, text.length(), ClickableSpan.class)[0];
        assertEquals("Tell me about new rides", text.subSequence(text.getSpanStart(link), text.getSpanEnd(link)).toString());
        // onClick is called directly because a click on the TextView itself does not pick out a
        // span.
        link.onClick(body);
        // the save screen opens with the alert on
        SearchSaveActivity save = next(results, SearchSaveActivity.class);
        assertTrue(((SwitchCompat) ((AESwitchView) save.binding.notificationSwitch).binding.switchView).isChecked());
    }

    @Test
    public void filterSlidersNarrowTheSearch() throws Exception {
        openSearchTab();
        ((AEViewSearchFilter) form.binding.filterView).getChildAt(0).performClick();
        // Idling the main looper lets the dialog's fragment transaction run, so findFragmentByTag
        // can see it.
        shadowOf(Looper.getMainLooper()).idle();
        FilterDialogFragment filters = (FilterDialogFragment) form.getChildFragmentManager().findFragmentByTag("search-filters");
        // At least 3 seats (thumb 2), at most 21 $ (thumb 20, one step under the limit)
        ((MultiSlider) filters.binding.seatsSlider).getThumb(0).setValue(2);
        ((MultiSlider) filters.binding.priceSlider).getThumb(0).setValue(20);
        // The label is one more than the thumb value: thumb 2 reads as 3 seats.
        assertEquals("3 seats", filters.binding.seatsLabel.getText().toString());
        filters.binding.applyButton.performClick();

        SearchResultActivity results = results();
        assertFalse(results.adapter.items.isEmpty());
        for (ListItem row : results.adapter.items) {
            // Both bounds come from the thumbs set above: thumb 2 means at least 3 seats, and
            // thumb 20 means at most 21.
            assertTrue(row.getItinerary().getSeatsAvailable() >= 3 && row.getItinerary().getPrice() <= 21);
        }
    }

    /** The filters dialog open when the results screen is made again (a turn of the device): it closes, with no crash. */
    @Test
    public void filtersOpenWhenTheScreenIsMadeAgainClose() throws Exception {
        // Logs in without MainActivity, because this test builds SearchResultActivity straight
        // from an intent.
        logIn("rider@example.com", "secret2");
        ApiSearchFilter filter = new ApiSearchFilter();
        filter.setStart("Québec");
        filter.setEnd("Montréal");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SearchResultActivity.class).putExtra("EXTRA_FILTERS", Parcels.wrap(filter));
        // setup() takes the activity through create, start and resume, so the filters button can
        // be clicked.
        ActivityController<SearchResultActivity> controller = Robolectric.buildActivity(SearchResultActivity.class, intent).setup();
        controller.get().findViewById(R.id.button_search_result_filters).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // recreate() destroys the activity and rebuilds it the way a configuration change would.
        // The following idle lets pending fragment work run.
        controller.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        // controller.get() now returns the new instance, and no fragment tagged search-filters may
        // remain on it.
        assertNull(controller.get().getSupportFragmentManager().findFragmentByTag("search-filters"));
    }
}
