package app.binding;

import android.view.View;

/** Views of R.layout.aeview_spinnerfield: n the icon, o the spinner. */
public final class SpinnerFieldBinding {
    public final View root;
    public final View n;
    public final View o;

    public SpinnerFieldBinding(View root, View n, View o) {
        this.root = root;
        this.n = n;
        this.o = o;
    }
}
