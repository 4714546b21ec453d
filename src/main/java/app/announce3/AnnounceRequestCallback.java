/*
 * Network callback for the save call of an announce edit screen, holding the host activity, its
 * toolbar save item and the edited fragment. On a successful body it finishes the host with
 * RESULT_OK; for type 0 it also returns the saved announce and its content display in the result
 * intent. On a transport failure or an error body it shows an ErrorDialog, removes the progress
 * view from the menu item and re-enables the fragment's input so the user can retry.
 */
package app.announce3;

import android.app.Activity;
import android.content.Intent;
import android.view.MenuItem;

import androidx.appcompat.widget.ErrorDialog;

import retrofit2.Call;
import retrofit2.Response;

import app.announce.ui.EditAnnounceCarFragment;
import app.announce4.DropPointFragment;
import app.network.BaseApiCallback;
import announce.pickup.AnnouncePickupFragment;
import app.announce5.AnnouncePreferencesFragment;

import com.torretra.android.controller.home.pager.prisarel.ride.RideEditCarActivity;
import com.torretra.android.controller.home.pager.prisarel.ride.RideEditDropActivity;
import com.torretra.android.controller.home.pager.prisarel.ride.RideEditPickupActivity;
import com.torretra.android.controller.home.pager.prisarel.ride.RideEditPreferencesActivity;
import com.torretra.android.model.api.ApiNestedObject;
import com.torretra.android.model.api.announce.ApiAnnounce;
import com.torretra.android.model.content.AEContentDisplay;
import com.torretra.android.model.responses.ApiListResponse;
import com.torretra.android.model.responses.ApiNestedResponse;
import com.torretra.android.model.responses.base.AEBaseResponse;

import org.parceler.Parcels;

// requestType selects the edit screen: 0 announce, 1 car, 2 drop, 3 pickup, otherwise preferences
public final class AnnounceRequestCallback extends BaseApiCallback
{

	public final AnnounceEditActivity host;
	public final MenuItem menuItem;
	public final AnnounceFragment fragment;
	/**
	 * Must match the concrete host and fragment classes: types 1 to 3 and the default cast them to
	 * specific edit activities and fragments, so a mismatch throws ClassCastException.
	 */
	public final int requestType;

	public AnnounceRequestCallback(AnnounceEditActivity announceeditactivity, MenuItem menuitem, AnnounceFragment announcefragment,  int type)
	{
		super(true);
		requestType = type;
		host = announceeditactivity;
		menuItem = menuitem;
		fragment = announcefragment;
	}
	

	/**
	 * Ends every non-zero type the same way: the host is cast to its edit activity, given
	 * RESULT_OK with no data, and finished, without reading the response values. For example, type
	 * 2 requires host to be a RideEditDropActivity.
	 */
	public final void onListSuccess(Response response, ApiListResponse res) 
	{
		switch (requestType) 
		{
	        case 1:
	        	RideEditCarActivity rideeditcaractivity = (RideEditCarActivity)host;
	        	rideeditcaractivity.setResult(Activity.RESULT_OK);
	        	rideeditcaractivity.finish();
	        	break;
	        case 2:
	        	RideEditDropActivity rideeditdropactivity = (RideEditDropActivity)host;
	        	rideeditdropactivity.setResult(Activity.RESULT_OK);
	        	rideeditdropactivity.finish();
	        	break;
	        case 3:
	        	RideEditPickupActivity rideeditpickupactivity = (RideEditPickupActivity)host;
	        	rideeditpickupactivity.setResult(Activity.RESULT_OK);
	        	rideeditpickupactivity.finish();
	        	break;
	        default:
	        	RideEditPreferencesActivity rideeditpreferencesactivity = (RideEditPreferencesActivity)host;
	        	rideeditpreferencesactivity.setResult(Activity.RESULT_OK);
	        	rideeditpreferencesactivity.finish();
		}
	}



	/**
	 * Called when the call itself fails, for example with no network; the dialog is built from the
	 * throwable.
	 */
	@Override
	public final void handleFailure(Call call, Throwable t)
	{
		switch(requestType)
		{
	        case 0:
	        	ErrorDialog announceerr = new ErrorDialog(t);
	        	announceerr.show(host, null);
	        	// Clearing the action view takes the spinner set in onOptionsItemSelected off the
	        	// save item.
	        	menuItem.setActionView(null);
	        	fragment.setInputEnabled(true);
	        	break;
	        case 1:
	        	RideEditCarActivity rideeditcaractivity = (RideEditCarActivity)host;
	        	ErrorDialog c0 = new ErrorDialog(t);
	        	c0.show(rideeditcaractivity, null);
	        	menuItem.setActionView(null);
	        	EditAnnounceCarFragment eacfrag = (EditAnnounceCarFragment)fragment;
	        	eacfrag.setInputEnabled(true);
	        	break;
	        case 2:
	        	RideEditDropActivity rideeditdropactivity = (RideEditDropActivity)host;
	        	ErrorDialog droperr= new ErrorDialog(t);
	        	droperr.show(rideeditdropactivity, null);
	        	menuItem.setActionView(null);
	        	DropPointFragment dropfrag = (DropPointFragment)fragment;
	        	dropfrag.setInputEnabled(true);
	        	break;
	        case 3:
	        	RideEditPickupActivity rideeditpickupactivity = (RideEditPickupActivity)host;
	        	ErrorDialog pickuperr= new ErrorDialog(t);
	        	pickuperr.show(rideeditpickupactivity, null);
	        	menuItem.setActionView(null);
	        	AnnouncePickupFragment pickupfrag = (AnnouncePickupFragment)fragment;
	        	pickupfrag.setInputEnabled(true);
	        	break;
	        default:
	        	RideEditPreferencesActivity rideeditpreferencesactivity = (RideEditPreferencesActivity)host;
	        	ErrorDialog prefseerr= new ErrorDialog(t);
	        	prefseerr.show(rideeditpreferencesactivity, null);
	        	menuItem.setActionView(null);
	        	AnnouncePreferencesFragment prefsfrag = (AnnouncePreferencesFragment)fragment;
	        	prefsfrag.setInputEnabled(true);
		}		
	}

	@Override
	public final void handleSuccessBody(Response response, Object o)
	{
		// Type 0 expects an ApiNestedResponse body; every other type expects an ApiListResponse
		// and is handed to onListSuccess.
		switch(requestType)
		{
			default:
		        onListSuccess(response, (ApiListResponse)o);
		        return;
		    case 0:
		    	
		        ApiNestedResponse apinestedresponse = (ApiNestedResponse)o;
		        ApiNestedObject apinestedobject = apinestedresponse.getApiNestedObject();
		        // When the response carries no nested object, the host still finishes, but no
		        // result is set here.
		        if(apinestedobject != null)
		        {
		            Intent intent = new Intent();
		            ApiAnnounce announce = (ApiAnnounce)apinestedresponse.getApiNestedObjectAttributes();
		            // Both values are Parceler-wrapped under RESULT_ keys, mirroring the EXTRA_
		            // keys the base activity reads on start.
		            intent.putExtra("RESULT_ANNOUNCE", Parcels.wrap(announce));
		            AEContentDisplay aecontentdisplay = new AEContentDisplay(apinestedresponse);
		            intent.putExtra("RESULT_CONTENT", Parcels.wrap(aecontentdisplay));
		            host.setResult(Activity.RESULT_OK, intent);
		        }
		        host.finish();
		        return;
		    		
		}
		
	}

	/**
	 * Called when the server answers with an error body; each branch builds the dialog from the
	 * response and the parsed body, then undoes the loading state exactly as handleFailure does.
	 */
	@Override
	public final void handleErrorBody(Response response, AEBaseResponse res) 
	{
	    switch (requestType) 
	    {
	        case 0:
	        	ErrorDialog announceerr = new ErrorDialog(response, res);
	        	announceerr.show(host, null);
	        	menuItem.setActionView(null);
	        	fragment.setInputEnabled(true);
	        	break;
	        case 1:
	        	 ErrorDialog c0 = new ErrorDialog(response, res);
	 	        c0.show((RideEditCarActivity)host, null);
	 	        menuItem.setActionView(null);
	 	        ((EditAnnounceCarFragment)fragment).setInputEnabled(true);
	            break;
	        case 2:
	        	ErrorDialog err = new ErrorDialog(response, res);
		        err.show((RideEditDropActivity)host, null);
		        menuItem.setActionView(null);
		        ((DropPointFragment)fragment).setInputEnabled(true);
	            break;
	        case 3:
	        	ErrorDialog cc2 = new ErrorDialog(response, res);
		        cc2.show((RideEditPickupActivity)host, null);
		        menuItem.setActionView(null);
		        ((AnnouncePickupFragment)fragment).setInputEnabled(true);
		        break;
	        default:
	        	ErrorDialog pc = new ErrorDialog(response, res);
		        pc.show((RideEditPreferencesActivity)host, null);
		        menuItem.setActionView(null);
		        ((AnnouncePreferencesFragment)fragment).setInputEnabled(true);
		        break;
	    }
	}

}
