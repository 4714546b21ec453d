package binding;

import android.view.View;

/**
 * Views of the evaluation steps fragment_punctuality (next, skip, list) and
 * fragment_did_not_carpool (next, comment, description). The comment field is also read as
 * commentInput.
 */
public final class MainBinding {
    public final View root;
    public final View firstView;
    public final View secondView;
    public final View thirdView;
    public final View commentInput;

    public MainBinding(View root, View firstView, View secondView, View thirdView, int variant) {
        this.root = root;
        this.firstView = firstView;
        this.secondView = secondView;
        this.thirdView = thirdView;
        this.commentInput = secondView;
    }
}
