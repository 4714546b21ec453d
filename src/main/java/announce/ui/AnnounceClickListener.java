/*
 * Handles three kinds of clicks for the car fragment, chosen by kind. Kind 0 opens the car model
 * picker, kind 1 opens the seat picker, and any other value opens a payment info dialog. Each
 * picker disables its field first, and the fragment re-enables the field when the picker closes or
 * reports a choice.
 */
package announce.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.torretra.android.R;
import com.torretra.android.model.api.general.ApiCar;

import java.util.ArrayList;

public final class AnnounceClickListener implements View.OnClickListener {

    public final int kind;
    public final AnnounceCarFragment owner;

    public AnnounceClickListener(AnnounceCarFragment owner, int action) {
        this.kind = action;
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0: {
                owner.binding.carModel.setEnabled(false);
                ApiCar car = null;
                ArrayList<ApiCar> source = owner.cars;
                for (ApiCar value : source) {
                    // Preselects the car now shown by matching its id in the loaded list. With
                    // carId -1 or no match, the dialog opens with no car selected.
                    if (value != null && value.getId() != -1 && value.getId() == owner.carId) {
                        car = value;
                        break;
                    }
                }
                CarModelDialogFragment.newInstance(source, car).show(owner.getChildFragmentManager(), "model");
                break;
            }

            case 1: {
                ((TextView) owner.binding.seatCount).setEnabled(false);
                int currentSeats = owner.seats;
                SeatCountDialogFragment dialog = new SeatCountDialogFragment();
                Bundle bundle = new Bundle();
                // The seat picker is offered five seats here, whatever car is chosen.
                bundle.putInt("ARG_AVAILABLE_SEATS", 5);
                bundle.putInt("ARG_CURRENT_SEAT", currentSeats);
                dialog.setArguments(bundle);
                dialog.show(owner.getChildFragmentManager(), "seats");
                break;
            }

            // Reached for kind 2, which CheckedChangeListener attaches to the payment explanation
            // when transfer is checked.
            default: {
                AlertDialog.Builder dialog = new AlertDialog.Builder(owner.requireContext());
                dialog.setTitle(owner.announce.getString("announce.payment cps"));
                dialog.setMessage(owner.announce.getString("announce.cps more info"));
                dialog.setCancelable(true);
                dialog.setPositiveButton(R.string.dialog_ok, null);
                dialog.show();
                break;
            }
        }
    }
}
