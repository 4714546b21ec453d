/*
 * Sends the results of MideLinActivity's network calls back to the activity. On the loading path,
 * every outcome hides the progress container. Success passes the message list and display content
 * to showWarnings, while a failure or error body shows an ErrorDialog. On the confirming path,
 * success closes the warnings with true. Any failure or error body shows a dialog and ends the
 * loading state that MideLinClickListener turned on.
 */
package midelin;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.ErrorDialog;

import app.network.BaseApiCallback;

import retrofit2.Call;
import retrofit2.Response;

import com.torretra.android.controller.home.filters.midelin.MideLinActivity;
import com.torretra.android.model.api.midelin.ApiMideLin;
import com.torretra.android.model.content.AEContentDisplay;
import com.torretra.android.model.responses.ApiNestedResponse;
import com.torretra.android.model.responses.base.AEBaseResponse;

import java.util.ArrayList;

public final class MideLinCallback extends BaseApiCallback {
    public final MideLinActivity activity;
    // 0: loading the warnings; any other value: confirming them.
    public final int type;

    public MideLinCallback(MideLinActivity mideLinActivity, int i) {
        super(true);
        this.type = i;
        this.activity = mideLinActivity;
    }

    @Override // app.network.BaseApiCallback
    public final void handleFailure(Call apiCall, Throwable th) {
        MideLinActivity mideLinActivity = this.activity;
        switch (type) {
            case 0:
                // binding is checked for null so a result arriving while it is unset does not
                // throw.
                if (mideLinActivity.binding != null) {
                    ((FrameLayout) mideLinActivity.binding.progressContainer).setVisibility(View.GONE);
                }
                new ErrorDialog(th).show(mideLinActivity, null);
                return;
            default:
                new ErrorDialog(th).show(mideLinActivity, null);
                // Undoes the setLoading(true) made before the confirm call was enqueued, so the
                // screen does not stay in its loading state after an error.
                mideLinActivity.setLoading(false);
                return;
        }
    }

    @Override // app.network.BaseApiCallback
    public final void handleSuccessBody(Response apiResponse, Object obj) {
        MideLinActivity mideLinActivity = this.activity;
        switch (type) {
            case 0:
                ApiNestedResponse apiNestedResponse = (ApiNestedResponse) obj;
                // A response without nested attributes gives an empty list rather than a cast on
                // null; otherwise the attributes are cast to ApiMideLin and their messages are
                // used.
                mideLinActivity.showWarnings(apiNestedResponse.getApiNestedObjectAttributes() == null ? new ArrayList<>() : ((ApiMideLin) apiNestedResponse.getApiNestedObjectAttributes()).getMessages(), new AEContentDisplay(apiNestedResponse));
                if (mideLinActivity.binding != null) {
                    ((FrameLayout) mideLinActivity.binding.progressContainer).setVisibility(View.GONE);
                }
                break;
            default:
                // Success of the confirm call closes with true, while the close button closes with
                // false.
                mideLinActivity.closeWarnings(true);
                break;
        }
    }

    @Override // app.network.BaseApiCallback
    public final void handleErrorBody(Response apiResponse, AEBaseResponse aEBaseResponse) {
        MideLinActivity mideLinActivity = this.activity;
        switch (type) {
            case 0:
                if (mideLinActivity.binding != null) {
                    ((FrameLayout) mideLinActivity.binding.progressContainer).setVisibility(View.GONE);
                }
                // For an error body, the dialog is built from the response and its parsed base
                // response instead of a throwable.
                new ErrorDialog(apiResponse, aEBaseResponse).show(mideLinActivity, null);
                return;
            default:
                new ErrorDialog(apiResponse, aEBaseResponse).show(mideLinActivity, null);
                mideLinActivity.setLoading(false);
                return;
        }
    }
}
