/*
 * Handles the driver-licence screen's buttons and uses action to decide what to do with
 * DriveLicenseActivity's state. Three actions open a SingleChoiceDialog seeded with the activity's
 * options and current pick, each wired to a DriveLicenseCallback with its own action code. One
 * action posts the licence and hands the reply to DriveLicenseResponseHandler.
 */
package app.driverlicense;

import app.network.SettingsApiHolder;

import android.view.View;

import app.dialog2.SingleChoiceDialog;

import com.torretra.android.controller.home.pager.announce.start.preferences.driveLicense.DriveLicenseActivity;
import com.torretra.android.model.requests.RequestAddDriverLicense;

public final class DriveLicenseClickListener implements View.OnClickListener
{
	public final int action;
	public final DriveLicenseActivity activity;

	public DriveLicenseClickListener(DriveLicenseActivity activity, int action)
	{
		this.action = action;
		this.activity = activity;
	}

	@Override
	public void onClick(View v)
	{
		// One instance per button of the screen, told apart by action.
		switch (action)
		{
			case 0:
				// While the country list is null, no dialog opens and the tap is ignored.
				if (activity.items != null)
				{
					SingleChoiceDialog fragmentBuilder = new SingleChoiceDialog();
					fragmentBuilder.choices = activity.items;
					fragmentBuilder.selected = activity.selectedCountry;
					fragmentBuilder.listener = new DriveLicenseCallback(this.activity, 3);
					fragmentBuilder.show(activity.getSupportFragmentManager(), "");
				}
				return;
			case 1:
				// The states come from the selected country, so this dialog needs a country to be
				// picked first.
				if (activity.selectedCountry != null)
				{
					SingleChoiceDialog fragmentBuilder = new SingleChoiceDialog();
					fragmentBuilder.choices = activity.selectedCountry.getStates();
					fragmentBuilder.selected = activity.selectedState;
					fragmentBuilder.listener = new DriveLicenseCallback(this.activity, 1);
					fragmentBuilder.show(activity.getSupportFragmentManager(), "");
				}
				return;
			case 2:
			{
				SingleChoiceDialog fragmentBuilder = new SingleChoiceDialog();
				fragmentBuilder.choices = activity.drivingYearsOptions;
				fragmentBuilder.selected = activity.selectedDrivingYears;
				fragmentBuilder.listener = new DriveLicenseCallback(this.activity, 0);
				fragmentBuilder.show(activity.getSupportFragmentManager(), "");
				return;
			}
			case 3:
				// The spinner is turned on before the call, and handler action 0 turns it off
				// again on a failure or an error body.
				activity.binding.submitProgress.setIsLoading(true);
				(activity.addLicenseCall = SettingsApiHolder.getApi().updateDriverLicence(RequestAddDriverLicense.from(
						activity.selectedCountry,
						activity.selectedState,
						activity.selectedDrivingYears.id,
						activity.binding.licenseNumberInput.getText().toString())))
						.enqueue(new DriveLicenseResponseHandler(this.activity, 0));
				return;
			default:
				// Any code other than 0 to 3 closes the screen.
				activity.finish();
				return;
		}
	}
}
