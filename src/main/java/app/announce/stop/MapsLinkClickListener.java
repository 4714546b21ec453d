/*
 * Click handler shared by views of AnnounceStopFragment, chosen by mode: mode 0 opens map
 * directions to the pickup point, and any other mode starts the pickup search.
 */
package app.announce.stop;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.google.android.gms.maps.model.LatLng;

public final class MapsLinkClickListener implements View.OnClickListener {
    public final AnnounceStopFragment fragment;
    public final int mode;

    public MapsLinkClickListener(AnnounceStopFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                LatLng place = fragment.pickupPoint.getLatLng();
                // Coordinates become "lat,lng", so 45.5 and 6.1 give "45.5,6.1"; with no point the
                // string stays empty and the click does nothing.
                String coords = place == null ? "" : place.latitude + "," + place.longitude;
                if (!coords.equals("")) {
                    Uri uri = Uri.parse("https://www.google.com/maps/dir/?api=1&destination=" + coords);
                    fragment.startActivity(new Intent(Intent.ACTION_VIEW, uri));
                }
                break;

            default:
                fragment.launchPickupSearch();
                break;
        }
    }
}
