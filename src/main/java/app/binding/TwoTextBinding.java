package app.binding;

import android.widget.TextView;

/**
 * Holds two text views in the order given; neither is checked for null.
 */
public final class TwoTextBinding {
    public final TextView firstTextView;
    public final TextView secondTextView;

    public TwoTextBinding(TextView firstTextView, TextView secondTextView) {
        this.firstTextView = firstTextView;
        this.secondTextView = secondTextView;
    }
}
