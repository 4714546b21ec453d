/*
 * Retrofit callback shared by two screens, with type choosing the screen. Type 0 serves the delete
 * intermediate stop screen and every other value serves the default booking cancel screen. A reply
 * with an error status is turned into an IOException and handled as a failure. A successful reply
 * on the stop screen chains a ride details request, whose reply goes to DeleteStopApiCallback with
 * type 1. On the cancel screen, a successful reply hides the loading frame, sets result 22 and
 * finishes.
 */
package app.announce2;

import android.view.View;
import android.widget.FrameLayout;

import java.io.IOException;

import androidx.appcompat.widget.ErrorDialog;

import app.base.BaseActivity;
import app.binding.BookingCancelBinding;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import app.network.SettingsApiHolder;

import com.torretra.android.controller.home.pager.announce.start.verification.intermediate.stop.DeleteIntermediateStopActivity;
import com.torretra.android.controller.home.pager.prisarel.booking.BookingCancelDefaultActivity;

public final class StopActionCallback implements Callback {
    public final int type;
    /**
     * Its class must match type, because each branch casts it, and a mismatch throws
     * ClassCastException.
     */
    public final BaseActivity target;

    public StopActionCallback(BaseActivity target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onFailure(Call call, Throwable t) {
        switch (type) {
            case 0: {
                DeleteIntermediateStopActivity activity = (DeleteIntermediateStopActivity) target;
                activity.showLoadingDialog(false);
                // The loading dialog is hidden first, and the error dialog offers no action.
                new ErrorDialog(t).show(activity, null);
                break;
            }
            default: {
                BookingCancelDefaultActivity activity = (BookingCancelDefaultActivity) target;
                BookingCancelBinding binding = activity.binding;
                // The view binding may be null. The loading frame is hidden only when it exists.
                if (binding != null) {
                    ((FrameLayout) binding.loadingFrame).setVisibility(View.GONE);
                }
                // The activity's retryAction becomes the dialog's action.
                new ErrorDialog(t).show(activity, activity.retryAction);
            }
        }
    }

    @Override
    public final void onResponse(Call call, Response response) {
        // An error status is shown as the failure it is, on either screen.
        if (!response.isSuccessful()) {
            // A 404 reply, for example, becomes an IOException reading "HTTP 404" and takes the
            // same path as a network error.
            onFailure(call, new IOException("HTTP " + response.code()));
            return;
        }
        switch (type) {
            case 0: {
                DeleteIntermediateStopActivity activity = (DeleteIntermediateStopActivity) target;
                int requestID = DeleteIntermediateStopActivity.INITIAL_INDEX;
                // The new ride details call replaces the activity's pendingCall and is built from
                // the activity's stored request.
                activity.pendingCall = SettingsApiHolder.getApi().getRideDetails(activity.request);
                // The call is recorded with the settings API holder before it is enqueued.
                SettingsApiHolder.getInstance().recordCachedCall(activity.pendingCall);
                // Type 1 sends the reply down the ride branch, which refreshes the stop list or
                // closes the screen.
                activity.pendingCall.enqueue(new DeleteStopApiCallback(activity, 1));
                break;
            }
            default: {
                BookingCancelDefaultActivity activity = (BookingCancelDefaultActivity) target;
                BookingCancelBinding binding = activity.binding;
                if (binding != null) {
                    ((FrameLayout) binding.loadingFrame).setVisibility(View.GONE);
                }
                // Result code 22 tells the caller the cancel request succeeded.
                activity.setResult(22);
                activity.finish();
            }
        }
    }
}
