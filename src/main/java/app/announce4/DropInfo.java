/*
 * Supplies the drop city and point that DropPointFragment shows, and a city id of -1 makes the
 * fragment skip the pickup search.
 */
package app.announce4;

import com.torretra.android.model.api.search.ApiSearchPickupPoint;
import com.google.android.gms.maps.model.LatLng;

public interface DropInfo {
    ApiSearchPickupPoint getDropPoint();
    int getDropCityId();
    LatLng getDropCityLatLng();
    String getDropCityName();
}
