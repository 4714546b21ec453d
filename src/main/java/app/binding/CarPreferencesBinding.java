package app.binding;

import android.view.View;

/** Views of R.layout.aeview_carpreferences: n the list. */
public final class CarPreferencesBinding {
    public final View root;
    public final View n;

    public CarPreferencesBinding(View root, View n) {
        this.root = root;
        this.n = n;
    }
}
