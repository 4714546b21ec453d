package app.network;

import app.prefs.Telemetry;
import lc.Interceptor;
import lc.Response;
import lc.o0_2;
import qc.RealInterceptorChain;

public final class DefaultHeadersInterceptor implements Interceptor {
    @Override
    public final Response intercept(RealInterceptorChain chain) {
        // Applied to every request that passes this interceptor.
        o0_2 requestBuilder = chain.e.t();

        requestBuilder.c("Accept", "application/json");
        requestBuilder.c("Content-Type", "application/json");
        requestBuilder.c("Api-Key", "YOUR_API_KEY");
        requestBuilder.c("App-Client", "android");
        requestBuilder.c("App-Version", "1.3.2");

        String token = Telemetry.getString("IDsiF2G6Y9C5UkkvfAN");
        // A blank or whitespace-only token sends no Authorization header.
        if (!token.trim().isEmpty()) {
            requestBuilder.c("Authorization", "Bearer " + token);
        }

        return chain.b(requestBuilder.b());
    }
}
