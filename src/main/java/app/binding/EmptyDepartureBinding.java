package app.binding;

import android.view.View;

/** Views of R.layout.viewholder_my_departure_empty: the row and its text (n). */
public final class EmptyDepartureBinding {
    public final View root;
    public final View n;

    public EmptyDepartureBinding(int variant, View root, View n) {
        this.root = root;
        this.n = n;
    }
}
