package app.driverlicense;

import app.network.SettingsApiHolder;

import android.view.View;

import androidx.appcompat.app.e_2;

import com.torretra.android.controller.home.pager.announce.start.preferences.driveLicense.DriveLicenseActivity;
import com.torretra.android.model.requests.RequestAddDriverLicense;

/**
 * One instance per button, told apart by action. Each picker hands its own code to
 * DriveLicenseCallback: 0 to 3, 1 to 1, 2 to 0.
 */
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
				// Before countries are loaded, a tap does nothing.
				if (activity.countries != null)
				{
					e_2 fragmentBuilder = new e_2();
					fragmentBuilder.m = activity.countries;
					fragmentBuilder.n = activity.selectedCountry;
					fragmentBuilder.o = new DriveLicenseCallback(this.activity, 3);
					fragmentBuilder.h().E(activity.getSupportFragmentManager(), "");
				}
				return;
			case 1:
				// States come from the selected country, so this picker needs a country first.
				if (activity.selectedCountry != null)
				{
					e_2 fragmentBuilder = new e_2();
					fragmentBuilder.m = activity.selectedCountry.getStates();
					fragmentBuilder.n = activity.selectedState;
					fragmentBuilder.o = new DriveLicenseCallback(this.activity, 1);
					fragmentBuilder.h().E(activity.getSupportFragmentManager(), "");
				}
				return;
			case 2:
			{
				e_2 fragmentBuilder = new e_2();
				fragmentBuilder.m = activity.drivingYearsOptions;
				fragmentBuilder.n = activity.selectedDrivingYears;
				fragmentBuilder.o = new DriveLicenseCallback(this.activity, 0);
				fragmentBuilder.h().E(activity.getSupportFragmentManager(), "");
				return;
			}
			case 3:
				// The loading state set here is cleared by DriveLicenseResponseHandler action 0 on
				// failure or error.
				activity.binding.submitProgress.setIsLoading(true);
				(activity.addLicenseCall = SettingsApiHolder.getApi().updateDriverLicence(RequestAddDriverLicense.from(
						activity.selectedCountry,
						activity.selectedState,
						activity.selectedDrivingYears.id,
						activity.binding.licenseNumberInput.getText().toString())))
						.enqueue(new DriveLicenseResponseHandler(this.activity, 0));
				return;
			// Any other action closes the screen.
			default:
				activity.finish();
				return;
		}
	}
}
