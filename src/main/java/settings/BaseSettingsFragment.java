/*
 * Gives settings preference screens shared helpers that find a preference by its string-resource
 * key and fill it in. Titles and summaries come from nested strings of a content display, with
 * null turned into empty text. Switches are either bound to a toggle listener or set quietly, and
 * updates go to the host activity when it implements SettingsUpdateListener.
 */
package settings;

import androidx.fragment.app.FragmentActivity;
import androidx.preference.Preference;
import androidx.preference.SwitchPreference;
import androidx.preference.PreferenceFragmentCompat;

import com.torretra.android.model.content.AEContentDisplay;

public abstract class BaseSettingsFragment extends PreferenceFragmentCompat {
    public static final int INITIAL_CODE = 0;

    /**
     * The host is checked on each call, so a detached fragment (getActivity returns null) fails
     * the instanceof test and its updates go to NoOpSettingsUpdater, which drops them.
     */
    public final SettingsUpdateListener getUpdater() {
        FragmentActivity target = getActivity();
        if (target instanceof SettingsUpdateListener) {
            return (SettingsUpdateListener) target;
        }
        return new NoOpSettingsUpdater();
    }

    /**
     * Only a SwitchPreference under the key is enabled and bound; a missing key or any other
     * preference type is left untouched.
     */
    public final void bindSwitch(int posId, SettingsToggleListener preferenceClickListener) {
        Preference preference = findPreference(getString(posId));
        if (preference instanceof SwitchPreference) {
            preference.setEnabled(true);
            preference.setOnPreferenceChangeListener(new androidx.fragment.app.ValueChangeListener(2, preference, preferenceClickListener));
        }
    }

    /**
     * With no display, or a null string from it, the summary becomes empty text rather than null.
     */
    public final void setDisplaySummary(int resourceId, AEContentDisplay display, String section, String key) {
        String text;
        if (display == null) {
            text = "";
        } else {
            text = display.getNestedString(section, key);
        }
        Preference preference = findPreference(getString(resourceId));
        if (preference != null) {
            preference.setSummary(text != null ? text : "");
        }
    }

    /**
     * Null handling for the looked-up string is left to setTitleText, so a missing string also
     * becomes empty.
     */
    public final void setNestedTitle(int resourceId, AEContentDisplay display, String section, String key) {
        if (display == null) {
            setTitleText(resourceId, "");
            return;
        }
        setTitleText(resourceId, display.getNestedString(section, key));
    }

    public final void setTitleText(int resourceId, String title) {
        Preference preference = findPreference(getString(resourceId));
        if (preference != null) {
            if (title == null) {
                title = "";
            }
            preference.setTitle(title);
        }
    }

    /**
     * Missing or non-switch preferences are ignored, and the change listener stays cleared
     * afterwards, so bindSwitch has to run after this call for later user changes to be reported.
     */
    public final void setSwitchChecked(int posId, boolean selected) {
        Preference preference = findPreference(getString(posId));
        if (preference instanceof SwitchPreference) {
            // Detach the listener so that setting the state does not trigger an update
            preference.setOnPreferenceChangeListener(null);
            ((SwitchPreference) preference).setChecked(selected);
        }
    }
}
