package androidx.fragment.app;

import androidx.preference.ListPreference;
import androidx.preference.Preference;

import com.torretra.android.model.api.general.phones.Phone;
import com.torretra.android.model.requests.settings.RequestUpdateSettings;

import app.form.currency.CurrencyTextWatcher;
import mask.MaskedTextFormatter;
import settings.OnToggleListener;
import settings.SettingsFragment;

/**
 * Change listener of the settings' preferences, by kind: 2 hands a switch's new state to its
 * OnToggleListener (second), 3 sends the preferred name picked in the list (second) and shows its
 * entry, 4 sends the privacy of a phone (second) whose switch changed. Each change is accepted.
 * Kind 5 listens to a masked card-number field: its digits go to the field's watcher (first).
 */
public final class ValueChangeListener implements Preference.OnPreferenceChangeListener, MaskedTextFormatter.ValueListener {
    public final int kind;
    public final Object first;
    public final Object second;

    public ValueChangeListener(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public boolean onPreferenceChange(Preference preference, Object newValue) {
        switch (kind) {
            case 2:
                ((OnToggleListener) second).onToggled((Boolean) newValue);
                break;
            case 3: {
                ListPreference list = (ListPreference) second;
                RequestUpdateSettings update = new RequestUpdateSettings();
                update.setPreferredName((String) newValue);
                ((SettingsFragment) first).getUpdater().onUpdate(update);
                int index = list.findIndexOfValue((String) newValue);
                list.setSummary(index < 0 || list.getEntries()[index] == null ? "" : list.getEntries()[index]);
                break;
            }
            default: {
                RequestUpdateSettings update = new RequestUpdateSettings();
                // A checked switch shows the phone: its privacy is off.
                update.setPhonePrivacy(!(Boolean) newValue, (Phone) second);
                ((SettingsFragment) first).getUpdater().onUpdate(update);
                break;
            }
        }
        return true;
    }

    @Override
    public void onTextChanged(boolean maskFilled, String extractedValue, String formattedValue) {
        ((CurrencyTextWatcher) first).lastText = extractedValue;
    }
}
