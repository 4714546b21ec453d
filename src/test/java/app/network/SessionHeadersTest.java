/*
 * Checks the headers the API client adds and its token refresh, against a MockWebServer. Before
 * each test setUp saves a login through SessionManager, with access token old-token and refresh
 * token refresh-1. A 401 reply makes the client post the refresh token to /oauth/token and retry
 * the original request with the new bearer token; a refused refresh ends the session and the
 * original 401 reaches the caller.
 */
package app.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.session.SessionManager;

import com.google.gson.Gson;
import com.torretra.android.model.responses.ApiLoginResponse;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SessionHeadersTest {
    private final MockWebServer server = new MockWebServer();

    @Before
    public void setUp() throws Exception {
        server.start();
        LocalApi.pointAt(server);
        SessionManager.saveLogin(new Gson().fromJson(
                "{\"expires_in\":60,\"access_token\":\"old-token\",\"refresh_token\":\"refresh-1\"}", ApiLoginResponse.class));
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
        SettingsApiHolder.instance = null;
    }

    @Test
    public void requestsCarryTheDefaultHeadersAndTheBearerToken() throws Exception {
        server.enqueue(new MockResponse().setBody("{}"));

        // Any request works here; the assertions read only the headers the client put on it.
        SettingsApiHolder.getApi().getMideLin().execute();

        RecordedRequest request = server.takeRequest();
        assertEquals("application/json", request.getHeader("Accept"));
        assertEquals("YOUR_API_KEY", request.getHeader("Api-Key"));
        assertEquals("android", request.getHeader("App-Client"));
        assertEquals("1.3.2", request.getHeader("App-Version"));
        // The saved access token is sent after "Bearer ", so old-token here becomes Bearer
        // old-token.
        assertEquals("Bearer old-token", request.getHeader("Authorization"));
    }

    @Test
    public void unauthorizedReplyRefreshesTheTokenOnceAndRetries() throws Exception {
        // Replies are taken in order: the original call's 401, the refresh's new tokens, then the
        // retried call's success.
        server.enqueue(new MockResponse().setResponseCode(401).setBody("{}"));
        server.enqueue(new MockResponse().setBody(
                "{\"token_type\":\"Bearer\",\"expires_in\":60,\"access_token\":\"new-token\",\"refresh_token\":\"refresh-2\"}"));
        server.enqueue(new MockResponse().setBody("{}"));

        // The caller only sees the retried call's 200, not the 401 that came before it.
        assertEquals(200, SettingsApiHolder.getApi().getMideLin().execute().code());

        server.takeRequest();
        RecordedRequest refresh = server.takeRequest();
        assertEquals("/oauth/token", refresh.getPath());
        // The refresh request's JSON body carries the refresh token saved in setUp.
        assertTrue(refresh.getBody().readUtf8().contains("\"refresh_token\":\"refresh-1\""));
        assertEquals("Bearer new-token", server.takeRequest().getHeader("Authorization"));
        // Three requests in all, so there was one refresh and one retry and no further loop.
        assertEquals(3, server.getRequestCount());
    }

    @Test
    public void refusedRefreshClearsTheSession() throws Exception {
        server.enqueue(new MockResponse().setResponseCode(401).setBody("{}"));
        // The second 401 answers the refresh request itself.
        server.enqueue(new MockResponse().setResponseCode(401).setBody("{}"));

        assertEquals(401, SettingsApiHolder.getApi().getMideLin().execute().code());

        assertFalse(SessionManager.hasSession());
        // Only the original call and the refused refresh reached the server; no retry followed.
        assertEquals(2, server.getRequestCount());
    }
}
