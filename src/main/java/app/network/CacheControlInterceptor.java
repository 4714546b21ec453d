package app.network;

import java.util.HashSet;
import java.util.concurrent.TimeUnit;

import app.util.ViewFinder;
import lc.CacheControl;
import lc.HttpUrl;
import lc.Interceptor;
import lc.Response;
import lc.o0_2;
import lc.s0_2;
import lc.z_2;
import qc.RealInterceptorChain;
import x8.b_2;

/**
 * Mode 0 tags URLs to cache, mode 1 forces a no-cache request, and other modes rewrite the
 * response cache headers.
 */
public final class CacheControlInterceptor implements Interceptor {
    public final int mode;
    public final SettingsApiHolder client;

    public CacheControlInterceptor(SettingsApiHolder client, int mode) {
        this.mode = mode;
        this.client = client;
    }

    @Override
    public final Response intercept(RealInterceptorChain chain) {
        b_2 request = chain.e;
        // Modes 0 and 1 change only the request and then continue at the final return.
        switch (this.mode) {
            case 0:
                // Strip the 15-character CACHE_THIS_CALL marker and remember the URL for caching
                if (((HttpUrl) chain.a.m.b).i.endsWith("CACHE_THIS_CALL")) {
                    String urlString = ((HttpUrl) request.b).i;
                    urlString = urlString.substring(0, urlString.length() - 15);
                    o0_2 builder = request.t();
                    builder.f(urlString);
                    request = builder.b();
                    ((HashSet)this.client.quaternary).add(((HttpUrl) request.b).b());
                }
                break;
            case 1:
                // The entry is removed on match, so no-cache applies to one request per added URL.
                if (((HashSet)this.client.quinary).remove(((HttpUrl) request.b).b())) {
                    o0_2 builder = request.t();
                    boolean noCache = true;
                    String headerValue = (new CacheControl(noCache, false, -1, -1, false, false, false, -1, -1, false, false, false, null)).toString();
                    if (headerValue.length() == 0) {
                        builder.c.f("Cache-Control");
                    } else {
                        builder.c("Cache-Control", headerValue);
                    }

                    request = builder.b();
                }
                break;
            default:
                Response response = chain.b(request);
                // Only URLs tagged in mode 0 are rewritten, each once, since the entry is removed.
                if (((HashSet)this.client.quaternary).remove(((HttpUrl) request.b).b())) {
                    TimeUnit timeUnit = TimeUnit.DAYS;
                    ViewFinder.checkNotNull(timeUnit, "timeUnit");
                    // 7 days = 604800 seconds, well inside int; the clamp only guards larger
                    // values.
                    long l = timeUnit.toSeconds(7);
                    int delta = l > Integer.MAX_VALUE ? Integer.MAX_VALUE : (int) l;
                    CacheControl cacheControl = new CacheControl(false, false, delta, -1, false, false, false, -1, -1, false, false, false, null);
                    s0_2 builder = response.f();
                    // Both are removed so the new max-age is the only caching directive.
                    builder.f.f("Pragma");
                    builder.f.f("Cache-Control");
                    String headerValue = cacheControl.toString();
                    z_2 headers = builder.f;
                    k6.i_2.h("Cache-Control");
                    k6.i_2.i(headerValue, "Cache-Control");
                    headers.f("Cache-Control");
                    headers.c("Cache-Control", headerValue);
                    response = builder.a();
                }
                return response;
        }

        return chain.b(request);
    }
}
