package settings;

import androidx.annotation.NonNull;

import com.torretra.android.model.requests.settings.RequestUpdateSettings;

/**
 *  Settings Update Listener
 *  Listens for Setting changes
 */

public interface SettingsUpdateListener {

    /**
     * On Update
     * @param update request update settings
     */

    void onUpdate(@NonNull final RequestUpdateSettings update);

}
