/*
 * Handles the three outcomes of a CartAddSeatsActivity request. Every outcome first clears the
 * activity's pendingCall and hides its loading dialog. A failure or an error body then shows an
 * ErrorDialog. A success unwraps the nested response's attributes, either as the itinerary to
 * display (kind 1) or as the updated cart returned to the caller.
 */
package app.cart.seats;

import android.content.Intent;

import androidx.appcompat.widget.ErrorDialog;

import com.torretra.android.controller.home.pager.cart.CartAddSeatsActivity;
import com.torretra.android.model.api.cart.ApiCart;
import com.torretra.android.model.api.search.ApiSearchItinerary;
import com.torretra.android.model.content.AEContentDisplay;
import com.torretra.android.model.responses.base.AEBaseResponse;
import com.torretra.android.model.responses.ApiNestedResponse;

import org.parceler.Parcels;

import app.network.BaseApiCallback;
import retrofit2.Call;
import retrofit2.Response;

/**
 * Replies of the add-seats screen: kind 0 the reservation of more seats (the screen closes with
 * result 21 and the new cart, as the booking screen does), kind 1 the itinerary it shows.
 */
public final class SeatsRequestCallback extends BaseApiCallback {
    public final CartAddSeatsActivity activity;
    public final int kind;

    public SeatsRequestCallback(CartAddSeatsActivity activity, int kind) {
        super(false);
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void handleFailure(Call call, Throwable t) {
        // pendingCall is cleared in each of the three handlers, so no reply leaves a finished
        // request recorded on the activity.
        activity.pendingCall = null;
        activity.showLoadingDialog(Boolean.FALSE);
        new ErrorDialog(t).show(activity, null);
    }

    @Override
    public void handleSuccessBody(Response response, Object body) {
        activity.pendingCall = null;
        activity.showLoadingDialog(Boolean.FALSE);
        // Both kinds assume an ApiNestedResponse body; any other body throws ClassCastException
        // here.
        ApiNestedResponse nested = (ApiNestedResponse) body;
        // Any kind other than 1 takes the reservation path below.
        if (kind == 1) {
            activity.showItinerary((ApiSearchItinerary) nested.getApiNestedObjectAttributes());
            return;
        }
        Intent data = new Intent();
        data.putExtra("RESULT_CART", Parcels.wrap((ApiCart) nested.getApiNestedObjectAttributes()));
        // The cart and its content display come from the same nested response.
        data.putExtra("RESULT_CART_CONTENT_DISPLAY", Parcels.wrap(new AEContentDisplay(nested)));
        // setResult must come before finish(), or the caller would not receive code 21 with the
        // data.
        activity.setResult(21, data);
        activity.finish();
    }

    @Override
    public void handleErrorBody(Response response, AEBaseResponse errorBody) {
        activity.pendingCall = null;
        activity.showLoadingDialog(Boolean.FALSE);
        new ErrorDialog(response, errorBody).show(activity, null);
    }
}
