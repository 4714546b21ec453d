package app.binding;

import android.view.View;

/** Views of R.layout.aeview_scrollable: n the AEScrollView, o its inner LinearLayout. */
public final class ScrollableBinding {
    public final View root;
    public final View n;
    public final View o;

    public ScrollableBinding(View root, View n, View o) {
        this.root = root;
        this.n = n;
        this.o = o;
    }
}
