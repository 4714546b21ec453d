package binding;

import android.view.View;

/** Views of R.layout.activity_friends: the names' list, the confirm button and the progress overlay. */
public final class FriendsBinding {
    public final View root;
    public final View namesLayout;
    public final View confirmButton;
    public final View progressView;

    public FriendsBinding(View root, View namesLayout, View confirmButton, View progressView) {
        this.root = root;
        this.namesLayout = namesLayout;
        this.confirmButton = confirmButton;
        this.progressView = progressView;
    }
}
