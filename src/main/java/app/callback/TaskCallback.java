/*
 * Delivers the outcome of one API request back to the screen or helper that started it. The
 * constructor stores an integer type and a host object. Each of the three overrides of
 * BaseApiCallback (transport failure, server error body, success body) switches on that type and
 * casts host to the class the type stands for. A success body is first routed by type to one of
 * three shape-specific handlers: handleResponse for plain AEBaseResponse, handleNestedResponse for
 * ApiNestedResponse and handleListResponse for ApiListResponse. A typical branch clears a loading
 * indicator and then shows an ErrorDialog, hands data to the host, or sets an activity result and
 * finishes.
 */
package app.callback;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.ErrorDialog;
import androidx.appcompat.widget.SixViewBinding;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import retrofit2.Call;
import retrofit2.Response;

import com.torretra.android.R;
import com.torretra.android.controller.base.login.ForgotPasswordActivity;
import com.torretra.android.controller.home.MainActivity;
import com.torretra.android.controller.home.filters.alert.AlertMessageActivity;
import com.torretra.android.controller.home.filters.commitment.CommitmentActivity;
import com.torretra.android.controller.home.filters.friends.FriendsActivity;
import com.torretra.android.controller.home.filters.velviVikPoint.VelviVikPointActivity;
import com.torretra.android.controller.home.filters.transnational.TransnationalActivity;
import com.torretra.android.controller.home.pager.announce.start.car.add.AddCarActivity;
import com.torretra.android.controller.home.pager.announce.start.preferences.AnnouncePreferencesActivity;
import com.torretra.android.controller.home.pager.announce.start.preferences.driveLicense.DriveLicenseActivity;
import com.torretra.android.controller.home.pager.announce.start.search.SearchAddNewPlaceDetailActivity;
import com.torretra.android.controller.home.pager.announce.start.usualAnnounce.UsualAnnounceTimeActivity;
import com.torretra.android.controller.home.pager.announce.start.verification.AnnounceVerificationActivity;
import com.torretra.android.controller.home.pager.announce.start.verification.intermediate.price.AnnounceAddIntermediateStopPricesActivity;
import com.torretra.android.controller.home.pager.announce.start.verification.intermediate.price.AnnounceEditIntermediateStopPricesActivity;
import com.torretra.android.controller.home.pager.announce.start.verification.intermediate.stop.AnnounceEditIntermediateStopActivity;
import com.torretra.android.controller.home.pager.cart.credits.BookingCreditsActivity;
import com.torretra.android.controller.home.pager.prisarel.booking.BookingAddReservationActivity;
import com.torretra.android.controller.home.pager.prisarel.evaluation.reservation.EvaluationReservationActivity;
import com.torretra.android.controller.home.pager.prisarel.evaluation.ride.EvaluationRideActivity;
import com.torretra.android.controller.home.pager.prisarel.evaluation.thank.EvalThankYouActivity;
import com.torretra.android.controller.home.pager.prisarel.ride.intermediate.price.RideAddIntermediateStopPricesActivity;
import com.torretra.android.controller.home.pager.prisarel.ride.intermediate.price.RideEditIntermediateStopPricesActivity;
import com.torretra.android.controller.view.AEViewPager;
import com.torretra.android.controller.view.AEViewProgressContainer;
import com.torretra.android.model.api.announce.ApiAnnounce;
import com.torretra.android.model.api.base.AEBaseSerializer;
import com.torretra.android.model.api.cart.ApiCart;
import com.torretra.android.model.api.general.ApiCar;
import com.torretra.android.model.api.velviVik.ApiVelviVik;
import com.torretra.android.model.api.search.ApiSearchPickupPoint;
import com.torretra.android.model.api.trip.ApiEvaluationTrip;
import com.torretra.android.model.api.trip.ApiEvaluationTripReservation;
import com.torretra.android.model.api.trip.ApiEvaluationTripRide;
import com.torretra.android.model.content.AEContentDisplay;
import com.torretra.android.model.responses.ApiListResponse;
import com.torretra.android.model.responses.ApiNestedResponse;
import com.torretra.android.model.responses.base.AEBaseResponse;

import app.network.ActionClickListener;
import app.network.BaseApiCallback;
import app.base.BaseActivity;
import app.search.pickup.PickupSearchFragment;
import app.search.pickup.PickupPointAdapter;
import app.search.pickup.SearchPickupMapFragment;
import app.verification.AnnounceVerificationFragment;
import app.cart.seats.CartFragment;
import app.announce3.BaseAnnounceActivity;
import app.listeners.HasMainNav;
import app.addcar.listener.AddCarTask;
import app.binding.AddCarLayout;
import app.driverlicense.DriveLicenseResponseHandler;
import app.announce2.StopCardBinding;
import search.ui.SearchFragment;
import layouts.MainBinding;

import java.util.ArrayList;
import java.util.List;

import org.parceler.Parcels;

/**
 * Routes API results for many screens through one callback. The type picks the class of host, and
 * each handler casts host to that class, so a wrong pairing throws ClassCastException on the first
 * result. The types are: 0 ForgotPasswordActivity, 1 AlertMessageActivity, 2 CommitmentActivity, 3
 * FriendsActivity, 4 VelviVikPointActivity, 5 TransnationalActivity, 6 BaseAnnounceActivity,
 * 7 AddCarTask, 8 AnnouncePreferencesActivity, 9 DriveLicenseResponseHandler, 10
 * SearchAddNewPlaceDetailActivity, 11 PickupSearchFragment, 12 SearchPickupMapFragment, 13
 * UsualAnnounceTimeActivity, 14 AnnounceVerificationFragment, 15
 * AnnounceAddIntermediateStopPricesActivity, 16 AnnounceEditIntermediateStopPricesActivity, 17
 * AnnounceEditIntermediateStopActivity, 18 CartFragment, 19 BookingCreditsActivity, 20
 * BookingAddReservationActivity, 21 EvalThankYouActivity, 22 RideAddIntermediateStopPricesActivity
 * and 23 RideEditIntermediateStopPricesActivity. Any other value means SearchFragment.
 */
public final class TaskCallback extends BaseApiCallback {
    /**
     * Picks the host class and the branch in every switch below. It is final, so one callback
     * stays bound to one kind of screen for its lifetime. Values outside 0 to 23 fall to the
     * default branches, which treat host as SearchFragment in the failure, error-body and list
     * paths.
     */
    public final int type;
    /**
     * Typed as Object and cast separately in each branch, so nothing checks at construction time
     * that it matches type. For types 7 and 9 it is a helper whose activity field holds the real
     * screen.
     */
    public final Object host;

    /** Callback shared by several screens; {@code type} selects which screen {@code host} is. */
    public TaskCallback(Object onloadit, int value) {
        super(true);
        // The constructor takes host first and type second, the reverse of the field order;
        // swapping the arguments will not compile, because an int cannot be assigned where the
        // constructor expects the Object argument first only when a matching pair is passed, so
        // check call sites carefully.
        this.type = value;
        this.host = onloadit;
    }

    /**
     * Runs when the request fails with no HTTP response, so each ErrorDialog is built from the
     * Throwable alone. The branches mirror handleErrorBody, except that type 8 only shows the
     * error here instead of opening the license screen, and type 18 uses the default dialog text
     * instead of the payment-failed strings.
     */
    @Override
    public final void handleFailure(Call apiCall, Throwable th) {
        int selected = this.type;
        Object onloadit = this.host;
        switch (selected) {
            // Loading is switched off before the dialog appears. The null second argument to show
            // means no lifecycle observer is attached to the dialog.
            case 0:
                ForgotPasswordActivity forgotPasswordActivity = (ForgotPasswordActivity) onloadit;
                int forgotCode = ForgotPasswordActivity.DEFAULT_CODE;
                forgotPasswordActivity.setLoading(false);
                new ErrorDialog(th).show(forgotPasswordActivity, null);
                return;
            // Types 1, 2, 3 and 5 clear loading through a static hideLoading on their own activity
            // class, which takes the activity as its argument.
            case 1:
                AlertMessageActivity alertMessageActivity = (AlertMessageActivity) onloadit;
                AlertMessageActivity.hideLoading(alertMessageActivity);
                new ErrorDialog(th).show(alertMessageActivity, null);
                return;
            case 2:
                CommitmentActivity commitmentActivity = (CommitmentActivity) onloadit;
                CommitmentActivity.hideLoading(commitmentActivity);
                new ErrorDialog(th).show(commitmentActivity, null);
                return;
            case 3:
                FriendsActivity friendsActivity = (FriendsActivity) onloadit;
                FriendsActivity.hideLoading(friendsActivity);
                new ErrorDialog(th).show(friendsActivity, null);
                return;
            case 4:
                // The binding can be null, so the separator is hidden only when it exists. The
                // same hiding step also runs after a successful load in handleNestedResponse.
                VelviVikPointActivity velviVikPointActivity = (VelviVikPointActivity) onloadit;
                StopCardBinding stopCardBinding = velviVikPointActivity.binding;
                if (stopCardBinding != null) {
                    ((FrameLayout) stopCardBinding.creditsSeparator).setVisibility(View.GONE);
                }
                new ErrorDialog(th).show(velviVikPointActivity, null);
                return;
            case 5:
                TransnationalActivity transnationalActivity = (TransnationalActivity) onloadit;
                TransnationalActivity.hideLoading(transnationalActivity);
                new ErrorDialog(th).show(transnationalActivity, null);
                return;
            // This is the only failure branch that passes the activity's lifecycleObserver to the
            // dialog instead of null. No loading state is cleared here.
            case 6:
                ErrorDialog announceErrorHandler = new ErrorDialog(th);
                BaseAnnounceActivity baseAnnounceActivity = (BaseAnnounceActivity) onloadit;
                announceErrorHandler.show(baseAnnounceActivity, baseAnnounceActivity.lifecycleObserver);
                return;
            // AddCarTask is not a screen itself: both the submit button and the dialog come from
            // its activity field. The button's loading state is reset only when that activity's
            // binding exists.
            case 7:
                AddCarTask addCarTask = (AddCarTask) onloadit;
                AddCarLayout addCarLayout = addCarTask.activity.binding;
                if (addCarLayout != null) {
                    AddCarActivity.setButtonLoading(addCarLayout.submitButton, false);
                }
                new ErrorDialog(th).show(addCarTask.activity, null);
                return;
            // Only the error dialog is shown; nothing else on the preferences screen is changed.
            case 8:
                new ErrorDialog(th).show((AnnouncePreferencesActivity) onloadit, null);
                return;
            // Failures for this type are silent. The progress container is switched off and no
            // dialog is shown. Both returns end the method the same way.
            case 9:
                AEViewProgressContainer progressContainer = ((DriveLicenseResponseHandler) onloadit).activity.binding.progressContainer;
                if (progressContainer != null) {
                    progressContainer.setIsLoading(false);
                    return;
                }
                return;
            case 10:
                // The binding and its progress container are used here without a null check, so
                // this path assumes the view is still bound.
                SearchAddNewPlaceDetailActivity searchAddNewPlaceDetailActivity = (SearchAddNewPlaceDetailActivity) onloadit;
                ((AEViewProgressContainer) searchAddNewPlaceDetailActivity.binding.progressContainer).setIsLoading(false);
                new ErrorDialog(th).show(searchAddNewPlaceDetailActivity, null);
                return;
            // No dialog is shown for this search; clearing the result list is the only visible
            // effect.
            case 11:
                int pickupCode = PickupSearchFragment.DEFAULT_CODE;
                ((PickupSearchFragment) onloadit).clearResults();
                return;
            // Only the image view s is hidden; the failure is not reported to the user.
            case 12:
                ((ImageView) ((SearchPickupMapFragment) onloadit).binding.s).setVisibility(View.GONE);
                return;
            case 13:
                UsualAnnounceTimeActivity usualAnnounceTimeActivity = (UsualAnnounceTimeActivity) onloadit;
                ((AEViewProgressContainer) usualAnnounceTimeActivity.binding.loadingContainer).setIsLoading(false);
                new ErrorDialog(th).show(usualAnnounceTimeActivity, null);
                return;
            // Type 14 ignores failures entirely, so the fragment keeps whatever it was showing.
            case 14:
                return;
            case 15:
                // The dialog is shown before loading is turned off. Types 16, 17, 22 and 23 follow
                // the same order.
                ErrorDialog addPricesErrorHandler = new ErrorDialog(th);
                AnnounceAddIntermediateStopPricesActivity announceAddIntermediateStopPricesActivity = (AnnounceAddIntermediateStopPricesActivity) onloadit;
                addPricesErrorHandler.show(announceAddIntermediateStopPricesActivity, null);
                announceAddIntermediateStopPricesActivity.setLoading(false);
                return;
            case 16:
                ErrorDialog editPricesErrorHandler = new ErrorDialog(th);
                AnnounceEditIntermediateStopPricesActivity announceEditIntermediateStopPricesActivity = (AnnounceEditIntermediateStopPricesActivity) onloadit;
                editPricesErrorHandler.show(announceEditIntermediateStopPricesActivity, null);
                announceEditIntermediateStopPricesActivity.setLoading(false);
                return;
            case 17:
                ErrorDialog editStopErrorHandler = new ErrorDialog(th);
                AnnounceEditIntermediateStopActivity announceEditIntermediateStopActivity = (AnnounceEditIntermediateStopActivity) onloadit;
                editStopErrorHandler.show(announceEditIntermediateStopActivity, null);
                announceEditIntermediateStopActivity.setLoading(false);
                return;
            case 18:
                // Clearing loading here means a later success will not switch the main pager (see
                // the type 18 branch in handleNestedResponse). request is reset to null, and show
                // receives a third argument, true.
                CartFragment cartFragment = (CartFragment) onloadit;
                if (cartFragment.loading) {
                    cartFragment.loading = false;
                }
                cartFragment.hideLoading();
                cartFragment.request = null;
                new ErrorDialog(th).show(cartFragment, null, true);
                return;
            case 19:
                // The dialog is given the application context instead of the activity, with true
                // as the third argument, after the loading dialog is dismissed.
                BookingCreditsActivity bookingCreditsActivity = (BookingCreditsActivity) onloadit;
                bookingCreditsActivity.showLoadingDialog(Boolean.FALSE);
                new ErrorDialog(th).show(bookingCreditsActivity.getApplicationContext(), null, true);
                return;
            case 20:
                // The cast to the concrete class still enforces the type pairing, even though only
                // BaseActivity methods are used afterwards.
                BaseActivity baseActivity = (BookingAddReservationActivity) onloadit;
                baseActivity.showLoadingDialog(Boolean.FALSE);
                new ErrorDialog(th).show(baseActivity, null);
                return;
            case 21:
                BaseActivity baseActivity2 = (EvalThankYouActivity) onloadit;
                baseActivity2.showLoadingDialog(Boolean.FALSE);
                new ErrorDialog(th).show(baseActivity2, null);
                return;
            case 22:
                // This follows the same order as the announce price screens: dialog first, then
                // loading off.
                ErrorDialog rideAddPricesErrorHandler = new ErrorDialog(th);
                RideAddIntermediateStopPricesActivity rideAddIntermediateStopPricesActivity = (RideAddIntermediateStopPricesActivity) onloadit;
                rideAddPricesErrorHandler.show(rideAddIntermediateStopPricesActivity, null);
                rideAddIntermediateStopPricesActivity.setLoading(false);
                return;
            case 23:
                ErrorDialog rideEditPricesErrorHandler = new ErrorDialog(th);
                RideEditIntermediateStopPricesActivity rideEditIntermediateStopPricesActivity = (RideEditIntermediateStopPricesActivity) onloadit;
                rideEditPricesErrorHandler.show(rideEditIntermediateStopPricesActivity, null);
                rideEditIntermediateStopPricesActivity.setLoading(false);
                return;
            default:
                // This covers every type not listed above. The dialog is tied to the
                // SearchFragment's activity, which getActivity returns as null once the fragment
                // is detached.
                new ErrorDialog(th).show(((SearchFragment) onloadit).getActivity(), null, true);
                return;
        }
    }

    @Override
    public final void handleSuccessBody(Response call, Object body) {
        // This only picks a handler by the shape of the response, and a body of any other class
        // throws ClassCastException at the cast. Types 0 to 3, 5 and 6 go to handleResponse. Types
        // 4 and 8 to 20 go to handleNestedResponse. Types 7, 21 to 23 and every other value go to
        // handleListResponse.
        switch (this.type) {
            case 0:
                handleResponse((AEBaseResponse) body);
                return;
            case 1:
                handleResponse((AEBaseResponse) body);
                return;
            case 2:
                handleResponse((AEBaseResponse) body);
                return;
            case 3:
                handleResponse((AEBaseResponse) body);
                return;
            case 4:
                // Type 4 is the only value below 7 whose success body is nested rather than plain.
                handleNestedResponse((ApiNestedResponse) body);
                return;
            case 5:
                handleResponse((AEBaseResponse) body);
                return;
            case 6:
                handleResponse((AEBaseResponse) body);
                return;
            case 7:
                handleListResponse(call, (ApiListResponse) body);
                return;
            case 8:
                handleNestedResponse((ApiNestedResponse) body);
                return;
            case 9:
                handleNestedResponse((ApiNestedResponse) body);
                return;
            case 10:
                handleNestedResponse((ApiNestedResponse) body);
                return;
            case 11:
                handleNestedResponse((ApiNestedResponse) body);
                return;
            case 12:
                handleNestedResponse((ApiNestedResponse) body);
                return;
            case 13:
                handleNestedResponse((ApiNestedResponse) body);
                return;
            case 14:
                handleNestedResponse((ApiNestedResponse) body);
                return;
            case 15:
                handleNestedResponse((ApiNestedResponse) body);
                return;
            case 16:
                handleNestedResponse((ApiNestedResponse) body);
                return;
            case 17:
                handleNestedResponse((ApiNestedResponse) body);
                return;
            case 18:
                handleNestedResponse((ApiNestedResponse) body);
                return;
            case 19:
                handleNestedResponse((ApiNestedResponse) body);
                return;
            case 20:
                // Type 20 has no case of its own in handleNestedResponse and is served by that
                // method's default branch.
                handleNestedResponse((ApiNestedResponse) body);
                return;
            case 21:
                handleListResponse(call, (ApiListResponse) body);
                return;
            case 22:
                handleListResponse(call, (ApiListResponse) body);
                return;
            case 23:
                handleListResponse(call, (ApiListResponse) body);
                return;
            default:
                // Out-of-range types reach handleListResponse's default branch, which updates the
                // SearchFragment's saved filters.
                handleListResponse(call, (ApiListResponse) body);
                return;
        }
    }

    /**
     * Runs when the server answers with an error body, so each ErrorDialog gets both the raw
     * Response and the parsed AEBaseResponse. Apart from types 8 and 18, every branch matches
     * handleFailure, so a change to one path usually needs the same change in the other.
     */
    @Override
    public final void handleErrorBody(Response call, AEBaseResponse response) {
        int selected = this.type;
        Object onloadit = this.host;
        switch (selected) {
            case 0:
                ForgotPasswordActivity forgotPasswordActivity = (ForgotPasswordActivity) onloadit;
                int forgotCode = ForgotPasswordActivity.DEFAULT_CODE;
                forgotPasswordActivity.setLoading(false);
                new ErrorDialog(call, response).show(forgotPasswordActivity, null);
                return;
            case 1:
                AlertMessageActivity alertMessageActivity = (AlertMessageActivity) onloadit;
                AlertMessageActivity.hideLoading(alertMessageActivity);
                new ErrorDialog(call, response).show(alertMessageActivity, null);
                return;
            case 2:
                CommitmentActivity commitmentActivity = (CommitmentActivity) onloadit;
                CommitmentActivity.hideLoading(commitmentActivity);
                new ErrorDialog(call, response).show(commitmentActivity, null);
                return;
            case 3:
                FriendsActivity friendsActivity = (FriendsActivity) onloadit;
                FriendsActivity.hideLoading(friendsActivity);
                new ErrorDialog(call, response).show(friendsActivity, null);
                return;
            case 4:
                VelviVikPointActivity velviVikPointActivity = (VelviVikPointActivity) onloadit;
                StopCardBinding stopCardBinding = velviVikPointActivity.binding;
                if (stopCardBinding != null) {
                    ((FrameLayout) stopCardBinding.creditsSeparator).setVisibility(View.GONE);
                }
                new ErrorDialog(call, response).show(velviVikPointActivity, null);
                return;
            case 5:
                TransnationalActivity transnationalActivity = (TransnationalActivity) onloadit;
                TransnationalActivity.hideLoading(transnationalActivity);
                new ErrorDialog(call, response).show(transnationalActivity, null);
                return;
            case 6:
                // As in the failure path, the announce flow's lifecycleObserver is attached to the
                // dialog.
                ErrorDialog announceErrorHandler = new ErrorDialog(call, response);
                BaseAnnounceActivity baseAnnounceActivity = (BaseAnnounceActivity) onloadit;
                announceErrorHandler.show(baseAnnounceActivity, baseAnnounceActivity.lifecycleObserver);
                return;
            case 7:
                AddCarTask addCarTask = (AddCarTask) onloadit;
                AddCarLayout addCarLayout = addCarTask.activity.binding;
                if (addCarLayout != null) {
                    AddCarActivity.setButtonLoading(addCarLayout.submitButton, false);
                }
                new ErrorDialog(call, response).show(addCarTask.activity, null);
                return;
            case 8:
                AnnouncePreferencesActivity announcePreferencesActivity = (AnnouncePreferencesActivity) onloadit;
                // An error body here opens DriveLicenseActivity for a result with request code 199
                // instead of showing a dialog. The host's onActivityResult must test the same code
                // to see the answer.
                announcePreferencesActivity.startActivityForResult(new Intent(announcePreferencesActivity, DriveLicenseActivity.class), 199);
                return;
            case 9:
                // The progress container can be null; it is turned off only when present, and no
                // dialog follows.
                AEViewProgressContainer progressContainer = ((DriveLicenseResponseHandler) onloadit).activity.binding.progressContainer;
                if (progressContainer != null) {
                    progressContainer.setIsLoading(false);
                    return;
                }
                return;
            case 10:
                SearchAddNewPlaceDetailActivity searchAddNewPlaceDetailActivity = (SearchAddNewPlaceDetailActivity) onloadit;
                ((AEViewProgressContainer) searchAddNewPlaceDetailActivity.binding.progressContainer).setIsLoading(false);
                new ErrorDialog(call, response).show(searchAddNewPlaceDetailActivity, null);
                return;
            case 11:
                int pickupCode = PickupSearchFragment.DEFAULT_CODE;
                ((PickupSearchFragment) onloadit).clearResults();
                return;
            case 12:
                ((ImageView) ((SearchPickupMapFragment) onloadit).binding.s).setVisibility(View.GONE);
                return;
            case 13:
                UsualAnnounceTimeActivity usualAnnounceTimeActivity = (UsualAnnounceTimeActivity) onloadit;
                ((AEViewProgressContainer) usualAnnounceTimeActivity.binding.loadingContainer).setIsLoading(false);
                new ErrorDialog(call, response).show(usualAnnounceTimeActivity, null);
                return;
            case 14:
                return;
            case 15:
                ErrorDialog addPricesErrorHandler = new ErrorDialog(call, response);
                AnnounceAddIntermediateStopPricesActivity announceAddIntermediateStopPricesActivity = (AnnounceAddIntermediateStopPricesActivity) onloadit;
                addPricesErrorHandler.show(announceAddIntermediateStopPricesActivity, null);
                announceAddIntermediateStopPricesActivity.setLoading(false);
                return;
            case 16:
                ErrorDialog editPricesErrorHandler = new ErrorDialog(call, response);
                AnnounceEditIntermediateStopPricesActivity announceEditIntermediateStopPricesActivity = (AnnounceEditIntermediateStopPricesActivity) onloadit;
                editPricesErrorHandler.show(announceEditIntermediateStopPricesActivity, null);
                announceEditIntermediateStopPricesActivity.setLoading(false);
                return;
            case 17:
                ErrorDialog editStopErrorHandler = new ErrorDialog(call, response);
                AnnounceEditIntermediateStopActivity announceEditIntermediateStopActivity = (AnnounceEditIntermediateStopActivity) onloadit;
                editStopErrorHandler.show(announceEditIntermediateStopActivity, null);
                announceEditIntermediateStopActivity.setLoading(false);
                return;
            case 18:
                // This does the same cleanup as the failure path, but ErrorDialog also receives
                // two payment.failed strings for its title and message.
                CartFragment cartFragment = (CartFragment) onloadit;
                if (cartFragment.loading) {
                    cartFragment.loading = false;
                }
                cartFragment.hideLoading();
                cartFragment.request = null;
                new ErrorDialog(call, response, "payment.failed title", "payment.failed").show(cartFragment, null, true);
                return;
            case 19:
                BookingCreditsActivity bookingCreditsActivity = (BookingCreditsActivity) onloadit;
                bookingCreditsActivity.showLoadingDialog(Boolean.FALSE);
                // The application context is used here too, matching the failure branch for this
                // type.
                new ErrorDialog(call, response).show(bookingCreditsActivity.getApplicationContext(), null, true);
                return;
            case 20:
                BaseActivity baseActivity = (BookingAddReservationActivity) onloadit;
                baseActivity.showLoadingDialog(Boolean.FALSE);
                new ErrorDialog(call, response).show(baseActivity, null);
                return;
            case 21:
                BaseActivity baseActivity2 = (EvalThankYouActivity) onloadit;
                baseActivity2.showLoadingDialog(Boolean.FALSE);
                new ErrorDialog(call, response).show(baseActivity2, null);
                return;
            case 22:
                ErrorDialog rideAddPricesErrorHandler = new ErrorDialog(call, response);
                RideAddIntermediateStopPricesActivity rideAddIntermediateStopPricesActivity = (RideAddIntermediateStopPricesActivity) onloadit;
                rideAddPricesErrorHandler.show(rideAddIntermediateStopPricesActivity, null);
                rideAddIntermediateStopPricesActivity.setLoading(false);
                return;
            case 23:
                ErrorDialog rideEditPricesErrorHandler = new ErrorDialog(call, response);
                RideEditIntermediateStopPricesActivity rideEditIntermediateStopPricesActivity = (RideEditIntermediateStopPricesActivity) onloadit;
                rideEditPricesErrorHandler.show(rideEditIntermediateStopPricesActivity, null);
                rideEditIntermediateStopPricesActivity.setLoading(false);
                return;
            default:
                new ErrorDialog(call, response).show(((SearchFragment) onloadit).getActivity(), null, true);
                return;
        }
    }

    /**
     * Handles ApiListResponse bodies. Types 7, 22 and 23 close their screen, 21 moves on to the
     * next evaluation, and any other type refreshes the SearchFragment's saved filters.
     */
    public final void handleListResponse(Response call, ApiListResponse listResponse) {
        int selected = this.type;
        Object onloadit = this.host;
        switch (selected) {
            case 7:
                Intent intent = new Intent();
                // The first object must be an ApiCar. It is wrapped with Parcels under RESULT_CAR
                // so the screen that started AddCarActivity can read it from the result intent.
                // setResult has to come before finish for Android to deliver the result.
                intent.putExtra("RESULT_CAR", Parcels.wrap((ApiCar) listResponse.getFirstObject()));
                AddCarTask addCarTask = (AddCarTask) onloadit;
                addCarTask.activity.setResult(Activity.RESULT_OK, intent);
                addCarTask.activity.finish();
                return;
            case 21:
                EvalThankYouActivity evalThankYouActivity = (EvalThankYouActivity) onloadit;
                // The loading dialog is dismissed before any screen change, so it is not left
                // showing on the finished activity.
                evalThankYouActivity.showLoadingDialog(Boolean.FALSE);
                List objects = listResponse.getObjectList();
                // The list's content and highlight, with null as the third argument, become one
                // AEContentDisplay that is passed to whichever evaluation screen opens.
                AEContentDisplay contentDisplay = new AEContentDisplay(listResponse.getContent(), listResponse.getContentHighlight(), null);
                // Only the first trip decides which screen opens, and the list size is passed on
                // as the total. For example, three pending trips whose first is a reservation open
                // EvaluationReservationActivity with totalTrips 3. An empty list skips to the
                // plain finish below.
                if (objects.size() > 0) {
                    ApiEvaluationTrip apiEvaluationTrip = (ApiEvaluationTrip) objects.get(0);
                    Integer totalTrips = objects.size();
                    // A first element that is neither subtype opens nothing, and the activity
                    // still finishes on the next line.
                    if (apiEvaluationTrip instanceof ApiEvaluationTripReservation) {
                        Intent reservationIntent = EvaluationReservationActivity.newIntent(evalThankYouActivity, (ApiEvaluationTripReservation) apiEvaluationTrip, totalTrips, contentDisplay);
                        evalThankYouActivity.startActivity(reservationIntent);
                    } else if (apiEvaluationTrip instanceof ApiEvaluationTripRide) {
                        Intent rideIntent = EvaluationRideActivity.newIntent(evalThankYouActivity, (ApiEvaluationTripRide) apiEvaluationTrip, totalTrips, contentDisplay);
                        evalThankYouActivity.startActivity(rideIntent);
                    }
                    evalThankYouActivity.finish();
                    return;
                }
                evalThankYouActivity.finish();
                return;
            case 22:
                RideAddIntermediateStopPricesActivity rideAddIntermediateStopPricesActivity = (RideAddIntermediateStopPricesActivity) onloadit;
                // Only RESULT_OK is returned, with no intent data; type 23 does the same for the
                // edit screen.
                rideAddIntermediateStopPricesActivity.setResult(Activity.RESULT_OK);
                rideAddIntermediateStopPricesActivity.finish();
                return;
            case 23:
                RideEditIntermediateStopPricesActivity rideEditIntermediateStopPricesActivity = (RideEditIntermediateStopPricesActivity) onloadit;
                rideEditIntermediateStopPricesActivity.setResult(Activity.RESULT_OK);
                rideEditIntermediateStopPricesActivity.finish();
                return;
            default:
                SearchFragment searchFragment = (SearchFragment) onloadit;
                // savedFilters is replaced by the new list before the emptiness check. With four
                // saved filters the container is shown and the count reads 4. With none, the
                // container is hidden and the old count text is left unchanged.
                searchFragment.savedFilters = listResponse.getObjectList();
                if (!searchFragment.savedFilters.isEmpty()) {
                    ((LinearLayout) searchFragment.binding.savedFiltersContainer).setVisibility(View.VISIBLE);
                    ((TextView) searchFragment.binding.savedFiltersCount).setText(String.valueOf(searchFragment.savedFilters.size()));
                } else {
                    ((LinearLayout) searchFragment.binding.savedFiltersContainer).setVisibility(View.GONE);
                }
                return;
        }
    }

    /**
     * Handles ApiNestedResponse bodies for types 4 and 8 to 20. Type 20 has no case and runs the
     * default branch, so any other type passed here is also treated as
     * BookingAddReservationActivity.
     */
    public final void handleNestedResponse(ApiNestedResponse apiNestedResponse) {
        AEBaseSerializer announceAttributes;
        AEBaseSerializer placeAttributes;
        int selected = this.type;
        Object onloadit = this.host;
        switch (selected) {
            case 4:
                VelviVikPointActivity velviVikPointActivity = (VelviVikPointActivity) onloadit;
                // A missing attributes object is passed to showPlace as null rather than skipped.
                if (apiNestedResponse.getApiNestedObjectAttributes() != null) {
                    placeAttributes = (ApiVelviVik) apiNestedResponse.getApiNestedObjectAttributes();
                } else {
                    placeAttributes = null;
                }
                // The content display is built from the whole response, separately from the place
                // attributes.
                AEContentDisplay contentDisplay = new AEContentDisplay(apiNestedResponse);
                int placeCode = VelviVikPointActivity.DEFAULT_CODE;
                velviVikPointActivity.showPlace((ApiVelviVik) placeAttributes, contentDisplay);
                // The separator is hidden after a successful load, just as on both error paths.
                StopCardBinding stopCardBinding = velviVikPointActivity.binding;
                if (stopCardBinding != null) {
                    ((FrameLayout) stopCardBinding.creditsSeparator).setVisibility(View.GONE);
                    return;
                }
                return;
            case 8:
                AnnouncePreferencesActivity announcePreferencesActivity = (AnnouncePreferencesActivity) onloadit;
                int preferencesCode = AnnouncePreferencesActivity.DEFAULT_CODE;
                // On success the preferences screen moves straight on to
                // AnnounceVerificationActivity; the response body is not read.
                announcePreferencesActivity.launchActivityWithExtras(AnnounceVerificationActivity.class);
                return;
            case 9:
                DriveLicenseResponseHandler driveLicenseResponseHandler = (DriveLicenseResponseHandler) onloadit;
                // The full attributes list replaces activity.items, and then the spinner is
                // switched off if its container exists.
                driveLicenseResponseHandler.activity.items = apiNestedResponse.getApiNestedObjectAttributesList();
                AEViewProgressContainer progressContainer = driveLicenseResponseHandler.activity.binding.progressContainer;
                if (progressContainer != null) {
                    progressContainer.setIsLoading(false);
                    return;
                }
                return;
            case 10:
                Intent pickupIntent = new Intent();
                // This expects at least one element, since get(0) on an empty list throws
                // IndexOutOfBoundsException. The new point is returned under
                // EXTRA_NEW_PICKUP_POINT with RESULT_OK.
                pickupIntent.putExtra("EXTRA_NEW_PICKUP_POINT", Parcels.wrap((ApiSearchPickupPoint) apiNestedResponse.getApiNestedObjectAttributesList().get(0)));
                SearchAddNewPlaceDetailActivity searchAddNewPlaceDetailActivity = (SearchAddNewPlaceDetailActivity) onloadit;
                searchAddNewPlaceDetailActivity.setResult(Activity.RESULT_OK, pickupIntent);
                searchAddNewPlaceDetailActivity.finish();
                return;
            case 11:
                PickupSearchFragment pickupSearchFragment = (PickupSearchFragment) onloadit;
                // A detached fragment has no context, so the response is dropped before getString
                // could be called.
                if (pickupSearchFragment.getContext() != null) {
                    ArrayList pickupPointList = apiNestedResponse.getApiNestedObjectAttributesList();
                    // A footer entry built from two string resources is appended after the
                    // server's points and flagged as the add-new-location footer.
                    ApiSearchPickupPoint apiSearchPickupPoint = new ApiSearchPickupPoint();
                    apiSearchPickupPoint.setName(pickupSearchFragment.getString(R.string.announce_add_location_title));
                    apiSearchPickupPoint.setDetail(pickupSearchFragment.getString(R.string.announce_add_location_description));
                    apiSearchPickupPoint.setIsAddNewLocationFooter(Boolean.TRUE);
                    pickupPointList.add(apiSearchPickupPoint);
                    SixViewBinding binding = pickupSearchFragment.binding;
                    // The adapter is refreshed only when the binding exists and its RecyclerView
                    // holds a PickupPointAdapter. Its items are replaced in full, and
                    // notifyDataSetChanged redraws every row.
                    if (binding != null && (((RecyclerView) binding.r).getAdapter() instanceof PickupPointAdapter)) {
                        PickupPointAdapter pickupPointAdapter = (PickupPointAdapter) ((RecyclerView) pickupSearchFragment.binding.r).getAdapter();
                        pickupPointAdapter.items.clear();
                        pickupPointAdapter.items.addAll(pickupPointList);
                        pickupPointAdapter.notifyDataSetChanged();
                    }
                    SixViewBinding currentBinding = pickupSearchFragment.binding;
                    if (currentBinding != null) {
                        ((TextView) currentBinding.s).setVisibility(pickupPointList.size() == 1 ? View.VISIBLE : View.GONE);
                        return;
                    }
                    return;
                }
                return;
            case 12:
                SearchPickupMapFragment searchPickupMapFragment = (SearchPickupMapFragment) onloadit;
                if (searchPickupMapFragment.getContext() != null) {
                    // This adds the same footer as type 11, but the list is stored in
                    // pickupPoints. Points are displayed only when map is already set; otherwise
                    // they just stay in the field.
                    searchPickupMapFragment.pickupPoints = apiNestedResponse.getApiNestedObjectAttributesList();
                    ApiSearchPickupPoint apiSearchPickupPoint2 = new ApiSearchPickupPoint();
                    apiSearchPickupPoint2.setName(searchPickupMapFragment.getString(R.string.announce_add_location_title));
                    apiSearchPickupPoint2.setDetail(searchPickupMapFragment.getString(R.string.announce_add_location_description));
                    apiSearchPickupPoint2.setIsAddNewLocationFooter(Boolean.TRUE);
                    searchPickupMapFragment.pickupPoints.add(apiSearchPickupPoint2);
                    if (searchPickupMapFragment.map != null) {
                        searchPickupMapFragment.displayPickupPoints();
                    }
                    ((ImageView) searchPickupMapFragment.binding.s).setVisibility(View.GONE);
                    return;
                }
                return;
            case 13:
                UsualAnnounceTimeActivity usualAnnounceTimeActivity = (UsualAnnounceTimeActivity) onloadit;
                ((AEViewProgressContainer) usualAnnounceTimeActivity.binding.loadingContainer).setIsLoading(false);
                Intent verificationIntent = new Intent(usualAnnounceTimeActivity, AnnounceVerificationActivity.class);
                // The announce is null when the response has no nested object, and it is still put
                // under EXTRA_ANNOUNCE.
                if (apiNestedResponse.getApiNestedObject() != null) {
                    announceAttributes = (ApiAnnounce) apiNestedResponse.getApiNestedObject().getAttributes();
                } else {
                    announceAttributes = null;
                }
                verificationIntent.putExtra("EXTRA_ANNOUNCE", Parcels.wrap(announceAttributes));
                verificationIntent.putExtra("EXTRA_CONTENT", Parcels.wrap(new AEContentDisplay(apiNestedResponse)));
                // The verification screen is started for a result with request code 50, so the
                // host's onActivityResult must match that code.
                usualAnnounceTimeActivity.startActivityForResult(verificationIntent, 50);
                return;
            case 14:
                // On success the announce and its display content are pushed into the fragment.
                // Failures for this type are ignored in both error paths.
                AnnounceVerificationFragment announceVerificationFragment = (AnnounceVerificationFragment) onloadit;
                announceVerificationFragment.showAnnounce((ApiAnnounce) apiNestedResponse.getApiNestedObjectAttributes());
                announceVerificationFragment.showContent(new AEContentDisplay(apiNestedResponse));
                return;
            case 15:
                Intent addPricesIntent = new Intent();
                // Types 15 and 16 return the updated announce and its content under
                // RESULT_ANNOUNCE and RESULT_CONTENT with RESULT_OK.
                addPricesIntent.putExtra("RESULT_ANNOUNCE", Parcels.wrap((ApiAnnounce) apiNestedResponse.getApiNestedObjectAttributes()));
                addPricesIntent.putExtra("RESULT_CONTENT", Parcels.wrap(new AEContentDisplay(apiNestedResponse)));
                AnnounceAddIntermediateStopPricesActivity announceAddIntermediateStopPricesActivity = (AnnounceAddIntermediateStopPricesActivity) onloadit;
                announceAddIntermediateStopPricesActivity.setResult(Activity.RESULT_OK, addPricesIntent);
                announceAddIntermediateStopPricesActivity.finish();
                return;
            case 16:
                Intent editPricesIntent = new Intent();
                editPricesIntent.putExtra("RESULT_ANNOUNCE", Parcels.wrap((ApiAnnounce) apiNestedResponse.getApiNestedObjectAttributes()));
                editPricesIntent.putExtra("RESULT_CONTENT", Parcels.wrap(new AEContentDisplay(apiNestedResponse)));
                AnnounceEditIntermediateStopPricesActivity announceEditIntermediateStopPricesActivity = (AnnounceEditIntermediateStopPricesActivity) onloadit;
                announceEditIntermediateStopPricesActivity.setResult(Activity.RESULT_OK, editPricesIntent);
                announceEditIntermediateStopPricesActivity.finish();
                return;
            case 17:
                // When the response has no nested object, the activity finishes without setResult,
                // so the caller receives Android's default RESULT_CANCELED and no data.
                if (apiNestedResponse.getApiNestedObject() != null) {
                    Intent editStopIntent = new Intent();
                    editStopIntent.putExtra("RESULT_ANNOUNCE", Parcels.wrap((ApiAnnounce) apiNestedResponse.getApiNestedObjectAttributes()));
                    editStopIntent.putExtra("RESULT_CONTENT", Parcels.wrap(new AEContentDisplay(apiNestedResponse)));
                    AnnounceEditIntermediateStopActivity announceEditIntermediateStopActivity = (AnnounceEditIntermediateStopActivity) onloadit;
                    announceEditIntermediateStopActivity.setResult(Activity.RESULT_OK, editStopIntent);
                    announceEditIntermediateStopActivity.finish();
                    return;
                }
                ((AnnounceEditIntermediateStopActivity) onloadit).finish();
                return;
            case 18:
                CartFragment cartFragment = (CartFragment) onloadit;
                // The cart is always shown first. The loading flag then decides whether to jump
                // the main pager: only when it was set is it cleared and page 0 selected.
                cartFragment.hideLoading();
                cartFragment.request = null;
                cartFragment.showCart((ApiCart) apiNestedResponse.getApiNestedObjectAttributes(), new AEContentDisplay(apiNestedResponse));
                if (cartFragment.loading) {
                    cartFragment.loading = false;
                    FragmentActivity activity = cartFragment.getActivity();
                    // The HasMainNav check guards the cast to MainActivity, which still throws if
                    // some other activity implements HasMainNav. A null main binding skips the
                    // page change.
                    if (activity instanceof HasMainNav) {
                        MainActivity mainActivity = (MainActivity) activity;
                        MainBinding mainBinding = mainActivity.binding;
                        if (mainBinding != null) {
                            // pageSetByCode is set before setCurrentItem(0), so it already holds
                            // true while the pager changes page.
                            mainActivity.pageSetByCode = true;
                            ((AEViewPager) mainBinding.viewPager).setCurrentItem(0);
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            case 19:
                BookingCreditsActivity bookingCreditsActivity = (BookingCreditsActivity) onloadit;
                // The loading dialog is dismissed, and then the cart is returned under EXTRA_CART
                // with its content under EXTRA_CONTENT_DISPLAY and RESULT_OK.
                bookingCreditsActivity.showLoadingDialog(Boolean.FALSE);
                Intent creditsIntent = new Intent();
                creditsIntent.putExtra("EXTRA_CART", Parcels.wrap((ApiCart) apiNestedResponse.getApiNestedObjectAttributes()));
                creditsIntent.putExtra("EXTRA_CONTENT_DISPLAY", Parcels.wrap(new AEContentDisplay(apiNestedResponse)));
                bookingCreditsActivity.setResult(Activity.RESULT_OK, creditsIntent);
                bookingCreditsActivity.finish();
                return;
            default:
                // Reached by type 20. The result code is the literal 21 rather than RESULT_OK, so
                // the caller must compare against 21. The cart data goes under RESULT_CART and
                // RESULT_CART_CONTENT_DISPLAY.
                BookingAddReservationActivity bookingAddReservationActivity = (BookingAddReservationActivity) onloadit;
                bookingAddReservationActivity.showLoadingDialog(Boolean.FALSE);
                Intent reservationIntent = new Intent();
                reservationIntent.putExtra("RESULT_CART", Parcels.wrap((ApiCart) apiNestedResponse.getApiNestedObjectAttributes()));
                reservationIntent.putExtra("RESULT_CART_CONTENT_DISPLAY", Parcels.wrap(new AEContentDisplay(apiNestedResponse)));
                bookingAddReservationActivity.setResult(21, reservationIntent);
                bookingAddReservationActivity.finish();
                return;
        }
    }

    /**
     * Handles plain AEBaseResponse bodies for types 0 to 3, 5 and 6. Type 6 runs the default
     * branch.
     */
    public final void handleResponse(AEBaseResponse response) {
        switch (this.type) {
            case 0:
                ForgotPasswordActivity forgotPasswordActivity = (ForgotPasswordActivity) this.host;
                int forgotCode = ForgotPasswordActivity.DEFAULT_CODE;
                forgotPasswordActivity.setLoading(false);
                // The dialog's title and message are looked up by key in the response content, not
                // in the app's string resources.
                AEContentDisplay contentDisplay = new AEContentDisplay(response);
                AlertDialog.Builder alertBuilder = new AlertDialog.Builder(forgotPasswordActivity);
                alertBuilder.setTitle(contentDisplay.getString("passwords.sent title"));
                alertBuilder.setMessage(contentDisplay.getString("passwords.sent"));
                // The dialog cannot be dismissed with back or an outside tap, so the user must
                // press OK. The listener for that button receives this callback and the value 1.
                alertBuilder.setCancelable(false);
                alertBuilder.setPositiveButton(R.string.dialog_ok, new ActionClickListener(this, 1));
                alertBuilder.show();
                return;
            case 1:
                // Types 1, 2, 3 and 5 share one pattern: hide loading through the static helper,
                // return RESULT_OK with no data, and finish.
                AlertMessageActivity alertMessageActivity = (AlertMessageActivity) this.host;
                AlertMessageActivity.hideLoading(alertMessageActivity);
                alertMessageActivity.setResult(Activity.RESULT_OK);
                alertMessageActivity.finish();
                return;
            case 2:
                CommitmentActivity commitmentActivity = (CommitmentActivity) this.host;
                CommitmentActivity.hideLoading(commitmentActivity);
                commitmentActivity.setResult(Activity.RESULT_OK);
                commitmentActivity.finish();
                return;
            case 3:
                FriendsActivity friendsActivity = (FriendsActivity) this.host;
                FriendsActivity.hideLoading(friendsActivity);
                friendsActivity.setResult(Activity.RESULT_OK);
                friendsActivity.finish();
                return;
            case 5:
                TransnationalActivity transnationalActivity = (TransnationalActivity) this.host;
                TransnationalActivity.hideLoading(transnationalActivity);
                transnationalActivity.setResult(Activity.RESULT_OK);
                transnationalActivity.finish();
                return;
            // Reached by type 6. The announce flow continues through the activity's
            // lifecycleObserver, the same object the error paths hand to ErrorDialog.
            default:
                ((BaseAnnounceActivity) this.host).lifecycleObserver.proceed();
                return;
        }
    }
}
