/*
 * Handles the outcomes of the announce start screen's requests through BaseApiCallback's failure,
 * success-body and error-body hooks, branching on kind. For kind 1, every outcome ends in
 * setSavedAnnounces, with null on either kind of failure. For kind 0, every outcome first clears
 * the loading state that ViewClickListener set before enqueuing createAnnounce.
 */
package announce.datetime;

import android.content.Intent;

import androidx.appcompat.widget.ErrorDialog;

import com.torretra.android.controller.home.pager.announce.start.pickup.AnnouncePickupActivity;
import com.torretra.android.model.content.AEContentDisplay;
import com.torretra.android.model.responses.ApiNestedResponse;
import com.torretra.android.model.responses.base.AEBaseResponse;

import org.parceler.Parcels;

import app.network.BaseApiCallback;
import retrofit2.Call;
import retrofit2.Response;

/**
 * Replies of the announce start screen: kind 0 the new announce (its first step opens, request 50),
 * kind 1 the saved rides (a failure hides them).
 */
public final class SavedAnnouncesCallback extends BaseApiCallback {

    public final AnnounceStartFragment fragment;
    public final int kind;

    public SavedAnnouncesCallback(AnnounceStartFragment fragment, int kind) {
        super(false);
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void handleFailure(Call call, Throwable t) {
        if (kind == 1) {
            fragment.setSavedAnnounces(null);
            return;
        }
        fragment.setLoading(false);
        // No callback is passed, so closing the dialog leaves the start screen as it is.
        new ErrorDialog(t).show(fragment, null, true);
    }

    @Override
    public void handleSuccessBody(Response response, Object body) {
        if (kind == 1) {
            fragment.setSavedAnnounces((ApiNestedResponse) body);
            return;
        }
        fragment.setLoading(false);
        ApiNestedResponse nested = (ApiNestedResponse) body;
        // Loading is cleared before this check, so a fragment detached while waiting still leaves
        // the loading state but opens nothing.
        if (fragment.getContext() == null) return;
        Intent intent = new Intent(fragment.getContext(), AnnouncePickupActivity.class);
        intent.putExtra("EXTRA_ANNOUNCE", Parcels.wrap(nested.getApiNestedObjectAttributes()));
        intent.putExtra("EXTRA_CONTENT", Parcels.wrap(new AEContentDisplay(nested)));
        // The started activity's result returns to this fragment under request code 50, the same
        // code that ViewClickListener uses for the start place search.
        fragment.startActivityForResult(intent, 50);
    }

    @Override
    public void handleErrorBody(Response response, AEBaseResponse errorBody) {
        if (kind == 1) {
            fragment.setSavedAnnounces(null);
            return;
        }
        fragment.setLoading(false);
        new ErrorDialog(response, errorBody).show(fragment, null, true);
    }
}
