/*
 * Binds the ride row where a CPS code is typed and confirmed. The constructor looks up six child
 * views in a fixed order, packs them with the RelativeLayout root into a SixViewBinding, and
 * attaches a RideClickHandler of type 1 to the confirm button so a tap sends the typed code
 * through the ride activity. A missing view aborts construction with a NullPointerException naming
 * it.
 */
package app.ride;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SixViewBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.torretra.android.R;
import com.torretra.android.controller.view.AEViewProgressContainer;

import views.ViewFinder;

public final class CpsConfirmViewHolder extends RecyclerView.ViewHolder {
    public final SixViewBinding binding;

    public CpsConfirmViewHolder(View itemView) {
        super(itemView);

        // missingId always holds the ID of the lookup about to run, so when a nested check fails
        // the throw below names the first absent view; if the button is missing, the nesting stops
        // right after missingId was set to the button's ID.
        int missingId = R.id.aeviewprogresscontainer_ride_section_cps_confirm;
        AEViewProgressContainer aeviewprogresscontainer_ride_section_cps_confirm = (AEViewProgressContainer) ViewFinder.findChildViewById(itemView, R.id.aeviewprogresscontainer_ride_section_cps_confirm);
        if (aeviewprogresscontainer_ride_section_cps_confirm != null) {
            missingId = R.id.button_ride_section_cps_confirm;
            Button button_ride_section_cps_confirm = (Button) ViewFinder.findChildViewById(itemView, R.id.button_ride_section_cps_confirm);
            if (button_ride_section_cps_confirm != null) {
                missingId = R.id.edittext_ride_section_cps_confirm;
                EditText edittext_ride_section_cps_confirm = (EditText) ViewFinder.findChildViewById(itemView, R.id.edittext_ride_section_cps_confirm);
                if (edittext_ride_section_cps_confirm != null) {
                    missingId = R.id.linearlayout_ride_section_cps_checks;
                    LinearLayout linearlayout_ride_section_cps_checks = (LinearLayout) ViewFinder.findChildViewById(itemView, R.id.linearlayout_ride_section_cps_checks);
                    if (linearlayout_ride_section_cps_checks != null) {
                        missingId = R.id.linearlayout_ride_section_cps_confirm;
                        LinearLayout linearlayout_ride_section_cps_confirm = (LinearLayout) ViewFinder.findChildViewById(itemView, R.id.linearlayout_ride_section_cps_confirm);
                        if (linearlayout_ride_section_cps_confirm != null) {
                            missingId = R.id.textview_ride_section_cps_confirm;
                            TextView textview_ride_section_cps_confirm = (TextView) ViewFinder.findChildViewById(itemView, R.id.textview_ride_section_cps_confirm);
                            if (textview_ride_section_cps_confirm != null) {
                                // The root is cast to RelativeLayout here, so an item view of
                                // another type fails with ClassCastException even when all six
                                // children exist.
                                binding = new SixViewBinding((RelativeLayout) itemView, aeviewprogresscontainer_ride_section_cps_confirm, button_ride_section_cps_confirm, edittext_ride_section_cps_confirm, linearlayout_ride_section_cps_checks, linearlayout_ride_section_cps_confirm, textview_ride_section_cps_confirm, 17);
                                // The handler keeps this holder as its target and, on click, casts
                                // binding field q to EditText to read the typed code.
                                button_ride_section_cps_confirm.setOnClickListener(new RideClickHandler(this, 1));
                                // Returning here is the only path that skips the throw below.
                                return;
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName turns the stored ID into its
        // resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(itemView.getResources().getResourceName(missingId)));
    }
}
