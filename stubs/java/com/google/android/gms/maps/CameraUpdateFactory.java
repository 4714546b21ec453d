// Stand-in for play-services-maps' CameraUpdateFactory (not served by any registry).
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

public final class CameraUpdateFactory {
    private CameraUpdateFactory() { }

    public static CameraUpdate newLatLng(LatLng latLng) {
        return new CameraUpdate(latLng);
    }

    /** To the centre of the bounds (the padding only matters on a drawn map). */
    public static CameraUpdate newLatLngBounds(LatLngBounds bounds, int padding) {
        double west = bounds.southwest.longitude;
        double east = bounds.northeast.longitude;
        if (west > east) east += 360.0;
        double longitude = (west + east) / 2.0;
        if (longitude > 180.0) longitude -= 360.0;
        return new CameraUpdate(new LatLng((bounds.southwest.latitude + bounds.northeast.latitude) / 2.0, longitude));
    }
}
