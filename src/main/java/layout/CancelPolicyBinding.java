package layout;

import android.view.View;

/**
 * Views of R.layout.activity_ride (RideActivity): the ride strip (date, lock icon) above the ride's
 * rows. The progress, e-mail and password slots are those of the fingerprint log-in screen, which
 * the same binding class serves.
 */
public final class CancelPolicyBinding {
    public final View root;
    public View dateText;
    public View lockIcon;
    public View rideInfoLayout;
    public View recyclerView;
    public View progressBar;
    public View emailInput;
    public View passwordInput;

    public CancelPolicyBinding(View root, View rideInfoLayout, View dateText, View lockIcon, View recyclerView) {
        this.root = root;
        this.rideInfoLayout = rideInfoLayout;
        this.dateText = dateText;
        this.lockIcon = lockIcon;
        this.recyclerView = recyclerView;
    }

    public View getRoot() {
        return root;
    }
}
