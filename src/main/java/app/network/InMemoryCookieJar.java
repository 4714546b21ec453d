/*
 * Keeps cookies in a map keyed by host name, in memory only, so they last for the life of this
 * object.
 */
package app.network;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.CookieJar;
import okhttp3.HttpUrl;

public final class InMemoryCookieJar implements CookieJar {
    public final HashMap cookies = new HashMap();

    @Override
    public final synchronized List loadForRequest(HttpUrl url) {
        // Lookup is by host alone, so paths are ignored, and an unknown host gets a new empty
        // list.
        List hostCookies = (List)cookies.get(url.host());
        return (List)(hostCookies != null ? hostCookies : new ArrayList());
    }

    @Override
    public final synchronized void saveFromResponse(HttpUrl url, List cookies) {
        // Each save replaces the whole list stored for the host rather than merging into it.
        this.cookies.put(url.host(), cookies);
    }

}
