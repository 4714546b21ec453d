package app.network;

import com.torretra.android.JobTest;

import okhttp3.mockwebserver.MockWebServer;

/** Test helper: the app's API holder, with api_url pointing at a local MockWebServer. */
final class LocalApi {
    private LocalApi() {
    }

    static void pointAt(MockWebServer server) {
        JobTest.pointApiAt(server.url("/").toString());
    }
}
