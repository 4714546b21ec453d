package app.network;

import cd.h_2;
import cd.k_2;
import cd.t0_2;

import com.torretra.android.model.responses.base.AEBaseResponse;

import java.util.HashSet;

import lc.c0_2;
import lc.w0_2;

import pa.n_2;

/**
 * Routes each finished call to exactly one handler. When call.R() is true, no handler runs.
 */
public abstract class BaseApiCallback implements k_2 {

    public final boolean cacheEnabled;

    public BaseApiCallback(boolean cacheEnabled) {
        this.cacheEnabled = cacheEnabled;
    }

    abstract public void handleFailure(h_2 call, Throwable t);

    abstract public void handleSuccessBody(t0_2 response, Object body);

    abstract public void handleErrorBody(t0_2 response, com.torretra.android.model.responses.base.AEBaseResponse errorBody);

    @Override
    public final void c(h_2 call, Throwable t) {
        if (call.R()) {
            return;
        }
        handleFailure(call, t);
    }

    @Override
	public final void f(h_2 call, t0_2 response) {
        if (call.R()) {
            return;
        }

        if (cacheEnabled) {
            SettingsApiHolder holder = SettingsApiHolder.getInstance();
            //re-send each cacheable call only once, handing its ETag to the refresh callback
            if (response.a.t != null && ((c0_2) call.M().b).i.endsWith("CACHE_THIS_CALL")) {
                String cacheKey = ((c0_2) call.M().b).b();
                if (!((HashSet) holder.refreshedCallKeys).contains(cacheKey)) {
                    ((HashSet) holder.refreshedCallKeys).add(cacheKey);
                    String eTag = response.a.q.a("ETag");
                    h_2 refreshCall = call.j_4();
                    holder.trackCall(refreshCall);
                    refreshCall.L(new CacheRefreshCallback(holder, cacheKey, eTag, this));
                }
            }
        }

        // A non-null body always goes to handleSuccessBody. The error body is then never read.
        Object body = response.b;
        if (body != null) {
            handleSuccessBody(response, body);
            return;
        }

        //there is no body; ensure the error body is not null
        w0_2 errorBody = response.c;
        // With neither a body nor an error body, the call is reported as a failure.
        if (null == errorBody) {
            handleFailure(call, new NullPointerException("The response body was null for" + (c0_2) call.M().b));
            return;
        }

        try {
            //deserialize the error body
            n_2 gson = new n_2();
            String rawErrorBody = errorBody.f();
            AEBaseResponse baseResponse = (AEBaseResponse) gson.c(AEBaseResponse.class, rawErrorBody);

            // handleErrorBody is never given null. A null parse result becomes a failure.
            if (baseResponse == null) {
                handleFailure(call, new NullPointerException("Could not parse the error body"));
                return;
            }

            //the error body was successfully deserialized
            handleErrorBody(response, baseResponse);
        } catch (Exception e) {
            // This also catches exceptions thrown from handleErrorBody itself.
            handleFailure(call, e);
        } finally {
            // Runs on every path once the error body is known to be non-null, including parse
            // errors.
            errorBody.close();
        }
    }
}
