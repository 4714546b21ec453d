/*
 * Handles the results of the missing-info network calls, with mode 0 for loading the screen's data
 * and any other mode for submitting the update. Failures and error bodies show an ErrorDialog: in
 * mode 0 it gets the activity's retry listener, and in other modes it gets none and the loading
 * state is cleared. A successful load fills the screen and hides the loading view. A successful
 * update opens PhoneValidationActivity with details read back from the activity's stored update
 * request.
 */
package app.dialog;

import retrofit2.Call;
import retrofit2.Response;
import app.network.BaseApiCallback;

import android.content.Intent;
import android.view.View;

import androidx.appcompat.widget.ErrorDialog;

import com.torretra.android.controller.home.filters.missinginfo.MissingInfoActivity;
import com.torretra.android.controller.home.filters.missinginfo.PhoneValidationActivity;
import com.torretra.android.model.api.general.ApiMember;
import com.torretra.android.model.api.missinginfo.ApiMissingInfo;
import com.torretra.android.model.content.AEContentDisplay;
import com.torretra.android.model.responses.ApiNestedResponse;
import com.torretra.android.model.responses.base.AEBaseResponse;

import org.parceler.Parcels;

public final class MissingInfoResponseCallback extends BaseApiCallback {

    public final int mode;
    public final MissingInfoActivity activity;

    public MissingInfoResponseCallback(MissingInfoActivity activity, int mode) {
        super(true);
        this.mode = mode;
        this.activity = activity;
    }

    //--

    @Override
    public final void handleFailure(Call call, Throwable throwable) {
        MissingInfoActivity activity = this.activity;

        switch(mode) {
            case 0:
                new ErrorDialog(throwable).show(activity, activity.retryListener);
                break;
            default:
                new ErrorDialog(throwable).show(activity, null);
                activity.setLoading(false);
                break;
        }
    }

    @Override
    public final void handleSuccessBody(Response httpResponse, Object response) {
        ApiNestedResponse response2 = (ApiNestedResponse) response;

        // Both branches call handleResponse, which switches on mode itself.
        switch(mode) {
            case 0:
                handleResponse(response2);
                break;
            default:
                handleResponse(response2);
                break;
        }
    }

    @Override
    public final void handleErrorBody(Response httpResponse, AEBaseResponse response) {
        MissingInfoActivity activity = this.activity;

        switch(mode) {
            case 0:
                new ErrorDialog(httpResponse, response).show(activity, activity.retryListener);
                break;
            default:
                activity.setLoading(false);
                // HTTP status 372 closes the screen instead of showing the error
                if (httpResponse.code() == 372) {
                    activity.finish();
                } else {
                    new ErrorDialog(httpResponse, response).show(activity, null);
                }
                break;
        }
    }

    //--

    public final void handleResponse(ApiNestedResponse response) {
        MissingInfoActivity activity = this.activity;

        switch(mode) {
            case 0:
                // The nested attributes are cast to ApiMissingInfo in mode 0 and to ApiMember in
                // other modes, so the mode must match the call this callback handles.
                ApiMissingInfo missingInfo = (ApiMissingInfo) response.getApiNestedObjectAttributes();
                activity.showMissingInfo(missingInfo, new AEContentDisplay(response));
                if (activity.binding != null) {
                    activity.binding.loadingView.setVisibility(View.GONE);
                }
                break;
            default:
                activity.setLoading(false);
                ApiMember member = (ApiMember) response.getApiNestedObjectAttributes();
                // activity.updateRequest is set by the click listener before the update call is
                // enqueued. The four extras use the same keys that PhoneValidationClickListener
                // forwards to the retry screen.
                Intent intent = new Intent(activity, PhoneValidationActivity.class);
                intent.putExtra("EXTRA_PHONE", Parcels.wrap(member.getFirstPhone()));
                intent.putExtra("EXTRA_BIRTHDATE", activity.updateRequest.getBirthday());
                intent.putExtra("EXTRA_COUNTRY_ID", activity.updateRequest.getCountryId());
                intent.putExtra("EXTRA_PHONE_TYPE", activity.updateRequest.getPhoneType());
                // The result comes back to the activity under request code 12.
                activity.startActivityForResult(intent, 12);
                break;
        }
    }
}
