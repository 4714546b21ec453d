/*
 * Holds the car colour circle's root and its background, border, car and communauto views; the
 * constructor stores each argument in the final field of the same name, unchecked.
 */
package app.binding;

import android.view.View;

/** Views of R.layout.aeview_carcolorcircle. */
public final class CarColorCircleBinding {
    public final View root;
    public final View background;
    public final View border;
    public final View car;
    public final View communauto;

    public CarColorCircleBinding(View root, View background, View border, View car, View communauto) {
        this.root = root;
        this.background = background;
        this.border = border;
        this.car = car;
        this.communauto = communauto;
    }
}
