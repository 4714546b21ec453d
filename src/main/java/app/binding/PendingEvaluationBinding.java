package app.binding;

import android.view.View;

/** Views of R.layout.viewholder_my_departure_pending_evaluation: the row, its image (n) and count (o). */
public final class PendingEvaluationBinding {
    public final View root;
    public final View n;
    public final View o;

    public PendingEvaluationBinding(View root, View n, View o, int variant) {
        this.root = root;
        this.n = n;
        this.o = o;
    }
}
