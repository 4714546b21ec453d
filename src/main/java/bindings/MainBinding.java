package bindings;

import android.view.View;
import android.widget.LinearLayout;

/** A row root with three text views, in the order given. */
public final class MainBinding {
    public final LinearLayout root;
    public final View firstView;
    public final View secondView;
    public final View thirdView;

    public MainBinding(LinearLayout root, View firstView, View secondView, View thirdView, int kind) {
        this.root = root;
        this.firstView = firstView;
        this.secondView = secondView;
        this.thirdView = thirdView;
    }
}
