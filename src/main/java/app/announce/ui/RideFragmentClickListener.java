/*
 * One click handler serves three controls of the car edit fragment, chosen by mode. Mode 0 opens
 * the car model picker, mode 1 opens the seat count picker, and any other value shows an info
 * alert built from the fragment's content strings. Each picker disables its field before opening
 * and runs in the child fragment manager.
 */
package app.announce.ui;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.torretra.android.R;
import com.torretra.android.model.api.general.ApiCar;

import java.util.ArrayList;

import announce.ui.CarModelDialogFragment;
import announce.ui.SeatCountDialogFragment;

public final class RideFragmentClickListener implements android.view.View.OnClickListener {
    public final int mode;
    public final EditAnnounceCarFragment fragment;

    public RideFragmentClickListener(EditAnnounceCarFragment editAnnounceCarFragment, int mode) {
        this.mode = mode;
        this.fragment = editAnnounceCarFragment;
    }

    public final void onClick(android.view.View view) {
        ApiCar car = null;
        EditAnnounceCarFragment fragment = this.fragment;
        if (mode == 0) {
            ((TextView) fragment.binding.carModelField).setEnabled(false);
            ArrayList<ApiCar> items = fragment.items;
            // The preselected car is the first non-null entry whose id is not -1 and matches the
            // fragment's carId. With no match, null is passed and the picker opens without a
            // selection.
            for (ApiCar candidate : items) {
                if (candidate != null && candidate.getId() != -1 && candidate.getId() == fragment.carId) {
                    car = candidate;
                    break;
                }
            }
            CarModelDialogFragment.newInstance(items, car).show(fragment.getChildFragmentManager(), "model");
        } else if (mode != 1) {
            int initialValue = EditAnnounceCarFragment.INITIAL_VALUE;
            AlertDialog.Builder builder = new AlertDialog.Builder(fragment.requireContext());
            builder.setTitle(fragment.content.getString("announce.payment cps"));
            builder.setMessage(fragment.content.getString("announce.cps more info"));
            builder.setCancelable(true);
            builder.setPositiveButton(R.string.dialog_ok, null);
            builder.show();
        } else {
            ((TextView) fragment.binding.seatsField).setEnabled(false);
            int currentSeats = fragment.seats;
            SeatCountDialogFragment seatCountDialogFragment = new SeatCountDialogFragment();
            Bundle bundle = new Bundle();
            // The picker gets a fixed cap of 5 seats along with the current count.
            bundle.putInt("ARG_AVAILABLE_SEATS", 5);
            bundle.putInt("ARG_CURRENT_SEAT", currentSeats);
            seatCountDialogFragment.setArguments(bundle);
            seatCountDialogFragment.show(fragment.getChildFragmentManager(), "seats");
        }
    }
}
