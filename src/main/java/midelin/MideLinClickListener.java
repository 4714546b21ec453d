/*
 * Handles the two buttons of the warnings screen. Action 0 closes the warnings with false. Any
 * other action marks the activity as loading and sends a confirm request, whose result goes to the
 * activity's confirmCallback.
 */
package midelin;

import android.view.View;

import app.network.SettingsApiHolder;

import com.torretra.android.controller.home.filters.midelin.MideLinActivity;
import com.torretra.android.model.requests.RequestConfirmMideLin;

public final class MideLinClickListener implements View.OnClickListener {
    public final MideLinActivity activity;
    // 0: close the warnings; any other value: confirm them.
    public final int action;

    public MideLinClickListener(MideLinActivity mideLinActivity, int i) {
        this.action = i;
        this.activity = mideLinActivity;
    }

    @Override
    public final void onClick(View view) {
        MideLinActivity mideLinActivity = this.activity;
        switch (action) {
            case 0:
                mideLinActivity.closeWarnings(false);
                break;
            default:
                // Loading is turned on before the request; the callback's failure and error paths
                // turn it off again.
                mideLinActivity.setLoading(true);
                // The call is stored on the activity's confirmCall field before it is enqueued.
                mideLinActivity.confirmCall = SettingsApiHolder.getApi().confirmMideLin(new RequestConfirmMideLin());
                mideLinActivity.confirmCall.enqueue(mideLinActivity.confirmCallback);
                break;
        }
    }
}
