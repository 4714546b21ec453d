package app.binding;

import android.view.View;

/**
 * Views of R.layout.aeview_ratings: o comfort, m courtesy, p reliability, q punctuality, r
 * security, s overall.
 */
public final class RatingsBinding {
    public final View root;
    public final View o;
    public final View m;
    public final View p;
    public final View q;
    public final View r;
    public final View s;

    public RatingsBinding(View root, View o, View m, View p, View q, View r, View s) {
        this.root = root;
        this.o = o;
        this.m = m;
        this.p = p;
        this.q = q;
        this.r = r;
        this.s = s;
    }
}
