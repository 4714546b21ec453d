package app.announce.stop;

import app.network.SettingsApiHolder;

import http.ApiCall;

public interface CallbackFactory {
    /**
     * Implementations build the call from whichever SettingsApiHolder they are given.
     */
    ApiCall createCallback(SettingsApiHolder active);
}
