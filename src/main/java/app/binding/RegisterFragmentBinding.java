/*
 * Holds the registration form's views. Fourteen of them are final and set by the constructor, and
 * two mutable fields stay null until other code assigns them. rootView and scrollView are separate
 * parameters of the same type, so a caller may pass the same AEScrollView for both.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;

import com.torretra.android.controller.view.AEEditText;
import com.torretra.android.controller.view.AEScrollView;
import com.torretra.android.controller.view.AEViewTextViewClear;

/**
 * Views of the registration form (fragment_register), in the order the constructor receives them;
 * the commitment screen keeps its own two in the last fields.
 */
public final class RegisterFragmentBinding {
    public final AEScrollView rootView;
    public final AppCompatCheckBox conditionsCheckBox;
    public final Button nextButton;
    public final AEEditText emailEditText;
    public final AEEditText firstnameEditText;
    public final AEEditText lastnameEditText;
    public final AEEditText passwordEditText;
    public final AEEditText passwordConfirmationEditText;
    public final FrameLayout connectLayout;
    public final LinearLayout focusMagnetLayout;
    public final ProgressBar progressBar;
    public final AEScrollView scrollView;
    public final AEViewTextViewClear cityTextView;
    public final TextView conditionsTextView;
    /** The commitment screen's progress view and confirm button, which ClickDispatcher reads here. */
    public View progressView;
    /**
     * Like progressView, this field is not set by the constructor and stays null until assigned,
     * so code that reads it earlier gets null.
     */
    public View confirmButton;

    /**
     * No argument is checked, so a null view is stored as is and fails only when it is used.
     * Several parameters share a type, so a swapped pair still compiles; callers must keep this
     * exact order.
     */
    public RegisterFragmentBinding(AEScrollView rootView, AppCompatCheckBox conditionsCheckBox, Button nextButton,
            AEEditText emailEditText, AEEditText firstnameEditText, AEEditText lastnameEditText,
            AEEditText passwordEditText, AEEditText passwordConfirmationEditText, FrameLayout connectLayout,
            LinearLayout focusMagnetLayout, ProgressBar progressBar, AEScrollView scrollView,
            AEViewTextViewClear cityTextView, TextView conditionsTextView) {
        this.rootView = rootView;
        this.conditionsCheckBox = conditionsCheckBox;
        this.nextButton = nextButton;
        this.emailEditText = emailEditText;
        this.firstnameEditText = firstnameEditText;
        this.lastnameEditText = lastnameEditText;
        this.passwordEditText = passwordEditText;
        this.passwordConfirmationEditText = passwordConfirmationEditText;
        this.connectLayout = connectLayout;
        this.focusMagnetLayout = focusMagnetLayout;
        this.progressBar = progressBar;
        this.scrollView = scrollView;
        this.cityTextView = cityTextView;
        this.conditionsTextView = conditionsTextView;
    }
}
