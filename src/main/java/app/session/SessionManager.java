package app.session;

import android.content.Context;
import android.content.SharedPreferences;

import app.network.SettingsApiHolder;

import com.torretra.android.AEApplication;
import com.torretra.android.model.responses.ApiLoginResponse;

import java.io.IOException;

import okhttp3.Cache;

/**
 * The session store: the tokens and flags that the app keeps in its preferences file, under the
 * keys that its callers name (access token "IDsiF2G6Y9C5UkkvfAN", refresh token
 * "C1qYtMnbtzbWrz8WGpS", fingerprint flag "HeMhPkRpUrWuZw3").
 */
public final class SessionManager {
    private static final String ACCESS_TOKEN = "IDsiF2G6Y9C5UkkvfAN";
    private static final String REFRESH_TOKEN = "C1qYtMnbtzbWrz8WGpS";

    private SessionManager() {
    }

    private static SharedPreferences prefs() {
        return AEApplication.a().getSharedPreferences("wp0U4V6B4KI4OfIyywm8", Context.MODE_PRIVATE);
    }

    /** The stored value, or "" when there is none. */
    public static String getString(String key) {
        return prefs().getString(key, "");
    }

    public static boolean isEnabled(String key) {
        return prefs().getBoolean(key, false);
    }

    public static boolean hasSession() {
        return !getString(ACCESS_TOKEN).trim().isEmpty();
    }

    public static void saveLogin(ApiLoginResponse login) {
        prefs().edit()
                .putString(ACCESS_TOKEN, login.getAccessToken())
                .putString(REFRESH_TOKEN, login.getRefreshToken())
                .apply();
    }

    /** Drops the tokens and the account's cached replies (profile, settings, trips), which the next account must not see. */
    public static void clearSession() {
        prefs().edit().remove(ACCESS_TOKEN).remove(REFRESH_TOKEN).apply();
        Object cache = SettingsApiHolder.getInstance().tertiary;
        if (cache instanceof Cache) {
            try {
                ((Cache) cache).evictAll();
            } catch (IOException e) {
                // the cache's files are gone already
            }
        }
    }
}
