/*
 * Wraps an inflated row view and its announce-button child for direct field access. bind finds the
 * child by resource ID and throws NullPointerException naming that ID when it is absent; otherwise
 * it casts the given view to LinearLayout as the root.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import com.torretra.android.R;
import com.torretra.android.controller.view.AEViewAnnounceButton;

import views.ViewFinder;

public final class AnnounceButtonViewHolder {
    public final LinearLayout root;
    public final AEViewAnnounceButton announceButton;

    public AnnounceButtonViewHolder(LinearLayout root, AEViewAnnounceButton announceButton) {
        this.root = root;
        this.announceButton = announceButton;
    }

    public static AnnounceButtonViewHolder bind(View view) {
        final AEViewAnnounceButton announceButton = (AEViewAnnounceButton) ViewFinder.findView(view, R.id.aeviewannouncebutton_ride_stop_viewholder_stop);
        if (announceButton == null) {
            // The full resource name makes the message say which view is missing, instead of
            // giving a bare integer.
            final String missingId = view.getResources().getResourceName(R.id.aeviewannouncebutton_ride_stop_viewholder_stop);
            throw new NullPointerException("Missing required view with ID: " + missingId);
        }
        // The root must be a LinearLayout.
        LinearLayout rootView = (LinearLayout) view;
        return new AnnounceButtonViewHolder(rootView, announceButton);
    }

}
