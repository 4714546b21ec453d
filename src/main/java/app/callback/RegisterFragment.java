/*
 * Builds and drives the sign-up form. onCreateView inflates the layout, checks that every required
 * child view exists, fills the binding, and wires the text watchers, field listeners, terms link
 * and checkbox listener; onViewCreated then adds click handlers for the next button and the city
 * field. The next button's enabled state, recomputed by updateSubmitEnabled, gates submit, which
 * sends a subscribe request through the settings API and keeps the call in subscription. The
 * submitting flag and the progress bar stay set until hideProgress clears them. onDestroyView
 * drops the binding and cancels outstanding calls, so code that runs later must check binding for
 * null.
 */
package app.callback;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.FormTextWatcher;

import retrofit2.Call;
import app.base.BaseFragment;
import app.binding.RegisterFragmentBinding;
import com.torretra.android.R;
import com.torretra.android.controller.view.AEEditText;
import com.torretra.android.controller.view.AEScrollView;
import com.torretra.android.controller.view.AEViewTextViewClear;
import com.torretra.android.model.requests.RequestSubscribeUser;
import app.network.SettingsApiHolder;
import views.ViewFinder;

import java.util.Locale;

public class RegisterFragment extends BaseFragment {
    /**
     * Holds the views found in onCreateView; it is null before that and again after onDestroyView.
     */
    public RegisterFragmentBinding binding;

    /**
     * Retrofit call for the current subscribe request, set by submit and cancelled in
     * onDestroyView.
     */
    public Call subscription;
    /**
     * Second cancellable call, cancelled and cleared alongside subscription when the view is
     * destroyed.
     */
    public Call pendingRequest;

    public static final int DEFAULT_MODE;

    /**
     * True from the moment submit sends a request until hideProgress runs; while it is set,
     * further submit calls return at once, so one form cannot be posted twice.
     */
    public Boolean submitting = false;

    static {
        DEFAULT_MODE = 0;
    }

    /**
     * Enables the next button only when all six text fields are non-empty and the terms box is
     * checked, so a fully filled form with the box unchecked still leaves the button disabled. It
     * dereferences binding, so it must run only while the view exists.
     */
    public final void updateSubmitEnabled() {
        binding.nextButton.setEnabled(!((AEEditText) binding.firstnameEditText).getText().toString().isEmpty() &&
                !((AEEditText) binding.lastnameEditText).getText().toString().isEmpty() &&
                !((AEViewTextViewClear) binding.cityTextView).getText().isEmpty() &&
                !((AEEditText) binding.emailEditText).getText().toString().isEmpty() &&
                !((AEEditText) binding.passwordEditText).getText().toString().isEmpty() &&
                !((AEEditText) binding.passwordConfirmationEditText).getText().toString().isEmpty() &&
                binding.conditionsCheckBox.isChecked());
    }
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_register, container, false);
        // missingId is set to each view's ID just before that view is looked up, so when any
        // lookup returns null the nested checks fall through to the exception carrying the ID of
        // the first missing view.
        int missingId = R.id.appcompatcheckbox_register_fragment_conditions;
        AppCompatCheckBox conditionsCheckBox = (AppCompatCheckBox) ViewFinder.findChildViewById(view, R.id.appcompatcheckbox_register_fragment_conditions);
        if (conditionsCheckBox != null) {
            missingId = R.id.button_register_fragment_next;
            Button nextButton = (Button) ViewFinder.findChildViewById(view, R.id.button_register_fragment_next);
            if (nextButton != null) {
                missingId = R.id.edittext_register_fragment_email;
                AEEditText emailEditText = (AEEditText) ViewFinder.findChildViewById(view, R.id.edittext_register_fragment_email);
                if (emailEditText != null) {
                    missingId = R.id.edittext_register_fragment_firstname;
                    AEEditText firstnameEditText = (AEEditText) ViewFinder.findChildViewById(view, R.id.edittext_register_fragment_firstname);
                    if (firstnameEditText != null) {
                        missingId = R.id.edittext_register_fragment_lastname;
                        AEEditText lastnameEditText = (AEEditText) ViewFinder.findChildViewById(view, R.id.edittext_register_fragment_lastname);
                        if (lastnameEditText != null) {
                            missingId = R.id.edittext_register_fragment_password;
                            AEEditText passwordEditText = (AEEditText) ViewFinder.findChildViewById(view, R.id.edittext_register_fragment_password);
                            if (passwordEditText != null) {
                                missingId = R.id.edittext_register_fragment_password_confirmation;
                                AEEditText passwordConfirmationEditText = (AEEditText) ViewFinder.findChildViewById(view,
                                        R.id.edittext_register_fragment_password_confirmation);
                                if (passwordConfirmationEditText != null) {
                                    missingId = R.id.framelayout_register_fragment_connect;
                                    FrameLayout connectLayout = (FrameLayout) ViewFinder.findChildViewById(view,
                                            R.id.framelayout_register_fragment_connect);
                                    if (connectLayout != null) {
                                        missingId = R.id.linearlayout_register_fragment_focus_magnet;
                                        LinearLayout focusMagnetLayout = (LinearLayout) ViewFinder.findChildViewById(view,
                                                R.id.linearlayout_register_fragment_focus_magnet);
                                        if (focusMagnetLayout != null) {
                                            missingId = R.id.progressbar_register_fragment;
                                            ProgressBar progressBar = (ProgressBar) ViewFinder.findChildViewById(view,
                                                    R.id.progressbar_register_fragment);
                                            if (progressBar != null) {
                                                // The inflated root itself is the scroll view, and
                                                // it is passed to the binding twice, once as root
                                                // and once as scroll view.
                                                AEScrollView scrollView = (AEScrollView) view;
                                                missingId = R.id.textview_register_fragment_city;
                                                AEViewTextViewClear cityTextView = (AEViewTextViewClear) ViewFinder.findChildViewById(view,
                                                        R.id.textview_register_fragment_city);
                                                if (cityTextView != null) {
                                                    missingId = R.id.textview_register_fragment_conditions;
                                                    TextView conditionsTextView = (TextView) ViewFinder.findChildViewById(view,
                                                            R.id.textview_register_fragment_conditions);
                                                    if (conditionsTextView != null) {
                                                        binding = new RegisterFragmentBinding(scrollView, conditionsCheckBox, nextButton,
                                                                emailEditText, firstnameEditText, lastnameEditText, passwordEditText,
                                                                passwordConfirmationEditText, connectLayout, focusMagnetLayout, progressBar,
                                                                scrollView, cityTextView, conditionsTextView);

                                                        // One watcher and one delegate instance are shared
                                                        // by every field; the integers passed to them and to
                                                        // the other listener classes here are tags given
                                                        // alongside the fragment.
                                                        FormTextWatcher textWatcher = new FormTextWatcher(this, 1);
                                                        TaggedDelegate taggedDelegate = new TaggedDelegate(this, 0);

                                                        // Each typed field gets both the delegate and the
                                                        // watcher, while the city field gets only the
                                                        // watcher, on its inner text view, since its value
                                                        // is set in onActivityResult.
                                                        firstnameEditText.setOnAEEditTextListener(taggedDelegate);
                                                        ((AEEditText) binding.firstnameEditText).addTextChangedListener(textWatcher);
                                                        ((AEEditText) binding.lastnameEditText).setOnAEEditTextListener(taggedDelegate);
                                                        ((AEEditText) binding.lastnameEditText).addTextChangedListener(textWatcher);
                                                        ((AEViewTextViewClear) binding.cityTextView).views.textView.addTextChangedListener(textWatcher);
                                                        ((AEEditText) binding.emailEditText).setOnAEEditTextListener(taggedDelegate);
                                                        ((AEEditText) binding.emailEditText).addTextChangedListener(textWatcher);
                                                        ((AEEditText) binding.passwordEditText).setOnAEEditTextListener(taggedDelegate);
                                                        ((AEEditText) binding.passwordEditText).addTextChangedListener(textWatcher);
                                                        ((AEEditText) binding.passwordConfirmationEditText).setOnAEEditTextListener(taggedDelegate);
                                                        ((AEEditText) binding.passwordConfirmationEditText).addTextChangedListener(textWatcher);

                                                        // Only the tail of the conditions sentence becomes
                                                        // clickable: the span starts at the first occurrence
                                                        // of the marker word and runs to the end of the
                                                        // string.
                                                        SpannableString conditionsSpannableString = new SpannableString(getString(R.string.register_conditions));

                                                        TermsLinkSpan clickableSpan = new TermsLinkSpan(this, 0);

                                                        int startIndex;
                                                        Locale locale = Locale.getDefault();

                                                        // Change the startIndex depending on the OS language
                                                        if (locale.getLanguage().equals("en")) {
                                                            startIndex = conditionsSpannableString.toString().indexOf("terms");
                                                        } else {
                                                            startIndex = conditionsSpannableString.toString().indexOf("conditions");
                                                        }

                                                        conditionsSpannableString.setSpan(clickableSpan, startIndex, conditionsSpannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                                                        binding.conditionsTextView.setText(conditionsSpannableString);
                                                        // LinkMovementMethod is what routes taps on the text
                                                        // to the clickable span; without it the span is
                                                        // shown but does not react.
                                                        binding.conditionsTextView.setMovementMethod(LinkMovementMethod.getInstance());

                                                        binding.conditionsCheckBox.setOnCheckedChangeListener(new CheckedChangeListener(this, 0));

                                                        // binding.rootView is the same scroll view that was
                                                        // inflated above.
                                                        return (AEScrollView) binding.rootView;
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a required view is absent; the resource name of missingId makes the
        // error point at that exact view.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();

        // Cleared so that callbacks arriving after the view is gone see null instead of touching
        // detached views; hideProgress relies on this check.
        binding = null;

        // Cancelling stops the in-flight network work, and each reference is then nulled so the
        // fragment holds no finished call.
        if (subscription != null) {
            subscription.cancel();
            subscription = null;
        }
        if (pendingRequest != null) {
            pendingRequest.cancel();
            pendingRequest = null;
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        // The next button and the city field share the SearchClickListener class and are told
        // apart by tags 0 and 1.
        binding.nextButton.setOnClickListener(new SearchClickListener(this, 0));
        ((AEViewTextViewClear) binding.cityTextView).setOnClickListener(new SearchClickListener(this, 1));
    }

    /**
     * Static, so callbacks that hold only the fragment can end a submission. It clears submitting
     * so that submit may run again, and it hides the progress bar only if the view still exists.
     * It does not change the next button's enabled state.
     */
    public static void hideProgress(RegisterFragment Parent) {
        Parent.submitting = false;

        if (Parent.binding != null) {
            Parent.binding.progressBar.setVisibility(View.INVISIBLE);
        }
    }

    public final void submit() {
        if (submitting)
            return;

        // The enabled state is recomputed from the current field contents, so the check below
        // reflects the form as it is now.
        updateSubmitEnabled();

        hideKeyboard();

        if (RegisterFragment.this.binding != null) {
            // A disabled button means the form is incomplete, so nothing is sent and submitting
            // stays false.
            if (!RegisterFragment.this.binding.nextButton.isEnabled())
                return;

            // Disabled while the request runs, so a second tap cannot start another one.
            RegisterFragment.this.binding.nextButton.setEnabled(false);
        }

        submitting = true;

        if (RegisterFragment.this.binding != null) {
            RegisterFragment.this.binding.progressBar.setVisibility(View.VISIBLE);
        }

        // Built before the request and handed to the callback together with the fragment.
        ResetListener resetListener = new ResetListener(RegisterFragment.this, 0);
        // Field values are read as plain strings at this moment, so later edits do not change the
        // sent request. Both passwords and the terms flag are sent as entered, with no comparison
        // made here.
        RequestSubscribeUser request=new RequestSubscribeUser(
                ((AEEditText) RegisterFragment.this.binding.firstnameEditText).getText().toString(),
                ((AEEditText) RegisterFragment.this.binding.lastnameEditText).getText().toString(),
                ((AEEditText) RegisterFragment.this.binding.emailEditText).getText().toString(),
                ((AEViewTextViewClear) RegisterFragment.this.binding.cityTextView).getText(),
                ((AEEditText) RegisterFragment.this.binding.passwordEditText).getText().toString(),
                ((AEEditText) RegisterFragment.this.binding.passwordConfirmationEditText).getText().toString(),
                RegisterFragment.this.binding.conditionsCheckBox.isChecked()
        );

        // Keeping the call in subscription lets onDestroyView cancel it; enqueue runs the call
        // asynchronously and delivers the outcome to the callback.
        subscription = SettingsApiHolder.getApi().subscribeUser(request);
        subscription.enqueue(new LoginCallback(RegisterFragment.this, resetListener, 0));
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result for request code 100 updates the form; other codes and
        // cancelled picks leave the city text as it was.
        if (resultCode == Activity.RESULT_OK && requestCode == 100) {
            // The chosen place name comes from the "RESULT_PLACE_NAME" extra and replaces the city
            // text.
            String poiName = data.getStringExtra("RESULT_PLACE_NAME");

            ((AEViewTextViewClear) binding.cityTextView).setText(poiName);
        }
    }
}
