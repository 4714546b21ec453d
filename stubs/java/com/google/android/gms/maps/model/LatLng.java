// Stand-in for play-services-maps' LatLng (not served by any registry): the value class that the
// models and views use, with the members that they call.
package com.google.android.gms.maps.model;

public final class LatLng {
    public final double latitude;
    public final double longitude;

    public LatLng(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }
}
