package app.binding;

import android.view.View;
import android.widget.LinearLayout;

/**
 * View binding of the message to passengers (fragment_announce_passenger_message): the message
 * field (also read as n) and the save button (also read as o).
 */
public final class PassengerMessageBinding {

    public final LinearLayout root;
    public final View messageInput, n;
    public final View saveButton, o;

    public PassengerMessageBinding(LinearLayout root, View messageInput, View saveButton) {
        this.root = root;
        this.messageInput = this.n = messageInput;
        this.saveButton = this.o = saveButton;
    }
}
