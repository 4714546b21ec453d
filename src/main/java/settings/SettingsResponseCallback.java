/*
 * Handles the result of a settings API call for SettingsActivity, with behaviour chosen by mode. A
 * successful body is stored on the activity as its settings and content display, then pushed into
 * the SettingsFragment shown in the settings frame. Mode 0 rebinds that fragment in place, and any
 * other mode replaces it with a newly bound one. Failures and error bodies show an ErrorDialog in
 * mode 0 and are otherwise forwarded to the activity's own callback.
 */
package settings;

import androidx.appcompat.widget.ErrorDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.network.BaseApiCallback;

import com.torretra.android.R;
import com.torretra.android.controller.home.pager.profile.settings.SettingsActivity;
import com.torretra.android.model.api.settings.ApiSettings;
import com.torretra.android.model.content.AEContentDisplay;
import com.torretra.android.model.responses.ApiNestedResponse;
import com.torretra.android.model.responses.base.AEBaseResponse;

public final class SettingsResponseCallback extends BaseApiCallback {
    public final int mode;
    public final SettingsActivity activity;

    public SettingsResponseCallback(SettingsActivity activity, int mode) {
        super(true);
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void handleFailure(retrofit2.Call call, Throwable t) {
        // Mode 0 is the only mode that shows errors itself; every other value, not just 1, is
        // passed on to activity.callback.
        switch (mode) {
            case 0:
                new ErrorDialog(t).show(activity, null);
                break;
            default:
                activity.callback.handleFailure(call, t);
                break;
        }
    }

    @Override
    public final void handleSuccessBody(retrofit2.Response call, Object responseBody) {
        // Both branches make the same call; the split by mode happens inside
        // handleSettingsResponse.
        switch (mode) {
            case 0:
                handleSettingsResponse((ApiNestedResponse) responseBody);
                break;
            default:
                handleSettingsResponse((ApiNestedResponse) responseBody);
                break;
        }
    }

    @Override
    public final void handleErrorBody(retrofit2.Response call, AEBaseResponse aeBaseResponse) {
        switch (mode) {
            case 0:
                new ErrorDialog(call, aeBaseResponse).show(activity, null);
                break;
            default:
                activity.callback.handleErrorBody(call, aeBaseResponse);
                break;
        }
    }

    /**
     * Settings and display are written to the activity before the null check. A response without
     * settings attributes therefore still clears the stored settings and replaces the stored
     * display, but leaves the shown fragment as it was.
     */
    public final void handleSettingsResponse(ApiNestedResponse aeNestedResponse) {
        switch (mode) {
            case 0: {
                activity.settings = (ApiSettings) aeNestedResponse.getApiNestedObjectAttributes();
                activity.display = new AEContentDisplay(aeNestedResponse);
                if (activity.settings == null) {
                    return;
                }
                // Only a SettingsFragment currently in the frame is rebound; if the frame holds
                // another fragment or none, nothing is shown.
                Fragment existing = activity.getSupportFragmentManager().findFragmentById(R.id.framelayout_settings_activity);
                if (existing instanceof SettingsFragment) {
                    ((SettingsFragment) existing).bindSettings(activity.settings, activity.display);
                }
                break;
            }
            default: {
                activity.settings = (ApiSettings) aeNestedResponse.getApiNestedObjectAttributes();
                activity.display = new AEContentDisplay(aeNestedResponse);
                if (activity.settings == null) {
                    return;
                }
                Fragment existing = activity.getSupportFragmentManager().findFragmentById(R.id.framelayout_settings_activity);
                // Replacement happens only over an existing SettingsFragment, so no fragment is
                // added to an empty frame.
                if (existing instanceof SettingsFragment) {
                    // Replace the shown settings fragment with a freshly bound one
                    SettingsFragment newFragment = new SettingsFragment();
                    newFragment.bindSettings(activity.settings, activity.display);

                    FragmentManager fm = activity.getSupportFragmentManager();
                    androidx.fragment.app.FragmentTransaction trx = fm.beginTransaction();
                    trx.replace(R.id.framelayout_settings_activity, newFragment);
                    // commit schedules the transaction instead of running it at once, so the new
                    // fragment appears when the fragment manager next executes pending
                    // transactions.
                    trx.commit();
                }
                break;
            }
        }
    }
}
