package app.binding;

import android.view.View;

/** Views of R.layout.viewholder_car_preference: n the icon, o the label. */
public final class CarPreferenceBinding {
    public final View root;
    public final View n;
    public final View o;

    public CarPreferenceBinding(View root, View n, View o) {
        this.root = root;
        this.n = n;
        this.o = o;
    }
}
