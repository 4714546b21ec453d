/*
 * Handles the reply to a trip stop info request made for the pickup point fragment. On success it
 * stores the stop on the fragment, then fills the time slot spinner and sets switch and spinner
 * visibility from the stop's type. A failure or an error body shows an ErrorDialog over the
 * fragment instead.
 */
package app.announce2;

import android.view.View;
import android.widget.ArrayAdapter;

import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.ErrorDialog;

import retrofit2.Call;
import retrofit2.Response;

import app.network.BaseApiCallback;

import search.ui.ActionCallback;

import com.torretra.android.R;
import com.torretra.android.controller.view.AEViewSpinnerField;
import com.torretra.android.model.api.trip.ApiTripStopInfo;
import com.torretra.android.model.api.trip.ApiTripStopInfoTimeSlot;
import com.torretra.android.model.responses.ApiNestedResponse;
import com.torretra.android.model.responses.base.AEBaseResponse;

/**
 * Stop info request callback.
 */
public final class StopInfoRequestCallback extends BaseApiCallback {

    public final PickupPointFragment fragment;

    public StopInfoRequestCallback(PickupPointFragment pickupPointFragment) {
        super(true);

        this.fragment = pickupPointFragment;
    }

    @Override
    public void handleFailure(Call call, Throwable t) {
        // error
        ErrorDialog exceptionParser = new ErrorDialog(t);
        exceptionParser.show(this.fragment, null, true);
    }

    @Override
    public void handleSuccessBody(Response call, Object body) {
        // The body must be an ApiNestedResponse wrapping an ApiTripStopInfo, or the casts throw.
        // tripStop is stored before the binding check, so it is kept even when there is no binding
        // to update.
        this.fragment.tripStop = (ApiTripStopInfo) ((ApiNestedResponse) body).getApiNestedObjectAttributes();

        if (this.fragment.binding != null) {
            // ArrayAdapter shows each time slot using its toString text, in the order getTimeSlots
            // returns them.
            ArrayAdapter<ApiTripStopInfoTimeSlot> adapter = new ArrayAdapter<ApiTripStopInfoTimeSlot>(this.fragment.requireActivity(), R.layout.spinner_item, this.fragment.tripStop.getTimeSlots());
            adapter.setDropDownViewResource(R.layout.spinner_item_drop);
            ((AEViewSpinnerField) this.fragment.binding.q).setAdapter(adapter);

            // With no selected index, the spinner keeps the selection the adapter gives it.
            if (this.fragment.tripStop.getSelectedIndex() != null) {
                ((AEViewSpinnerField) this.fragment.binding.q).setSelection(this.fragment.tripStop.getSelectedIndex());
            }

            // A departure stop hides both switches and shows the spinner, and a destination stop
            // hides all three. Any other stop type leaves visibility unchanged, and a null type
            // throws NullPointerException from the switch.
            switch (this.fragment.tripStop.getStopType()) {
                case departure:
                    ((SwitchCompat) this.fragment.binding.s).setVisibility(View.GONE);
                    ((SwitchCompat) this.fragment.binding.r).setVisibility(View.GONE);
                    ((AEViewSpinnerField) this.fragment.binding.q).setVisibility(View.VISIBLE);
                    break;
                case destination:
                    ((SwitchCompat) this.fragment.binding.s).setVisibility(View.GONE);
                    ((SwitchCompat) this.fragment.binding.r).setVisibility(View.GONE);
                    ((AEViewSpinnerField) this.fragment.binding.q).setVisibility(View.GONE);
                    break;
            }
        }
    }

    @Override
    public void handleErrorBody(Response call, AEBaseResponse errorBody) {
        // error

        ErrorDialog exceptionParser = new ErrorDialog(call, errorBody);
        // Unlike handleFailure, this dialog gets an ActionCallback wrapping this callback with
        // code 21, and false as its last flag.
        ActionCallback action = new ActionCallback(this, 21);
        exceptionParser.show(this.fragment, action, false);
    }
}
