package app.binding;

import android.view.View;

/**
 * Views of R.layout.aeview_filters: m days, n cities, p preferences, q price, r seats, s time.
 */
public final class FiltersBinding {
    public final View root;
    public final View m;
    public final View n;
    public final View p;
    public final View q;
    public final View r;
    public final View s;

    public FiltersBinding(View root, View m, View n, View p, View q, View r, View s) {
        this.root = root;
        this.m = m;
        this.n = n;
        this.p = p;
        this.q = q;
        this.r = r;
        this.s = s;
    }
}
