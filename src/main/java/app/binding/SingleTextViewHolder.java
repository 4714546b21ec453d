/*
 * Wraps one text view in a final field for direct access, with no lookup or checks.
 */
package app.binding;

import android.widget.TextView;

public final class SingleTextViewHolder {

    public final TextView textView;

    public SingleTextViewHolder(TextView textView) {
        this.textView = textView;
    }

}
