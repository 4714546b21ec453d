/*
 * Relays a dialog selection back into DriveLicenseActivity: onItemSelected copies the hidden flag
 * onto the activity and asks it to redraw.
 */
package app.driverlicense;

import app.dialog2.ChoiceListener;
import app.selection.SelectionListener;

import com.torretra.android.controller.home.pager.announce.start.preferences.driveLicense.DriveLicenseActivity;

public final class DriveLicenseCallback implements ChoiceListener, SelectionListener
{
	public final int action;
	public final DriveLicenseActivity activity;

	public DriveLicenseCallback(DriveLicenseActivity activity, int action)
	{
		this.action = action;
		this.activity = activity;
	}

	@Override
	public void onItemSelected(String name, String value, String tag, boolean hidden)
	{
		// The flag is set before updateViews so the redraw reads the new value.
		this.activity.hidden = hidden;
		this.activity.updateViews();
	}
}
