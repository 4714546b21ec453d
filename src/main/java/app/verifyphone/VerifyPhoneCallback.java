/*
 * Handles results of the phone verification requests for a VerifyPhoneActivity, with action
 * choosing the reaction. Actions 0 and 1 belong to sending a code, and any other value belongs to
 * validating one. BaseApiCallback calls handleFailure, handleErrorBody or handleSuccessBody.
 * Successful bodies all go through handleResponse, which switches on action again. A successful
 * action 0 updates the screen texts and then sends the validation code with the activity's own
 * sendCodeCallback. A successful action 1 stops the send progress, and any other action closes the
 * activity. Failures from 0 and 1 report a send failure, while other failures stop the validate
 * progress and show an ErrorDialog.
 */
package app.verifyphone;

import app.network.BaseApiCallback;
import app.network.SettingsApiHolder;

import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.ErrorDialog;

import retrofit2.Call;
import retrofit2.Response;

import com.torretra.android.controller.home.pager.profile.settings.verifyphone.VerifyPhoneActivity;
import com.torretra.android.model.content.AEContentDisplay;
import com.torretra.android.model.requests.RequestPhoneSendCode;
import com.torretra.android.model.responses.base.AEBaseResponse;

public final class VerifyPhoneCallback extends BaseApiCallback {
    /**
     * 0 and 1 are the send steps. Every other value, negative ones included, takes the validation
     * branch.
     */
    public final int action;
    public final VerifyPhoneActivity activity;

    public VerifyPhoneCallback(VerifyPhoneActivity verifyphoneactivity, int i) {
        super(true);
        this.action = i;
        this.activity = verifyphoneactivity;
    }

    /**
     * On failure, send actions stop send progress and report a send failure. Other actions stop
     * validate progress and pass the throwable to ErrorDialog.
     */
    @Override
    public final void handleFailure(Call apicall, Throwable th) {
        VerifyPhoneActivity activity = this.activity;
        switch (this.action) {
            case 0:
                int i = VerifyPhoneActivity.DEFAULT_VALUE;
                activity.showSendProgress(false);
                VerifyPhoneActivity.onSendCodeFailed(activity);
                return;
            case 1:
                int i2 = VerifyPhoneActivity.DEFAULT_VALUE;
                activity.showSendProgress(false);
                VerifyPhoneActivity.onSendCodeFailed(activity);
                return;
            default:
                int i3 = VerifyPhoneActivity.DEFAULT_VALUE;
                activity.showValidateProgress(false);
                new ErrorDialog(th).show(activity, null);
                return;
        }
    }

    @Override
    public final void handleSuccessBody(Response response, Object obj) {
        switch (this.action) {
            case 0:
                handleResponse((AEBaseResponse) obj);
                return;
            case 1:
                handleResponse((AEBaseResponse) obj);
                return;
            default:
                handleResponse((AEBaseResponse) obj);
                return;
        }
    }

    @Override
    public final void handleErrorBody(Response response, AEBaseResponse aEBaseResponse) {
        VerifyPhoneActivity activity = this.activity;
        switch (this.action) {
            case 0:
                int i = VerifyPhoneActivity.DEFAULT_VALUE;
                activity.showSendProgress(false);
                VerifyPhoneActivity.onSendCodeFailed(activity);
                return;
            case 1:
                int i2 = VerifyPhoneActivity.DEFAULT_VALUE;
                activity.showSendProgress(false);
                VerifyPhoneActivity.onSendCodeFailed(activity);
                return;
            default:
                int i3 = VerifyPhoneActivity.DEFAULT_VALUE;
                activity.showValidateProgress(false);
                new ErrorDialog(response, aEBaseResponse).show(activity, null);
                return;
        }
    }

    /**
     * Casting assumes every success body is an AEBaseResponse.
     */
    public final void handleResponse(AEBaseResponse aEBaseResponse) {
        VerifyPhoneActivity activity = this.activity;
        switch (this.action) {
            case 0:
                AEContentDisplay display = new AEContentDisplay(aEBaseResponse);
                String string = display.getString("settings.verify-phone.code sent");
                // The binding may be null once the view is gone. The texts are then skipped, but
                // the code is still sent.
                SettingsApiHolder binding = activity.binding;
                String s = "";
                if (binding != null) {
                    ((TextView) binding.primary).setText(string == null ? "" : string);
                }
                String string1 = display.getString("form.button.validate");
                SettingsApiHolder binding1 = activity.binding;
                if (binding1 != null) {
                    ((Button) binding1.secondary).setText(string1 != null ? string1 : s);
                }
                (activity.sendCodeCall = SettingsApiHolder.getApi().sendPhoneValidationCode(new RequestPhoneSendCode(activity.phoneNumber))).enqueue(activity.sendCodeCallback);
                return;
            case 1:
                int i = VerifyPhoneActivity.DEFAULT_VALUE;
                activity.showSendProgress(false);
                return;
            default:
                // A successful validation ends the screen.
                activity.finish();
                return;
        }
    }
}
