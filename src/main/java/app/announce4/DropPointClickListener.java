/*
 * Handles taps in the drop point screen: action 0 opens the pickup search, and any other action
 * opens map directions to the drop point.
 */
package app.announce4;

import com.google.android.gms.maps.model.LatLng;

public final class DropPointClickListener implements android.view.View.OnClickListener {
    public final int action;
    public final DropPointFragment owner;

    public DropPointClickListener(DropPointFragment owner, int action) {
        this.action = action;
        this.owner = owner;
    }

    public final void onClick(android.view.View v) {
        int action = this.action;
        DropPointFragment owner = this.owner;
        if (action != 0) {
            LatLng destPointLatLng = owner.dropInfo.getDropPoint().getLatLng();
            // Coordinates are joined as latitude,longitude, so a point at 45.5 and -73.6 gives
            // 45.5,-73.6. A point with no LatLng yields an empty string, and no activity is
            // started.
            String latLng = destPointLatLng == null ? "" : (destPointLatLng.latitude + "," + destPointLatLng.longitude);
            if (!latLng.equals("")) {
                owner.startActivity(new android.content.Intent(android.content.Intent.ACTION_VIEW, android.net.Uri.parse(("https://www.google.com/maps/dir/?api=1&destination="
                    + latLng))));
            }
        } else {
            int clickPickup = DropPointFragment.CLICK_PICKUP;
            owner.openPickupSearch();
        }
    }
}
