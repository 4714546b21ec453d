/*
 * Supplies the city, date, time and pickup point that AnnouncePickupFragment.setPickupInfo loads
 * into its fields and search.
 */
package announce.pickup;

import com.torretra.android.model.api.search.ApiSearchPickupPoint;
import com.google.android.gms.maps.model.LatLng;

public interface PickupInfo {

  int getPickupCityId();

  LatLng getPickupCityLatLng();

  String getPickupCityName();

  String getPickupDate();

  ApiSearchPickupPoint getPickupPoint();

  String getPickupTime();
}
