/*
 * Checks SearchSaveActivity. A filter is wrapped with Parceler under EXTRA_FILTERS, saved through
 * the screen's confirm button, and read back with a blocking execute() on SettingsApiHolder's
 * search-filters call. The @Before method logs the rider in for both tests. The second test saves
 * once, passes the stored list to SearchResultActivity under EXTRA_SAVED_FILTERS, and checks that
 * the save button there opens SearchSaveActivity on the stored filter's id.
 */
package com.torretra.android.controller.home.pager.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Parcelable;

import app.network.SettingsApiHolder;

import com.torretra.android.JobTest;
import com.torretra.android.R;
import com.torretra.android.controller.view.AESwitchView;
import com.torretra.android.controller.home.pager.search.save.SearchSaveActivity;
import com.torretra.android.model.api.search.ApiSearchFilter;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.parceler.Parcels;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** A search of the results screen is saved with its alert, through the save screen. */
public class SearchSaveActivityTest extends JobTest {

    /**
     * Runs before each test, so both tests act as the logged-in rider.
     */
    @Before
    public void logInRider() throws Exception {
        logIn("rider@example.com", "secret2");
    }

    @Test
    public void savedSearchIsKeptWithItsAlert() throws Exception {
        ApiSearchFilter filter = new ApiSearchFilter();
        filter.setStart("Montréal");
        filter.setEnd("Québec");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SearchSaveActivity.class)
                .putExtra("EXTRA_FILTERS", Parcels.wrap(filter));
        ActivityController<SearchSaveActivity> controller = Robolectric.buildActivity(SearchSaveActivity.class, intent).setup();
        SearchSaveActivity activity = controller.get();
        ((AESwitchView) activity.binding.notificationSwitch).setChecked(true);
        activity.findViewById(R.id.button_search_save_confirm).performClick();
        // The result code and extras below are checked only once the activity is finishing.
        waitFor(activity::isFinishing);

        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertTrue(shadowOf(activity).getResultIntent().getBooleanExtra("EXTRA_SHOULD_UPDATE_SAVED_FILTERS", false));
        // execute() is called on the test thread and its body read at once. A null body would fail
        // here with a NullPointerException.
        List<ApiSearchFilter> saved = SettingsApiHolder.getApi().getSearchFilters().execute().body().getObjectList();
        assertEquals(1, saved.size());
        assertEquals("Montréal", saved.get(0).getStart());
        assertEquals("Québec", saved.get(0).getEnd());
        assertTrue(saved.get(0).isNotified());
    }

    /** Saving a search that matches one already saved opens that saved search, to be updated. */
    @Test
    public void aSearchAlreadySavedOpensAsThatSavedSearch() throws Exception {
        ApiSearchFilter filter = new ApiSearchFilter();
        filter.setStart("Montréal");
        filter.setEnd("Québec");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SearchSaveActivity.class).putExtra("EXTRA_FILTERS", Parcels.wrap(filter));
        // The alert is left off here, because only the id of the stored filter matters for this
        // test.
        SearchSaveActivity first = Robolectric.buildActivity(SearchSaveActivity.class, intent).setup().get();
        first.findViewById(R.id.button_search_save_confirm).performClick();
        waitFor(first::isFinishing);
        ArrayList<Parcelable> saved = new ArrayList<>();
        // Each stored filter is wrapped with Parceler so the list can travel as an ArrayList of
        // Parcelable extras.
        for (ApiSearchFilter one : SettingsApiHolder.getApi().getSearchFilters().execute().body().getObjectList()) saved.add(Parcels.wrap(one));

        Intent search = new Intent(RuntimeEnvironment.getApplication(), SearchResultActivity.class)
                .putExtra("EXTRA_FILTERS", Parcels.wrap(filter)).putExtra("EXTRA_SAVED_FILTERS", saved);
        SearchResultActivity results = Robolectric.buildActivity(SearchResultActivity.class, search).setup().get();
        results.findViewById(R.id.button_search_result_save).performClick();
        // The id comes from the stored copy, not from the local filter, which never received one.
        assertEquals(((ApiSearchFilter) Parcels.unwrap(saved.get(0))).id, next(results, SearchSaveActivity.class).filter.id);
    }
}
