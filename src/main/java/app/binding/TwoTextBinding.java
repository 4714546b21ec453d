/*
 * Keeps two text views together; the constructor takes the message view before the title view.
 */
package app.binding;

import android.widget.TextView;

public final class TwoTextBinding {
    public final TextView messageView;
    public final TextView titleView;

    public TwoTextBinding(TextView messageView, TextView titleView) {
        this.messageView = messageView;
        this.titleView = titleView;
    }
}
