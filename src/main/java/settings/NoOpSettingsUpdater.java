/*
 * Accepts settings update requests and discards them; getUpdater falls back to it.
 */
package settings;

import com.torretra.android.model.requests.settings.RequestUpdateSettings;

public final class NoOpSettingsUpdater implements SettingsUpdateListener {
    @Override
    public final void onUpdate(RequestUpdateSettings updateSettings) {
        // ignore
    }
}
