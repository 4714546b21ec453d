/*
 * Abstract base for places, requiring each subclass to supply an id, a title, a name and a map
 * position.
 */
package com.torretra.android.model.api.search;

import com.torretra.android.model.api.base.AEBaseSerializer;
import com.google.android.gms.maps.model.LatLng;

public abstract class ApiPlace extends AEBaseSerializer {

     public abstract Integer getId();

     public abstract String getTitle();

     public abstract String getName();

     public abstract LatLng getLatLng();

}
