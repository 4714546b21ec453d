package app.binding;

import android.view.View;

/**
 * Views of R.layout.aeview_driverinfo: o the ratings, p/q/r the licence/mail/phone badges, s the
 * security checks, m the licence message.
 */
public final class DriverInfoBinding {
    public final View root;
    public final View o;
    public final View p;
    public final View q;
    public final View r;
    public final View s;
    public final View m;

    public DriverInfoBinding(View root, View o, View p, View q, View r, View s, View m) {
        this.root = root;
        this.o = o;
        this.p = p;
        this.q = q;
        this.r = r;
        this.s = s;
        this.m = m;
    }
}
