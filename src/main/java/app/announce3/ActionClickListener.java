/*
 * Click handler shared by the next and cancel buttons of a BaseAnnounceActivity; position 0 starts
 * a save of the current step, and any other value asks the user to confirm leaving.
 */
package app.announce3;

import android.view.View;

import androidx.fragment.app.Fragment;

import app.callback.ApiCallback;

import com.torretra.android.R;

public final class ActionClickListener
	implements android.view.View.OnClickListener
{
	// 0: next button, otherwise: cancel button
	public final int position;
	public final BaseAnnounceActivity activity;

	public ActionClickListener(BaseAnnounceActivity baseannounceactivity, int i)
	{
		position = i;
		
		activity = baseannounceactivity;
		
	}

	@Override
	public final void onClick(View view) 
	{
	      BaseAnnounceActivity baseannounceactivity = activity;
	      switch (position) 
	      {
	          case 0:
	              Fragment fragment = baseannounceactivity.getSupportFragmentManager().findFragmentById(R.id.framelayout_base_announce_activity_fragment);
	              if (fragment instanceof AnnounceFragment) 
	              {
	                  AnnounceFragment announcefragment = (AnnounceFragment)fragment;
	                  // The call is stored on the activity so its onDestroy can cancel it; if the
	                  // subclass returns null, nothing is sent and the form stays editable.
	                  baseannounceactivity.saveRequest = baseannounceactivity.createSaveRequest();
	                  if (baseannounceactivity.saveRequest != null) 
	                  {
	                      // Input is locked and the progress indicator shown before enqueueing, so
	                      // the step cannot be edited while the save is in flight.
	                      announcefragment.setInputEnabled(false);
	                      baseannounceactivity.setProgressVisible(true);
	                      baseannounceactivity.saveRequest.enqueue(new ApiCallback(6, baseannounceactivity, announcefragment));
	                  }
	              }
	              break;
	          default:
	              baseannounceactivity.showCancelWarning();
	              break;
		}
	}
}
