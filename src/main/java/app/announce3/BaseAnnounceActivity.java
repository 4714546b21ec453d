/*
 * Host activity for one step of the announce flow: the step's AnnounceFragment sits in a single
 * frame layout with next and cancel buttons below it. onCreate reads the announce and its content
 * display from the starting intent, and onPostCreate wires up the toolbar and the buttons. The
 * next button asks the subclass for a save call through createSaveRequest. Calls kept in
 * pendingRequest and saveRequest are cancelled in onDestroy. launchActivityWithExtras passes the
 * same two values to the next step, and a child returning result code 51 makes this step finish
 * with that same code, so it climbs back through each step.
 */
package app.announce3;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import search.ui.ActionCallback;

import retrofit2.Call;

import app.base.BaseActivity;


import com.torretra.android.R;
import com.torretra.android.controller.view.AEViewProgressContainer;
import com.torretra.android.model.api.announce.ApiAnnounce;
import com.torretra.android.model.content.AEContentDisplay;

import org.parceler.Parcels;

@SuppressWarnings("unchecked")
public abstract class BaseAnnounceActivity extends BaseActivity
	implements NextButtonHost
{
	public static final int defaultValue;
    public ScrollView scrollView;
    
	public AEContentDisplay contentDisplay = null;
	public final ActionCallback lifecycleObserver = new ActionCallback(this, 12);
	public ApiAnnounce announce= null;
    public Call pendingRequest;
	public Call saveRequest;

	static
	{
		defaultValue = 0;
	}

	public BaseAnnounceActivity()
	{
	}

	public abstract Call createSaveRequest();

	/**
	 * Returns null while finishing, so callers must handle a missing fragment.
	 */
	public final Fragment getCurrentFragment()
	{
		Fragment fragment;
		if(!isFinishing())
			fragment = getSupportFragmentManager().findFragmentById(R.id.framelayout_base_announce_activity_fragment);
		else
			fragment = null;
		return fragment;
	}

	
	public abstract void resetState();

	/**
	 * Shows loading on the next container and disables cancel while loading is shown; both views
	 * are optional in the layout.
	 */
	public final void setProgressVisible(boolean flag)
	{
		AEViewProgressContainer aeviewprogresscontainer = (AEViewProgressContainer)findViewById(R.id.aeviewprogresscontainer_base_announce_activity_next);
		if(aeviewprogresscontainer != null)
			aeviewprogresscontainer.setIsLoading(flag);
		Button button = (Button)findViewById(R.id.button_base_announce_activity_cancel);
		if(button != null)
			button.setEnabled(!flag);
	}

	public final void showCancelWarning()
	{
		AlertDialog.Builder alertdialog$builder = new AlertDialog.Builder(this);
		alertdialog$builder.setMessage(R.string.announce_cancel_warning);
		// Not cancelable, so the user must pick quit or stay; stay has no listener and only
		// dismisses the dialog.
		alertdialog$builder.setCancelable(false);
		alertdialog$builder.setPositiveButton(R.string.announce_cancel_quit, new app.network.ActionClickListener(this, 2));
		alertdialog$builder.setNegativeButton(R.string.announce_cancel_stay, null);
		alertdialog$builder.show();
	}

	public final void launchActivityWithExtras(Class class1)
	{
		Intent intent = new Intent(this, class1);
		intent.putExtra("EXTRA_ANNOUNCE", Parcels.wrap(announce));
		intent.putExtra("EXTRA_CONTENT", Parcels.wrap(contentDisplay));
		// onActivityResult reacts to the child's result code, not to this request code.
		startActivityForResult(intent, 50);
	}

	public final void replaceFragment(AnnounceFragment fragment)
	{
		// Transactions are skipped once finishing, so a step change that arrives during teardown
		// does nothing.
		if (!isFinishing()) 
		{
			FragmentManager fragmentmanager = getSupportFragmentManager();
			androidx.fragment.app.FragmentTransaction fragmenttransaction = fragmentmanager.beginTransaction();
			fragmenttransaction.replace(R.id.framelayout_base_announce_activity_fragment, fragment);
			
			fragmenttransaction.commit();
		}
		
	}

	@Override
	public void setNextButtonEnabled(boolean flag)
	{
		Button button = (Button)findViewById(R.id.button_base_announce_activity_next);
		if(button != null)
			button.setEnabled(flag);
	}

	@Override
	public void onActivityResult(int requestcode, int resultcode, Intent intent)
	{
		super.onActivityResult(requestcode, resultcode, intent);
		// Any other result code, including RESULT_OK, is ignored at this level.
		if(Integer.valueOf(resultcode).equals(Integer.valueOf(51)))
		{
			setResult(51);
			finish();
		}
	}

	@Override
	public void onCreate(Bundle bundle)
	{
		super.onCreate(bundle);
		announce = (ApiAnnounce)getParcelableExtraOfType(ApiAnnounce.class, "EXTRA_ANNOUNCE");
		// Finishes only when the extra is missing entirely; an extra that is present but unwraps
		// to null keeps the activity running with announce null.
		if(announce == null && !getIntent().hasExtra("EXTRA_ANNOUNCE"))
		{
			Log.e("BaseAnnounceActivity", "This activity was started without its extra set");
			finish();
		}
		contentDisplay = (AEContentDisplay)getParcelableExtraOfType(AEContentDisplay.class, "EXTRA_CONTENT");
	}

	@Override
	public void onDestroy()
	{
		super.onDestroy();
		// Both outstanding calls are cancelled after super.onDestroy; either may be null if no
		// request was made.
		if(pendingRequest != null)
			pendingRequest.cancel();
		if(saveRequest != null)
			saveRequest.cancel();
	}

	@Override
	public void onPostCreate(Bundle bundle)
	{
		super.onPostCreate(bundle);
		Toolbar toolbar = (Toolbar)findViewById(R.id.toolbar_single_textview_appbarlayout);
		if(toolbar != null)
			setSupportActionBar(toolbar);
		// The layout's title stands for the bar's (setToolbarTitle), which the fragments set before the bar existed
		if(toolbar != null)
			getSupportActionBar().setDisplayShowTitleEnabled(false);
		if(getSupportActionBar() != null)
			getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		scrollView = (ScrollView)findViewById(R.id.scrollview_base_announce_activity);
		LinearLayout linearlayout = (LinearLayout)findViewById(R.id.linearlayout_base_announce_activity_buttons);
		if(linearlayout != null)
			linearlayout.getLayoutTransition().enableTransitionType(4);
		// Listeners are attached here rather than in onCreate because subclasses such as
		// AnnounceEditActivity set their content view after super.onCreate.
		View view = findViewById(R.id.button_base_announce_activity_next);
		if(view != null)
			view.setOnClickListener(new ActionClickListener(this, 0));
		View view1 = findViewById(R.id.button_base_announce_activity_cancel);
		if(view1 != null)
			view1.setOnClickListener(new ActionClickListener(this, 1));
	}

}
