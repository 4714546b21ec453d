package app.binding;

import android.view.View;

/**
 * Views of R.layout.aeview_pickuppoint: map the map frame, n its holder, m the detail, q the
 * address, r the name, s the no-location text.
 */
public final class PickupPointBinding {
    public final View root;
    public final View map;
    public final View n;
    public final View m;
    public final View q;
    public final View r;
    public final View s;

    public PickupPointBinding(View root, View map, View n, View m, View q, View r, View s) {
        this.root = root;
        this.map = map;
        this.n = n;
        this.m = m;
        this.q = q;
        this.r = r;
        this.s = s;
    }
}
