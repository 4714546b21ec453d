/*
 * Fills a preference screen from an ApiSettings snapshot and an AEContentDisplay, which supplies
 * text looked up by section and key. bindSettings stores both values. If the preferences are
 * created later, onCreatePreferences calls bindSettings again with them. Each bind picks one of
 * two XML layouts, depending on whether there are unverified phones. It then sets titles,
 * summaries and switch states and attaches listeners whose numeric codes tell the receiver which
 * setting changed. The phone rows are rebuilt on every bind. onActivityResult refreshes the
 * touch-id switch after request 42.
 */
package settings;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;

import androidx.annotation.NonNull;
import androidx.preference.ListPreference;
import androidx.preference.Preference;
import androidx.preference.PreferenceCategory;
import androidx.preference.PreferenceScreen;

import app.base.BaseActivity;
import app.transport.BiometricCipher;

import com.torretra.android.R;
import com.torretra.android.controller.view.AEViewSwitchPreference;
import com.torretra.android.model.api.general.phones.Phone;
import com.torretra.android.model.api.settings.ApiSettings;
import com.torretra.android.model.content.AEContentDisplay;

import java.util.ArrayList;

import app.session.SessionManager;

/**
 *  Settings Fragment
 */

@SuppressWarnings("deprecation")
public class SettingsFragment extends BaseSettingsFragment {

    // CONSTANTS ///////////////////////////////////////////////////////////////////////////////////

    public static final int DEFAULT_VALUE = 0;

    // FIELDS //////////////////////////////////////////////////////////////////////////////////////

    public ApiSettings settings = null;

    /**
     * Supplies the text shown in titles and summaries, looked up by a section name and a key such
     * as "privacy" and "title".
     */
    public AEContentDisplay display = null;

    /**
     * Set once a layout XML has been loaded, so later binds keep the existing hierarchy unless the
     * verification category is needed but missing.
     */
    public boolean inflated = false;

    // CONSTRUCTOR /////////////////////////////////////////////////////////////////////////////////

    public SettingsFragment() {
        // Empty
    }

    // CONTENT /////////////////////////////////////////////////////////////////////////////////////

    @Override
    public final void onCreatePreferences(android.os.Bundle savedInstanceState, String rootKey) {

        // The activity may be null or another type; the toolbar title is set only on a
        // BaseActivity.
        final Activity activity = getActivity();
        if (activity instanceof BaseActivity) {
            ((BaseActivity) activity).setToolbarTitle(getString(R.string.settings_toolbar_title));
        }

        // Settings
        if (settings != null && display != null) {
            // Covers bindSettings having been called before the preference hierarchy existed; the
            // stored values are bound again now that the screen can be built.
            bindSettings(settings, display);
        }

    }

    // INITIALIZATION //////////////////////////////////////////////////////////////////////////////

    public final void bindSettings(@NonNull final ApiSettings settings, @NonNull final AEContentDisplay display) {

        // Default
        this.settings = settings;
        // Kept so that onCreatePreferences can bind again after the fragment's preferences are
        // created.
        this.display = display;

        // Phones
        final ArrayList<Phone> unverifiedPhones = settings.getPhones() == null ? new ArrayList<>() : settings.getPhones().getUnverifiedPhones();

        // Preferences Framework
        if (getActivity() != null) {

            // Layout
            // The layout is picked on the first bind, and again when unverified phones appear
            // and it has no verification category.
            if (!inflated || (!unverifiedPhones.isEmpty() && findPreference(getString(R.string.settings_key_category_phone_verification)) == null)) {
                // Clearing the screen first makes the chosen XML replace the current hierarchy
                // instead of being merged into it.
                setPreferenceScreen(null);
                if (unverifiedPhones.isEmpty()) {
                    addPreferencesFromResource(R.xml.settings);
                } else {
                    addPreferencesFromResource(R.xml.settings_with_phone_verification);
                }
                // The flag is never set back to false, so a later bind with no unverified phones
                // keeps whichever layout is loaded.
                inflated = true;
            }

            // Profile
            {
                setNestedTitle(R.string.settings_key_category_profile, display, "profil", "title");
                setDisplaySummary(R.string.settings_key_preference_profile_public, display, "profil", "public details");
                setNestedTitle(R.string.settings_key_switch_profile_public, display, "profil", "public");
                setSwitchChecked(R.string.settings_key_switch_profile_public, settings.isPublic());
                // Each switch gets its own SettingsToggleListener code; this one uses 1, and the
                // others use 2 to 7 in the order they appear below.
                bindSwitch(R.string.settings_key_switch_profile_public, new SettingsToggleListener(this, 1));
            }

            // Touch Id
            {
                setTitleText(R.string.settings_key_category_touch_id, getResources().getString(R.string.settings_key_category_touch_id_title));
                String body = getResources().getString(R.string.settings_key_preference_touch_id_subtitle);
                Preference touch = findPreference(getString(R.string.settings_key_preference_touch_id));
                if (touch != null) {
                    // A missing subtitle string becomes an empty summary.
                    touch.setSummary(body == null ? "" : body);
                }
                setTitleText(R.string.settings_key_switch_touch_id, getResources().getString(R.string.settings_key_switch_touch_id_text));
                setSwitchChecked(R.string.settings_key_switch_touch_id, false);
                // BiometricCipher is used only on API 23 (M) and above; older devices get the
                // switch unchecked and the category removed.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    BiometricCipher biometricCipher = new BiometricCipher(getContext());
                    // Checked only when the stored session flag is on and the device can currently
                    // authenticate.
                    setSwitchChecked(R.string.settings_key_switch_touch_id, SessionManager.isEnabled("HeMhPkRpUrWuZw3") && biometricCipher.canAuthenticate());
                    if (biometricCipher.canAuthenticate()) {
                        // The listener is bound only when authentication is possible; otherwise
                        // the whole touch-id category is taken off the screen.
                        bindSwitch(R.string.settings_key_switch_touch_id, new SettingsToggleListener(this, 2));
                    } else {
                        setSwitchChecked(R.string.settings_key_switch_touch_id, false);
                        if (getPreferenceScreen() != null) {
                            if (findPreference(getString(R.string.settings_key_category_touch_id)) != null) {
                                PreferenceScreen screen = getPreferenceScreen();
                                // Removes the category with all its children, so later lookups of
                                // the touch-id switch return null.
                                screen.removePreference(findPreference(getString(R.string.settings_key_category_touch_id)));
                            }
                        }
                    }
                } else {
                    setSwitchChecked(R.string.settings_key_switch_touch_id, false);
                    if (getPreferenceScreen() != null) {
                        if (findPreference(getString(R.string.settings_key_category_touch_id)) != null) {
                            PreferenceScreen screen = getPreferenceScreen();
                            screen.removePreference(findPreference(getString(R.string.settings_key_category_touch_id)));
                        }
                    }
                }
            }

            // Public Info
            {
                setNestedTitle(R.string.settings_key_list_public_info_name, display, "public info", "name");
                setNestedTitle(R.string.settings_key_category_public_info, display, "public info", "title");
                setDisplaySummary(R.string.settings_key_preference_public_info_name, display, "public info", "name details");
                setNestedTitle(R.string.settings_key_list_public_info_name, display, "public info", "name");
                // The list must exist in both layouts; a null here would throw at the next line.
                ListPreference list = (ListPreference) findPreference(getString(R.string.settings_key_list_public_info_name));
                // The SummaryProvider must be removed first, because androidx
                // Preference.setSummary throws IllegalStateException while a provider is set.
                list.setSummaryProvider(null);
                // Fetch Supported Names
                ArrayList values = null;
                if (settings.getPreferredName() != null) {
                    values = settings.getPreferredName().getValues();
                }
                // The entry values from the XML fix how many choices the list offers.
                int default_length = list.getEntryValues().length;
                if (values == null) {
                    // With no names from the server, the labels are an array of nulls as long as
                    // the entry values.
                    list.setEntries(new CharSequence[default_length]);
                } else if (values.size() != default_length) {
                    // When the counts differ, toArray fills a default_length array if the names
                    // fit; for example, 3 values and 2 names give [n0, n1, null]. With 4 names, a
                    // new array of 4 is allocated instead.
                    list.setEntries((CharSequence[]) values.toArray(new CharSequence[default_length]));
                } else {
                    // Equal counts: the labels are exactly the server names, in order.
                    list.setEntries((CharSequence[]) values.toArray(new CharSequence[0]));
                }
                // Find Preferred Name
                String type = settings.getPreferredName() == null ? "" : settings.getPreferredName().getType();
                // Find Selected Item In List
                for (int i = 0; i < default_length; i++) {
                    // The first entry value equal to the type becomes the selection. When nothing
                    // matches, the value and summary are left as they were.
                    if (type.contentEquals(list.getEntryValues()[i])) {
                        list.setValue(type);
                        // getEntry returns the label at the index of the value just set.
                        list.setSummary(list.getEntry());
                        break;
                    }
                }
                // Bind
                list.setEnabled(true);
                // Code 3 tells the listener this change comes from the name list, and the list is
                // passed along so the listener can update it.
                list.setOnPreferenceChangeListener(new androidx.fragment.app.ValueChangeListener(3, this, list));
                // Age
                setNestedTitle(R.string.settings_key_switch_public_info_age, display, "public info", "age");
                setSwitchChecked(R.string.settings_key_switch_public_info_age, settings.isShowAge());
                bindSwitch(R.string.settings_key_switch_public_info_age, new SettingsToggleListener(this, 3));
                // City
                setNestedTitle(R.string.settings_key_switch_public_info_city, display, "public info", "city");
                setSwitchChecked(R.string.settings_key_switch_public_info_city, settings.isShowCity());
                bindSwitch(R.string.settings_key_switch_public_info_city, new SettingsToggleListener(this, 4));
                // Friends
                setNestedTitle(R.string.settings_key_switch_public_info_friends, display, "public info", "link profile");
                setSwitchChecked(R.string.settings_key_switch_public_info_friends, settings.isShowFriends());
                bindSwitch(R.string.settings_key_switch_public_info_friends, new SettingsToggleListener(this, 5));
                setDisplaySummary(R.string.settings_key_preference_public_info_friends, display, "public info", "link profile details");
            }

            // Privacy
            {
                setNestedTitle(R.string.settings_key_category_privacy, display, "privacy", "title");
                // Email
                setTitleText(R.string.settings_key_switch_privacy_email_visible, settings.getEmail() == null ? "" : settings.getEmail().getValue());
                // Checked means visible: an email exists and is not marked private.
                setSwitchChecked(R.string.settings_key_switch_privacy_email_visible, settings.getEmail() != null && !settings.getEmail().isPrivacy());
                bindSwitch(R.string.settings_key_switch_privacy_email_visible, new SettingsToggleListener(this, 6));
                setDisplaySummary(R.string.settings_key_preference_privacy_email, display, "privacy", "email details");
                setDisplaySummary(R.string.settings_key_preference_privacy_phone, display, "privacy", "phone details");
                // Phones
                PreferenceCategory category = (PreferenceCategory) findPreference(getString(R.string.settings_key_category_privacy));
                // Remove Existing Phones
                for (int i = category.getPreferenceCount() - 1; i > 2; i--) {
                    category.getPreference(i).setOnPreferenceChangeListener(null);
                    category.removePreference(category.getPreference(i));
                }
                ArrayList<Phone> validPhones = settings.getPhones() == null ? new ArrayList<>() : settings.getPhones().getValidPhones();
                // Load Valid Phones
                for (Phone phone : validPhones) {
                    // Build
                    AEViewSwitchPreference preference = new AEViewSwitchPreference(getActivity());
                    preference.setTitle(phone.getFormattedString());
                    // As with email, checked means the phone is not private.
                    preference.setChecked(!phone.isPrivacy());
                    preference.setIcon(phone.getIcon());
                    // The inner listener, with code 4, holds the phone. The outer one, with code
                    // 2, pairs it with the row's own preference.
                    androidx.fragment.app.ValueChangeListener listener = new androidx.fragment.app.ValueChangeListener(4, this, phone);
                    preference.setEnabled(true);
                    preference.setOnPreferenceChangeListener(new androidx.fragment.app.ValueChangeListener(2, preference, listener));
                    category.addPreference(preference);
                }
            }

            // Phone Verification
            if (!unverifiedPhones.isEmpty()) {
                // Category
                PreferenceCategory category = (PreferenceCategory) findPreference(getString(R.string.settings_key_category_phone_verification));
                // The verification category only exists in settings_with_phone_verification, and
                // that layout is chosen above whenever this block runs.
                setNestedTitle(R.string.settings_key_category_phone_verification, display, "verify-phone", "title");
                // Remove Existing Phones
                synchronized (category) {
                    int count = category.getPreferenceCount();
                    for (int i = count - 1; i >= 0; i--) {
                        category.removePreference(category.getPreference(0));
                    }
                }
                // Load Unverified Phones
                for (Phone unverifiedPhone : unverifiedPhones) {
                    Preference preference = new Preference(getActivity(), null);
                    preference.setLayoutResource(R.layout.preference_phone_verify_widget);
                    preference.setTitle(unverifiedPhone.getFormattedString());
                    preference.setIcon(unverifiedPhone.getIcon());
                    // Each row gets its own MultiTaskHandler, with code 0, holding the display and
                    // that phone, to handle taps.
                    preference.setOnPreferenceClickListener(new MultiTaskHandler(this, display, unverifiedPhone, 0));
                    category.addPreference(preference);
                }
                // Description
                Preference description = new Preference(getActivity(), null);
                // The description is a plain text row and is made unselectable so taps on it do
                // nothing.
                if (description.isSelectable()) {
                    description.setSelectable(false);
                }
                // When the display has no description, the summary is empty.
                String desc = display == null ? "" : display.getNestedString("verify-phone", "description");
                description.setSummary(desc == null ? "" : desc);
                // Added after the phone rows, so it always sits last in the category.
                category.addPreference(description);
            }

            // Emails
            {
                setNestedTitle(R.string.settings_key_category_emails, display, "emails", "title");
                setNestedTitle(R.string.settings_key_switch_emails_newsletter, display, "emails", "newsletter");
                setSwitchChecked(R.string.settings_key_switch_emails_newsletter, settings.isNewsLetter());
                // Code 7 is the last of the toggle codes used in bindSettings.
                bindSwitch(R.string.settings_key_switch_emails_newsletter, new SettingsToggleListener(this, 7));
                setDisplaySummary(R.string.settings_key_preference_emails_newsletter, display, "emails", "newsletter details");
            }

        }

    }

    // ACTIVITY RESULT /////////////////////////////////////////////////////////////////////////////

    @Override
    public final void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Request 42 is the only code handled here; others only reach the superclass.
        if (requestCode == 42) {
            // Reads only the session flag here, without the canAuthenticate check that
            // bindSettings applies.
            setSwitchChecked(R.string.settings_key_switch_touch_id, SessionManager.isEnabled("HeMhPkRpUrWuZw3"));
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // Rebinds with code 0, not the code 2 used in bindSettings; below API 23 the
                // switch state is updated but no listener is attached.
                bindSwitch(R.string.settings_key_switch_touch_id, new SettingsToggleListener(this, 0));
            }
        }

    }

}
