/*
 * Retrofit callback for LoginBaseActivity's startup requests. Kind 0 marks the trip-list request;
 * any other value marks a request that only reports completion. Every outcome (network failure,
 * success body, error body) ends in exactly one onRequestFinished call, which keeps the activity's
 * pending count balanced. For the trip list, a successful reply first queues one detail request
 * per trip that has an id, each with its own kind-1 callback, and only then reports itself
 * finished.
 */
package app.callback;

import retrofit2.Call;
import retrofit2.Response;

import com.torretra.android.model.api.trip.ApiBaseTrip;
import com.torretra.android.model.responses.ApiListResponse;
import com.torretra.android.model.responses.base.AEBaseResponse;

import app.network.BaseApiCallback;
import app.network.SettingsApiHolder;

public final class TripLoadCallback extends BaseApiCallback {
    public final int kind;
    public final LoginBaseActivity activity;

    public TripLoadCallback(LoginBaseActivity activity, int kind) {
        super(false);
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void handleFailure(Call call, Throwable error) {
        int kind = this.kind;
        LoginBaseActivity activity = this.activity;
        switch (kind) {
            case 0:
                LoginBaseActivity.onRequestFinished(activity, null);
                return;
            default:
                LoginBaseActivity.onRequestFinished(activity, null);
                return;
        }
    }

    @Override
    public final void handleSuccessBody(Response call, Object body) {
        int kind = this.kind;
        LoginBaseActivity activity = this.activity;
        switch (kind) {
            case 0:
                ApiListResponse<ApiBaseTrip> response = (ApiListResponse<ApiBaseTrip>) body;
                for (ApiBaseTrip trip : response.getObjectList()) {
                    // Trips that are null or have no id are skipped and leave the count unchanged.
                    Integer tripId = trip == null ? null : trip.getId();
                    if (tripId != null) {
                        // The count is raised before the call is enqueued, so this request is
                        // counted before any reply can arrive.
                        activity.pendingRequests++;
                        TripLoadCallback callback = new TripLoadCallback(activity, 1);
                        // A trip with a reservation fetches the reservation details; otherwise it
                        // fetches the ride details.
                        if (trip.getReservation() != null) {
                            Call reservationCall = SettingsApiHolder.getApi().getReservationDetails(tripId);
                            activity.reservationCall = reservationCall;
                            reservationCall.enqueue(callback);
                        } else {
                            Call tripCall = SettingsApiHolder.getApi().getRideDetails(tripId);
                            activity.tripDetailCall = tripCall;
                            tripCall.enqueue(callback);
                        }
                    }
                }
                LoginBaseActivity.onRequestFinished(activity, call);
                return;
            default:
                LoginBaseActivity.onRequestFinished(activity, call);
                return;
        }
    }

    @Override
    public final void handleErrorBody(Response call, AEBaseResponse response) {
        int kind = this.kind;
        LoginBaseActivity activity = this.activity;
        switch (kind) {
            case 0:
                LoginBaseActivity.onRequestFinished(activity, call);
                return;
            default:
                LoginBaseActivity.onRequestFinished(activity, call);
                return;
        }
    }
}
