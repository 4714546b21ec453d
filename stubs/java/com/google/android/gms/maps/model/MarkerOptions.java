// Stand-in for play-services-maps' MarkerOptions (not served by any registry).
package com.google.android.gms.maps.model;

/**
 * Stores title and snippet but, unlike the real MarkerOptions, has no getters for them, so only
 * the position can be read back.
 */
public final class MarkerOptions {
    private LatLng position;
    private String title;
    private String snippet;

    public MarkerOptions position(LatLng latLng) {
        position = latLng;
        return this;
    }

    public LatLng getPosition() {
        return position;
    }

    public MarkerOptions title(String title) {
        this.title = title;
        return this;
    }

    public MarkerOptions snippet(String snippet) {
        this.snippet = snippet;
        return this;
    }
}
