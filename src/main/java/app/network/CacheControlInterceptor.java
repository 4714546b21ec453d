/*
 * Rewrites requests and responses in one of three modes, sharing URL sets on the
 * SettingsApiHolder. Mode 0 strips a marker from flagged URLs and records them in `quaternary`,
 * and the default mode later removes such a URL and makes its response cacheable for seven days.
 * For that to match, the default-mode instance must see the already-stripped request. Mode 1
 * consumes URLs listed in `quinary` and sends those requests with no-cache.
 */
package app.network;

import java.io.IOException;
import java.util.HashSet;
import java.util.concurrent.TimeUnit;

import okhttp3.CacheControl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public final class CacheControlInterceptor implements Interceptor {
    public final int mode;
    public final SettingsApiHolder client;

    public CacheControlInterceptor(SettingsApiHolder client, int mode) {
        this.mode = mode;
        this.client = client;
    }

    @Override
    public final Response intercept(Interceptor.Chain chain) throws IOException {
        Request request = chain.request();
        switch (this.mode) {
            case 0:
                // Strip the 15-character CACHE_THIS_CALL marker and remember the URL for caching
                if (chain.call().request().url().toString().endsWith("CACHE_THIS_CALL")) {
                    String urlString = request.url().toString();
                    // 15 is the marker's length, so "…/items?p=1CACHE_THIS_CALL" becomes
                    // "…/items?p=1".
                    urlString = urlString.substring(0, urlString.length() - 15);
                    Request.Builder builder = request.newBuilder();
                    builder.url(urlString);
                    request = builder.build();
                    // The set is locked on itself, the same lock `removeUrl` takes, because calls
                    // can run on several threads at once.
                    synchronized (this.client.quaternary) {
                        ((HashSet)this.client.quaternary).add(request.url().toString());
                    }
                }
                break;
            case 1:
                // `removeUrl` removes the URL and reports whether it was present, so each recorded
                // URL forces one no-cache request.
                if (removeUrl(this.client.quinary, request.url().toString())) {
                    Request.Builder builder = request.newBuilder();
                    String headerValue = new CacheControl.Builder().noCache().build().toString();
                    // Empty header text drops the header instead of sending a blank value.
                    if (headerValue.length() == 0) {
                        builder.removeHeader("Cache-Control");
                    } else {
                        builder.header("Cache-Control", headerValue);
                    }

                    request = builder.build();
                }
                break;
            default:
                // The default mode proceeds first so that it can edit the response.
                Response response = chain.proceed(request);
                if (removeUrl(this.client.quaternary, request.url().toString())) {
                    TimeUnit timeUnit = TimeUnit.DAYS;
                    // Seven days is 604800 seconds, and the value is clamped to Integer.MAX_VALUE
                    // because `maxAge` takes an int.
                    long l = timeUnit.toSeconds(7);
                    int delta = l > Integer.MAX_VALUE ? Integer.MAX_VALUE : (int) l;
                    CacheControl cacheControl = new CacheControl.Builder().maxAge(delta, TimeUnit.SECONDS).build();
                    Response.Builder builder = response.newBuilder();
                    builder.removeHeader("Pragma");
                    builder.removeHeader("Cache-Control");
                    String headerValue = cacheControl.toString();
                    builder.header("Cache-Control", headerValue);
                    response = builder.build();
                }
                // Returning here skips the second proceed below.
                return response;
        }

        // Modes 0 and 1 send the request, which may have been rewritten above.
        return chain.proceed(request);
    }

    /**
     * Sets arrive as Object and are cast to HashSet, and they are locked on themselves to match
     * the lock used in mode 0.
     */
    private static boolean removeUrl(Object set, String url) {
        synchronized (set) {
            return ((HashSet) set).remove(url);
        }
    }
}
