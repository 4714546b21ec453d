package app.announce5;

import com.torretra.android.model.api.general.preferences.ApiPreferences;

/**
 * Provides preferences to the view
 */
public interface PreferencesProvider {
    /**
     * May return null; bindPreferences treats null like a provider with no stored preferences.
     */
    ApiPreferences getPreferences();
}
