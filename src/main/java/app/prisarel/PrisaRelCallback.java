/*
 * Turns the answers to two request kinds into changes on the PrisaRelFragment it was built with.
 * Kind 0 carries the evaluations list: it fills the fragment's objectList and contentDisplay, and
 * it passes them to the adapter once the trip list is also present. Any other kind carries the
 * profile: it shows or hides the credits row and clears creditsCall. The success, error-body and
 * failure handlers each branch the same way on kind. Both error paths leave the fragment in a
 * settled state, either with an empty evaluations list or with a hidden credits row and an error
 * dialog.
 */
package app.prisarel;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.ErrorDialog;

import app.network.BaseApiCallback;

import retrofit2.Call;
import retrofit2.Response;

import com.torretra.android.R;
import com.torretra.android.model.api.profileinfo.ApiProfileInfo;
import com.torretra.android.model.content.AEContentDisplay;
import com.torretra.android.model.responses.ApiListResponse;
import com.torretra.android.model.responses.ApiNestedResponse;
import com.torretra.android.model.responses.base.AEBaseResponse;

import java.util.ArrayList;

public final class PrisaRelCallback extends BaseApiCallback
{
    // 0 handles the list requested by loadEvaluations, any other value the profile credits request
    public final int kind;
    /**
     * Each handler writes straight into this fragment's fields and binding, so the callback
     * carries no state beyond kind.
     */
    public final PrisaRelFragment fragment;
    
    /**
     * onResume passes 1 for the profile request and fetchDepartures passes 0.
     */
    public PrisaRelCallback(final PrisaRelFragment fragment, final int kind) {
        super(true);
        this.kind = kind;
        this.fragment = fragment;
    }
    
    @Override
    public void handleSuccessBody(final Response apiResponse, final Object body) {
        switch (this.kind) {
            default: {
                final ApiNestedResponse apiNestedResponse = (ApiNestedResponse)body;
                // Clearing creditsCall marks the profile request as finished, so the next onResume
                // is free to start another one.
                this.fragment.creditsCall = null;
                // The body is read again from apiResponse; when it or its nested attributes are
                // missing, the row is hidden with INVISIBLE, so it keeps its space in the layout.
                if (apiResponse.body() != null && ((ApiNestedResponse)apiResponse.body()).getApiNestedObjectAttributes() != null) {
                    ((LinearLayout)this.fragment.binding.creditsLayout).setVisibility(View.VISIBLE);
                    ((TextView)this.fragment.binding.creditsText).setText((CharSequence)this.fragment.getString(R.string.credits_count, new Object[] { ((ApiProfileInfo)((ApiNestedResponse)apiResponse.body()).getApiNestedObjectAttributes()).getReservationCredits() }));
                }
                else {
                    ((LinearLayout)this.fragment.binding.creditsLayout).setVisibility(View.INVISIBLE);
                }
                // The spinner stops here whatever the credits outcome, since onResume turned it on
                // for this request.
                this.fragment.setRefreshing(false);
                break;
            }
            case 0: {
                final ApiListResponse apiListResponse = (ApiListResponse)body;
                // contentDisplay is kept for openEvaluation, which hands it to the evaluation
                // screens together with the first item.
                this.fragment.contentDisplay = new AEContentDisplay(apiListResponse.getContent(), apiListResponse.getContentHighlight(), null);
                final PrisaRelAdapter departureAdapter = this.fragment.getDepartureAdapter();
                this.fragment.objectList = apiListResponse.getObjectList();
                // The adapter is filled only when the trip list has already arrived through
                // showData. If this answer comes first, showData does the fill later because
                // objectList is now non-null, so either order ends with one setData that has both
                // parts.
                if (departureAdapter != null && this.fragment.listResponse != null) {
                    this.fragment.setRefreshing(false);
                    departureAdapter.setData(this.fragment.listResponse, this.fragment.objectList);
                }
                break;
            }
        }
    }
    
    @Override
    public void handleErrorBody(final Response apiResponse, final AEBaseResponse aeBaseResponse) {
        switch (this.kind) {
            default: {
                this.fragment.creditsCall = null;
                ((LinearLayout)this.fragment.binding.creditsLayout).setVisibility(View.INVISIBLE);
                this.fragment.setRefreshing(false);
                // The dialog is shown over the fragment after the row is hidden and the spinner
                // has stopped.
                new ErrorDialog(apiResponse, aeBaseResponse).show(this.fragment, null, true);
                break;
            }
            case 0: {
                // An empty list rather than null lets showData still fill the adapter when the
                // trip list arrives later. When the trip list is already present, the adapter gets
                // null for the evaluation items at once.
                this.fragment.objectList = new ArrayList();
                if (this.fragment.listResponse != null) {
                    this.fragment.setRefreshing(false);
                    final PrisaRelAdapter departureAdapter = this.fragment.getDepartureAdapter();
                    if (departureAdapter != null) {
                        departureAdapter.setData(this.fragment.listResponse, null);
                    }
                }
                break;
            }
        }
    }
    
    @Override
    public void handleFailure(final Call apiCall, final Throwable throwable) {
        switch (this.kind) {
            default: {
                this.fragment.creditsCall = null;
                ((LinearLayout)this.fragment.binding.creditsLayout).setVisibility(View.INVISIBLE);
                this.fragment.setRefreshing(false);
                // A transport failure gets the same handling as an error body, but the dialog is
                // built from the Throwable.
                new ErrorDialog(throwable).show(this.fragment, null, true);
                break;
            }
            case 0: {
                // Kind 0 handles a failed call exactly as it handles an error body.
                this.fragment.objectList = new ArrayList();
                if (this.fragment.listResponse != null) {
                    this.fragment.setRefreshing(false);
                    final PrisaRelAdapter departureAdapter = this.fragment.getDepartureAdapter();
                    if (departureAdapter != null) {
                        departureAdapter.setData(this.fragment.listResponse, null);
                    }
                }
                break;
            }
        }
    }
}
