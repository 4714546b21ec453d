/*
 * Receives replies to the driver-licence screen's requests and routes each one by action. Action 0
 * follows the licence submit: on success it returns RESULT_OK and closes the screen, while
 * failures and error bodies clear the submit spinner before ErrorDialog is shown. Any other action
 * treats the body as screen content. It fills the toolbar and labels, shows the root spinner and
 * then requests the country list.
 */
package app.driverlicense;

import android.app.Activity;

import app.network.BaseApiCallback;
import app.network.SettingsApiHolder;

import androidx.appcompat.widget.ErrorDialog;

import retrofit2.Call;
import retrofit2.Response;

import app.binding.DriveLicenseBinding;
import app.callback.TaskCallback;

import com.torretra.android.controller.home.pager.announce.start.preferences.driveLicense.DriveLicenseActivity;
import com.torretra.android.controller.view.AEViewProgressContainer;
import com.torretra.android.model.content.AEContentDisplay;
import com.torretra.android.model.responses.ApiNestedResponse;
import com.torretra.android.model.responses.base.AEBaseResponse;

public final class DriveLicenseResponseHandler extends BaseApiCallback
{
	public final int action;
	public final DriveLicenseActivity activity;

	public DriveLicenseResponseHandler(DriveLicenseActivity activity, int action)
	{
		super(true);
		this.action = action;
		this.activity = activity;
	}

	/**
	 * Action 0 is the license submit. Only it has a loading state to clear before the error goes
	 * to ErrorDialog.
	 */
	@Override
	public void handleFailure(Call apiCall, Throwable throwable)
	{
		switch (action)
		{
			case 0:
				activity.binding.submitProgress.setIsLoading(false);
				new ErrorDialog(throwable).show(activity, null);
				return;
			default:
				new ErrorDialog(throwable).show(activity, null);
				return;
		}
	}

	@Override
	public void handleSuccessBody(Response apiResponse, Object body)
	{
		switch (action)
		{
			case 0:
				// Both branches cast the body to ApiNestedResponse, so a body of any other type
				// throws ClassCastException here.
				handleResult((ApiNestedResponse) body);
				return;
			default:
				handleResult((ApiNestedResponse) body);
				return;
		}
	}

	@Override
	public void handleErrorBody(Response apiResponse, AEBaseResponse baseResponse)
	{
		switch (action)
		{
			case 0:
				activity.binding.submitProgress.setIsLoading(false);
				// ErrorDialog is given the raw response as well as the parsed base response.
				new ErrorDialog(apiResponse, baseResponse).show(activity, null);
				return;
			default:
				new ErrorDialog(apiResponse, baseResponse).show(activity, null);
				return;
		}
	}

	public void handleResult(ApiNestedResponse response)
	{
		switch (action)
		{
			case 0:
				// The result is set before finish so that the calling screen receives RESULT_OK.
				this.activity.setResult(Activity.RESULT_OK);
				this.activity.finish();
				return;
			default:
			{
				// Apply the screen texts, then load the remaining data.
				AEContentDisplay display = new AEContentDisplay(response);
				// The title is applied even when binding is null; only the labels below depend on
				// binding.
				activity.setToolbarTitle(display.getString("settings.add-driver-licence.header title"));
				DriveLicenseBinding binding = activity.binding;
				if (binding != null)
				{
					String string = display.getString("settings.add-driver-licence.origin state");
					binding.originStateLabel.setText(string);
					activity.binding.licenseNumberLabel.setText(display.getString("settings.add-driver-licence.licence number"));
					activity.binding.drivingSinceLabel.setText(display.getString("settings.add-driver-licence.how long have you been driving"));
					activity.binding.nextButton.setText(display.getString("form.button.next lowercase"));
					activity.binding.cancelButton.setText(display.getString("form.button.cancel"));
				}
				// Reads the progress container only when binding is present.
				AEViewProgressContainer rootContainer = binding != null ? binding.rootContainer : null;
				if (rootContainer != null)
				{
					rootContainer.setIsLoading(true);
				}
				(activity.loadCall = SettingsApiHolder.getApi().getCountries()).enqueue(new TaskCallback(this, 9));
				return;
			}
		}
	}
}
