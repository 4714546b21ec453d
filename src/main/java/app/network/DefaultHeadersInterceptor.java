/*
 * Adds JSON content headers, client identification headers and, when a session token is stored, a
 * Bearer Authorization header to each request before passing it on.
 */
package app.network;

import java.io.IOException;

import app.session.SessionManager;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public final class DefaultHeadersInterceptor implements Interceptor {
    @Override
    public final Response intercept(Interceptor.Chain chain) throws IOException {
        Request.Builder requestBuilder = chain.request().newBuilder();

        // `header` replaces any value already set under the same name.
        requestBuilder.header("Accept", "application/json");
        requestBuilder.header("Content-Type", "application/json");
        requestBuilder.header("Api-Key", "YOUR_API_KEY");
        requestBuilder.header("App-Client", "android");
        requestBuilder.header("App-Version", "1.3.2");

        String token = SessionManager.getString("IDsiF2G6Y9C5UkkvfAN");
        // A token that is blank after trimming sends no Authorization header.
        if (!token.trim().isEmpty()) {
            requestBuilder.header("Authorization", "Bearer " + token);
        }

        return chain.proceed(requestBuilder.build());
    }
}
