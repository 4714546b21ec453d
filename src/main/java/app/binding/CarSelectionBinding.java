package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torretra.android.controller.view.AEViewCarColorCircle;

/**
 * View binding shared by three screens; each constructor fills the names its screen reads. The car,
 * seats and payment step (fragment_announce_car); the stop buttons of the review screen; the forced
 * password change screen (submitButton, currentPasswordInput = the new password, newPasswordInput =
 * its confirmation, progressLayout).
 */
public final class CarSelectionBinding {

    public LinearLayout root;

    // fragment_announce_car
    public View carColorCircle, checkBoxCash, checkBoxTransfer, imageHolder, carsLoaded, focusLayout, progressImage,
            recyclerView, carModel, seatCount;
    public TextView paymentExplanation, paymentMode;
    /** Other names of the car list's loading image and of the list shown once the cars are loaded, as ApiCallback reads them. */
    public View loadingImage, container;

    // activity_announce_verification
    public View addStopButton, deleteStopButton;

    // the password change screen
    public View submitButton;
    public View currentPasswordInput;
    public View newPasswordInput;
    public View progressLayout;

    public CarSelectionBinding(LinearLayout root, AEViewCarColorCircle carColorCircle, View checkBoxCash, View checkBoxTransfer, View imageHolder,
            View carsLoaded, View focusLayout, View progressImage, View recyclerView, View carModel, TextView paymentExplanation,
            TextView paymentMode, View seatCount) {
        this.root = root;
        this.carColorCircle = carColorCircle;
        this.checkBoxCash = checkBoxCash;
        this.checkBoxTransfer = checkBoxTransfer;
        this.imageHolder = imageHolder;
        this.carsLoaded = this.container = carsLoaded;
        this.focusLayout = focusLayout;
        this.progressImage = this.loadingImage = progressImage;
        this.recyclerView = recyclerView;
        this.carModel = carModel;
        this.paymentExplanation = paymentExplanation;
        this.paymentMode = paymentMode;
        this.seatCount = seatCount;
    }

    public CarSelectionBinding(View addStopButton, View deleteStopButton) {
        this.addStopButton = addStopButton;
        this.deleteStopButton = deleteStopButton;
    }

    public CarSelectionBinding(View submitButton, View currentPasswordInput, View newPasswordInput, View progressLayout) {
        this.submitButton = submitButton;
        this.currentPasswordInput = currentPasswordInput;
        this.newPasswordInput = newPasswordInput;
        this.progressLayout = progressLayout;
    }
}
