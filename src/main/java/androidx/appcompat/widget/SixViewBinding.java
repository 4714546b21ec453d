package androidx.appcompat.widget;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.torretra.android.R;

/**
 * The app's own binding of a root (also n) and six child views, shared by several layouts; kind
 * tells which layout built it. The children go in the order o, p, q, r, m, s. Not an AppCompat
 * class, despite its package.
 */
public final class SixViewBinding {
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

    public SixViewBinding(View root, Object o, Object p, Object q, Object r, Object m, Object s, int kind) {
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

    public View getRoot() {
        return root;
    }

    /**
     * The stop point form (fragment_announce_stop_point), kind 5: the scroll view root, the point
     * field o, the point card p, the time slots q, the drop-off switch r, the directions link m and
     * the pickup switch s.
     */
    public static SixViewBinding inflateStopPoint(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.fragment_announce_stop_point, container, false);
        return new SixViewBinding(view, view.findViewById(R.id.aeviewannouncefield_announce_stop_point),
                view.findViewById(R.id.aeviewpickuppoint_announce_stop_point), view.findViewById(R.id.aeviewspinnerfield_announce_stop_point),
                view.findViewById(R.id.switch_announce_stop_point_drop), view.findViewById(R.id.textview_route_announce_stop_point),
                view.findViewById(R.id.switch_announce_stop_point_pick), 5);
    }
}
