package com.torretra.android.controller.home.pager.search;

import static com.torretra.android.controller.home.AccountScreensTest.pointApiAt;
import static com.torretra.android.controller.home.AccountScreensTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import app.network.SettingsApiHolder;
import app.session.SessionManager;

import backend.BackendServer;

import com.torretra.android.R;
import com.torretra.android.controller.view.AESwitchView;
import com.torretra.android.controller.home.pager.search.save.SearchSaveActivity;
import com.torretra.android.model.api.login.ApiLogin;
import com.torretra.android.model.api.search.ApiSearchFilter;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.parceler.Parcels;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** J29: a search of the results screen is saved with its alert, through the save screen. */
@RunWith(RobolectricTestRunner.class)
public class SearchSaveActivityTest {

    @Before
    public void start() throws Exception {
        BackendServer.start(0);
        pointApiAt("http://localhost:" + BackendServer.port() + "/");
        SessionManager.saveLogin(SettingsApiHolder.getApi().loginWithCredentials(new ApiLogin("rider@example.com", "secret2")).execute().body());
    }

    @After
    public void stop() {
        BackendServer.stop();
        SettingsApiHolder.instance = null;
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
        waitFor(activity::isFinishing);

        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertTrue(shadowOf(activity).getResultIntent().getBooleanExtra("EXTRA_SHOULD_UPDATE_SAVED_FILTERS", false));
        List<ApiSearchFilter> saved = SettingsApiHolder.getApi().getSearchFilters().execute().body().getObjectList();
        assertEquals(1, saved.size());
        assertEquals("Montréal", saved.get(0).getStart());
        assertEquals("Québec", saved.get(0).getEnd());
        assertTrue(saved.get(0).isNotified());
    }
}
