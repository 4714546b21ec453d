/*
 * Builds a Retrofit call from the given SettingsApiHolder.
 */
package app.announce.stop;

import app.network.SettingsApiHolder;

import retrofit2.Call;

public interface CallbackFactory {
    Call createCallback(SettingsApiHolder active);
}
