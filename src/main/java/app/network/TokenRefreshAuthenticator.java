/*
 * Answers authentication challenges by refreshing the login token and retrying the failed request
 * with the new Bearer token. Returning null tells OkHttp to give up and pass the original response
 * through. That happens for the token endpoint itself, with no session, during a running refresh,
 * when refresh data is invalid, and when the refresh throws. The method is synchronized, so
 * refreshes on this instance happen one at a time.
 */
package app.network;

import com.torretra.android.model.api.login.ApiLoginRefresh;
import com.torretra.android.model.responses.ApiLoginResponse;

import app.session.SessionManager;
import okhttp3.Authenticator;
import okhttp3.HttpUrl;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.Route;

public final class TokenRefreshAuthenticator implements Authenticator {
    public TokenRefreshAuthenticator() {
    }

    public static TokenRefreshAuthenticator instance;

    public boolean refreshing;

    @Override
    public final synchronized Request authenticate(Route route, Response response) {
        // The token endpoint is never retried, so a failing refresh cannot start another refresh.
        if (url(response).contains("/oauth/token")) {
            return null;
        }

        if (!SessionManager.hasSession()) {
            return null;
        }
        // The method is synchronized and Java monitors are reentrant, so this flag only catches a
        // nested call on the same thread during a refresh; that call gives up instead of
        // refreshing twice.
        if (!this.refreshing) {
            this.refreshing = true;
            try {
                retrofit2.Call apiCall =
                        SettingsApiHolder.getApi().refreshLoginToken(new ApiLoginRefresh());
                // `execute` blocks the current thread until the refresh returns.
                retrofit2.Response apiResponse = apiCall.execute();
                ApiLoginResponse apiLoginResponse = (ApiLoginResponse) apiResponse.body();
                if (apiLoginResponse != null && apiLoginResponse.areFieldsValid()) {
                    SessionManager.saveLogin(apiLoginResponse);
                } else {
                    // Clearing the session on an invalid refresh makes later challenges stop at
                    // the `hasSession` check.
                    SessionManager.clearSession();
                    return null;
                }
            } catch (Exception e) {
                // Any exception abandons the retry and leaves the session as it was.
                return null;
            } finally {
                // The flag is reset on every exit path, including the early returns.
                this.refreshing = false;
            }
        } else {
            return null;
        }

        Request.Builder request = response.request().newBuilder();
        // This reads the token that `saveLogin` just stored, under the same key
        // DefaultHeadersInterceptor uses, and `header` replaces the stale value.
        request.header("Authorization", "Bearer " + SessionManager.getString("IDsiF2G6Y9C5UkkvfAN"));

        return request.build();
    }

    private static String url(Response response) {
        HttpUrl requestUrl = response.request().url();
        return requestUrl.toString();
    }
}
