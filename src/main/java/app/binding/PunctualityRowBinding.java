package app.binding;

import android.view.View;

/** Views of R.layout.viewholder_punctuality: the person's name and their punctuality picker. */
public final class PunctualityRowBinding {
    public final View root;
    public final View nameView;
    public final View punctualityView;

    public PunctualityRowBinding(View root, View nameView, View punctualityView) {
        this.root = root;
        this.nameView = nameView;
        this.punctualityView = punctualityView;
    }
}
