/*
 * Handles the reply to a request that adds a stop point to an announce. Each outcome re-enables
 * the fragment's inputs and hides the activity's progress. A success carrying nested attributes
 * opens the intermediate stop prices screen for a result. A success without them finishes the
 * activity with RESULT_OK. Failures and error bodies show an ErrorDialog on the activity.
 */
package app.announce2;

import android.app.Activity;
import android.content.Intent;

import androidx.appcompat.widget.ErrorDialog;

import retrofit2.Call;
import retrofit2.Response;

import app.network.BaseApiCallback;

import com.torretra.android.controller.home.pager.announce.start.verification.intermediate.price.AnnounceAddIntermediateStopPricesActivity;
import com.torretra.android.controller.home.pager.announce.start.verification.intermediate.stop.AnnounceAddIntermediateStopActivity;
import com.torretra.android.model.content.AEContentDisplay;
import com.torretra.android.model.requests.RequestAnnounceStopPoint;
import com.torretra.android.model.responses.ApiNestedResponse;
import com.torretra.android.model.responses.base.AEBaseResponse;

import org.parceler.Parcels;

/**
 * Announce stop point request callback.
 */
public final class StopPointRequestCallback extends BaseApiCallback {

    public final AnnounceAddIntermediateStopActivity activity;
    public final PickupPointFragment fragment;
    /**
     * The stop point that was sent, kept so it can be forwarded to the prices screen as
     * EXTRA_STOP_POINT.
     */
    public final RequestAnnounceStopPoint stopPoint;

    public StopPointRequestCallback(AnnounceAddIntermediateStopActivity activity, PickupPointFragment pickupPointFragment, RequestAnnounceStopPoint requestAnnounceStopPoint) {
        super(true);

        this.activity = activity;
        this.fragment = pickupPointFragment;
        this.stopPoint = requestAnnounceStopPoint;
    }

    @Override
    public void handleFailure(Call call, Throwable t) {
        // error
        ErrorDialog exceptionParser = new ErrorDialog(t);
        exceptionParser.show(this.activity, null);

        this.fragment.setInputsEnabled(true);
        this.activity.showProgress(false);
    }

    @Override
    public void handleSuccessBody(Response call, Object body) {

        final ApiNestedResponse response = (ApiNestedResponse) body;

        // Inputs and progress are reset before branching, so both success paths leave the form
        // enabled.
        this.fragment.setInputsEnabled(true);

        int requestCode = AnnounceAddIntermediateStopActivity.REQUEST_CODE;
        AnnounceAddIntermediateStopActivity announceAddIntermediateStopActivity = this.activity;
        announceAddIntermediateStopActivity.showProgress(false);

        // A non-null nested object moves on to the prices screen; a null one closes this screen
        // and returns RESULT_OK to its caller.
        if (response.getApiNestedObjectAttributes() != null) {

            Intent intent = new Intent(announceAddIntermediateStopActivity, AnnounceAddIntermediateStopPricesActivity.class);
            // The same response feeds both EXTRA_CONTENT and EXTRA_ITINERARY, each wrapped with
            // Parcels so it can travel in the Intent.
            intent.putExtra("EXTRA_CONTENT", Parcels.wrap(new AEContentDisplay(response)));
            intent.putExtra("EXTRA_ITINERARY", Parcels.wrap(new AnnounceAddIntermediateStopPricesActivity.Itineraries(response)));
            intent.putExtra("EXTRA_STOP_POINT", Parcels.wrap(this.stopPoint));
            // The prices screen's result comes back to this activity's onActivityResult with
            // request code 610.
            announceAddIntermediateStopActivity.startActivityForResult(intent, 610);
        } else {

            announceAddIntermediateStopActivity.setResult(Activity.RESULT_OK);
            announceAddIntermediateStopActivity.finish();
        }
    }

    @Override
    public void handleErrorBody(Response call, AEBaseResponse errorBody) {

        // Same recovery as handleFailure, but the dialog is built from the HTTP response and its
        // parsed error body.
        ErrorDialog exceptionParser = new ErrorDialog(call, errorBody);
        exceptionParser.show(this.activity, null);

        this.fragment.setInputsEnabled(true);
        this.activity.showProgress(false);
    }
}
