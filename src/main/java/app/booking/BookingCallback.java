/*
 * Handles responses for two booking-screen requests: kind 0 is the booking detail, and kind 1 is
 * the reservation friends list, which is only requested from the kind 0 error path. The handlers
 * read and write fields of the shared BookingActivity, clearing bookingCall when the detail
 * request completes and storing friendsCall when the follow-up request starts. On success the
 * booking is shown, and if the reservation needs commitment the commitment screen is opened for a
 * result. Errors and failures show an ErrorDialog on the activity's errorTarget.
 */
package app.booking;

import app.network.BaseApiCallback;
import app.network.SettingsApiHolder;

import android.content.Intent;
import android.view.View;

import androidx.appcompat.widget.ErrorDialog;

import retrofit2.Call;
import retrofit2.Response;

import com.torretra.android.controller.home.filters.commitment.CommitmentActivity;
import com.torretra.android.controller.home.filters.friends.FriendsActivity;
import com.torretra.android.controller.home.pager.prisarel.booking.BookingActivity;
import com.torretra.android.model.api.trip.ApiBaseTrip;
import com.torretra.android.model.content.AEContentDisplay;
import com.torretra.android.model.responses.ApiListResponse;
import com.torretra.android.model.responses.base.AEBaseResponse;

import app.binding.BookingBinding;

import org.parceler.Parcels;

// kind: 0=BookingDetail, 1=FriendsTrip (requested after error status 364)
public final class BookingCallback extends BaseApiCallback {
    /**
     * Fixed at construction; 0 selects the booking-detail handling, and any other value is treated
     * as kind 1 in every handler.
     */
    public final int kind;
    public final BookingActivity activity;

    public BookingCallback(BookingActivity activity, int kind) {
        super(true);
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void handleSuccessBody(Response call, Object body) {
        // Both kinds go to onListLoaded, which branches on kind again.
        switch (kind) {

            case 0:
                onListLoaded(call, (ApiListResponse) body);
                break;

            default: // 1
                onListLoaded(call, (ApiListResponse) body);
                break;
        }
    }

    public void onListLoaded(Response call, ApiListResponse body) {
        final BookingActivity activity = this.activity;
        final ApiListResponse src = body;

        switch (kind) {

            case 0: {
                // Clearing bookingCall marks on the activity that the detail request is no longer
                // pending.
                activity.bookingCall = null;
                if (!activity.isFinishing()) {
                    activity.showBooking(src);
                }

                // The booking root view is hidden in every case except a loaded reservation that
                // needs commitment, including when the activity is finishing, as long as the
                // binding exists.
                if (activity.isFinishing() || src.getFirstObject() == null
                        || ((ApiBaseTrip) src.getFirstObject()).getReservation() == null
                        || !((ApiBaseTrip) src.getFirstObject()).getReservation().getNeedsCommitment()) {
                    BookingBinding binding = activity.binding;
                    if (binding != null) {
                        binding.root.setVisibility(View.GONE);
                    }
                } else {
                    Intent intent = new Intent(activity, CommitmentActivity.class);
                    intent.putExtra("EXTRA_RESERVATION", Parcels.wrap((ApiBaseTrip) src.getFirstObject()));
                    intent.putExtra("EXTRA_CONTENT_DISPLAY", Parcels.wrap(activity.contentDisplay));
                    // The commitment screen's result returns to BookingActivity with request code
                    // 11.
                    activity.startActivityForResult(intent, 11);
                }
                break;
            }

            default: { // 1
                if (!activity.isFinishing()) {
                    Intent intent = new Intent(activity, FriendsActivity.class);
                    intent.putExtra("EXTRA_RESERVATION", Parcels.wrap((ApiBaseTrip) src.getFirstObject()));
                    // The content display here is built from the friends response itself instead
                    // of being taken from the activity.
                    intent.putExtra("EXTRA_CONTENT_DISPLAY", Parcels.wrap(new AEContentDisplay(src)));
                    activity.startActivityForResult(intent, 1);
                }
                break;
            }
        }
    }

    @Override
    public void handleErrorBody(Response call, AEBaseResponse body) {
        final BookingActivity activity = this.activity;

        switch (kind) {

            case 0:
                activity.bookingCall = null;

                if (!activity.isFinishing()) {

                    // A missing errors object is handled like any other status and shows the
                    // dialog; only status 364 leads to the friends request.
                    if (body.getErrors() == null || body.getErrors().getStatus() != 364) {

                        ErrorDialog err = new ErrorDialog(call, body);
                        err.show(activity, activity.errorTarget);

                    } else {

                        // The follow-up request reuses the activity's bookingId, and a new
                        // callback of kind 1 handles it.
                        activity.friendsCall = SettingsApiHolder.getApi().getReservationFriends(activity.bookingId);
                        activity.friendsCall.enqueue(new BookingCallback(activity, 1));
                    }
                }
                break;

            default: // 1
                // Kind 1 shows its error without checking whether the activity is finishing.
                new ErrorDialog(call, body).show(activity, activity.errorTarget);
                break;
        }
    }

    @Override
    public void handleFailure(Call call, Throwable error) {
        final BookingActivity activity = this.activity;

        switch (kind) {

            case 0:
                if (!activity.isFinishing()) {

                    // A cancelled call shows no dialog, and only on that path does this handler
                    // clear bookingCall.
                    if (!call.isCanceled()) {
                        new ErrorDialog(error).show(activity, activity.errorTarget);
                    } else {
                        activity.bookingCall = null;
                    }
                }
                break;

            default: // 1
                new ErrorDialog(error).show(activity, activity.errorTarget);
                break;
        }
    }
}
