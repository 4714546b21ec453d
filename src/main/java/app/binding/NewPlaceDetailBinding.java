package app.binding;

import android.view.View;

/**
 * View binding of the new pickup point's detail step (activity_search_add_new_place_detail): the
 * point's name and address, the detail field, and the submit button in its progress container
 * (read as progressBar and progressContainer).
 */
public final class NewPlaceDetailBinding {

    public final View root, nameText, addressText, detailInput, submitButton;
    public final View progressBar, progressContainer;

    public NewPlaceDetailBinding(View root, View nameText, View addressText, View detailInput, View submitButton, View progressContainer) {
        this.root = root;
        this.nameText = nameText;
        this.addressText = addressText;
        this.detailInput = detailInput;
        this.submitButton = submitButton;
        this.progressBar = this.progressContainer = progressContainer;
    }
}
