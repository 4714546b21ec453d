/*
 * Turns a switch's new state into a RequestUpdateSettings with a single field set, and sends it
 * through the fragment's updater. Mode picks the field: touch ID (0 and 2), profile type (1), show
 * age (3), show city (4), show friends (5), e-mail privacy (6, inverted), or newsletter
 * authorization for any other mode. Turning touch ID on also starts the fingerprint login
 * configuration screen for a result. Turning it off writes false to a boolean in a named shared
 * preferences file.
 */
package settings;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.torretra.android.AEApplication;
import com.torretra.android.controller.base.login.AskLoginFingerprintConfigurationActivity;
import com.torretra.android.model.requests.settings.RequestUpdateSettings;

public final class SettingsToggleListener implements OnToggleListener {
    public final int mode;
    public final SettingsFragment fragment;

    public SettingsToggleListener(SettingsFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void onToggled(boolean selected) {
        // Used only by the touch ID branches; it stays null when no context or preferences are
        // available, and then nothing is written locally.
        SharedPreferences.Editor editor = null;
        switch (mode) {
            case 0: {
                RequestUpdateSettings updateSettings = new RequestUpdateSettings();
                updateSettings.setTouchID(selected);
                // The update request goes out before the local follow-up, whichever way the switch
                // went.
                fragment.getUpdater().onUpdate(updateSettings);
                if (selected) {
                    // Let the user configure the fingerprint login
                    Intent intent = new Intent(fragment.getContext(), AskLoginFingerprintConfigurationActivity.class);
                    intent.putExtra("FromSettings", true);
                    // FromSettings is passed as true, and the screen's result returns to the
                    // fragment's onActivityResult with request code 42.
                    fragment.startActivityForResult(intent, 42);
                } else {
                    Context context = AEApplication.a();
                    // Mode 0 is Context.MODE_PRIVATE, so the file is private to this app.
                    SharedPreferences preferences = (context == null) ? null : context.getSharedPreferences("wp0U4V6B4KI4OfIyywm8", 0);
                    if (preferences != null) {
                        editor = preferences.edit();
                    }

                    if(editor != null)
                    {
                        editor.putBoolean("HeMhPkRpUrWuZw3", false);
                        // commit writes synchronously on the calling thread, so the value is on
                        // disk before onToggled returns.
                        editor.commit();
                    }
                }
                break;
            }
            case 1: {
                RequestUpdateSettings updateSettings = new RequestUpdateSettings();
                updateSettings.setProfileType(selected);
                fragment.getUpdater().onUpdate(updateSettings);
                break;
            }
            // Same steps as mode 0: update request first, then the configuration screen or the
            // local preference write.
            case 2: {
                RequestUpdateSettings updateSettings = new RequestUpdateSettings();
                updateSettings.setTouchID(selected);
                fragment.getUpdater().onUpdate(updateSettings);
                if (selected) {
                    Intent intent = new Intent(fragment.getContext(), AskLoginFingerprintConfigurationActivity.class);
                    intent.putExtra("FromSettings", true);
                    fragment.startActivityForResult(intent, 42);
                } else {
                    Context context = AEApplication.a();
                    SharedPreferences preferences = (context == null) ? null : context.getSharedPreferences("wp0U4V6B4KI4OfIyywm8", 0);
                    if (preferences != null) {
                        editor = preferences.edit();
                    }

                    if(editor != null)
                    {
                        editor.putBoolean("HeMhPkRpUrWuZw3", false);
                        editor.commit();
                    }
                }
                break;
            }
            case 3: {
                RequestUpdateSettings updateSettings = new RequestUpdateSettings();
                updateSettings.setShowAge(selected);
                fragment.getUpdater().onUpdate(updateSettings);
                break;
            }
            case 4: {
                RequestUpdateSettings updateSettings = new RequestUpdateSettings();
                updateSettings.setShowCity(selected);
                fragment.getUpdater().onUpdate(updateSettings);
                break;
            }
            case 5: {
                RequestUpdateSettings updateSettings = new RequestUpdateSettings();
                updateSettings.setShowFriends(selected);
                fragment.getUpdater().onUpdate(updateSettings);
                break;
            }
            case 6: {
                RequestUpdateSettings updateSettings = new RequestUpdateSettings();
                // Inverted: switch on sends false for e-mail privacy, and switch off sends true.
                updateSettings.setEmailPrivacy(!selected);
                fragment.getUpdater().onUpdate(updateSettings);
                break;
            }
            // Every mode outside 0 to 6, not just 7, lands here.
            default: {
                RequestUpdateSettings updateSettings = new RequestUpdateSettings();
                updateSettings.setNewsletterAuthorization(selected);
                fragment.getUpdater().onUpdate(updateSettings);
                break;
            }
        }
    }
}
