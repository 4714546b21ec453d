/*
 * Routes the outcome of a Retrofit call back to the screen that started it, with one callback
 * class keyed by the integer kind. The target field holds that screen, an activity or fragment.
 * The payload field holds whatever extra object the branch needs: a view fragment, a car, a trip,
 * a ResultCallback, a menu item or a stored list response. The overridden handleSuccessBody,
 * handleErrorBody and handleFailure switch on kind, and success is forwarded to
 * handleLoginResponse, handleNestedResponse or handleListResponse. Each branch casts target and
 * payload to the types it expects, then usually clears the screen's loading state and either
 * finishes with RESULT_OK, opens a follow-up screen or shows an ErrorDialog. A kind that does not
 * match the objects passed in fails with a ClassCastException at its first cast.
 */
package app.callback;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.ErrorDialog;
import androidx.biometric.BiometricPrompt;

import app.announce3.AnnounceFragment;
import app.announce3.BaseAnnounceActivity;
import app.dialog.DialogActionListener;
import app.velvivik.ui.VelviVikFragment;
import app.prisarel.PrisaRelFragment;
import app.network.BaseApiCallback;
import app.network.ResultCallback;
import app.transport.BiometricCipher;
import app.session.SessionManager;

import retrofit2.Call;
import retrofit2.Response;

import com.torretra.android.R;
import com.torretra.android.center.FirebaseMessagingService;
import com.torretra.android.controller.base.login.AskLoginFingerprintConfigurationActivity;
import com.torretra.android.controller.base.login.LoginActivity;
import com.torretra.android.controller.base.login.promotions.StudentPromotionActivity;
import com.torretra.android.controller.home.filters.velviVikPoint.EditVelviVikActivity;
import com.torretra.android.controller.home.filters.missinginfo.PhoneValidationActivity;
import com.torretra.android.controller.home.filters.missinginfo.PhoneValidationRetryActivity;
import com.torretra.android.controller.home.pager.announce.start.verification.intermediate.message.AnnouncePassengerMessageActivity;
import com.torretra.android.controller.home.pager.prisarel.booking.BookingActivity;
import com.torretra.android.controller.home.pager.prisarel.booking.BookingCancelActivity;
import com.torretra.android.controller.home.pager.prisarel.booking.BookingCancelDefaultActivity;
import com.torretra.android.controller.home.pager.prisarel.ride.RideEditMessageActivity;
import com.torretra.android.model.api.announce.ApiAnnounce;
import com.torretra.android.model.api.general.ApiCar;
import com.torretra.android.model.api.trip.ApiBaseTrip;
import com.torretra.android.model.api.trip.ApiTripReservationCancel;
import com.torretra.android.model.content.AEContentDisplay;
import com.torretra.android.model.responses.ApiListResponse;
import com.torretra.android.model.responses.ApiLoginResponse;
import com.torretra.android.model.responses.ApiNestedResponse;
import com.torretra.android.model.responses.base.AEBaseResponse;

import announce.ui.AnnounceCarFragment;

import app.announce.ui.EditAnnounceCarFragment;

import java.io.IOException;
import java.security.Key;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.UnrecoverableKeyException;
import java.security.cert.CertificateException;
import java.util.ArrayList;

import javax.crypto.Cipher;
import javax.crypto.NoSuchPaddingException;

import org.parceler.Parcels;

public final class ApiCallback extends BaseApiCallback {
    // Selects which screen this callback serves and how target and payload are interpreted.
    public final int kind;
    /**
     * Screen that receives the result. Its runtime type must match the kind, because every handler
     * casts it without checking: for example an AskLoginFingerprintConfigurationActivity for kind
     * 0, a LoginFragment for kind 1 and a BookingActivity for kind 10.
     */
    public final Object target;
    /**
     * Kind-specific extra. It is a ResultCallback for kinds 0, 1, 2, 4 and 5, the VelviVikFragment
     * for kind 3 and the AnnounceFragment for kind 6. It is the previously chosen ApiCar for kinds
     * 7 and 11, a MenuItem for kind 8 and the default, the ApiBaseTrip for kind 10 and the stored
     * ApiListResponse for kind 9.
     */
    public final Object payload;

    /**
     * Usable with any kind. The PrisaRelFragment constructor at the end fixes kind 9 and passes
     * false to the base constructor instead of true.
     */
    public ApiCallback(final int kind, final Object target, final Object payload) {
        super(true);
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    /**
     * Completes a successful login. Kind 0, the fingerprint setup screen, saves the session,
     * refreshes the messaging token and then asks the user to unlock an encrypt cipher with
     * biometrics. Any other kind is treated as the LoginFragment flow, which saves the session the
     * same way and closes the hosting LoginActivity with RESULT_OK.
     */
    public final void handleLoginResponse(final ApiLoginResponse response) {
        switch (kind) {
            case 0: {
                final AskLoginFingerprintConfigurationActivity activity = (AskLoginFingerprintConfigurationActivity) target;
                // The binding may be null, so the progress bar is hidden only when it exists;
                // saving the session below does not depend on it.
                if (activity.binding != null) {
                    activity.binding.progressBar.setVisibility(View.INVISIBLE);
                }
                // The session is stored before any biometric step, so a failed, skipped or
                // cancelled prompt still leaves the login saved.
                SessionManager.saveLogin(response);
                FirebaseMessagingService.updateToken();

                // Biometric enrolment is only attempted on API 23 and later. On older devices this
                // branch just returns after saving the session and refreshing the token.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (((AskLoginFingerprintConfigurationActivity) target).biometricCipher.canAuthenticate()) {
                        // Set up the crypto object for later. The object will be authenticated by use
                        // of the fingerprint.
                        BiometricPrompt.PromptInfo.Builder promptInfo = new BiometricPrompt.PromptInfo.Builder();
                        // Title, subtitle and negative button text come from string resources; the
                        // negative button is required by BiometricPrompt when no device credential
                        // fallback is set.
                        promptInfo.setTitle(((AskLoginFingerprintConfigurationActivity) target).getResources().getString(R.string.biometric_title_biometric_dailog));
                        promptInfo.setSubtitle(((AskLoginFingerprintConfigurationActivity) target).getResources().getString(R.string.biometric_subtitle_biometric_dailog_save));
                        promptInfo.setNegativeButtonText(((AskLoginFingerprintConfigurationActivity) target).getResources().getString(R.string.select_phone_number_bottom_sheet_cancel));
                        // Errors from loading the key or building the cipher are only logged,
                        // never rethrown, so fingerprint setup is skipped while the login stays
                        // saved. The inner catch handles the key store, certificate and I/O
                        // exceptions, the outer one the algorithm and padding exceptions.
                        try {
                            try {
                                Key key = ((AskLoginFingerprintConfigurationActivity) target).biometricCipher.loadKey();
                                Cipher cipher = ((AskLoginFingerprintConfigurationActivity) target).biometricCipher.createCipher(Cipher.ENCRYPT_MODE, key);
                                // A non-null ENCRYPT_MODE cipher is wrapped in a CryptoObject, so
                                // the prompt authenticates that specific cipher rather than just
                                // the user.
                                if (cipher != null) {
                                    ((AskLoginFingerprintConfigurationActivity) target).biometricPrompt.authenticate(promptInfo.build(), new BiometricPrompt.CryptoObject(cipher));
                                } else {
                                    ((AskLoginFingerprintConfigurationActivity) target).biometricCipher = new BiometricCipher(((AskLoginFingerprintConfigurationActivity) target));
                                    // Runs when createCipher returned null: the BiometricCipher
                                    // has just been rebuilt from the activity, and the same prompt
                                    // texts, key load and cipher are prepared once more. If this
                                    // second cipher is also null, the helper is rebuilt again
                                    // without prompting, so each login makes at most two attempts.
                                    if (((AskLoginFingerprintConfigurationActivity) target).biometricCipher.canAuthenticate()) {
                                        // Set up the crypto object for later. The object will be authenticated by use
                                        // of the fingerprint.
                                        BiometricPrompt.PromptInfo.Builder promptInfo2 = new BiometricPrompt.PromptInfo.Builder();
                                        promptInfo2.setTitle(((AskLoginFingerprintConfigurationActivity) target).getResources().getString(R.string.biometric_title_biometric_dailog));
                                        promptInfo2.setSubtitle(((AskLoginFingerprintConfigurationActivity) target).getResources().getString(R.string.biometric_subtitle_biometric_dailog_save));
                                        promptInfo2.setNegativeButtonText(((AskLoginFingerprintConfigurationActivity) target).getResources().getString(R.string.select_phone_number_bottom_sheet_cancel));
                                        try {
                                            try {
                                                Key key2 = ((AskLoginFingerprintConfigurationActivity) target).biometricCipher.loadKey();
                                                Cipher cipher2 = ((AskLoginFingerprintConfigurationActivity) target).biometricCipher.createCipher(Cipher.ENCRYPT_MODE, key2);
                                                if (cipher2 != null) {
                                                    ((AskLoginFingerprintConfigurationActivity) target).biometricPrompt.authenticate(promptInfo2.build(), new BiometricPrompt.CryptoObject(cipher2));
                                                } else {
                                                    ((AskLoginFingerprintConfigurationActivity) target).biometricCipher = new BiometricCipher(((AskLoginFingerprintConfigurationActivity) target));
                                                }
                                            } catch (UnrecoverableKeyException | KeyStoreException | CertificateException | IOException e) {
                                                Log.e("AskLoginFingerprint", e.getMessage(), e);
                                            }
                                        } catch (NoSuchPaddingException | NoSuchAlgorithmException e) {
                                            Log.e("AskLoginFingerprint", e.getMessage(), e);
                                        }
                                    }
                                }
                            } catch (UnrecoverableKeyException | KeyStoreException | CertificateException | IOException e) {
                                Log.e("AskLoginFingerprint", e.getMessage(), e);
                            }
                        } catch (NoSuchPaddingException | NoSuchAlgorithmException e) {
                            Log.e("AskLoginFingerprint", e.getMessage(), e);
                        }
                    }
                }


                // Returning here keeps the fingerprint screen out of the LoginFragment steps
                // below, whose casts on target would fail for it.
                return;
            }
        }

        // Within this class only kinds 0 and 1 call this method, so this is the kind 1
        // LoginFragment path.
        SessionManager.saveLogin(response);
        FirebaseMessagingService.updateToken();

        try {
            // getActivity() can be null or a different activity type. The resulting
            // NullPointerException or ClassCastException is caught and only logged, so the
            // in-progress flag and progress bar below are still reset.
            final LoginActivity activity = (LoginActivity) ((LoginFragment) target).getActivity();
            activity.setResult(Activity.RESULT_OK);
            activity.finish();
        } catch (final NullPointerException | ClassCastException err) {
            Log.d(ApiCallback.class.getSimpleName(), "Could not call onLoginSuccessful in parent activity");
        }

        ((LoginFragment) target).loginInProgress = false;
        if (((LoginFragment) target).binding != null) {
            ((ProgressBar) ((LoginFragment) target).binding.septenary).setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Handles list responses for kinds 3, 7, 10 and 11. handleSuccessBody sends every kind it does
     * not name here, and any kind outside these four falls through to closing a
     * RideEditMessageActivity with RESULT_OK. The call parameter is not used.
     */
    public final void handleListResponse(final Response call,
            final ApiListResponse response) {
        switch (kind) {
            case 3:
                // Kind 3 does not read the list: it re-enables the field in the VelviVikFragment
                // passed as payload, clears loading on the activity and finishes it with
                // RESULT_OK.
                if (((VelviVikFragment) payload).binding != null) {
                    ((VelviVikFragment) payload).binding.announceField.setEnabled(true);
                }
                ((EditVelviVikActivity) target).setLoading(false);
                // Guarded because the activity's binding can be null; setLoading(false) above runs
                // regardless.
                if (((EditVelviVikActivity) target).binding != null) {
                    ((EditVelviVikActivity) target).binding.submitButton.setIsLoading(false);
                }
                ((EditVelviVikActivity) target).setResult(Activity.RESULT_OK);
                ((EditVelviVikActivity) target).finish();
                return;
            case 7: {
                // Kind 7 refills the fragment's own car list in place with the server list, so
                // anything holding this same ArrayList sees the new contents.
                final ArrayList<ApiCar> availableCars = ((AnnounceCarFragment) target).cars;
                availableCars.clear();
                availableCars.addAll(response.getObjectList());

                final ApiCar car = (ApiCar) payload;
                // The payload car is reselected by equals, and showCar receives the instance from
                // the fresh list. Otherwise the first car is shown only when the list is non-empty
                // and the announce data exists without a car. Example: with cars [A, B, C] and
                // payload D not among them, showCar(A) runs if data.getCar() is null, and nothing
                // is shown if data already has a car.
                if (car != null && availableCars.contains(car)) {
                    ((AnnounceCarFragment) target).showCar(availableCars.get(
                            availableCars.indexOf(car)));
                } else {
                    if (availableCars.size() > 0 && ((AnnounceCarFragment) target).data != null
                            && ((AnnounceCarFragment) target).data.getCar() == null) {
                        ((AnnounceCarFragment) target).showCar(availableCars.get(0));
                    }
                }
                // The loading image is hidden and a CarsLoadedRunnable is queued on the
                // container's message queue, so it runs later on the UI thread, after the list has
                // been refilled.
                if (((AnnounceCarFragment) target).binding != null) {
                    ((AnnounceCarFragment) target).binding.loadingImage.setVisibility(View.GONE);

                    ((AnnounceCarFragment) target).binding.container.post(new androidx.activity.CarsLoadedRunnable(this, 8));
                }
                return;
            }
            case 10: {
                // A finishing BookingActivity is left alone, so no new screen is started from an
                // activity that is closing.
                if (!((BookingActivity) target).isFinishing()) {
                    if (((BookingActivity) target).binding != null) {
                        ((BookingActivity) target).binding.loadingView.setVisibility(View.GONE);
                    }

                    // The first list object decides which screen opens. When it exists and is
                    // cancellable, BookingCancelDefaultActivity starts for result with request
                    // code 20, carrying the reservation id from the payload trip, the response's
                    // content display, the booking's content display and that object. A null or
                    // non-cancellable object opens BookingCancelActivity with only the booking's
                    // content display.
                    if (response.getFirstObject() != null && ((ApiTripReservationCancel) response.getFirstObject()).getIsCancellable()) {
                        final Intent intent = new Intent(((BookingActivity) target), BookingCancelDefaultActivity.class);
                        intent.putExtra("EXTRA_RESERVATION_ID", ((ApiBaseTrip) payload).getId());
                        intent.putExtra("EXTRA_CONTENT_DISPLAY",
                                Parcels.wrap(new AEContentDisplay(response)));
                        intent.putExtra("EXTRA_BOOKING_CONTENT_DISPLAY",
                                Parcels.wrap(((BookingActivity) target).contentDisplay));
                        intent.putExtra("EXTRA_DATA",
                                Parcels.wrap(response.getFirstObject()));
                        ((BookingActivity) target).startActivityForResult(intent, 20);
                    } else {
                        final Intent intent = new Intent(((BookingActivity) target), BookingCancelActivity.class);
                        intent.putExtra("EXTRA_CONTENT_DISPLAY",
                                Parcels.wrap(((BookingActivity) target).contentDisplay));
                        ((BookingActivity) target).startActivity(intent);
                    }

                }
                return;
            }
            case 11: {
                // Kind 11 repeats the kind 7 logic for the edit screen. It refills items,
                // reselects the payload car, or else binds the first car when the trip has none.
                // It then hides the loader and posts a CarsLoadedRunnable with 9 instead of 8.
                final ArrayList<ApiCar> cars = ((EditAnnounceCarFragment) target).items;
                cars.clear();
                cars.addAll(response.getObjectList());

                final ApiCar selectedCar = (ApiCar) payload;
                if (selectedCar != null && cars.contains(selectedCar)) {
                    ((EditAnnounceCarFragment) target).bindCar(cars.get(
                            cars.indexOf(selectedCar)));
                } else {
                    if (cars.size() > 0 && ((EditAnnounceCarFragment) target).trip != null
                            && ((EditAnnounceCarFragment) target).trip.getCar() == null) {
                        ((EditAnnounceCarFragment) target).bindCar(cars.get(0));
                    }
                }
                if (((EditAnnounceCarFragment) target).binding != null) {
                    ((EditAnnounceCarFragment) target).binding.loadingImage.setVisibility(View.GONE);

                    ((EditAnnounceCarFragment) target).binding.container.post(new androidx.activity.CarsLoadedRunnable(this, 9));
                }
                return;
            }
        }

        ((RideEditMessageActivity) target).setResult(Activity.RESULT_OK);
        ((RideEditMessageActivity) target).finish();
    }

    /**
     * Handles nested-object responses for kinds 5 and 6. Any other kind, which from
     * handleSuccessBody means 8, closes the AnnouncePassengerMessageActivity with RESULT_OK.
     */
    public final void handleNestedResponse(final ApiNestedResponse response) {
        switch (kind) {
            case 5: {
                // Kind 5 shows a non-cancelable dialog that can only be left through OK. Its
                // DialogActionListener receives this callback and the response, so nothing more
                // happens until the user presses OK.
                final AlertDialog.Builder builder = new AlertDialog.Builder(((PhoneValidationRetryActivity) target));
                builder.setTitle(((PhoneValidationRetryActivity) target).getString(R.string.phone_validation_retry_alert_title));
                builder.setMessage(((PhoneValidationRetryActivity) target).getString(R.string.phone_validation_retry_alert_message));
                builder.setCancelable(false);
                builder.setPositiveButton(R.string.dialog_ok, new DialogActionListener(0, this, response));
                builder.show();
                return;
            }
            // Kind 6 re-enables input and hides progress. It keeps the current announce when the
            // response has no nested attributes and replaces it otherwise, always rebuilds the
            // content display from the response, and only then calls resetState, so that call sees
            // the updated fields.
            case 6: {
                ((AnnounceFragment) payload).setInputEnabled(true);
                ((BaseAnnounceActivity) target).setProgressVisible(false);
                ((BaseAnnounceActivity) target).announce = response.getApiNestedObjectAttributes() == null
                        ? ((BaseAnnounceActivity) target).announce : (ApiAnnounce) response.getApiNestedObjectAttributes();
                ((BaseAnnounceActivity) target).contentDisplay = new AEContentDisplay(response);
                ((BaseAnnounceActivity) target).resetState();
                return;
            }
        }

        ((AnnouncePassengerMessageActivity) target).setResult(Activity.RESULT_OK);
        ((AnnouncePassengerMessageActivity) target).finish();
    }

    /**
     * Entry point for a successful body. Kinds 0 and 1 go to handleLoginResponse, and 5, 6 and 8
     * go to handleNestedResponse. Every kind not named here (3, 7, 10, 11 and any other value)
     * goes to handleListResponse, with the model cast to ApiListResponse.
     */
    @Override
    public final void handleSuccessBody(Response call, Object model) {
        switch (kind) {

            case 0:
            case 1:
                handleLoginResponse((ApiLoginResponse) model);
                return;
            case 2: {
                // Kind 2 finishes the StudentPromotionActivity with RESULT_OK; a null or wrongly
                // typed target is caught and only logged.
                try {
                    ((StudentPromotionActivity) target).setResult(Activity.RESULT_OK);
                    ((StudentPromotionActivity) target).finish();
                } catch (NullPointerException | ClassCastException err) {
                    Log.d(ApiCallback.class.getSimpleName(), "Could not call onLoginSuccessful in parent activity");
                }
                return;
            }
            case 4: {
                ((PhoneValidationActivity) target).setResult(Activity.RESULT_OK);
                ((PhoneValidationActivity) target).finish();
                return;
            }
            case 9: {
                // Kind 9 ignores the model and hands the fragment the ApiListResponse stored at
                // construction. The error and failure handlers make the same call, so the fragment
                // is notified of every outcome.
                PrisaRelFragment.onPartLoaded((PrisaRelFragment) target, ((ApiListResponse) payload));
                return;
            }
            case 5:
            case 6:
            case 8: {
                handleNestedResponse((ApiNestedResponse) model);
                return;
            }
            default: {
                handleListResponse(call, (ApiListResponse) model);
            }
        }
    }

    /**
     * Entry point for a response with an error body. Each kind shows an ErrorDialog on its own
     * screen and, in most branches, undoes that screen's loading state.
     */
    @Override
    public final void handleErrorBody(Response call, AEBaseResponse errorBody) {
        switch (kind) {
            // Kinds 0 and 1 set the dialog status to the response code and take the title and
            // message from the error body's content display under the two auth.failed keys. The
            // dialog is shown with the payload ResultCallback.
            case 0: {
                final ErrorDialog errorHandler = new ErrorDialog();
                errorHandler.status = call.code();
                final AEContentDisplay contentDisplay = new AEContentDisplay(errorBody);
                errorHandler.title = contentDisplay.getString("auth.failed title");
                errorHandler.message = contentDisplay.getString("auth.failed");
                errorHandler.show((AskLoginFingerprintConfigurationActivity) target, (ResultCallback) payload, false);
                if (((AskLoginFingerprintConfigurationActivity) target).binding != null) {
                    ((AskLoginFingerprintConfigurationActivity) target).binding.progressBar.setVisibility(View.INVISIBLE);
                }
                return;
            }
            case 1: {
                final ErrorDialog errorHandler = new ErrorDialog();
                errorHandler.status = call.code();
                final AEContentDisplay contentDisplay = new AEContentDisplay(errorBody);
                errorHandler.title = contentDisplay.getString("auth.failed title");
                errorHandler.message = contentDisplay.getString("auth.failed");
                // After the dialog is shown, loginInProgress is cleared and the progress bar
                // hidden, matching what the success and failure paths do.
                errorHandler.show((LoginFragment) target, (ResultCallback) payload, false);
                ((LoginFragment) target).loginInProgress = false;
                if (((LoginFragment) target).binding != null) {
                    ((ProgressBar) ((LoginFragment) target).binding.septenary).setVisibility(View.INVISIBLE);
                }
                return;
            }
            // Kind 3 lets the ErrorDialog build itself from the response and body with no
            // callback. It then re-enables the fragment field and clears loading on the activity,
            // as on success.
            case 3:
                new ErrorDialog(
                        call, errorBody).show((EditVelviVikActivity) target, null);
                if (((VelviVikFragment) payload).binding != null) {
                    ((VelviVikFragment) payload).binding.announceField.setEnabled(true);
                }
                ((EditVelviVikActivity) target).setLoading(false);
                if (((EditVelviVikActivity) target).binding != null) {
                    ((EditVelviVikActivity) target).binding.submitButton.setIsLoading(false);
                }
                return;
            // Kinds 2, 4 and 5 use a local error title string and take the message from the body's
            // getErrorMessage, instead of the auth.failed keys used for login.
            case 2: {
                final ErrorDialog errorHandler = new ErrorDialog();
                errorHandler.status = call.code();
                final AEContentDisplay contentDisplay = new AEContentDisplay(errorBody);
                errorHandler.title = ((StudentPromotionActivity) target).getString(R.string.dialog_error_title);
                errorHandler.message = contentDisplay.getErrorMessage();
                errorHandler.show((StudentPromotionActivity) target, (ResultCallback) payload, false);
                ((StudentPromotionActivity) target).loading = false;
                if (((StudentPromotionActivity) target).binding != null) {
                    ((StudentPromotionActivity) target).binding.r.setVisibility(View.INVISIBLE);
                }
                return;
            }
            case 4: {
                final ErrorDialog errorHandler = new ErrorDialog();
                errorHandler.status = call.code();
                final AEContentDisplay contentDisplay = new AEContentDisplay(errorBody);
                errorHandler.title = ((PhoneValidationActivity) target).getString(R.string.dialog_error_title);
                errorHandler.message = contentDisplay.getErrorMessage();
                errorHandler.show((PhoneValidationActivity) target, (ResultCallback) payload, false);
                ((PhoneValidationActivity) target).stopLoading();
                return;
            }
            case 5: {
                final ErrorDialog errorHandler = new ErrorDialog();
                errorHandler.status = call.code();
                final AEContentDisplay contentDisplay = new AEContentDisplay(errorBody);
                errorHandler.title = ((PhoneValidationRetryActivity) target).getString(R.string.dialog_error_title);
                errorHandler.message = contentDisplay.getErrorMessage();
                errorHandler.show((PhoneValidationRetryActivity) target, (ResultCallback) payload, false);
                ((PhoneValidationRetryActivity) target).loading = false;
                if (((PhoneValidationRetryActivity) target).binding != null) {
                    ((PhoneValidationRetryActivity) target).binding.progressBar.setVisibility(View.INVISIBLE);
                }
                return;
            }
            case 6:
                new ErrorDialog(call, errorBody)
                        .show((BaseAnnounceActivity) target, null);
                ((AnnounceFragment) payload).setInputEnabled(true);
                ((BaseAnnounceActivity) target).setProgressVisible(false);
                return;
            // Kinds 7 and 11 pass the fragment's own callback and true, and leave the fragment's
            // loading image as it is.
            case 7: {
                ErrorDialog errorHandler = new ErrorDialog(call, errorBody);
                errorHandler.show(((AnnounceCarFragment) target), ((AnnounceCarFragment) target).callback, true);
                return;
            }
            // Kind 8 and the default clear the MenuItem's action view, so the item shows its
            // normal icon or title again.
            case 8:
                new ErrorDialog(call, errorBody).show((AnnouncePassengerMessageActivity) target, null);
                ((MenuItem) payload).setActionView(null);
                return;
            case 9: {
                PrisaRelFragment.onPartLoaded((PrisaRelFragment) target, ((ApiListResponse) payload));
                return;
            }
            case 10: {
                // As on success, a finishing BookingActivity gets no dialog; otherwise the loader
                // is hidden and the error is shown with the activity's callback.
                if (!((BookingActivity) target).isFinishing()) {
                    if (((BookingActivity) target).binding != null) {
                        ((BookingActivity) target).binding.loadingView.setVisibility(View.GONE);
                    }

                    new ErrorDialog(call, errorBody)
                            .show(((BookingActivity) target),
                                    ((BookingActivity) target).callback);
                }
                return;
            }
            case 11: {
                final ErrorDialog errorHandler = new ErrorDialog(call, errorBody);

                errorHandler.show(((EditAnnounceCarFragment) target), ((EditAnnounceCarFragment) target).callback, true);
                return;
            }
            default:
                new ErrorDialog(call, errorBody).show((RideEditMessageActivity) target, null);
                ((MenuItem) payload).setActionView(null);
        }
    }

    /**
     * Entry point for a call that produced no response. When the call was cancelled, kinds 1, 2, 4
     * and 5 call onCanceled on the payload ResultCallback instead of showing a dialog, and kind 10
     * shows none. Kind 0 only hides its progress bar, and kind 9 notifies the fragment. The
     * remaining kinds show a dialog built from the throwable whether or not the call was
     * cancelled.
     */
    @Override
    public final void handleFailure(Call call, Throwable t) {
        switch (kind) {
            case 0: {
                if (((AskLoginFingerprintConfigurationActivity) target).binding != null) {
                    ((AskLoginFingerprintConfigurationActivity) target).binding.progressBar.setVisibility(View.INVISIBLE);
                }
                return;
            }
            case 1: {
                if (call.isCanceled()) {
                    ((ResultCallback) payload).onCanceled();
                } else {
                    // Only this login branch passes true as the last argument; kinds 2, 4 and 5
                    // use the two-argument show.
                    new ErrorDialog(t).show((LoginFragment) target, (ResultCallback) payload, true);
                }
                ((LoginFragment) target).loginInProgress = false;
                if (((LoginFragment) target).binding != null) {
                    ((ProgressBar) ((LoginFragment) target).binding.septenary).setVisibility(View.INVISIBLE);
                }
                return;
            }
            case 2: {
                if (call.isCanceled()) {
                    ((ResultCallback) payload).onCanceled();
                } else {
                    new ErrorDialog(t).show((StudentPromotionActivity) target, (ResultCallback) payload);
                }
                ((StudentPromotionActivity) target).loading = false;
                if (((StudentPromotionActivity) target).binding != null) {
                    ((StudentPromotionActivity) target).binding.r.setVisibility(View.INVISIBLE);
                }
                return;
            }
            case 4: {
                if (call.isCanceled()) {
                    ((ResultCallback) payload).onCanceled();
                } else {
                    new ErrorDialog(t).show((PhoneValidationActivity) target, (ResultCallback) payload);
                }
                ((PhoneValidationActivity) target).stopLoading();
                return;
            }
            case 5: {
                if (call.isCanceled()) {
                    ((ResultCallback) payload).onCanceled();
                } else {
                    new ErrorDialog(t).show((PhoneValidationRetryActivity) target, (ResultCallback) payload);
                }
                ((PhoneValidationRetryActivity) target).loading = false;
                if (((PhoneValidationRetryActivity) target).binding != null) {
                    ((PhoneValidationRetryActivity) target).binding.progressBar.setVisibility(View.INVISIBLE);
                }
                return;
            }
            case 3: {
                new ErrorDialog(t).show((EditVelviVikActivity) target, null);
                if (((VelviVikFragment) payload).binding != null) {
                    ((VelviVikFragment) payload).binding.announceField.setEnabled(true);
                }
                ((EditVelviVikActivity) target).setLoading(false);
                if (((EditVelviVikActivity) target).binding != null) {
                    ((EditVelviVikActivity) target).binding.submitButton.setIsLoading(false);
                }
                return;
            }
            case 6: {
                new ErrorDialog(t).show((BaseAnnounceActivity) target, null);
                ((AnnounceFragment) payload).setInputEnabled(true);
                ((BaseAnnounceActivity) target).setProgressVisible(false);
                return;
            }
            case 7: {
                new ErrorDialog(t).show(((AnnounceCarFragment) target), ((AnnounceCarFragment) target).callback, true);
                return;
            }
            case 8: {
                new ErrorDialog(t).show((AnnouncePassengerMessageActivity) target, null);
                ((MenuItem) payload).setActionView(null);
                return;
            }
            case 9: {
                PrisaRelFragment.onPartLoaded((PrisaRelFragment) target, ((ApiListResponse) payload));
                return;
            }
            case 10: {
                if (!((BookingActivity) target).isFinishing()) {
                    if (((BookingActivity) target).binding != null) {
                        ((BookingActivity) target).binding.loadingView.setVisibility(View.GONE);
                    }
                    // A cancelled booking request shows no dialog, though the loader is still
                    // hidden.
                    if (!call.isCanceled()) {
                        new ErrorDialog(t)
                                .show(((BookingActivity) target),
                                        ((BookingActivity) target).callback);
                    }
                }
                return;
            }
            case 11:
                final ErrorDialog errorHandler = new ErrorDialog(t);
                errorHandler.show(((EditAnnounceCarFragment) target), ((EditAnnounceCarFragment) target).callback, true);
                return;
            // Unlisted kinds are handled as the ride message screen, matching the success path
            // that finishes RideEditMessageActivity.
            default:
                new ErrorDialog(t).show((RideEditMessageActivity) target, null);
                ((MenuItem) payload).setActionView(null);
        }
    }

    /**
     * Constructor for loading list parts: fixes kind 9, stores the fragment and the response that
     * onPartLoaded later receives, and passes false to the base constructor.
     */
    public ApiCallback(final PrisaRelFragment fragment, final ApiListResponse response) {
        super(false);
        this.kind = 9;
        this.target = fragment;
        this.payload = response;
    }
}
