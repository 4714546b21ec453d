package app.network;

import com.torretra.android.model.api.login.ApiLoginRefresh;
import com.torretra.android.model.responses.ApiLoginResponse;

import app.prefs.Telemetry;
import app.util.ViewFinder;
import lc.Authenticator;
import lc.HttpUrl;
import lc.Response;
import lc.Route;
import lc.o0_2;
import x8.b_2;

public final class TokenRefreshAuthenticator implements Authenticator {
    public TokenRefreshAuthenticator() {
    }

    public static TokenRefreshAuthenticator instance;

    public boolean refreshing;

    /**
     * A null result gives no retried request.
     */
    @Override
    public final synchronized b_2 authenticate(Route route, Response response) {
        // The token endpoint itself is never retried, so a failed refresh cannot trigger another
        // refresh.
        if (url(response).contains("/oauth/token")) {
            return null;
        }

        if (!ViewFinder.hasSession()) {
            return null;
        }
        // The flag blocks a nested refresh while one runs; finally resets it on every path.
        if (!this.refreshing) {
            this.refreshing = true;
            try {
                cd.Call apiCall =
                        SettingsApiHolder.getApi().refreshLogin(new ApiLoginRefresh());
                cd.Response apiResponse = apiCall.a();
                ApiLoginResponse apiLoginResponse = (ApiLoginResponse) apiResponse.b;
                if (apiLoginResponse != null && apiLoginResponse.areFieldsValid()) {
                    ViewFinder.saveLogin(apiLoginResponse);
                } else {
                    ViewFinder.clearSession();
                    return null;
                }
            } catch (Exception e) {
                // On exceptions the session is kept and no retry is made.
                return null;
            } finally {
                this.refreshing = false;
            }
        } else {
            return null;
        }

        o0_2 request = response.l.t();
        // The token is read back from storage after the refresh.
        request.c("Authorization", "Bearer " + Telemetry.getString("IDsiF2G6Y9C5UkkvfAN"));

        return request.b();
    }

    private static String url(Response response) {
        HttpUrl requestUrl = (HttpUrl) response.l.b;
        return requestUrl.i;
    }
}
