/*
 * Binds the ride row with the delete stop announce button: the constructor finds the button by ID,
 * throws with the missing resource name if it is absent, and pairs the LinearLayout root with the
 * button in an AnnounceButtonViewHolder. RideClickHandler type 3 reads that button to lock it
 * before opening the stop deletion screen.
 */
package app.ride;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.AnnounceButtonViewHolder;

import com.torretra.android.R;
import com.torretra.android.controller.view.AEViewAnnounceButton;

import views.ViewFinder;

public final class DeleteStopViewHolder extends RecyclerView.ViewHolder {
    public static final int defaultValue = 0;

    public final AnnounceButtonViewHolder binding;

    public DeleteStopViewHolder(View itemView) {
        super(itemView);

        AEViewAnnounceButton announceButton = (AEViewAnnounceButton) ViewFinder.findChildViewById(itemView, R.id.aeviewannouncebutton_ride_delete_stop_viewholder);
        if (announceButton == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(itemView.getResources().getResourceName(R.id.aeviewannouncebutton_ride_delete_stop_viewholder)));
        }
        // The root view must be a LinearLayout
        LinearLayout root = (LinearLayout) itemView;
        binding = new AnnounceButtonViewHolder(root, announceButton);
    }
}
