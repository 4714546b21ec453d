/*
 * Fills AnnounceStopFragment's stop form from the trip stop info returned by the server. A success
 * stores the info on the fragment, loads its time slots into the spinner field q, restores the
 * selected slot, and sets which of s, r and q are shown according to the stop type. Transport
 * failures and error bodies each show an ErrorDialog, and only the error-body dialog gets an
 * ActionCallback.
 */
package app.announce.stop;

import android.view.View;
import android.widget.ArrayAdapter;

import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.ErrorDialog;

import app.network.BaseApiCallback;

import retrofit2.Call;
import retrofit2.Response;

import com.torretra.android.R;
import com.torretra.android.controller.view.AEViewSpinnerField;
import com.torretra.android.model.api.trip.ApiTripStopInfo;
import com.torretra.android.model.api.trip.ApiTripStopInfoTimeSlot;
import com.torretra.android.model.responses.ApiNestedResponse;
import com.torretra.android.model.responses.base.AEBaseResponse;

import search.ui.ActionCallback;

public final class StopInfoCallback extends BaseApiCallback {
    public final AnnounceStopFragment fragment;

    public StopInfoCallback(AnnounceStopFragment fragment) {
        super(true);
        this.fragment = fragment;
    }

    @Override
    public final void handleFailure(Call call, Throwable error) {
        new ErrorDialog(error).show(
                fragment,
                null,
                true
        );
    }

    @Override
    public final void handleSuccessBody(Response httpResponse, Object resultBody) {
        ApiNestedResponse response = (ApiNestedResponse) resultBody;
        // A null context means the fragment is detached; the reply is then dropped and
        // tripStopInfo is left unchanged.
        if (fragment.getContext() != null) {
            fragment.tripStopInfo = (ApiTripStopInfo) response.getApiNestedObjectAttributes();

            ArrayAdapter<ApiTripStopInfoTimeSlot> spinnerAdapter;
            // Each time slot becomes one spinner row, with spinner_item for the closed view and
            // spinner_item_drop for the list.
            spinnerAdapter = new ArrayAdapter<>(
                    fragment.requireContext(),
                    R.layout.spinner_item,
                    fragment.tripStopInfo.getTimeSlots());
            spinnerAdapter.setDropDownViewResource(R.layout.spinner_item_drop);
            ((AEViewSpinnerField) fragment.binding.q).setAdapter(spinnerAdapter);

            // Without a selected index the spinner keeps the adapter's default selection.
            if (fragment.tripStopInfo.getSelectedIndex() != null) {
                ((AEViewSpinnerField) fragment.binding.q).setSelection(fragment.tripStopInfo.getSelectedIndex());
            }
            // A departure keeps only q visible and a destination hides all three; any other stop
            // type leaves visibility as it was.
            switch (fragment.tripStopInfo.getStopType()) {
                case departure:
                    ((SwitchCompat) fragment.binding.s).setVisibility(View.GONE);
                    ((SwitchCompat) fragment.binding.r).setVisibility(View.GONE);
                    ((AEViewSpinnerField) fragment.binding.q).setVisibility(View.VISIBLE);
                    break;

                case destination:
                    ((SwitchCompat) fragment.binding.s).setVisibility(View.GONE);
                    ((SwitchCompat) fragment.binding.r).setVisibility(View.GONE);
                    ((AEViewSpinnerField) fragment.binding.q).setVisibility(View.GONE);
                    break;

                default:
                    break;
            }
        }
    }

    @Override
    public final void handleErrorBody(Response httpResponse, AEBaseResponse errorBody) {
        new ErrorDialog(httpResponse, errorBody).show(
                fragment,
                new ActionCallback(this, 29),
                false
        );
    }
}
