/*
 * Wraps a BaseApiCallback for a request keyed by `url`. Either outcome drops `url` from the
 * client's `senary` set, and a response is forwarded only when its Etag differs from the known
 * `etag` or no Etag was known.
 */
package app.network;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.HashSet;

public final class EtagCheckCallback implements Callback {

    public final SettingsApiHolder client;
    public final String url;
    public final String etag;
    public final BaseApiCallback callback;

    public EtagCheckCallback(
            SettingsApiHolder client,
            String url,
            String etag,
            BaseApiCallback callback) {
        this.client = client;
        this.url = url;
        this.etag = etag;
        this.callback = callback;
    }

    @Override
    public final void onFailure(Call call, Throwable t) {
        ((HashSet)this.client.senary).remove(url);
    }

    @Override
    public final void onResponse(Call call, Response rsp) {
        ((HashSet)this.client.senary).remove(url);
        // `header` yields null when the response has no Etag, and null never equals a known tag,
        // so such responses are forwarded.
        String etag = rsp.raw().header("Etag");

        // Only deliver the response when its Etag differs from the known one
        if (this.etag == null || !this.etag.equals(etag)) {
            this.callback.onResponse(call, rsp);
        }
    }
}
