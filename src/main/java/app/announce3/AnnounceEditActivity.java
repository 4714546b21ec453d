/*
 * Base for screens that edit an existing announce: the bottom next/cancel row is hidden and saving
 * moves to a toolbar menu item. Pressing that item checks the current AnnounceFragment and asks
 * the subclass for a save call. It then swaps the item for a progress spinner and enqueues the
 * call with an AnnounceRequestCallback of type 0. That callback finishes the screen on success, or
 * restores the item and input on error. The screen slides in from the bottom in onCreate and out
 * to the bottom in finish.
 */
package app.announce3;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.ContextThemeWrapper;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import retrofit2.Call;

import com.torretra.android.R;

import androidx.core.graphics.drawable.DrawableCompat;


import compat.ColorResolver;
import compat.DrawableLoader;

public abstract class AnnounceEditActivity extends BaseAnnounceActivity
{
	/**
	 * Set once the menu is inflated; until then setNextButtonEnabled has nothing to update.
	 */
	public MenuItem saveMenuItem = null;
	/**
	 * Held apart from the base saveRequest and cancelled in onDestroy, after the base class has
	 * cancelled its own calls.
	 */
	public Call pendingRequest2;

	public AnnounceEditActivity()
	{
	}

	@Override
	public final void finish()
	{
		super.finish();
		overridePendingTransition(android.R.anim.fade_in, R.anim.exit_to_bottom);
	}

	// Shows the save icon normally when enabled, tinted when disabled
	@Override
	public final void setNextButtonEnabled(boolean flag)
	{
		if(saveMenuItem != null)
		{
			Object colorLock = ColorResolver.lock;
			if (flag)
	        {
	            Drawable drawable = DrawableLoader.getDrawable(this, 2131230843);
	            if (drawable != null)
	                saveMenuItem.setIcon(drawable);
	        }
	        else {
	        	 Drawable drawable1;
				drawable1 = DrawableLoader.getDrawable(this, 2131230843);
	            if (drawable1 != null)
	            {
	            	// mutate keeps the tint from spreading to other users of the same icon
	            	// resource, and the wrapped copy is the one DrawableCompat tints.
	            	Drawable drawable2 = DrawableLoader.wrap(drawable1.mutate());
	                saveMenuItem.setIcon(drawable2);
	                DrawableCompat.setTint(drawable2, ColorResolver.getColor(this, R.color.ae_red_white));
	            }
		    }
		}
	}

	@Override
    public void onCreate(Bundle bundle) 
    {
        // Called before super.onCreate so the entry animation pairs with the exit animation set in
        // finish.
        overridePendingTransition(R.anim.enter_from_bottom, android.R.anim.fade_out);
        super.onCreate(bundle);
        setContentView(R.layout.activity_base_announce_flow);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar_single_textview_appbarlayout);
        if (toolbar != null) 
        {
            setSupportActionBar(toolbar);
        }
        if (getSupportActionBar() != null) 
        {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeAsUpIndicator(android.R.drawable.ic_menu_close_clear_cancel);
        }
        LinearLayout linearLayout = (LinearLayout) findViewById(R.id.linearlayout_base_announce_activity_buttons);
        if (linearLayout != null) 
        {
            // The button row is hidden because saving goes through the toolbar menu on these
            // screens.
            linearLayout.setVisibility(View.GONE);
        }
    }

	@Override
	public final void resetState() 
	{
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu)
	{
		getMenuInflater().inflate(R.menu.announce_edit, menu);
		// Assumes the save action is the menu's first item.
		saveMenuItem = menu.getItem(0);
	    return true;
	}

	@Override
	public void onDestroy() 
	{
        super.onDestroy();
        if (pendingRequest2 != null) 
        {
        	pendingRequest2.cancel();
        }
    }

	
	@Override
	public boolean onOptionsItemSelected(MenuItem menuItem) 
	{
       int itemResId = menuItem.getItemId();
       if (itemResId == R.id.announce_edit_save) 
       {
           Fragment announceFragment = getCurrentFragment();
           if (announceFragment instanceof AnnounceFragment) 
           {
               AnnounceFragment announceFragment2 = (AnnounceFragment) announceFragment;
               // An invalid form leaves the item untouched, but the event is still reported as
               // handled.
               if (announceFragment2.isValid()) 
               {
                   this.pendingRequest2 = createSaveRequest();
                   if (this.pendingRequest2 != null) 
                   {
                       announceFragment2.setInputEnabled(false);
                       // The spinner stands in for the icon until the callback clears the action
                       // view on error.
                       menuItem.setActionView(new ProgressBar(new ContextThemeWrapper(this, (int) R.style.Announce_Toolbar_Progressbar)));
                       this.pendingRequest2.enqueue(new AnnounceRequestCallback(this, menuItem, announceFragment2, 0));
                   }
               }
           }
           return true;
       }
       return super.onOptionsItemSelected(menuItem);
   }
	
}
