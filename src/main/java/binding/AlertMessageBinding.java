/*
 * Looks up the alert layout's four views once, when built, so the alert and terms screens read
 * them as fields; the root passed in must contain that layout, since each field comes from
 * findViewById on it.
 */
package binding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

/** Views of R.layout.activity_alert_message, shared by the alert and the terms screens. */
public final class AlertMessageBinding {
    public final View progressView;
    public final Button confirmButton;
    public final TextView messageText;
    public final TextView linkText;

    /**
     * A root lacking one of these ids leaves the matching field null rather than failing here.
     */
    public AlertMessageBinding(View root) {
        this.progressView = root.findViewById(com.torretra.android.R.id.framelayout_alert_message_activity_progress);
        this.confirmButton = root.findViewById(com.torretra.android.R.id.button_alert_message_activity_confirm);
        this.messageText = root.findViewById(com.torretra.android.R.id.textview_alert_message_activity_message);
        this.linkText = root.findViewById(com.torretra.android.R.id.textview_alert_message_activity_link);
    }
}
