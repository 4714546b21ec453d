/*
 * Binds the ride row with the edit car and price announce button: the constructor finds the button
 * by ID, throws with the missing resource name if it is absent, and pairs the LinearLayout root
 * with the button in an AnnounceButtonViewHolder. RideClickHandler type 4 reads that button to
 * lock it before starting the car edit screen.
 */
package app.ride;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.AnnounceButtonViewHolder;

import com.torretra.android.R;
import com.torretra.android.controller.view.AEViewAnnounceButton;

import views.ViewFinder;

public final class EditCarViewHolder extends RecyclerView.ViewHolder {
    public static final int defaultValue = 0;

    public final AnnounceButtonViewHolder binding;

    public EditCarViewHolder(View itemView) {
        super(itemView);

        AEViewAnnounceButton announceButton = (AEViewAnnounceButton) ViewFinder.findChildViewById(itemView, R.id.aeviewannouncebutton_ride_edit_car_and_price_viewholder_edit);
        if (announceButton == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(itemView.getResources().getResourceName(R.id.aeviewannouncebutton_ride_edit_car_and_price_viewholder_edit)));
        }
        // The root view must be a LinearLayout
        LinearLayout root = (LinearLayout) itemView;
        binding = new AnnounceButtonViewHolder(root, announceButton);
    }
}
