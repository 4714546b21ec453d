package app.binding;

import android.view.View;

/**
 * Merged binding. The forced password change screen uses submitButton, currentPasswordInput (the
 * new password), newPasswordInput (its confirmation) and progressLayout.
 */
public final class CarSelectionBinding {
    public View submitButton;
    public View currentPasswordInput;
    public View newPasswordInput;
    public View progressLayout;

    public CarSelectionBinding(View submitButton, View currentPasswordInput, View newPasswordInput, View progressLayout) {
        this.submitButton = submitButton;
        this.currentPasswordInput = currentPasswordInput;
        this.newPasswordInput = newPasswordInput;
        this.progressLayout = progressLayout;
    }
}
