/*
 * Handles a dialog button press with behaviour picked by the integer action code given at
 * construction, and `target` must be of the type that code expects, or the cast fails at click
 * time. Codes 0 and 1 notify a result callback or finish a host activity, while code 2 locks the
 * announce screen and sends a delete request. Code 3 reports a seat count, and code 4 routes a
 * single-choice pick into the driving-licence screen. Any other code opens the pickup edit screen
 * from the verification fragment.
 */
package app.network;

import android.content.DialogInterface;
import android.content.Intent;
import android.widget.Button;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import announce.ui.SeatCountDialogFragment;
import announce.ui.SeatCountListener;
import app.announce3.BaseAnnounceActivity;
import app.binding.DriveLicenseBinding;
import app.callback.TaskCallback;
import app.dialog2.Choice;
import app.dialog2.ChoiceListener;
import app.dialog2.SingleChoiceDialog;
import app.driverlicense.DriveLicenseCallback;
import app.driverlicense.DriveLicenseChoice;
import app.verification.AnnounceVerificationFragment;

import com.torretra.android.R;
import com.torretra.android.controller.base.login.ForgotPasswordActivity;
import com.torretra.android.controller.home.pager.announce.start.pickup.AnnouncePickupEditActivity;
import com.torretra.android.controller.home.pager.announce.start.preferences.driveLicense.DriveLicenseActivity;
import com.torretra.android.controller.view.AEViewAnnounceButton;
import com.torretra.android.controller.view.AEViewProgressContainer;
import com.torretra.android.model.api.countries.Country;
import com.torretra.android.model.api.countries.State;

public final class ActionClickListener implements DialogInterface.OnClickListener {
    public final int action;
    public final Object target;

    public ActionClickListener(Object target, int action) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        switch (this.action) {
            case 0:
                // A null target is allowed for code 0: the cast passes and the null check skips
                // the callback.
                ResultCallback resultCallback = (ResultCallback)this.target;
                if (resultCallback != null) {
                    resultCallback.onResult();
                }
                break;
            case 1:
                // Unlike code 0, this path has no null checks, so both the target and its `host`
                // must be set.
                TaskCallback taskCallback = (TaskCallback)this.target;
                ((ForgotPasswordActivity)taskCallback.host).finish();
                break;
            case 2:
                BaseAnnounceActivity announceActivity = (BaseAnnounceActivity)this.target;
                int defaultValue = BaseAnnounceActivity.defaultValue;
                // Both views are null-checked, so the delete still starts in a layout that lacks
                // the loading container or the next button.
                AEViewProgressContainer container = (AEViewProgressContainer)announceActivity.findViewById(R.id.aeviewprogresscontainer_base_announce_activity_cancel);
                if (container != null) {
                    container.setIsLoading(true);
                }

                // Disabling next keeps the user from moving on while the delete request is in
                // flight.
                Button nextButton = (Button)announceActivity.findViewById(R.id.button_base_announce_activity_next);
                if (nextButton != null) {
                    nextButton.setEnabled(false);
                }

                // The call is kept on the activity in `pendingRequest` before it is enqueued, and
                // the TaskCallback built with code 6 receives its outcome.
                announceActivity.pendingRequest = SettingsApiHolder.getApi().deleteAnnounce();
                announceActivity.pendingRequest.enqueue(new TaskCallback(announceActivity, 6));
                break;
            case 3:
                SeatCountDialogFragment seatCountFragment = (SeatCountDialogFragment)this.target;
                // The listener is looked up first on the parent fragment and then on the host
                // activity; if neither implements SeatCountListener, the pick is dropped.
                Fragment parentFragment = seatCountFragment.getParentFragment();
                SeatCountListener parentListener = parentFragment instanceof SeatCountListener ? (SeatCountListener)parentFragment : null;
                SeatCountListener seatCountListener = parentListener;
                if (parentListener == null) {
                    FragmentActivity hostActivity = seatCountFragment.getActivity();
                    seatCountListener = hostActivity instanceof SeatCountListener ? (SeatCountListener)hostActivity : null;
                }

                if (seatCountListener != null) {
                    // `which` is the zero-based row index, so the first row (0) reports 1 seat and
                    // row 2 reports 3 seats.
                    seatCountListener.onSeatSelected(which + 1);
                }

                // The dialog closes whether or not a listener was found.
                seatCountFragment.dismiss();
                break;
            case 4:
                SingleChoiceDialog dialog = (SingleChoiceDialog) this.target;
                ChoiceListener listener = dialog.listener;
                if (listener != null) {
                    // The picked item is the choice at index `which`, and the listener must be a
                    // DriveLicenseCallback whose `action` decides which selection the pick
                    // replaces.
                    Choice choice = (Choice) dialog.choices.get(which);
                    DriveLicenseCallback licenseCallback = (DriveLicenseCallback)listener;
                    int mode = licenseCallback.action;
                    DriveLicenseActivity licenseActivity = licenseCallback.activity;
                    switch (mode) {
                        // Mode 0 replaces the driving-years selection and changes no text field.
                        case 0: {
                            DriveLicenseChoice license = (DriveLicenseChoice) choice;
                            if (license != null) {
                                licenseActivity.selectedDrivingYears = license;
                            } else {
                                licenseActivity.selectedDrivingYears = null;
                            }
                            licenseActivity.updateViews();
                            break;
                        }
                        // Mode 1 replaces the state and empties the licence number field, so a
                        // number typed for the old state does not carry over.
                        case 1: {
                            State state = (State) choice;
                            if (state != null) {
                                licenseActivity.selectedState = state;
                            } else {
                                licenseActivity.selectedState = null;
                            }
                            DriveLicenseBinding binding = licenseActivity.binding;
                            if (binding != null) {
                                binding.licenseNumberInput.setText("");
                            }
                            licenseActivity.updateViews();
                            break;
                        }
                        // Any mode other than 0 or 1 is treated as a country pick.
                        default: {
                            Country country = (Country) choice;
                            // A new country invalidates the selected state
                            licenseActivity.selectedState = null;
                            if (country != null) {
                                licenseActivity.selectedCountry = country;
                            } else {
                                licenseActivity.selectedCountry = null;
                            }
                            DriveLicenseBinding binding = licenseActivity.binding;
                            if (binding != null) {
                                binding.licenseNumberInput.setText("");
                            }
                            licenseActivity.updateViews();
                            break;
                        }
                    }
                }
                // The dialog closes even when no listener is set.
                dialog.dismiss();
                break;
            // Any action code other than 0 to 4 lands here.
            default:
                AnnounceVerificationFragment verificationFragment = (AnnounceVerificationFragment)this.target;
                int indexDefault = AnnounceVerificationFragment.INDEX_DEFAULT;
                ((AEViewAnnounceButton)verificationFragment.binding.announceButton).setClickable(false);
                Intent intent = new Intent(verificationFragment.getContext(), AnnouncePickupEditActivity.class);
                verificationFragment.startEditActivity(intent);
        }

    }
}
