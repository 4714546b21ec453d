/*
 * Handles the responses of the two Retrofit calls in the registration flow, with kind choosing the
 * stage. Kind 0 follows the profile save: on success it reads the email and password fields and
 * enqueues a credential login, stored in owner.pendingRequest, whose callback is a new instance of
 * kind 1. Any other kind finishes that login by saving the session, refreshing the messaging token
 * and notifying the hosting RegisterActivity. Every failure and error path ends with
 * RegisterFragment.hideProgress(owner).
 */
package app.callback;

import android.util.Log;

import androidx.appcompat.widget.ErrorDialog;

import retrofit2.Call;
import retrofit2.Response;
import app.network.BaseApiCallback;
import app.network.ResultCallback;
import app.network.SettingsApiHolder;
import app.session.SessionManager;

import com.torretra.android.R;
import com.torretra.android.center.FirebaseMessagingService;
import com.torretra.android.controller.base.login.RegisterActivity;
import com.torretra.android.controller.view.AEEditText;
import com.torretra.android.model.api.login.ApiLogin;
import com.torretra.android.model.content.AEContentDisplay;
import com.torretra.android.model.responses.ApiLoginResponse;
import com.torretra.android.model.responses.base.AEBaseResponse;

public final class LoginCallback extends BaseApiCallback {
	public final int kind;
	public final RegisterFragment owner;
	public final ResultCallback callback;

	public LoginCallback(final RegisterFragment owner,final ResetListener callback,
					  final int kind) {
		super(true);
		this.kind = kind;
		this.owner = owner;
		this.callback = callback;
	}

	/**
	 * A cancelled call is reported through callback.onCallCanceled instead of an error dialog, and
	 * both kinds behave the same here.
	 */
	@Override
	public void handleFailure(final Call call,final Throwable t) {
		switch (kind) {
			case 0: {
				if (call.isCanceled()) {
					callback.onCallCanceled();
				} else {

					(new ErrorDialog(t)).show(owner, callback, true);

				}

				RegisterFragment.hideProgress(owner);
				return;
			}
			default: {
				if (call.isCanceled()) {
					callback.onCallCanceled();
				} else {

					(new ErrorDialog(t)).show(owner, callback, true);

				}

				RegisterFragment.hideProgress(owner);
				return;
			}

		}
	}

	@Override
	public void handleSuccessBody(final Response response,final Object body) {
		switch (kind) {
			// The progress indicator stays visible on this path, and the kind-1 callback hides it
			// once the login finishes.
			case 0: {
				// profile saved, now log in with the entered credentials
				final ResetListener listener = new ResetListener(owner, 1);

				final ApiLogin login = new ApiLogin(((AEEditText) owner.binding.emailEditText).getText().toString(),
						((AEEditText) owner.binding.passwordEditText).getText().toString());

				(owner.pendingRequest = SettingsApiHolder.getApi().loginWithCredentials(login)).enqueue(new LoginCallback(owner, listener, 1));

				return;
			}

			default: {
				// The body is cast to ApiLoginResponse, so this branch only works for the login
				// call that kind 0 enqueues.
				SessionManager.saveLogin((ApiLoginResponse) body);

				FirebaseMessagingService.updateToken();

				// getActivity can be null once the fragment is detached, and the host might not be
				// a RegisterActivity; either case is only logged, and the progress is still hidden
				// below.
				try {

					((RegisterActivity) owner.getActivity()).onLoginSuccessful(((AEEditText) owner.binding.emailEditText).getText().toString());

				} catch (NullPointerException | ClassCastException e) {

					Log.d(LoginCallback.class.getSimpleName(),"Could not call onLoginSuccessful in parent activity");

				}

				RegisterFragment.hideProgress(owner);

				return;
			}

		}
	}

	@Override
	public void handleErrorBody(final Response response,final AEBaseResponse errorBody) {
		// Kind 0 shows the generic error title with the message taken from the server's error
		// body, while other kinds show the auth-failed title and text looked up in that body. Both
		// copy the HTTP status onto the dialog.
		switch (kind) {
			case 0: {
				final ErrorDialog result = new ErrorDialog();

				result.status = response.code();

				final AEContentDisplay content = new AEContentDisplay(errorBody);

				result.title = owner.getString(R.string.dialog_error_title);
				result.message = content.getErrorMessage();

				result.show(owner,callback,false);

				RegisterFragment.hideProgress(owner);
				return;
			}
			default: {
				final ErrorDialog result = new ErrorDialog();

				result.status = response.code();

				final AEContentDisplay content = new AEContentDisplay(errorBody);

				result.title = content.getString("auth.failed title");
				result.message = content.getString("auth.failed");

				result.show(owner,callback,false);

				RegisterFragment.hideProgress(owner);
				return;
			}

		}
	}

}
