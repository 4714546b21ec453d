/*
 * Builds and keeps one shared Retrofit ApiService. The context constructor puts together an OkHttp
 * client with a disk cache, a shared token-refresh authenticator, logging, three
 * CacheControlInterceptor instances and an in-memory cookie jar. It then builds a Gson with a
 * fixed date format and the trip and settings adapters, and binds both to the api_url resource.
 * getInstance creates this holder lazily from the application, and getApi reads the service from
 * primary. recordCachedCall adds request URLs to the quinary set while holding that set's lock.
 */
package app.network;

import android.content.Context;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

import com.torretra.android.AEApplication;
import com.torretra.android.R;
import com.torretra.android.model.api.trip.ApiBaseTrip;
import com.torretra.android.model.api.trip.ApiBaseTripDeserializer;
import com.torretra.android.model.api.trip.ApiEvaluationTrip;
import com.torretra.android.model.api.trip.ApiEvaluationTripCommonDeserializer;
import com.torretra.android.model.api.trip.ApiTrip;
import com.torretra.android.model.api.trip.ApiTripCommonDeserializer;
import com.torretra.android.model.requests.settings.RequestUpdateSettings;
import com.torretra.android.model.requests.settings.SettingsSerializer;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.File;
import java.util.HashSet;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;
import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public final class SettingsApiHolder {
    /**
     * Set on the first getInstance call and reused by every later call.
     */
    public static SettingsApiHolder instance;
    // selects which role (view binding, builder, settings or API holder) this instance plays
    public final int variant;
    /**
     * For the context-built holder this is the ApiService, or null when no context was given;
     * getRoot reads the same slot as a LinearLayout.
     */
    public Object primary;
    public Object secondary;
    public Object tertiary;
    public Object quaternary;
    public Object quinary;
    public Object senary;
    public Object septenary;
    public Object octonary;
    public Object nonary;

    /**
     * Stores the nine values by position; a reader that casts a slot to a type the caller didn't
     * supply fails with ClassCastException.
     */
    public SettingsApiHolder(Object obj, Object obj2, Object obj3, Object obj4, Object obj5, Object obj6, Object obj7, Object obj8, Object obj9, int variant) {
        this.variant = variant;
        this.primary = obj;
        this.secondary = obj2;
        this.tertiary = obj3;
        this.quaternary = obj4;
        this.quinary = obj5;
        this.senary = obj6;
        this.septenary = obj7;
        this.octonary = obj8;
        this.nonary = obj9;
    }

    public SettingsApiHolder(int variant) {
        this.variant = variant;
        // Variants 10 and 11 keep Java's default null in every slot; other variants get null
        // everywhere except senary and septenary, which start as Boolean.FALSE.
        if (variant != 10 && variant != 11) {
            this.primary = null;
            this.secondary = null;
            this.tertiary = null;
            this.quaternary = null;
            this.quinary = null;
            this.senary = Boolean.FALSE;
            this.septenary = Boolean.FALSE;
            this.octonary = null;
            this.nonary = null;
        }
    }

    public SettingsApiHolder(Context context) {
        this.variant = 0;
        String apiUrl = null;
        this.tertiary = null;
        this.quaternary = new HashSet<>();
        this.quinary = new HashSet<>();
        this.senary = new HashSet<>();
        // Each interceptor receives this holder and a distinct number, 0 to 2; they must exist
        // before the client builder adds them below.
        this.septenary = new CacheControlInterceptor(this, 0);
        this.octonary = new CacheControlInterceptor(this, 1);
        this.nonary = new CacheControlInterceptor(this, 2);
        try {
            // 10L * 1024 * 1024 is 10,485,760 bytes; if this throws, tertiary stays null and the
            // builder below gets a null cache.
            this.tertiary = new Cache(new File(AEApplication.a().getCacheDir(), "http-cache"), 10L * 1024 * 1024);
        } catch (Exception e) {
            // the client is built without a cache when it can't be created
        }

        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
        HttpLoggingInterceptor.Level level = HttpLoggingInterceptor.Level.BASIC;
        loggingInterceptor.setLevel(level);

        OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
        // One authenticator is shared by every holder and is created only on first use.
        if (TokenRefreshAuthenticator.instance == null) {
            TokenRefreshAuthenticator.instance = new TokenRefreshAuthenticator();
        }
        TokenRefreshAuthenticator authenticator = TokenRefreshAuthenticator.instance;
        clientBuilder.authenticator(authenticator);
        clientBuilder.addInterceptor(loggingInterceptor);
        // The same logger is added at both levels, so BASIC lines appear for the whole call and
        // again for each network attempt.
        clientBuilder.addNetworkInterceptor(loggingInterceptor);

        // OkHttp runs application interceptors in the order they were added: logging, septenary,
        // octonary, then the default headers.
        clientBuilder.addInterceptor((Interceptor) this.septenary);
        clientBuilder.addInterceptor((Interceptor) this.octonary);
        clientBuilder.addInterceptor(new DefaultHeadersInterceptor());
        Interceptor networkInterceptor = (Interceptor) this.nonary;
        clientBuilder.addNetworkInterceptor(networkInterceptor);

        clientBuilder.cookieJar(new InMemoryCookieJar());

        // 60 seconds is 60,000 ms, which passes both checks: it is non-zero and fits in an int.
        long unitMillis = TimeUnit.SECONDS.toMillis(60L);
        if (unitMillis > 2147483647L) {
            throw new IllegalArgumentException(("timeout" + " too large.").toString());
        }
        if (unitMillis == 0L) {
            throw new IllegalArgumentException(("timeout" + " too small.").toString());
        }
        clientBuilder.readTimeout(unitMillis, TimeUnit.MILLISECONDS);
        clientBuilder.cache((Cache) this.tertiary);

        this.secondary = clientBuilder.build();

        GsonBuilder gsonBuilder = new GsonBuilder();
        // Dates are written and read to the second, with no time zone field.
        gsonBuilder.setDateFormat("yyyy'-'MM'-'dd'T'HH':'mm':'ss");
        gsonBuilder.registerTypeAdapter(ApiTrip.class, new ApiTripCommonDeserializer());
        gsonBuilder.registerTypeAdapter(ApiEvaluationTrip.class, new ApiEvaluationTripCommonDeserializer());
        gsonBuilder.registerTypeAdapter(RequestUpdateSettings.class, new SettingsSerializer());
        gsonBuilder.registerTypeAdapter(ApiBaseTrip.class, new ApiBaseTripDeserializer());
        Gson gson = gsonBuilder.create();
        // A null context leaves apiUrl null, and the method returns before Retrofit is built.
        if (context != null) {
            apiUrl = context.getResources().getString(R.string.api_url);
        }

        // With no context the HTTP client is still built but primary stays null.
        if (apiUrl == null) {
            return;
        }

        // Retrofit checks that the base URL ends in "/". Callbacks run on the main thread, where
        // Retrofit puts them on a device; it tells a device by its VM's name, which a JVM lacks.
        this.primary = new Retrofit.Builder()
                .baseUrl(apiUrl)
                .callbackExecutor(ContextCompat.getMainExecutor(context))
                .client((OkHttpClient) this.secondary)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .build()
                .create(ApiService.class);
    }

    /**
     * Passes the application object as the context, so the service is built on the first call.
     */
    public static SettingsApiHolder getInstance() {
        if (instance == null) {
            instance = new SettingsApiHolder(AEApplication.a());
        }
        return instance;
    }

    /**
     * Returns null if the holder was built without a context.
     */
    public static ApiService getApi() {
        return (ApiService) getInstance().primary;
    }

    public final LinearLayout getRoot() {
        return (LinearLayout) this.primary;
    }

    public final void recordCachedCall(Call call) {
        String url = call.request().url().toString();
        // The marker is 15 characters long, so "…/tripsCACHE_THIS_CALL" is recorded as "…/trips".
        if (url.endsWith("CACHE_THIS_CALL")) {
            url = url.substring(0, url.length() - 15);
        }
        // HashSet is not thread-safe, so callers on different threads lock on the set itself
        // before adding.
        synchronized (this.quinary) {
            ((HashSet) this.quinary).add(url);
        }
    }
}
