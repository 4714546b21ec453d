/*
 * Completes a trips list request for either a PrisaRelFragment or a RideActivity. Successful
 * bodies go through handleTrips. For the fragment, handleTrips clears listCall and either shows
 * the list or, with reload set and trips present, fires one details request per trip. For the
 * activity, it finishes the activity or forwards the body to the activity's listCallback. Error
 * bodies and failures on the fragment side clear listCall, show an ErrorDialog and call
 * fetchDepartures. On the activity side, they are skipped once the activity is finishing.
 */
package app.prisarel;

import androidx.appcompat.widget.ErrorDialog;

import retrofit2.Call;
import retrofit2.Response;

import com.torretra.android.controller.home.pager.prisarel.ride.RideActivity;
import com.torretra.android.model.api.trip.ApiBaseTrip;
import com.torretra.android.model.api.trip.ApiTrip;
import com.torretra.android.model.content.AEContentDisplay;
import com.torretra.android.model.responses.ApiListResponse;
import com.torretra.android.model.responses.base.AEBaseResponse;

import app.network.BaseApiCallback;
import app.network.SettingsApiHolder;
import app.announce.ui.RideCallback;
import app.announce.ui.RideHolderFinisher;
import app.callback.ApiCallback;

/**
 * kind 0 reports to a PrisaRelFragment; any other kind reports to a RideActivity. reload
 * changes what a successful response does.
 */
public final class RideResponseCallback extends BaseApiCallback {

    public final int kind;
    public final Object target;
    public final boolean reload;

    public RideResponseCallback(int kind, Object target, boolean reload) {
        super(true);
        this.kind = kind;
        this.target = target;
        this.reload = reload;
    }

    @Override
    public final void handleSuccessBody(Response call, Object body) {
        switch (kind) {
            case 0: handleTrips(call, (ApiListResponse) body); break;
            default: handleTrips(call, (ApiListResponse) body); break;
        }
    }

    @Override
    public final void handleErrorBody(Response call, AEBaseResponse error) {
        switch (kind) {
            case 0: {
                PrisaRelFragment f = (PrisaRelFragment) target;
                // listCall is cleared first on every fragment outcome, whether success, error body
                // or failure.
                f.listCall = null;
                PrisaRelFragment frag = f;
                // When getErrors() is null, the refresh indicator and the shown data are left
                // alone; only the dialog and fetchDepartures run. For example, status 500 stops
                // refreshing and shows an AEContentDisplay built from the error, while status 366
                // does neither.
                if (error.getErrors() != null) {
                    int code = error.getErrors().getStatus();
                    // For the listed status codes, refreshing isn't stopped and the shown data
                    // isn't replaced. The ErrorDialog handling below and fetchDepartures still run for
                    // every error.
                    if (code != 360 && code != 364 && code != 365 && code != 367 && code != 368 && code != 366 && code != 369 && code != 371 && code != 374) {
                        frag.setRefreshing(false);
                        frag.showData(null, new AEContentDisplay(error));
                    }
                }
                new ErrorDialog(call, error).show(frag, null, true);
                // fetchDepartures runs after every kind 0 outcome: success, error body and
                // failure.
                PrisaRelFragment.fetchDepartures(frag);
                return;
            }
            default: {
                RideActivity a = (RideActivity) target;
                // A finishing activity gets no dialog, no new request and no loading change.
                if (!a.isFinishing()) {
                    // With no errors object the code is -1, which goes to the ErrorDialog branch.
                    int code = error.getErrors() != null ? error.getErrors().getStatus() : -1;
                    // Status 390 triggers a ride reload kept in rideCall. Every other status goes
                    // to the ErrorDialog handler with a RideHolderFinisher.
                    if (code == 390) {
                        int state = RideActivity.DEFAULT_STATE;
                        Call call2 = SettingsApiHolder.getApi().getRideDetails(a.rideId);
                        a.rideCall = call2;
                        call2.enqueue(new RideCallback(a, 1));
                    } else {
                        new ErrorDialog(call, error).show(a, new RideHolderFinisher(this, 1));
                    }
                    // Loading is switched off in both branches, even while the reload request is
                    // still in flight.
                    a.setLoading(Boolean.FALSE);
                }
                return;
            }
        }
    }

    public final void handleTrips(Response call, ApiListResponse trips) {
        switch (kind) {
            case 0: {
                PrisaRelFragment f = (PrisaRelFragment) target;
                f.listCall = null;
                // An empty list is shown directly, whether or not reload is set.
                if (trips.getObjectList().size() > 0) {
                    if (reload) {
                        // pendingCount is reset and then counts only trips that have a non-null
                        // id. For example, trips with ids 7, null and 9 give a count of 2 and two
                        // requests. Null list entries are skipped too.
                        f.pendingCount = 0;
                        java.util.Iterator it = trips.getObjectList().iterator();
                        while (it.hasNext()) {
                            ApiBaseTrip t = (ApiBaseTrip) it.next();
                            Integer id = t == null ? null : t.getId();
                            if (id != null) {
                                f.pendingCount++;
                                // Each request gets its own ApiCallback holding the fragment and
                                // the whole trips response.
                                ApiCallback cb = new ApiCallback(f, trips);
                                ApiTrip reservation = t.getReservation();
                                // Trips with a reservation fetch reservation details; the rest
                                // fetch ride details. pendingCall and refreshCall are overwritten
                                // on each pass, so they hold only the last request of each type.
                                if (reservation != null) {
                                    Call pending = SettingsApiHolder.getApi().getReservationDetails(id);
                                    f.pendingCall = pending;
                                    pending.enqueue(cb);
                                } else {
                                    Call refresh = SettingsApiHolder.getApi().getRideDetails(id);
                                    f.refreshCall = refresh;
                                    refresh.enqueue(cb);
                                }
                            }
                        }
                    } else {
                        f.showData(trips, new AEContentDisplay(trips));
                    }
                } else {
                    f.showData(trips, new AEContentDisplay(trips));
                }
                PrisaRelFragment.fetchDepartures(f);
                return;
            }
            default: {
                RideActivity a = (RideActivity) target;
                // With reload set, the activity finishes and listCallback is not called.
                if (reload) {
                    a.finish();
                } else {
                    a.listCallback.handleSuccessBody(call, trips);
                }
                return;
            }
        }
    }

    @Override
    public final void handleFailure(Call call, Throwable t) {
        switch (kind) {
            case 0: {
                PrisaRelFragment f = (PrisaRelFragment) target;
                f.listCall = null;
                PrisaRelFragment frag = f;
                // Unlike an error body, a failure always stops refreshing and calls showData with
                // nulls before the dialog.
                frag.setRefreshing(false);
                frag.showData(null, null);
                new ErrorDialog(t).show(frag, null, true);
                PrisaRelFragment.fetchDepartures(frag);
                return;
            }
            default: {
                RideActivity a = (RideActivity) target;
                if (!a.isFinishing()) {
                    // Failures pass 0 to RideHolderFinisher, while error bodies pass 1.
                    new ErrorDialog(t).show(a, new RideHolderFinisher(this, 0));
                    a.setLoading(Boolean.FALSE);
                }
                return;
            }
        }
    }
}
