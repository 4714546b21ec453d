/*
 * Routes taps on the booking screen's buttons either to a screen that handles one part of the
 * reservation or to starting a cancellation. Each instance is bound to one BookingActivity and a
 * kind code that is fixed at construction. onClick reads the activity's shared bookingResponse,
 * takes its first object as the trip, and packs the relevant piece of that trip into Intent
 * extras. Every branch first makes its own button unclickable, then either starts an activity or,
 * for cancellation, enqueues a request whose call it stores on the activity.
 */
package app.booking;

import app.network.SettingsApiHolder;
import app.callback.ApiCallback;

import android.content.Intent;
import android.view.View;

import com.torretra.android.controller.home.pager.prisarel.booking.BookingActivity;
import com.torretra.android.controller.home.pager.prisarel.booking.BookingAddReservationActivity;
import com.torretra.android.controller.home.pager.prisarel.booking.BookingCarActivity;
import com.torretra.android.controller.home.pager.prisarel.booking.BookingDriverActivity;
import com.torretra.android.controller.home.pager.prisarel.booking.BookingLocationActivity;
import com.torretra.android.controller.home.pager.prisarel.booking.BookingPaymentInfoActivity;
import com.torretra.android.controller.view.AEViewButton;
import com.torretra.android.controller.view.AEViewButtonCar;
import com.torretra.android.model.api.base.AEBaseSerializer;
import com.torretra.android.model.api.trip.ApiBaseTrip;
import com.torretra.android.model.api.trip.ApiTrip;
import com.torretra.android.model.api.trip.ApiTripReservation;
import com.torretra.android.model.content.AEContentDisplay;

import org.parceler.Parcels;

// kind: 0=Departure,1=Destination,2=PaymentInfo,3=Driver,4=Car,5=AddReservation,6=CancelReservation
public final class BookingButtonClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick; the values are listed in the comment above the class, and any
     * value outside 0 to 5 falls through to the cancellation branch.
     */
    public final int kind;
    /**
     * Owner of the binding, bookingResponse, contentDisplay and cancelCall fields that the
     * branches read or write.
     */
    public final BookingActivity activity;

    public BookingButtonClickListener(BookingActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        final BookingActivity activity = this.activity;

        switch (kind) {

            // Clickability is turned off before navigating, so further taps on this button do
            // nothing until other code makes it clickable again.
            case 0: {
                ((AEViewButton) activity.binding.departureButton).setClickable(false);
                // Each step from bookingResponse to the first object to the reservation is
                // null-checked, so with no loaded booking the location screen still opens, just
                // with no departure behind the extra.
                ApiBaseTrip trip = activity.bookingResponse == null ? null : (ApiBaseTrip) activity.bookingResponse.getFirstObject();
                ApiTrip reservation = trip == null ? null : trip.getReservation();
                AEBaseSerializer departure = reservation == null ? null : reservation.getDeparture();
                Intent intent = new Intent(activity, BookingLocationActivity.class);
                // The departure goes under the same extra key that the destination branch uses, so
                // the location screen receives a single location through one key in both cases.
                intent.putExtra("EXTRA_DESTINATION", Parcels.wrap(departure));
                activity.startActivity(intent);
                break;
            }

            case 1: {
                ((AEViewButton) activity.binding.destinationButton).setClickable(false);
                ApiBaseTrip trip = activity.bookingResponse == null ? null : (ApiBaseTrip) activity.bookingResponse.getFirstObject();
                ApiTrip reservation = trip == null ? null : trip.getReservation();
                AEBaseSerializer destination = reservation == null ? null : reservation.getDestination();
                Intent intent = new Intent(activity, BookingLocationActivity.class);
                intent.putExtra("EXTRA_DESTINATION", Parcels.wrap(destination));
                activity.startActivity(intent);
                break;
            }

            case 2: {
                ((AEViewButton) activity.binding.paymentInfoButton).setClickable(false);
                ApiBaseTrip trip = activity.bookingResponse == null ? null : (ApiBaseTrip) activity.bookingResponse.getFirstObject();
                ApiTripReservation reservation = trip == null ? null : trip.getReservation();
                // The flag sent is false whenever no trip or no reservation is loaded.
                boolean isCps = reservation != null && reservation.isCPS();
                AEContentDisplay contentDisplay = activity.contentDisplay;
                Intent intent = new Intent(activity, BookingPaymentInfoActivity.class);
                intent.putExtra("EXTRA_CONTENT_DISPLAY", Parcels.wrap(contentDisplay));
                intent.putExtra("EXTRA_IS_CPS", isCps);
                // This extra is null when no reservation is loaded.
                intent.putExtra("EXTRA_PAYMENT_CONFIRMATION_CODE", reservation == null ? null : reservation.getPaymentConfirmationCode());
                activity.startActivity(intent);
                break;
            }

            case 3: {
                ((AEViewButton) activity.binding.driverButton).setClickable(false);
                ApiBaseTrip trip = activity.bookingResponse == null ? null : (ApiBaseTrip) activity.bookingResponse.getFirstObject();
                ApiTrip reservation = trip == null ? null : trip.getReservation();
                AEBaseSerializer driver = reservation == null ? null : reservation.getDriver();
                Intent intent = new Intent(activity, BookingDriverActivity.class);
                intent.putExtra("EXTRA_DRIVER", Parcels.wrap(driver));
                intent.putExtra("EXTRA_CONTENT_DISPLAY", Parcels.wrap(activity.contentDisplay));
                activity.startActivity(intent);
                break;
            }

            case 4: {
                ((AEViewButtonCar) activity.binding.carButton).setClickable(false);
                ApiBaseTrip trip = activity.bookingResponse == null ? null : (ApiBaseTrip) activity.bookingResponse.getFirstObject();
                Intent intent = new Intent(activity, BookingCarActivity.class);
                // Unlike the other branches, this one passes the whole trip rather than its
                // reservation, under the reservation key.
                intent.putExtra("EXTRA_RESERVATION", Parcels.wrap(trip));
                intent.putExtra("EXTRA_CONTENT_DISPLAY", Parcels.wrap(activity.contentDisplay));
                activity.startActivity(intent);
                break;
            }

            case 5: {
                ((AEViewButton) activity.binding.addReservationButton).setClickable(false);
                ApiBaseTrip trip = activity.bookingResponse == null ? null : (ApiBaseTrip) activity.bookingResponse.getFirstObject();
                ApiTripReservation reservation = trip == null ? null : trip.getReservation();
                Intent intent = new Intent(activity, BookingAddReservationActivity.class);
                intent.putExtra("EXTRA_RESERVATION_ATTRIBUTES", Parcels.wrap(reservation));
                intent.putExtra("EXTRA_CONTENT_DISPLAY", Parcels.wrap(activity.contentDisplay));
                // This is the only branch that starts its screen for a result, so the
                // add-reservation screen's result comes back to BookingActivity with request code
                // 20.
                activity.startActivityForResult(intent, 20);
                break;
            }

            // Handles kind 6 and any other value not matched above.
            default: { // 6
                ((AEViewButton) activity.binding.cancelButton).setClickable(false);
                final ApiBaseTrip trip = activity.bookingResponse == null ? null : (ApiBaseTrip) activity.bookingResponse.getFirstObject();

                // Without a trip id there is nothing to identify the reservation, so no request is
                // sent and no loading indicator is shown, although the button has already been
                // made unclickable above.
                if (trip != null && trip.getId() != null) {

                    activity.showLoading();
                    // The pending call is stored on the activity in cancelCall rather than in a
                    // local, so the activity keeps a handle to the in-flight request.
                    activity.cancelCall = SettingsApiHolder.getApi().getReservationCancelInfo(trip.getId());

                    // The response is handled by an ApiCallback of kind 10, which is given the
                    // activity and the trip.
                    activity.cancelCall.enqueue(new ApiCallback(10, activity, trip));
                }
                break;
            }
        }
    }
}
