package com.torretra.android;

import android.app.Application;
import android.content.Context;

/**
 * The application: it gives the app-wide context to the code that has none at hand (the API
 * holder, the session store).
 */
public class AEApplication extends Application {
    private static AEApplication instance;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    public static Context a() {
        return instance;
    }
}
