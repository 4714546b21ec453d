// Stand-in for the Places SDK's entry point (com.google.android.libraries.places, not served by
// any registry): hands out the client that the new pickup point screen searches with.
package com.google.android.libraries.places.api;

import android.content.Context;

import com.google.android.libraries.places.api.net.PlacesClient;

public final class Places {
    private Places() {}

    public static PlacesClient createClient(Context context) {
        return new PlacesClient();
    }
}
