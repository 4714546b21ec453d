// Stand-in for play-services-maps' LatLngBounds (not served by any registry): the box from its
// southwest to its northeast corner; west may exceed east when the box crosses the antimeridian.
package com.google.android.gms.maps.model;

public final class LatLngBounds {
    public final LatLng southwest;
    public final LatLng northeast;

    public LatLngBounds(LatLng southwest, LatLng northeast) {
        this.southwest = southwest;
        this.northeast = northeast;
    }
}
