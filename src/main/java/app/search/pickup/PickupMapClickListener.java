/*
 * Routes a map-screen click to its owning fragment: kind 0 switches to the map, kind 1 picks the
 * selected point, and any other kind starts adding a new point.
 */
package app.search.pickup;

import android.view.View;

public final class PickupMapClickListener implements View.OnClickListener {

    public final int kind;
    public final SearchPickupMapFragment owner;

    public PickupMapClickListener(SearchPickupMapFragment owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        switch (kind) {
            case 0:
                owner.onSwitchToMapClick();
                break;
            case 1:
                // While no point is selected, the confirm click does nothing.
                if (owner.selectedPoint != null) {
                    owner.onPickupPointSelected(owner.selectedPoint);
                }
                break;
            default:
                owner.onAddPickupPoint();
                break;
        }
    }
}
