/*
 * Adapts Retrofit's Callback into three abstract handlers: a decoded body goes to
 * handleSuccessBody, an error body parsed by Gson as AEBaseResponse goes to handleErrorBody, and
 * transport errors or local parse problems go to handleFailure. When cacheEnabled is set and
 * OkHttp's cache took part in a response to a URL ending in CACHE_THIS_CALL, it first enqueues a
 * clone of the call with an EtagCheckCallback. The URL is recorded in the shared SettingsApiHolder
 * set, so a later cached response to the same URL skips the re-send.
 */
package app.network;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import com.torretra.android.model.responses.base.AEBaseResponse;

import java.util.HashSet;

import okhttp3.ResponseBody;

import com.google.gson.Gson;

/**
 * Routes each finished call to exactly one handler. When call.isCanceled() is true, no handler runs.
 */
public abstract class BaseApiCallback implements Callback {

    /**
     * Fixed at construction; when false, no response triggers the ETag re-send.
     */
    public final boolean cacheEnabled;

    public BaseApiCallback(boolean cacheEnabled) {
        this.cacheEnabled = cacheEnabled;
    }

    /**
     * Receives transport errors from onFailure plus problems found here: a missing or unparsable
     * error body, or an exception while reading it.
     */
    abstract public void handleFailure(Call call, Throwable t);

    abstract public void handleSuccessBody(Response response, Object body);

    abstract public void handleErrorBody(Response response, com.torretra.android.model.responses.base.AEBaseResponse errorBody);

    @Override
    public final void onFailure(Call call, Throwable t) {
        if (call.isCanceled()) {
            return;
        }
        handleFailure(call, t);
    }

    @Override
	public final void onResponse(Call call, Response response) {
        if (call.isCanceled()) {
            return;
        }

        if (cacheEnabled) {
            SettingsApiHolder holder = SettingsApiHolder.getInstance();
            //re-send each cacheable call only once, handing its ETag to the refresh callback
            if (response.raw().cacheResponse() != null && call.request().url().toString().endsWith("CACHE_THIS_CALL")) {
                String cacheKey = call.request().url().toString();
                if (!((HashSet) holder.senary).contains(cacheKey)) {
                    ((HashSet) holder.senary).add(cacheKey);
                    String eTag = response.raw().header("ETag");
                    // A Retrofit Call can run only once, so a clone is needed to send the same
                    // request again.
                    Call refreshCall = call.clone();
                    holder.recordCachedCall(refreshCall);
                    refreshCall.enqueue(new EtagCheckCallback(holder, cacheKey, eTag, this));
                }
            }
        }

        // The re-send does not hold back delivery: the cached body still reaches the handlers
        // below at once.
        Object body = response.body();
        if (body != null) {
            handleSuccessBody(response, body);
            return;
        }

        //there is no body; ensure the error body is not null
        ResponseBody errorBody = response.errorBody();
        if (null == errorBody) {
            handleFailure(call, new NullPointerException("The response body was null for" + call.request().url()));
            return;
        }

        try {
            //deserialize the error body
            Gson gson = new Gson();
            // string() reads the whole stream and can be called only once; an IOException from it
            // lands in the catch.
            String rawErrorBody = errorBody.string();
            AEBaseResponse baseResponse = (AEBaseResponse) gson.fromJson(rawErrorBody, AEBaseResponse.class);

            // Gson returns null for an empty error body, for example an error status with no
            // content, which ends here.
            if (baseResponse == null) {
                handleFailure(call, new NullPointerException("Could not parse the error body"));
                return;
            }

            //the error body was successfully deserialized
            handleErrorBody(response, baseResponse);
        } catch (Exception e) {
            // Malformed JSON raises JsonSyntaxException, which is routed to handleFailure as well.
            handleFailure(call, e);
        } finally {
            // Runs on every path, including the early return above, so the response stream is
            // always released.
            errorBody.close();
        }
    }
}
