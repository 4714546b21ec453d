// Stand-in for the Places SDK's Place (not served by any registry): a place picked by the user,
// with the members that the code calls.
package com.google.android.libraries.places.api.model;

import com.google.android.gms.maps.model.LatLng;

public abstract class Place {
    /** The details that a fetch asks for. */
    public enum Field { ADDRESS, LAT_LNG, NAME }

    public abstract String getName();

    public abstract String getAddress();

    public abstract LatLng getLatLng();
}
