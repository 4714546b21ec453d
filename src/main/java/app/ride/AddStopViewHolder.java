/*
 * Binds one ride list row that holds the add stop announce button, wrapping the LinearLayout root
 * and that button in an AnnounceButtonViewHolder whose button RideClickHandler type 0 later reads
 * and locks.
 */
package app.ride;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.AnnounceButtonViewHolder;

import com.torretra.android.R;
import com.torretra.android.controller.view.AEViewAnnounceButton;

import views.ViewFinder;

public final class AddStopViewHolder extends RecyclerView.ViewHolder {
    public final AnnounceButtonViewHolder binding;

    public AddStopViewHolder(View itemView) {
        super(itemView);

        AEViewAnnounceButton announceButton = (AEViewAnnounceButton) ViewFinder.findChildViewById(itemView, R.id.aeviewannouncebutton_ride_add_stop_viewholder_add);
        if (announceButton == null) {
            // Fails at holder creation with the resource name of the absent ID, so a layout
            // without this button breaks here rather than when the button is used.
            throw new NullPointerException("Missing required view with ID: ".concat(itemView.getResources().getResourceName(R.id.aeviewannouncebutton_ride_add_stop_viewholder_add)));
        }
        // The root view must be a LinearLayout
        LinearLayout root = (LinearLayout) itemView;
        binding = new AnnounceButtonViewHolder(root, announceButton);
    }
}
