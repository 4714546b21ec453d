package app.network;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Resources;

import com.torretra.android.R;

import okhttp3.mockwebserver.MockWebServer;

import org.robolectric.RuntimeEnvironment;

/** Test helper: the app's API holder, with api_url pointing at a local MockWebServer. */
final class LocalApi {
    private LocalApi() {
    }

    static void pointAt(MockWebServer server) {
        Context app = RuntimeEnvironment.getApplication();
        Resources base = app.getResources();
        String url = server.url("/").toString();
        Resources resources = new Resources(base.getAssets(), base.getDisplayMetrics(), base.getConfiguration()) {
            @Override
            public String getString(int id) {
                return id == R.string.api_url ? url : super.getString(id);
            }
        };
        SettingsApiHolder.instance = new SettingsApiHolder(new ContextWrapper(app) {
            @Override
            public Resources getResources() {
                return resources;
            }
        });
    }
}
