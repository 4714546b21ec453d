/*
 * Lets the user confirm saving the current search filter and choose whether it sends alerts.
 * onCreate reads the filter, fills the itinerary line and sets both switches. The switch listeners
 * and the save button lead to onOptionsChanged and save. save sends either a create request or an
 * id-based request, whose answer goes to a SaveSearchCallback; hideLoading is the static hook that
 * clears the progress bar.
 */
package com.torretra.android.controller.home.pager.search.save;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.NotificationManagerCompat;

import com.torretra.android.R;
import com.torretra.android.controller.view.AESwitchView;
import com.torretra.android.model.api.search.ApiSearchFilter;
import com.torretra.android.model.requests.RequestSearchFilters;

import org.parceler.Parcels;

import app.base.BaseActivity;
import app.network.SettingsApiHolder;
import app.search.saved.SaveSearchCallback;
import app.search.saved.SwitchCheckedListener;

/**
 * Saves the search of the results screen (EXTRA_FILTERS), with or without an alert when a ride
 * is announced: a new saved search (SaveSearchCallback 0), or an update of the saved one it came
 * from (1). Both close with RESULT_OK and EXTRA_SHOULD_UPDATE_SAVED_FILTERS.
 */
public class SearchSaveActivity extends BaseActivity {

    /** Views: keep switch, alert switch, save button, progress bar. */
    public static final class Binding {
        public final View keepSwitch;
        public final View notificationSwitch;
        public final View saveButton;
        public final View progressBar;

        public Binding(View keepSwitch, View notificationSwitch, View saveButton, View progressBar) {
            this.keepSwitch = keepSwitch;
            this.notificationSwitch = notificationSwitch;
            this.saveButton = saveButton;
            this.progressBar = progressBar;
        }
    }

    public Binding binding;
    /**
     * Replaced by EXTRA_FILTERS when that extra is present; an empty filter is kept when the extra
     * is missing or unwraps to null.
     */
    public ApiSearchFilter filter = new ApiSearchFilter();
    public ApiSearchFilter savedFilter;
    /**
     * Read once in onCreate from the system notification setting; it only controls whether the
     * alert switch can be changed.
     */
    public boolean notificationsAllowed;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_save);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        setToolbarTitle(getString(R.string.search_save));
        ApiSearchFilter given = Parcels.unwrap(getIntent().getParcelableExtra("EXTRA_FILTERS"));
        if (given != null) filter = given;
        notificationsAllowed = NotificationManagerCompat.from(this).areNotificationsEnabled();
        binding = new Binding(findViewById(R.id.aeswitchview_search_save_keep), findViewById(R.id.aeswitchview_search_save_notify),
                findViewById(R.id.button_search_save_confirm), findViewById(R.id.progressbar_search_save));
        ((TextView) findViewById(R.id.textview_search_save_itinerary)).setText(getString(R.string.search_results_title, filter.getStart(), filter.getEnd()));
        AESwitchView keep = (AESwitchView) binding.keepSwitch;
        AESwitchView notify = (AESwitchView) binding.notificationSwitch;
        // The keep switch starts on, so the save button can be used from the start.
        keep.setChecked(true);
        // The alert switch shows the filter's stored choice even when system notifications are
        // off; it is then disabled, but its checked state is still what save sends.
        notify.setChecked(filter.isNotified());
        notify.setEnabled(notificationsAllowed);
        ((SwitchCompat) keep.binding.switchView).setOnCheckedChangeListener(new SwitchCheckedListener(this, 0));
        ((SwitchCompat) notify.binding.switchView).setOnCheckedChangeListener(new SwitchCheckedListener(this, 1));
        binding.saveButton.setOnClickListener(v -> save());
    }

    /** Saving needs the keep switch on. */
    public void onOptionsChanged() {
        ((Button) binding.saveButton).setEnabled(((SwitchCompat) ((AESwitchView) binding.keepSwitch).binding.switchView).isChecked());
    }

    public void save() {
        // The request takes start and end from the filter, plus the alert switch's current state.
        boolean notify = ((SwitchCompat) ((AESwitchView) binding.notificationSwitch).binding.switchView).isChecked();
        RequestSearchFilters body = new RequestSearchFilters(filter.getStart(), filter.getEnd(), notify, filter);
        ((ProgressBar) binding.progressBar).setVisibility(View.VISIBLE);
        // A filter with no id has never been saved, so it is created; a filter with an id is sent
        // to that id, and the callback's 0 or 1 tells the two answers apart.
        if (filter.id == null) {
            SettingsApiHolder.getApi().createSearchFilters(body).enqueue(new SaveSearchCallback(this, 0));
        } else {
            SettingsApiHolder.getApi().getSearchFilterById(filter.id, body).enqueue(new SaveSearchCallback(this, 1));
        }
    }

    /**
     * Static and null-checked, so a call that arrives before onCreate has set binding does
     * nothing.
     */
    public static void hideLoading(SearchSaveActivity activity) {
        if (activity.binding != null) ((ProgressBar) activity.binding.progressBar).setVisibility(View.GONE);
    }
}
