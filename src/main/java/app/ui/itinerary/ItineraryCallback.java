/*
 * Turns the result of an itinerary API call made from SearchItineraryActivity into navigation or
 * an error dialog, choosing its behaviour by the variant passed in. In variant 0 a successful body
 * becomes a cart handed back to the caller. An error whose status is 367 starts a second request,
 * whose callback is a new instance in variant 1. Variant 1 opens TransnationalActivity on success.
 * Every path hides the activity's loading indicator except that chained request, which leaves
 * hiding it to the second callback.
 */
package app.ui.itinerary;

import android.content.Intent;

import androidx.appcompat.widget.ErrorDialog;

import app.network.BaseApiCallback;
import app.network.SettingsApiHolder;

import retrofit2.Call;
import retrofit2.Response;

import com.torretra.android.controller.home.filters.transnational.TransnationalActivity;
import com.torretra.android.controller.home.pager.search.itinerary.SearchItineraryActivity;
import com.torretra.android.model.api.cart.ApiCart;
import com.torretra.android.model.api.cart.transnational.ApiTransnational;
import com.torretra.android.model.content.AEContentDisplay;
import com.torretra.android.model.responses.ApiNestedResponse;
import com.torretra.android.model.responses.base.AEBaseResponse;
import com.torretra.android.model.responses.base.error.AEResponseErrorsList;

import org.parceler.Parcels;

// Variant 0 handles the reservation result, variant 1 the transnational itinerary.
public final class ItineraryCallback extends BaseApiCallback {
    public final SearchItineraryActivity activity;
    public final String encodedId;
    /**
     * Only 0 is tested for; every other value takes the default branches, so 1 and, say, 5 behave
     * the same.
     */
    public final int variant;

    public ItineraryCallback(SearchItineraryActivity searchItineraryActivity, String encodedId, int variant) {
        super(true);
        this.variant = variant;
        this.activity = searchItineraryActivity;
        this.encodedId = encodedId;
    }

    @Override
    public final void handleFailure(Call call, Throwable th) {
        // Both variants treat a transport failure the same way: hide loading, then pass the
        // throwable to ErrorDialog.
        int variant = this.variant;
        SearchItineraryActivity searchItineraryActivity = this.activity;
        switch (variant) {
            case 0:
                searchItineraryActivity.hideLoading();
                ErrorDialog errorHandler = new ErrorDialog(th);
                errorHandler.show(searchItineraryActivity, null);
                return;
            default:
                searchItineraryActivity.hideLoading();
                ErrorDialog otherErrorHandler = new ErrorDialog(th);
                otherErrorHandler.show(searchItineraryActivity, null);
                return;
        }
    }

    @Override
    public final void handleSuccessBody(Response apiCall2, Object obj) {
        switch (this.variant) {
            case 0:
                handleResponse((ApiNestedResponse) obj);
                return;
            default:
                handleResponse((ApiNestedResponse) obj);
                return;
        }
    }

    @Override
    public final void handleErrorBody(Response apiCall2, AEBaseResponse aEBaseResponse) {
        int status;
        int variant = this.variant;
        String messageKey = "itinerary.error.self reserve";
        String titleKey = "itinerary.error.self reserve title";
        SearchItineraryActivity searchItineraryActivity = this.activity;
        switch (variant) {
            case 0:
                AEResponseErrorsList errors = aEBaseResponse.getErrors();
                // The status comes from the error list when the body carries one, otherwise from
                // the HTTP code; with no error list and HTTP 367, the transnational request is
                // still chained.
                if (errors == null) {
                    status = apiCall2.code();
                } else {
                    status = errors.getStatus();
                }
                // Status 367: load the transnational itinerary and handle it with variant 1.
                if (status == 367) {
                    (searchItineraryActivity.itineraryCall = SettingsApiHolder.getApi().getTransnationalItinerary(this.encodedId))
                            .enqueue(new ItineraryCallback(searchItineraryActivity, this.encodedId, 1));
                    return;
                }
                searchItineraryActivity.hideLoading();
                // Variant 0 shows the self-reserve title and message keys, while variant 1 falls
                // back to the dialog's two-argument form without keys.
                ErrorDialog errorHandler = new ErrorDialog(apiCall2, aEBaseResponse, titleKey, messageKey);
                errorHandler.show(searchItineraryActivity, null);
                return;
            default:
                searchItineraryActivity.hideLoading();
                ErrorDialog otherErrorHandler = new ErrorDialog(apiCall2, aEBaseResponse);
                otherErrorHandler.show(searchItineraryActivity, null);
                return;
        }
    }

    /**
     * Decides the outcome of a successful response, casting the nested attributes to the type each
     * variant expects.
     */
    public final void handleResponse(ApiNestedResponse apiNestedResponse) {
        int variant = this.variant;
        SearchItineraryActivity searchItineraryActivity = this.activity;
        switch (variant) {
            case 0:
                searchItineraryActivity.hideLoading();
                // Variant 0 returns the cart and its content display to the calling screen with
                // result code 21, then closes the itinerary screen.
                ApiCart apiCart = (ApiCart) apiNestedResponse.getApiNestedObjectAttributes();
                Intent intent = new Intent();
                intent.putExtra("RESULT_CART", Parcels.wrap(apiCart));
                intent.putExtra("RESULT_CART_CONTENT_DISPLAY", Parcels.wrap(new AEContentDisplay(apiNestedResponse)));
                searchItineraryActivity.setResult(21, intent);
                searchItineraryActivity.finish();
                return;
            default:
                ApiTransnational apiTransnational = (ApiTransnational) apiNestedResponse.getApiNestedObjectAttributes();
                // Variant 1 forwards the activity's from and to values, the same encoded id and
                // the transnational attributes, and waits for a result under request code 10.
                Intent intent2 = new Intent(searchItineraryActivity, TransnationalActivity.class);
                intent2.putExtra("EXTRA_FROM", searchItineraryActivity.from);
                intent2.putExtra("EXTRA_TO", searchItineraryActivity.to);
                intent2.putExtra("EXTRA_ITINERARY_ENCODED_ID", this.encodedId);
                intent2.putExtra("EXTRA_TRANSNATIONAL_ATTRIBUTES", Parcels.wrap(apiTransnational));
                intent2.putExtra("EXTRA_CONTENT_DISPLAY", Parcels.wrap(new AEContentDisplay(apiNestedResponse)));
                searchItineraryActivity.startActivityForResult(intent2, 10);
                searchItineraryActivity.hideLoading();
                return;
        }
    }
}
