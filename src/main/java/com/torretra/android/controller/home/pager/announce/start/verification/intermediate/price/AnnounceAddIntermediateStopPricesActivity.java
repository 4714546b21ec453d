/*
 * Lets the user set per-itinerary prices for a new intermediate stop and posts them with the
 * stop-point request. onCreate reads the stop-point request, display texts and itineraries from
 * intent extras, fills an ItineraryPriceAdapter and wires the save and cancel buttons through
 * AnnounceAddStopPricesClickListener. Both the save button and the toolbar save item call
 * submitPrices. That method puts the adapter's prices into the request, switches the screen into
 * loading mode with setLoading and enqueues createAnnounceIntermediary, whose outcome goes to a
 * TaskCallback tied to this activity. The nested Itineraries type carries the itinerary list
 * between screens as a Parceler parcel.
 */
package com.torretra.android.controller.home.pager.announce.start.verification.intermediate.price;

import app.network.SettingsApiHolder;
import app.binding.IntermediatePricesBinding;

import android.os.Bundle;
import android.view.ContextThemeWrapper;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.TwoViewBinding;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import retrofit2.Call;

import com.torretra.android.R;
import com.torretra.android.controller.view.AEViewProgressContainer;
import com.torretra.android.model.api.search.ApiSearchItinerary;
import com.torretra.android.model.content.AEContentDisplay;
import com.torretra.android.model.requests.RequestAnnounceStopPoint;
import com.torretra.android.model.responses.ApiNestedResponse;

import app.callback.TaskCallback;

import java.util.ArrayList;

import org.parceler.Parcel;

import announce.ui.ItineraryPriceAdapter;

import app.base.BaseActivity;

import search.ui.ActionCallback;

public class AnnounceAddIntermediateStopPricesActivity
        extends BaseActivity
{
    // region Properties - Binding Reference
    public SettingsApiHolder binding;
    // endregion

    // region Properties - Result Values
    public static final int RESULT_CANCELED = 0;
    // endregion

    // region Properties - Request Processing
    public Call pendingCall;
    // endregion

    // region Properties - State
    public RequestAnnounceStopPoint stopPointRequest;
    // endregion

    // region Methods - Lifecycle
    @Override
    public final void onCreate( Bundle savedInstanceState )
    {
        super.onCreate( savedInstanceState );

        binding = IntermediatePricesBinding.inflateIntermediatePrices( getLayoutInflater() );
        setContentView( binding.getRoot() );

        setSupportActionBar( (Toolbar) ((TwoViewBinding) binding.quaternary).o );
        if ( getSupportActionBar() != null )
        {
            getSupportActionBar().setDisplayHomeAsUpEnabled( true );
            // The up button shows a close icon rather than the default arrow.
            getSupportActionBar().setHomeAsUpIndicator(android.R.drawable.ic_menu_close_clear_cancel);
        }

        final LinearLayout divider = (LinearLayout) binding.septenary;
        divider.setVisibility( View.GONE );

        setToolbarTitle( getString( R.string.intermediate_prices_toolbar_title ) );

        // submitPrices writes the prices into this object without a null check, so the
        // EXTRA_STOP_POINT extra must be present.
        stopPointRequest = (RequestAnnounceStopPoint) getParcelableExtraOfType( RequestAnnounceStopPoint.class, "EXTRA_STOP_POINT" );

        AEContentDisplay content = (AEContentDisplay) getParcelableExtraOfType( AEContentDisplay.class, "EXTRA_CONTENT" );
        // A missing content extra falls back to an empty AEContentDisplay, so the intro lookup
        // below still runs.
        if ( content == null ) content = new AEContentDisplay();

        final TextView intro = (TextView) binding.nonary;
        intro.setText( content.getString( "stop.itinerary prices.update.intro" ) );

        final LinearLayoutManager layoutManager = new LinearLayoutManager(this);

        final RecyclerView listview = (RecyclerView) binding.octonary;
        listview.setLayoutManager( layoutManager );
        listview.setNestedScrollingEnabled( false );

        final ItineraryPriceAdapter adapter = new ItineraryPriceAdapter();
        // Adapter actions report to this activity with code 18; the edit screen uses 19.
        adapter.listener = new ActionCallback( this, 18 );
        listview.setAdapter( adapter );

        final Itineraries itineraries = (Itineraries) getParcelableExtraOfType( Itineraries.class, "EXTRA_ITINERARY" );
        // Without the extra the list stays empty, and unlike the edit screen, no request is sent
        // at once.
        if ( itineraries != null )
        {
            adapter.setItineraries( itineraries.getData() );
        }

        final Button save = (Button) binding.senary;
        // Action 0 saves; the cancel button uses 1, and the listener treats any value other than 0
        // as cancel.
        save.setOnClickListener( new AnnounceAddStopPricesClickListener( this, 0 ) );

        final Button cancel = (Button) binding.quinary;
        cancel.setOnClickListener( new AnnounceAddStopPricesClickListener( this, 1 ) );
    }

    @Override
    public final boolean onCreateOptionsMenu( Menu menu )
    {
        getMenuInflater().inflate( R.menu.announce_edit, menu );
        // The first item of the announce_edit menu is kept so that setLoading can swap its view;
        // before the menu exists it is null and setLoading skips it.
        saveMenuItem = menu.getItem( 0 );

        return true;
    }

    @Override
    public final void onDestroy()
    {
        super.onDestroy();

        if ( pendingCall != null )
        {
            // Cancels the create request if the screen closes while it is still running.
            pendingCall.cancel();
        }
    }

    public final void setLoading( final boolean isLoading )
    {
        // binding is null until onCreate inflates the layout, so only the menu item is touched
        // before then.
        if ( binding != null )
        {
            ((AEViewProgressContainer) binding.tertiary).setIsLoading( isLoading );
            ((Button) binding.quinary).setEnabled( !isLoading );
            ((Button) binding.senary).setEnabled( !isLoading );
        }
        if ( saveMenuItem != null )
        {
            // Passing null restores the item's normal icon when loading ends.
            saveMenuItem.setActionView( isLoading ? new ProgressBar( new ContextThemeWrapper(this, R.style.Announce_Toolbar_Progressbar) ) : null );
        }
    }
    // endregion

    // region Fields - MenuItem Reference
    public MenuItem saveMenuItem = null;
    // endregion

    // region Methods - ActionBar
    @Override
    public final boolean onOptionsItemSelected( final MenuItem item )
    {
        if ( item.getItemId() == R.id.announce_edit_save )
        {
            // The toolbar save takes the same path as the save button.
            submitPrices();
            return true;
        }

        return super.onOptionsItemSelected( item );
    }
    // endregion

    // region Methods - Request Processing
    public final void submitPrices()
    {
        setLoading( true );

        if ( binding != null )
        {
            final RecyclerView.Adapter adapter = ((RecyclerView) binding.octonary).getAdapter();
            // Prices are copied only when the list holds an ItineraryPriceAdapter; otherwise the
            // request is sent with whatever prices it already carried.
            if ( adapter instanceof ItineraryPriceAdapter )
            {
                stopPointRequest.setPrices(((ItineraryPriceAdapter) adapter).priceById());
            }
        }

        // Only the latest call is kept, so onDestroy cancels just that one.
        pendingCall = SettingsApiHolder
                .getApi()
                .createAnnounceIntermediary(stopPointRequest);
        // The result is routed to a TaskCallback with code 15; the edit screen uses 16.
        pendingCall.enqueue(new TaskCallback( this, 15 ) );
    }
    // endregion

    // region Internal Classes
    public @Parcel static class Itineraries
    {
        /**
         * The Parcelable read path builds instances with this no-argument constructor before it
         * fills in data.
         */
        public Itineraries()
        {

        }

        public Itineraries( final ApiNestedResponse<ApiSearchItinerary> response )
        {
            // Adopts the response's nested attribute list as the itinerary data.
            this.data = response.getApiNestedObjectAttributesList();
        }

        /**
         * Gson maps the JSON key "data" to this field; the Parcelable wrapper in the same package
         * reads and writes it directly.
         */
        @com.google.gson.annotations.SerializedName("data") ArrayList<ApiSearchItinerary> data;

        public ArrayList<ApiSearchItinerary> getData()
        {
            return data;
        }
    }
    // endregion
}
