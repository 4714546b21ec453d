package com.torretra.android.controller.home.pager.announce.start.verification.intermediate.message;

import app.network.SettingsApiHolder;

import android.os.Bundle;
import android.view.ContextThemeWrapper;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.EditText;
import android.widget.ProgressBar;

import androidx.fragment.app.Fragment;

import retrofit2.Call;

import com.torretra.android.R;

import app.callback.ApiCallback;

import app.announce.ToolbarSaveHost;
import app.announce.AnnounceMessageFragment;

import app.announce3.AnnounceFragment;
import app.announce3.AnnounceEditActivity;

/**
 * Edit screen for the passenger message. It passes itself to the fragment as save host, so the
 * fragment can start the toolbar save through this activity.
 */
public class AnnouncePassengerMessageActivity
        extends AnnounceEditActivity implements ToolbarSaveHost
{
    // region Methods - Overrides
    @Override
    public final Call createSaveRequest()
    {
        return null;
    }
    // endregion

    // region Properties - Pending Callbacks
    public Call pendingCall;
    // endregion

    // region Properties - Menu Handling
    public Menu optionsMenu;
    // endregion

    // region Methods - Lifecycle
    @Override
    public final void onCreate( final Bundle savedInstanceState )
    {
        super.onCreate( savedInstanceState );

        final AnnounceMessageFragment messageFragment = new AnnounceMessageFragment();
        // The fragment gets the announce and its save host before setFragment attaches it.
        messageFragment.announce = announce;
        messageFragment.saveHost = this;

        setFragment( messageFragment );
    }

    @Override
    public final boolean onCreateOptionsMenu( Menu menu )
    {
        // Kept so triggerSave can fire the save item later. Until the menu exists, triggerSave
        // does nothing.
        optionsMenu = menu;

        super.onCreateOptionsMenu( menu );

        return true;
    }

    @Override
    public final void onDestroy()
    {
        super.onDestroy();

        if ( pendingCall != null )
        {
            // A save still running when the screen is destroyed is cancelled.
            pendingCall.cancel();
        }
    }
    // endregion

    // region Methods - ActionBar
    @Override
    public final void triggerSave()
    {
        if ( optionsMenu != null )
        {
            // Goes through the menu, so a save started in code takes the same path as tapping the
            // toolbar button.
            optionsMenu.performIdentifierAction( R.id.announce_edit_save, 0 );
        }
    }

    @Override
    public final boolean onOptionsItemSelected( final MenuItem item )
    {
        if ( item.getItemId() == R.id.announce_edit_save )
        {
            final Fragment fragment = getCurrentFragment();

            if ( fragment instanceof AnnounceFragment )
            {
                final AnnounceMessageFragment form = (AnnounceMessageFragment) fragment;
                if ( form.isValid() )
                {
                    // The spinner replaces the save icon only once the form is valid and a request
                    // is about to be sent.
                    item.setActionView( new ProgressBar( new ContextThemeWrapper( this, R.style.Announce_Toolbar_Progressbar ) ) );

                    pendingCall = SettingsApiHolder
                            .getApi()
                            .setAnnounceMessageForPassengers( ((EditText)form.binding.messageInput).getText().toString() );
                    pendingCall.enqueue( new ApiCallback( 8, this, item ) );
                }
            }
            // The save item counts as handled even when the form is invalid, so the base class
            // never sees it.
            return true;
        }
        return super.onOptionsItemSelected( item );
    }

    // endregion
}
