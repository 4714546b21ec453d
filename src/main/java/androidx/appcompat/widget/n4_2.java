package androidx.appcompat.widget;

import android.view.View;

/**
 * The app's own binding of a root (also n) and six child views, shared by several layouts; kind
 * tells which layout built it. The children go in the order o, p, q, r, m, s. Not an AppCompat
 * class, despite its package.
 */
public final class n4_2 {
    public final View root;
    public final Object m;
    public final Object n;
    public final Object o;
    public final Object p;
    public final Object q;
    public final Object r;
    public final Object s;
    public final int kind;
    /** The place screens' search field (p). */
    public final Object searchInput;

    public n4_2(View root, Object o, Object p, Object q, Object r, Object m, Object s, int kind) {
        this.root = root;
        this.n = root;
        this.m = m;
        this.o = o;
        this.p = p;
        this.q = q;
        this.r = r;
        this.s = s;
        this.kind = kind;
        this.searchInput = p;
    }

    public View i() {
        return root;
    }
}
