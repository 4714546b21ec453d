package app.network;

import a0.k_2;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cd.p0_2;
import cd.r_2;
import cd.u0_2;
import cd.v0_2;

import com.torretra.android.AEApplication;
import com.torretra.android.R;
import com.torretra.android.controller.view.AEViewProgressContainer;
import com.torretra.android.model.api.trip.ApiBaseTrip;
import com.torretra.android.model.api.trip.ApiBaseTripDeserializer;
import com.torretra.android.model.api.trip.ApiEvaluationTrip;
import com.torretra.android.model.api.trip.ApiEvaluationTripCommonDeserializer;
import com.torretra.android.model.api.trip.ApiTrip;
import com.torretra.android.model.api.trip.ApiTripCommonDeserializer;
import com.torretra.android.model.requests.settings.RequestUpdateSettings;
import com.torretra.android.model.requests.settings.SettingsSerializer;

import j$.util.Objects;

import java.io.File;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.Proxy;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import lc.d0_2;
import lc.j0_2;
import lc.l0_2;

import org.json.JSONObject;

import pa.n_2;
import pa.o_2;

import r5.l_2;

import t8.v_2;

import v8.c0_2;
import v8.k0_2;

public final class SettingsApiHolder implements o5.b_2 {
    public static SettingsApiHolder instance;
    // selects which role (view binding, builder, settings or API holder) this instance plays
    public final int variant;
    public Object primary;
    public Object secondary;
    public Object tertiary;
    public Object quaternary;
    public Object quinary;
    public Object senary;
    public Object septenary;
    public Object octonary;
    public Object nonary;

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
        // Variants 10 and 11 leave every field null; the rest start with senary and septenary set
        // to FALSE.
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

    public SettingsApiHolder(Context context, z8.e_2 settingsRequest, a6.d_2 timeProvider, z8.c_2 settingsParser, z8.c_2 cachedSettingsStore, i5.b_2 settingsCall, v_2 collectionState) {
        // octonary holds the current settings read by getCachedSettings and is seeded from the
        // time provider before first use.
        this.variant = 12;
        this.octonary = new AtomicReference<>();
        this.nonary = new AtomicReference<>(new b7.i_2());
        this.primary = context;
        this.secondary = settingsRequest;
        this.quaternary = timeProvider;
        this.tertiary = settingsParser;
        this.quinary = cachedSettingsStore;
        this.senary = settingsCall;
        this.septenary = collectionState;
        ((AtomicReference) this.octonary).set(a6.d_2.a(timeProvider));
    }

    public SettingsApiHolder(Context context) {
        this.variant = 0;
        String apiUrl = null;
        this.tertiary = null;
        this.quaternary = new HashSet<>();
        this.quinary = new HashSet<>();
        this.senary = new HashSet<>();
        // Each interceptor holds this holder; its index chooses its behaviour.
        this.septenary = new CacheControlInterceptor(this, 0);
        this.octonary = new CacheControlInterceptor(this, 1);
        this.nonary = new CacheControlInterceptor(this, 2);
        try {
            this.tertiary = new lc.h_2(new File(AEApplication.a().getCacheDir(), "http-cache"));
        } catch (Exception e) {
            // the client is built without a cache when it can't be created
        }

        yc.b_2 loggingInterceptor = new yc.b_2();
        yc.a_2 level = yc.a_2.BASIC;
        loggingInterceptor.a = level;

        j0_2 clientBuilder = new j0_2();
        if (TokenRefreshAuthenticator.instance == null) {
            TokenRefreshAuthenticator.instance = new TokenRefreshAuthenticator();
        }
        TokenRefreshAuthenticator authenticator = TokenRefreshAuthenticator.instance;
        clientBuilder.g = authenticator;
        // The logging interceptor is registered both through a(...) and in list d, so it is in
        // both interceptor lists.
        clientBuilder.a(loggingInterceptor);
        clientBuilder.d.add(loggingInterceptor);

        clientBuilder.a((d0_2) this.septenary);
        clientBuilder.a((d0_2) this.octonary);
        clientBuilder.a(new DefaultHeadersInterceptor());
        // Index 2 goes into list d, while indexes 0 and 1 were added through a(...).
        d0_2 networkInterceptor = (d0_2) this.nonary;
        clientBuilder.d.add(networkInterceptor);

        clientBuilder.j = new InMemoryCookieJar();

        // 60 seconds is 60000 ms, inside int range and non-zero, so neither check can throw with
        // this constant.
        long unitMillis = TimeUnit.SECONDS.toMillis(60L);
        if (unitMillis > 2147483647L) {
            throw new IllegalArgumentException(("timeout" + " too large.").toString());
        }
        if (unitMillis == 0L) {
            throw new IllegalArgumentException(("timeout" + " too small.").toString());
        }
        clientBuilder.t = (int) unitMillis;
        // Null when the cache directory could not be opened, which gives a client without a cache.
        clientBuilder.k = (lc.h_2) this.tertiary;

        this.secondary = new l0_2(clientBuilder);

        o_2 gsonBuilder = new o_2();
        gsonBuilder.h = "yyyy'-'MM'-'dd'T'HH':'mm':'ss";
        gsonBuilder.b(new ApiTripCommonDeserializer(), ApiTrip.class);
        gsonBuilder.b(new ApiEvaluationTripCommonDeserializer(), ApiEvaluationTrip.class);
        gsonBuilder.b(new SettingsSerializer(), RequestUpdateSettings.class);
        gsonBuilder.b(new ApiBaseTripDeserializer(), ApiBaseTrip.class);
        n_2 gson = gsonBuilder.a();
        if (context != null) {
            apiUrl = context.getResources().getString(R.string.api_url);
        }

        // With no context, as from getInstance, the HTTP client is still built but primary stays
        // null, so getApi returns null.
        if (apiUrl == null) {
            return;
        }

        p0_2 platform = p0_2.c;
        ArrayList converterFactories = new ArrayList<>();
        ArrayList callAdapterFactories = new ArrayList<>();
        lc.c0_2 url = b6.a_2.n(apiUrl);
        List pathSegments = url.f;
        if (!"".equals(pathSegments.get(pathSegments.size() - 1))) {
            throw new IllegalArgumentException("baseUrl must end in /: " + url);
        }

        converterFactories.add(new dd.a_2(gson));
        l0_2 client = (l0_2) this.secondary;

        Objects.requireNonNull(client, "client == null");

        Executor executor = platform.a();
        ArrayList adapterFactories = new ArrayList<>(callAdapterFactories);
        r_2 executorAdapter = new r_2(executor);
        // Call adapter factories are consulted in list order, so the executor adapter comes last
        // and cd.n_2.a, when platform.a is set, is tried before it.
        adapterFactories.addAll(platform.a ? Arrays.asList(new cd.i_2[]{cd.n_2.a, executorAdapter}) : Collections.singletonList(executorAdapter));

        // The capacity holds the built-in converter, the Gson converter and the optional platform
        // converter: 2 or 3 entries.
        ArrayList converters = new ArrayList<>(converterFactories.size() + 1 + (platform.a ? 1 : 0));
        cd.g_2 builtInConverter = new cd.g_2();
        builtInConverter.a = true;
        // The built-in converter goes first so it handles its own types before the Gson converter,
        // which accepts any type.
        converters.add(builtInConverter);
        converters.addAll(converterFactories);
        converters.addAll(platform.a ? Collections.singletonList(cd.c0_2.a) : Collections.emptyList());

        v0_2 retrofit = new v0_2(client, url, Collections.unmodifiableList(converters),
                Collections.unmodifiableList(adapterFactories), executor, false);
        if (!RemoteApi.class.isInterface()) {
            throw new IllegalArgumentException("API declarations must be interfaces.");
        }
        // Breadth-first walk over RemoteApi and all its superinterfaces; any generic interface
        // among them is rejected.
        ArrayDeque<Class<?>> interfaces = new ArrayDeque<>(1);
        interfaces.add(RemoteApi.class);
        while (!interfaces.isEmpty()) {
            Class<?> candidate = interfaces.removeFirst();

            if (candidate.getTypeParameters().length != 0) {
                StringBuilder message = new StringBuilder("Type parameters are unsupported on ");
                message.append(candidate.getName());
                if (candidate != RemoteApi.class) {
                    message.append(" which is an interface of ");
                    message.append(RemoteApi.class.getName());
                }
                throw new IllegalArgumentException(message.toString());
            }

            Collections.addAll(interfaces, candidate.getInterfaces());
        }

        // When retrofit.e is set, every non-static method is parsed now, so a bad declaration
        // fails here rather than on first call. Default methods are skipped when platform.a is
        // set.
        if (retrofit.e) {
            p0_2 eagerPlatform = p0_2.c;
            for (Method method : RemoteApi.class.getDeclaredMethods()) {
                if ((!eagerPlatform.a || !method.isDefault()) && !Modifier.isStatic(method.getModifiers())) {
                    retrofit.b(method);
                }
            }
        }

        // Every RemoteApi call is dispatched through u0_2 to the retrofit instance built above.
        this.primary = (RemoteApi) Proxy.newProxyInstance(
                RemoteApi.class.getClassLoader(),
                new Class[]{RemoteApi.class},
                new u0_2(retrofit));
    }

    /**
     * The shared instance is built with a null context, so it carries no API proxy.
     */
    public static SettingsApiHolder getInstance() {
        if (instance == null) {
            instance = new SettingsApiHolder(null);
        }
        return instance;
    }

    public static RemoteApi getApi() {
        return (RemoteApi) getInstance().primary;
    }

    public static SettingsApiHolder inflateIntermediatePrices(LayoutInflater layoutInflater) {
        View inflate = layoutInflater.inflate(R.layout.activity_intermediate_prices, null, false);
        // i always holds the ID being looked up, so the exception names the first missing view.
        int i = R.id.aeviewprogresscontainer_intermediate_prices_activity_cancel;
        AEViewProgressContainer aEViewProgressContainer = (AEViewProgressContainer) va.c_2.G(inflate, R.id.aeviewprogresscontainer_intermediate_prices_activity_cancel);
        if (aEViewProgressContainer != null) {
            i = R.id.aeviewprogresscontainer_intermediate_prices_activity_next;
            AEViewProgressContainer aEViewProgressContainer2 = (AEViewProgressContainer) va.c_2.G(inflate, R.id.aeviewprogresscontainer_intermediate_prices_activity_next);
            if (aEViewProgressContainer2 != null) {
                i = R.id.appBarLayout;
                View appBarView = va.c_2.G(inflate, R.id.appBarLayout);
                if (appBarView != null) {
                    androidx.appcompat.app.e_2 appBar = androidx.appcompat.app.e_2.g(appBarView);
                    i = R.id.button_intermediate_prices_activity_cancel;
                    Button button = (Button) va.c_2.G(inflate, R.id.button_intermediate_prices_activity_cancel);
                    if (button != null) {
                        i = R.id.button_intermediate_prices_activity_next;
                        Button button2 = (Button) va.c_2.G(inflate, R.id.button_intermediate_prices_activity_next);
                        if (button2 != null) {
                            i = R.id.linearlayout_intermediate_prices_activity_buttons;
                            LinearLayout linearLayout = (LinearLayout) va.c_2.G(inflate, R.id.linearlayout_intermediate_prices_activity_buttons);
                            if (linearLayout != null) {
                                i = R.id.recyclerview_intermediate_prices_activity;
                                RecyclerView recyclerView = (RecyclerView) va.c_2.G(inflate, R.id.recyclerview_intermediate_prices_activity);
                                if (recyclerView != null) {
                                    i = R.id.textview_intermediate_prices_activity_description;
                                    TextView textView = (TextView) va.c_2.G(inflate, R.id.textview_intermediate_prices_activity_description);
                                    if (textView != null) {
                                        return new SettingsApiHolder((LinearLayout) inflate, aEViewProgressContainer, aEViewProgressContainer2, appBar, button, button2, linearLayout, recyclerView, textView, 4);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a required child view is absent from the inflated layout.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    public final LinearLayout getRoot() {
        // Only valid for variant 4, where primary is the inflated root layout.
        return (LinearLayout) ((LinearLayout) this.primary);
    }

    public static void logSettings(JSONObject json, String s) {
        String format = k_2.l(s).append(json.toString()).toString();
        // Level 3 is Log.DEBUG; nothing is formatted for output unless debug logging is on for
        // this tag.
        if (Log.isLoggable("FirebaseCrashlytics", 3)) {
            Log.d("FirebaseCrashlytics", format, null);
        }
    }

    public final c0_2 buildProcessDetails() {
        String str = "";
        // Collects the name of every missing required field. With primary and tertiary null this
        // throws "Missing required properties: pid reasonCode". octonary and nonary may be null.
        if (this.primary == null) {
            str = " pid";
        }
        if (this.secondary == null) {
            str = str.concat(" processName");
        }
        if (this.tertiary == null) {
            str = k_2.x(str, " reasonCode");
        }
        if (this.quaternary == null) {
            str = k_2.x(str, " importance");
        }
        if (this.quinary == null) {
            str = k_2.x(str, " pss");
        }
        if (this.senary == null) {
            str = k_2.x(str, " rss");
        }
        if (this.septenary == null) {
            str = k_2.x(str, " timestamp");
        }
        if (str.isEmpty()) {
            return new c0_2(
                    (Integer) this.primary,
                    (String) this.secondary,
                    (Integer) this.tertiary,
                    (Integer) this.quaternary,
                    (Long) this.quinary,
                    (Long) this.senary,
                    (Long) this.septenary,
                    (String) this.octonary,
                    (List) this.nonary);
        }
        throw new IllegalStateException("Missing required properties:".concat(str));
    }

    public final k0_2 buildDeviceData() {
        String str = "";
        // All nine fields are required here.
        if (this.primary == null) {
            str = " arch";
        }
        if (this.secondary == null) {
            str = str.concat(" model");
        }
        if (this.tertiary == null) {
            str = k_2.x(str, " cores");
        }
        if (this.quaternary == null) {
            str = k_2.x(str, " ram");
        }
        if (this.quinary == null) {
            str = k_2.x(str, " diskSpace");
        }
        if (this.senary == null) {
            str = k_2.x(str, " simulator");
        }
        if (this.septenary == null) {
            str = k_2.x(str, " state");
        }
        if (this.octonary == null) {
            str = k_2.x(str, " manufacturer");
        }
        if (this.nonary == null) {
            str = k_2.x(str, " modelClass");
        }
        if (str.isEmpty()) {
            return new k0_2(
                    (Integer) this.primary,
                    (String) this.secondary,
                    (Integer) this.tertiary,
                    (Long) this.quaternary,
                    (Long) this.quinary,
                    (Boolean) this.senary,
                    (Integer) this.septenary,
                    (String) this.octonary,
                    (String) this.nonary);
        }
        throw new IllegalStateException("Missing required properties:".concat(str));
    }

    /**
     * Returns null on SKIP_CACHE_LOOKUP, on no cached data, on parse failure, on expiry, and when
     * any step throws.
     */
    public final z8.a_2 loadCachedSettings(z8.b_2 cacheBehavior) {
        z8.a_2 result = null;
        try {
            if (z8.b_2.SKIP_CACHE_LOOKUP.equals(cacheBehavior)) {
                return null;
            }
            JSONObject cachedJson = ((z8.c_2) this.quinary).b();

            if (cachedJson != null) {
                z8.a_2 settings = ((z8.c_2) this.tertiary).a(cachedJson);
                if (settings != null) {
                    logSettings(cachedJson, "Loaded cached settings: ");

                    long currentTimeMillis = System.currentTimeMillis();
                    // Settings are returned while their c value is at or after now;
                    // IGNORE_CACHE_EXPIRATION returns them even when expired.
                    if (z8.b_2.IGNORE_CACHE_EXPIRATION.equals(cacheBehavior) || settings.c >= currentTimeMillis) {
                        // a failure while logging still returns the settings
                        result = settings;
                        // Level 2 is Log.VERBOSE.
                        if (Log.isLoggable("FirebaseCrashlytics", 2)) {
                            Log.v("FirebaseCrashlytics", "Returning cached settings.", null);
                        }
                    } else if (Log.isLoggable("FirebaseCrashlytics", 2)) {
                        Log.v("FirebaseCrashlytics", "Cached settings have expired.", null);
                    }
                } else {
                    Log.e("FirebaseCrashlytics", "Failed to parse cached settings data.", null);
                }
            } else {
                if (Log.isLoggable("FirebaseCrashlytics", 3)) {
                    Log.d("FirebaseCrashlytics", "No cached settings data found.", null);
                }
            }
        } catch (Exception e) {
            Log.e("FirebaseCrashlytics", "Failed to get cached settings", e);
        }
        return result;
    }

    /**
     * Only valid for variant 12, whose constructor puts an AtomicReference in octonary.
     */
    public final z8.a_2 getCachedSettings() {
        return (z8.a_2) ((AtomicReference) this.octonary).get();
    }

    /**
     * Each provider is read on every call, so each call builds a new r5.j_2.
     */
    @Override
    public final Object get() {
        return new r5.j_2(
                (Context) ((hb.a_2) this.primary).get(),
                (n5.g_2) ((hb.a_2) this.secondary).get(),
                (s5.d_2) ((hb.a_2) this.tertiary).get(),
                (l_2) ((hb.a_2) this.quaternary).get(),
                (Executor) ((hb.a_2) this.quinary).get(),
                (t5.b_2) ((hb.a_2) this.senary).get(),
                (u5.a_2) ((hb.a_2) this.septenary).get(),
                (u5.a_2) ((hb.a_2) this.octonary).get(),
                (s5.c_2) ((hb.a_2) this.nonary).get()
        );
    }

    /**
     * Only valid for variant 0, where quinary is a HashSet; a duplicate URL is stored once.
     */
    public final void recordCachedCall(cd.h_2 call) {
        String url = ((lc.c0_2) call.M().b).b();
        if (url.endsWith("CACHE_THIS_CALL")) {
            // 15 is the length of "CACHE_THIS_CALL", so the URL is recorded without that trailing
            // marker; "/trips?CACHE_THIS_CALL" is stored as "/trips?". A URL without the marker is
            // recorded unchanged.
            url = url.substring(0, url.length() - 15);
        }
        ((HashSet) this.quinary).add(url);
    }
}
