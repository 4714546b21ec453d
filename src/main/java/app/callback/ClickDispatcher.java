/*
 * Turns a View click into one of many screen actions, picked by an integer handler id that is
 * fixed at construction together with the object the action works on. onClick switches on the id
 * and casts the target to the type that case expects. It then changes widgets directly, starts
 * another activity or dialog, or begins a network request. Request cases share one order: show a
 * progress view or loading dialog, disable the confirm button where there is one, store the call
 * in the target's pending-call field, then enqueue it with a callback bound to the same target and
 * a small integer code. The id and target must agree, or the cast in the chosen case throws
 * ClassCastException at click time.
 */
package app.callback;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.SixViewBinding;
import androidx.fragment.app.Fragment;

import app.adapter.TransnationalConditionViewHolder;
import app.announce.AnnounceMessageFragment;
import app.announce.ToolbarSaveHost;
import binding.AlertMessageBinding;
import binding.FriendsBinding;
import app.binding.RegisterFragmentBinding;
import app.booking.CancelPolicyDialogFragment;
import app.cart.seats.AddElementsDialog;
import app.cart.seats.SeatsRequestCallback;
import evaluation2.DidNotCarpoolFragment;
import evaluation.EvaluationListener;
import app.velvivik.ui.VelviVikFragment;
import app.binding.FingerprintLoginBinding;
import app.prisarel.PrisaRelAdapter;
import app.prisarel.PrisaRelNavigator;
import app.prisarel.PendingEvaluationViewHolder;
import app.prisarel.TripViewHolder;
import app.network.ApiService;
import app.network.SettingsApiHolder;
import app.announce.ui.PhoneSelectionBottomSheet;
import photo.RegisterFragment;
import search.ui.ActionCallback;
import app.announce2.DeletableStopViewHolder;
import app.announce2.DeleteStopApiCallback;
import app.announce2.PickupPointFragment;
import app.announce2.StopActionCallback;
import app.announce2.StopCardBinding;
import terms.TermsCallback;

import com.torretra.android.controller.base.login.AskLoginFingerprintConfigurationActivity;
import com.torretra.android.controller.base.login.ForgotPasswordActivity;
import com.torretra.android.controller.base.login.RegisterActivity;
import com.torretra.android.controller.home.filters.alert.AlertMessageActivity;
import com.torretra.android.controller.home.filters.commitment.CommitmentActivity;
import com.torretra.android.controller.home.filters.friends.FriendsActivity;
import com.torretra.android.controller.home.filters.missinginfo.PhoneValidationRetryActivity;
import com.torretra.android.controller.home.filters.terms.TermsOfUseActivity;
import com.torretra.android.controller.home.filters.transnational.TransnationalActivity;
import com.torretra.android.controller.home.filters.update.MandatoryUpdateActivity;
import com.torretra.android.controller.home.pager.announce.start.search.SearchAddNewPlaceActivity;
import com.torretra.android.controller.home.pager.announce.start.search.SearchAddNewPlaceConfirmationActivity;
import com.torretra.android.controller.home.pager.announce.start.search.SearchAddNewPlaceDetailActivity;
import com.torretra.android.controller.home.pager.announce.start.verification.intermediate.stop.DeleteIntermediateStopActivity;
import com.torretra.android.controller.home.pager.cart.CartAddSeatsActivity;
import com.torretra.android.controller.home.pager.cart.credits.BookingCreditsActivity;
import com.torretra.android.controller.home.pager.prisarel.booking.BookingAddReservationActivity;
import com.torretra.android.controller.home.pager.prisarel.booking.BookingCancelActivity;
import com.torretra.android.controller.home.pager.prisarel.booking.BookingLocationActivity;
import com.torretra.android.controller.home.pager.prisarel.evaluation.ride.EvaluationRideActivity;
import com.torretra.android.controller.home.pager.prisarel.ride.RideCancelActivity;
import com.torretra.android.controller.view.AEEditText;
import com.torretra.android.controller.view.AEViewProgressContainer;
import com.torretra.android.model.api.cart.AddElement;
import com.torretra.android.model.api.cart.ApiCart;
import com.torretra.android.model.api.cart.transnational.ApiTransnational;
import com.torretra.android.model.api.evaluation.EvaluationNotHappened;
import com.torretra.android.model.api.evaluation.EvaluationRide;
import com.torretra.android.model.api.general.ApiDeparture;
import com.torretra.android.model.api.login.ApiLogin;
import com.torretra.android.model.api.search.ApiSearchItinerary;
import com.torretra.android.model.api.trip.ApiBaseTrip;
import com.torretra.android.model.api.trip.ApiTripReservation;
import com.torretra.android.model.api.trip.ApiTripStop;
import com.torretra.android.model.requests.RequestAcceptTransnational;
import com.torretra.android.model.requests.RequestItineraryReserve;
import com.torretra.android.model.requests.RequestNameFriends;
import com.google.android.gms.maps.model.LatLng;

import java.net.URLEncoder;
import java.util.ArrayList;

import org.parceler.Parcels;

/**
 * Listener de clics que despacha al manejador indicado por {@code id}.
 */
public final class ClickDispatcher implements View.OnClickListener {

    /**
     * Selects the switch branch: 0 through 28 each have their own case, and any other value,
     * negative included, reaches the default branch.
     */
    public final int id;
    /**
     * The object the chosen branch casts and acts on; its required type depends on id, e.g. id 3
     * needs an AlertMessageActivity and any other id falling to default needs a
     * PhoneSelectionBottomSheet.
     */
    public final Object target;

    /**
     * Stores the pair without checking it, so a target of the wrong type for the id is only
     * detected when the view is clicked.
     */
    public ClickDispatcher(Object target, int id) {
        this.id = id;
        this.target = target;
    }

    /**
     * The clicked view itself is never read; the result depends only on id and target, and every
     * case returns straight after its action.
     */
    @Override
    public void onClick(View view) {
        int handlerId = this.id;
        Object objRef = this.target;
        switch (handlerId) {
            // Credential login from the fingerprint configuration screen: the progress bar is
            // shown before the request so the user sees the login is running.
            case 0:
                AskLoginFingerprintConfigurationActivity activity = (AskLoginFingerprintConfigurationActivity) objRef;
                FingerprintLoginBinding loginBinding = activity.binding;
                if (loginBinding != null) {
                    ((ProgressBar) loginBinding.progressBar).setVisibility(View.VISIBLE);
                }
                // With a null binding both email and password become empty strings, and an
                // ApiLogin with empty credentials is still sent rather than the request being
                // skipped.
                String emailText = (loginBinding == null) ? "" : ((AEEditText) loginBinding.emailInput).getText().toString();
                FingerprintLoginBinding passwordBinding = activity.binding;
                String passwordText =
                        (passwordBinding == null) ? "" : ((AEEditText) passwordBinding.passwordInput).getText().toString();
                ApiLogin apiLogin = new ApiLogin(emailText, passwordText);
                // The ActionCallback built here is handed to the ApiCallback with code 0, which is
                // the callback actually enqueued on the login call.
                ActionCallback actionCallback =
                        new ActionCallback(activity, 3);
                (activity.pendingCall = SettingsApiHolder.getApi().loginWithCredentials(apiLogin))
                        .enqueue(new ApiCallback(0, activity, actionCallback));
                return;
            case 1:
                ForgotPasswordActivity forgotPasswordActivity = (ForgotPasswordActivity) objRef;
                int forgotPasswordInit = ForgotPasswordActivity.INIT_MARKER;
                forgotPasswordActivity.submit();
                return;
            // The submit button is disabled first so it cannot be pressed again while the host
            // activity closes; the fragment must be attached to a RegisterActivity, which is
            // finished with RESULT_OK.
            case 2:
                RegisterFragment registerFragment = (RegisterFragment) objRef;
                ((Button) registerFragment.binding.submitButton).setEnabled(false);
                RegisterActivity registerActivity = (RegisterActivity) registerFragment.getActivity();
                registerActivity.setResult(Activity.RESULT_OK);
                registerActivity.finish();
                return;
            // Deletes the user's alert; a null binding skips the progress and button changes but
            // the request is still sent, with TaskCallback code 1.
            case 3:
                AlertMessageActivity alertMessageActivity = (AlertMessageActivity) objRef;
                AlertMessageBinding alertMessageBinding = alertMessageActivity.binding;
                if (alertMessageBinding != null) {
                    alertMessageBinding.progressView.setVisibility(View.VISIBLE);
                    alertMessageActivity.binding.confirmButton.setEnabled(false);
                }
                (alertMessageActivity.pendingCall = SettingsApiHolder.getApi().deleteUserAlert())
                        .enqueue(new TaskCallback(alertMessageActivity, 1));
                return;
            // Commits the reservation identified by the activity's commitmentId and reports
            // through TaskCallback code 2.
            case 4:
                CommitmentActivity commitmentActivity = (CommitmentActivity) objRef;
                RegisterFragmentBinding registerFragmentBinding = commitmentActivity.binding;
                if (registerFragmentBinding != null) {
                    registerFragmentBinding.progressView.setVisibility(View.VISIBLE);
                    commitmentActivity.binding.confirmButton.setEnabled(false);
                }
                (commitmentActivity.pendingCall =
                        SettingsApiHolder.getApi().commitReservation(commitmentActivity.commitmentId))
                        .enqueue(new TaskCallback(commitmentActivity, 2));
                return;
            // The target is the checkbox itself, so a click on whatever view carries this listener
            // flips it: checked becomes unchecked and unchecked becomes checked.
            case 5:
                AppCompatCheckBox checkBox = (AppCompatCheckBox) objRef;
                int commitmentInit = CommitmentActivity.INIT_MARKER;
                boolean checked = checkBox.isChecked();
                checkBox.setChecked(!checked);
                return;
            // Sends the activity's friends list, wrapped in a RequestNameFriends, for the
            // reservation in reservationId, answered through TaskCallback code 3.
            case 6:
                FriendsActivity friendsActivity = (FriendsActivity) objRef;
                FriendsBinding friendsBinding = friendsActivity.binding;
                if (friendsBinding != null) {
                    friendsBinding.progressView.setVisibility(View.VISIBLE);
                    friendsActivity.binding.confirmButton.setEnabled(false);
                }
                (friendsActivity.pendingCall =
                        SettingsApiHolder.getApi().nameReservationFriends(friendsActivity.reservationId, new RequestNameFriends(friendsActivity.friends)))
                        .enqueue(new TaskCallback(friendsActivity, 3));
                return;
            case 7:
                VelviVikFragment velviVikFragment = (VelviVikFragment) objRef;
                int invalidPlaceInit = VelviVikFragment.NO_VALUE;
                velviVikFragment.openDropPointSearch();
                return;
            case 8:
                PhoneValidationRetryActivity phoneValidationRetryActivity = (PhoneValidationRetryActivity) objRef;
                int phoneRetryInit = PhoneValidationRetryActivity.INIT_MARKER;
                phoneValidationRetryActivity.submit();
                return;
            // Accepts the terms of service; unlike the neighbouring request cases the reply goes
            // to a TermsCallback with code 1.
            case 9:
                TermsOfUseActivity termsOfUseActivity = (TermsOfUseActivity) objRef;
                int termsInit = TermsOfUseActivity.INIT_MARKER;
                AlertMessageBinding alertMessageBinding2 = termsOfUseActivity.binding;
                if (alertMessageBinding2 != null) {
                    alertMessageBinding2.progressView.setVisibility(View.VISIBLE);
                    termsOfUseActivity.binding.confirmButton.setEnabled(false);
                }
                (termsOfUseActivity.pendingCall = SettingsApiHolder.getApi().acceptTermsOfService())
                        .enqueue(new TermsCallback(termsOfUseActivity, 1));
                return;
            // Accepts the transnational conditions for the itinerary, reporting through
            // TaskCallback code 5.
            case 10:
                TransnationalActivity transnationalActivity = (TransnationalActivity) objRef;
                FriendsBinding transnationalBinding = transnationalActivity.binding;
                if (transnationalBinding != null) {
                    transnationalBinding.progressView.setVisibility(View.VISIBLE);
                    transnationalActivity.binding.confirmButton.setEnabled(false);
                }
                // A null transnational model still produces a request, carrying an empty
                // conditions list.
                ApiTransnational apiTransnational = transnationalActivity.transnational;
                RequestAcceptTransnational requestAcceptTransnational = new RequestAcceptTransnational(
                        apiTransnational == null ? new ArrayList<>() : apiTransnational.getConditions());
                ApiService api = SettingsApiHolder.getApi();
                String itineraryId = transnationalActivity.itineraryId;
                // A null itinerary id is replaced by an empty string so the API call always
                // receives a non-null id.
                if (itineraryId == null) itineraryId = "";
                (transnationalActivity.pendingCall = api.acceptTransnational(itineraryId, requestAcceptTransnational))
                        .enqueue(new TaskCallback(transnationalActivity, 5));
                return;
            // Same toggle as the single checkbox case, but the box is reached through the view
            // holder's binding.
            case 11:
                TransnationalConditionViewHolder holder = (TransnationalConditionViewHolder) objRef;
                AppCompatCheckBox checkBox2 = (AppCompatCheckBox) holder.binding.n;
                boolean checked2 = checkBox2.isChecked();
                checkBox2.setChecked(!checked2);
                return;
            // Opens the store page for this app through an ACTION_VIEW intent; with package name
            // x.y the URL ends in id=x.y. If no installed app handles the URL, startActivity
            // throws ActivityNotFoundException.
            case 12:
                MandatoryUpdateActivity mandatoryUpdateActivity = (MandatoryUpdateActivity) objRef;
                int updateInit = MandatoryUpdateActivity.INIT_MARKER;
                Intent intent = new Intent("android.intent.action.VIEW");
                String webUrl =
                        String.format("https://play.google.com/store/apps/details?id=%s", mandatoryUpdateActivity.getPackageName());
                intent.setData(Uri.parse(webUrl));
                mandatoryUpdateActivity.startActivity(intent);
                return;
            // Clears the text field of the place search screen; with a null binding the click does
            // nothing.
            case 13:
                SixViewBinding announceBinding = ((SearchAddNewPlaceActivity) objRef).binding;
                if (announceBinding != null) {
                    ((EditText) announceBinding.o).setText("");
                }
                return;
            // Passes the pickup point, wrapped with Parceler, to the detail screen and starts it
            // with request code 70 so the result can be matched when it returns.
            case 14:
                SearchAddNewPlaceConfirmationActivity confirmationActivity = (SearchAddNewPlaceConfirmationActivity) objRef;
                int confirmationInit = SearchAddNewPlaceConfirmationActivity.INIT_MARKER;
                Intent detailIntent =
                        new Intent(confirmationActivity, SearchAddNewPlaceDetailActivity.class);
                detailIntent.putExtra("EXTRA_NEW_PICKUP_POINT", Parcels.wrap(confirmationActivity.pickupPoint));
                confirmationActivity.startActivityForResult(detailIntent, 70);
                return;
            case 15:
                // The typed detail is copied into the request just before sending, so the request
                // carries the latest input; the reply goes to TaskCallback code 10.
                SearchAddNewPlaceDetailActivity detailActivity = (SearchAddNewPlaceDetailActivity) objRef;
                ((AEViewProgressContainer) detailActivity.binding.progressBar).setIsLoading(true);
                String detailText = ((EditText) detailActivity.binding.detailInput).getText().toString();
                detailActivity.request.setDetail(detailText);
                (detailActivity.pendingCall = SettingsApiHolder.getApi().addPickupPoint(detailActivity.request))
                        .enqueue(new TaskCallback(detailActivity, 10));
                return;
            // Triggers the save action of the hosting screen; if no save host has been set, the
            // click only writes a debug log entry.
            case 16:
                ToolbarSaveHost toolbarSaveHost = ((AnnounceMessageFragment) objRef).saveHost;
                if (toolbarSaveHost != null) {
                    toolbarSaveHost.save();
                    return;
                } else {
                    Log.d("PassengerMessageFrag", "Save Click Listener not initialized");
                    return;
                }
            case 17:
                PickupPointFragment pickupPointFragment = (PickupPointFragment) objRef;
                int pickupPointInit = PickupPointFragment.INITIAL_INDEX;
                pickupPointFragment.openPickupSearch();
                return;
            // Deletes an intermediate stop, but only when the holder has a stop marked deletable;
            // otherwise the click is ignored.
            case 18:
                DeletableStopViewHolder stopHolder = (DeletableStopViewHolder) objRef;
                ApiTripStop stopModel = stopHolder.stop;
                if (stopModel != null && stopModel.getIsDeletable()) {
                    ApiTripStop stop = stopHolder.stop;
                    // The holder's listener must be a DeleteIntermediateStopActivity, whose
                    // loading dialog is shown before either request.
                    DeleteIntermediateStopActivity deleteStopActivity =
                            (DeleteIntermediateStopActivity) stopHolder.listener;
                    deleteStopActivity.showLoadingDialog(Boolean.TRUE);
                    // A rideId of -1 means the stop belongs to an announcement rather than a saved
                    // ride: rideId 42 calls deleteRideStop(42, stopId), while -1 calls
                    // deleteAnnounceStop(stopId). Each path stores its call in a different field
                    // and uses a different callback type.
                    if (deleteStopActivity.rideId != -1) {
                        (deleteStopActivity.pendingCall =
                                SettingsApiHolder.getApi().deleteRideStop(deleteStopActivity.rideId, stop.getRideStopId()))
                                .enqueue(new StopActionCallback(deleteStopActivity, 0));
                    } else {
                        (deleteStopActivity.pendingDeleteCall =
                                SettingsApiHolder.getApi().deleteAnnounceStop(stop.getRideStopId()))
                                .enqueue(new DeleteStopApiCallback(deleteStopActivity, 0));
                    }
                }
                return;
            // Reserves the number of seats chosen in the number picker for the itinerary on
            // screen, answered through SeatsRequestCallback code 0.
            case 19:
                CartAddSeatsActivity cartAddSeatsActivity = (CartAddSeatsActivity) objRef;
                int cartSeatsInit = CartAddSeatsActivity.INIT_MARKER;
                cartAddSeatsActivity.showLoadingDialog(Boolean.TRUE);
                ApiSearchItinerary itinerary = cartAddSeatsActivity.itinerary;
                // A missing itinerary gives an empty encoded id and a null binding gives 0 seats;
                // a picker set to 2 sends RequestItineraryReserve(2, true).
                String encodedId = itinerary != null ? itinerary.getEncodedId() : "";
                SixViewBinding cartBinding = cartAddSeatsActivity.binding;
                int requestedSeats = cartBinding == null ? 0 : ((NumberPicker) cartBinding.r).getValue();
                (cartAddSeatsActivity.pendingCall =
                        SettingsApiHolder.getApi().reserveItinerary(encodedId, new RequestItineraryReserve(requestedSeats, true)))
                        .enqueue(new SeatsRequestCallback(cartAddSeatsActivity, 0));
                return;
            // Opens the add-item menu for the cart, replacing any previous menu dialog instead of
            // stacking a second one.
            case 20:
                BookingCreditsActivity bookingCreditsActivity = (BookingCreditsActivity) objRef;
                Fragment currentDialog = bookingCreditsActivity.dialog;
                // The old dialog is dismissed only while it is still added to the fragment
                // manager, and the field is cleared before the new dialog takes its place.
                if (currentDialog != null && currentDialog.isAdded()) {
                    bookingCreditsActivity.dialog.dismiss();
                    bookingCreditsActivity.dialog = null;
                }
                AddElementsDialog addElementsDialog = new AddElementsDialog();
                bookingCreditsActivity.dialog = addElementsDialog;
                // The activity is set as the new dialog's savedSearchesDialog field so the dialog
                // can reach back to it.
                addElementsDialog.savedSearchesDialog = bookingCreditsActivity;
                Bundle dialogArgs = new Bundle();
                ApiCart cart = bookingCreditsActivity.cart;
                // Seats and ReturnRide are offered only for a cart with a unique itinerary and a
                // first reservation; such a cart gets Seats, ReturnRide, Ride in that order, and
                // any other cart, a null one included, gets only Ride.
                boolean isSingleItinerary =
                        (cart != null && cart.hasUniqueItinerary()) &&
                        (bookingCreditsActivity.cart.getFirstReservation() != null);
                ArrayList<AddElement> elements = new ArrayList<>();
                if (isSingleItinerary) {
                    elements.add(AddElement.Seats);
                    elements.add(AddElement.ReturnRide);
                }
                elements.add(AddElement.Ride);
                Parcelable elementsList = Parcels.wrap(elements);
                dialogArgs.putParcelable("EXTRA_SHOW_CREDITS", elementsList);
                // The title comes from the activity's resources under a text key, and the same
                // resources object is wrapped and passed to the dialog as content.
                dialogArgs.putString("EXTRA_TITLE",
                        bookingCreditsActivity.resources.getString("cart.add item menu.title"));
                Parcelable displayDim = Parcels.wrap(bookingCreditsActivity.resources);
                dialogArgs.putParcelable("EXTRA_CONTENT_DISPLAY", displayDim);
                bookingCreditsActivity.dialog.setArguments(dialogArgs);
                bookingCreditsActivity.dialog.show(bookingCreditsActivity.getSupportFragmentManager(), "g3.h");
                return;
            // Asks the adapter's navigator to open the pending evaluation; with no navigator set
            // the click does nothing.
            case 21:
                PendingEvaluationViewHolder evaluationHolder = (PendingEvaluationViewHolder) objRef;
                PrisaRelNavigator navigator = evaluationHolder.adapter.listener;
                if (navigator != null) {
                    navigator.openEvaluation();
                }
                return;
            // The item view is made non-clickable before navigating so repeated taps cannot open
            // the screen twice; it is not made clickable again here, even when nothing is opened.
            case 22:
                TripViewHolder tripHolder = (TripViewHolder) objRef;
                int tripHolderInit = TripViewHolder.NO_VALUE;
                tripHolder.itemView.setClickable(false);
                PrisaRelAdapter adapter = tripHolder.adapter;
                if (adapter.listener != null) {
                    ApiBaseTrip trip = tripHolder.trip;
                    // Navigation needs a trip with a non-null id; a reservation wins over a ride,
                    // so a trip with both opens the booking screen.
                    if (trip != null && trip.getId() != null) {
                        if (tripHolder.trip.getReservation() != null) {
                            adapter.listener.openBooking(
                                    tripHolder.trip.getId(), tripHolder.trip.getReservation());
                        } else if (tripHolder.trip.getRide() != null) {
                            adapter.listener.openRide(tripHolder.trip.getId(), tripHolder.trip.getRide());
                        }
                    }
                }
                return;
            // Same seat reservation flow as the cart case, but the itinerary id comes from the
            // existing reservation and the reply goes to TaskCallback code 20.
            case 23:
                BookingAddReservationActivity bookingAddReservationActivity =
                        (BookingAddReservationActivity) objRef;
                int addReservationInit = BookingAddReservationActivity.INIT_MARKER;
                bookingAddReservationActivity.showLoadingDialog(Boolean.TRUE);
                ApiTripReservation reservation = bookingAddReservationActivity.reservation;
                String encodedId2 =
                        reservation != null ? reservation.getItineraryEncodedId() : "";
                SixViewBinding cartBinding2 = bookingAddReservationActivity.binding;
                int requestedSeats2 = cartBinding2 == null ? 0 : ((NumberPicker) cartBinding2.r).getValue();
                (bookingAddReservationActivity.pendingCall =
                        SettingsApiHolder.getApi().reserveItinerary(encodedId2, new RequestItineraryReserve(requestedSeats2, true)))
                        .enqueue(new TaskCallback(bookingAddReservationActivity, 20));
                return;
            case 24:
                BookingCancelActivity cancelActivity = (BookingCancelActivity) objRef;
                int bookingCancelInit = BookingCancelActivity.INIT_MARKER;
                cancelActivity.dialSupportPhone();
                return;
            // Opens turn-by-turn directions to the departure point; with no departure the click
            // does nothing.
            case 25:
                BookingLocationActivity locationActivity = (BookingLocationActivity) objRef;
                ApiDeparture departure = locationActivity.departure;
                if (departure != null) {
                    LatLng latLng = departure.getLatLng();
                    // Coordinates are preferred: a point at 48.85, 2.35 yields
                    // destination=48.85,2.35 in the URL.
                    String latLngStr =
                            latLng == null ? "" : latLng.latitude + "," + latLng.longitude;
                    String mapsUrl;
                    // An empty string means no coordinates, so the destination falls back to the
                    // address text shown on screen, URL-encoded as UTF-8.
                    if (latLngStr.equals("")) {
                        StopCardBinding stopCardBinding =
                                locationActivity.binding;
                        String placeName =
                                stopCardBinding != null
                                        ? ((TextView) stopCardBinding.addressText).getText().toString()
                                        : "";
                        // This base URL, without a destination, is what remains if encoding the
                        // address throws.
                        mapsUrl = "https://www.google.com/maps/dir/?api=1";
                        try {
                            mapsUrl = "https://www.google.com/maps/dir/?api=1&destination=" +
                                    URLEncoder.encode(placeName, "utf-8");
                        } catch (Exception ignored) {
                        }
                    } else {
                        mapsUrl = "https://www.google.com/maps/dir/?api=1&destination=" + latLngStr;
                    }
                    Intent mapIntent = new Intent("android.intent.action.VIEW", Uri.parse(mapsUrl));
                    locationActivity.startActivity(mapIntent);
                }
                return;
            case 26:
                CancelPolicyDialogFragment cancelDialog = (CancelPolicyDialogFragment) objRef;
                int cancelPolicyInit = CancelPolicyDialogFragment.INIT_MARKER;
                cancelDialog.dismiss();
                return;
            // Submits a ride evaluation saying the carpool did not happen, with the typed comment;
            // with no callback on the fragment the click does nothing.
            case 27:
                DidNotCarpoolFragment fragment = (DidNotCarpoolFragment) objRef;
                EvaluationListener evaluationListener = fragment.callback;
                if (evaluationListener != null) {
                    String comment = ((EditText) fragment.binding.commentInput).getText().toString();
                    EvaluationNotHappened notHappened = new EvaluationNotHappened(null, comment);
                    // The fragment's callback must be an EvaluationRideActivity, whose selected
                    // ride gives the ride id and whose own callback receives the reply.
                    EvaluationRideActivity rideActivity =
                            (EvaluationRideActivity) evaluationListener;
                    EvaluationRide evaluationRide =
                            new EvaluationRide(rideActivity.selectedRide.getRideId(), notHappened, null, null);
                    rideActivity.showLoadingDialog(Boolean.TRUE);
                    (rideActivity.pendingCall =
                            SettingsApiHolder.getApi().submitRideEvaluation(evaluationRide.rideId, evaluationRide))
                            .enqueue(rideActivity.callback);
                }
                return;
            case 28:
                RideCancelActivity rideCancelActivity = (RideCancelActivity) objRef;
                int rideCancelInit = RideCancelActivity.INIT_MARKER;
                rideCancelActivity.dialSupportPhone();
                return;
            // Every id without its own case lands here, so the target must be a
            // PhoneSelectionBottomSheet, which is dismissed.
            default:
                PhoneSelectionBottomSheet phoneSheet = (PhoneSelectionBottomSheet) objRef;
                int phoneSheetInit = PhoneSelectionBottomSheet.INIT_MARKER;
                phoneSheet.dismiss();
                return;
        }
    }
}
