/*
 * Edits the per-itinerary prices of an existing intermediate stop and sends them as an update for
 * the stop whose id arrives in EXTRA_STOP_ID. Setup matches the add screen: extras supply the
 * stop-point request, display texts and itineraries, an ItineraryPriceAdapter lists the prices,
 * and the buttons go through AnnounceEditStopPricesClickListener. submitPrices copies the
 * adapter's prices into the request, enters loading mode and enqueues updateAnnounceIntermediary,
 * whose outcome goes to a TaskCallback tied to this activity. If no itineraries are passed,
 * onCreate submits at once instead of showing a list.
 */
package com.torretra.android.controller.home.pager.announce.start.verification.intermediate.price;

import app.network.SettingsApiHolder;
import app.binding.IntermediatePricesBinding;

import android.os.Bundle;
import android.view.ContextThemeWrapper;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.TwoViewBinding;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import retrofit2.Call;

import com.torretra.android.R;
import com.torretra.android.controller.view.AEViewProgressContainer;
import com.torretra.android.model.content.AEContentDisplay;
import com.torretra.android.model.requests.RequestAnnounceStopPoint;

import app.callback.TaskCallback;

import announce.ui.ItineraryPriceAdapter;

import app.base.BaseActivity;

import search.ui.ActionCallback;

public class AnnounceEditIntermediateStopPricesActivity
        extends BaseActivity
{
    // region Properties - Binding Reference
    public SettingsApiHolder binding;
    // endregion

    // region Properties - Request Processing
    public Call pendingCall;
    // endregion

    // region Properties - Result Values
    public static final int RESULT_CANCELED = 0;
    // endregion

    // region Properties - State
    public RequestAnnounceStopPoint stopPointRequest;
    // endregion

    // region Properties - StopID Intent Param
    public int stopId = -1;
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
        }
        setToolbarTitle( getString( R.string.intermediate_prices_toolbar_title ) );

        // Without the extra, stopId stays -1, and that value is what updateAnnounceIntermediary
        // receives.
        stopId = getIntent().getIntExtra( "EXTRA_STOP_ID", -1 );
        // submitPrices calls setPrices on this object, and onCreate may call submitPrices itself,
        // so this extra must be present.
        stopPointRequest = (RequestAnnounceStopPoint) getParcelableExtraOfType( RequestAnnounceStopPoint.class, "EXTRA_STOP_POINT" );

        AEContentDisplay content = (AEContentDisplay) getParcelableExtraOfType( AEContentDisplay.class, "EXTRA_CONTENT" );
        // A missing content extra falls back to an empty AEContentDisplay, so the intro lookup
        // still runs.
        if ( content == null ) content = new AEContentDisplay();

        final TextView intro = (TextView) binding.nonary;
        intro.setText( content.getString( "stop.itinerary prices.update.intro" ) );

        final LinearLayoutManager layoutManager = new LinearLayoutManager(this);

        final RecyclerView listview = (RecyclerView) binding.octonary;
        listview.setLayoutManager(layoutManager);
        listview.setNestedScrollingEnabled(false);

        final ItineraryPriceAdapter adapter = new ItineraryPriceAdapter();
        // Adapter actions report to this activity with code 19, where the add screen uses 18.
        adapter.listener = new ActionCallback( this, 19 );
        listview.setAdapter( adapter );

        // Reuses the add screen's Itineraries type and its Parceler wrapper for the same
        // EXTRA_ITINERARY key.
        final AnnounceAddIntermediateStopPricesActivity.Itineraries itineraries = (AnnounceAddIntermediateStopPricesActivity.Itineraries) getParcelableExtraOfType( AnnounceAddIntermediateStopPricesActivity.Itineraries.class, "EXTRA_ITINERARY" );
        if ( itineraries != null )
        {
            adapter.setItineraries( itineraries.getData() );
        }
        else
        {
            // With no itineraries, the update is sent right away while the adapter is still empty.
            // The options menu may not exist yet, in which case setLoading only changes the views.
            submitPrices();
        }

        final Button save = (Button) binding.senary;
        // Action 0 saves, and 1 (or any value other than 0) cancels.
        save.setOnClickListener( new AnnounceEditStopPricesClickListener( this, 0 ) );

        final Button cancel = (Button) binding.quinary;
        cancel.setOnClickListener( new AnnounceEditStopPricesClickListener( this, 1 ) );
    }

    @Override
    public final boolean onCreateOptionsMenu( Menu menu )
    {
        getMenuInflater().inflate( R.menu.announce_edit, menu );
        // Kept so that setLoading can put a progress bar on the save item; the toolbar item
        // selection is left to BaseActivity here.
        saveMenuItem = menu.getItem( 0 );

        return true;
    }

    @Override
    public final void onDestroy()
    {
        super.onDestroy();

        if ( pendingCall != null )
        {
            // Cancels the update request if the screen closes while it is still running.
            pendingCall.cancel();
        }
    }

    public final void setLoading( final boolean isLoading )
    {
        // binding is set in onCreate before the early submitPrices call, so the views do enter
        // loading mode in that case.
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

    // region Methods - Request Processing
    public final void submitPrices()
    {
        setLoading( true );

        if ( binding != null )
        {
            final RecyclerView.Adapter adapter = ((RecyclerView) binding.octonary).getAdapter();
            if ( adapter instanceof ItineraryPriceAdapter )
            {
                // Prices are copied only when the list holds an ItineraryPriceAdapter; otherwise
                // the request keeps the prices it arrived with.
                stopPointRequest.setPrices(((ItineraryPriceAdapter) adapter).priceById());
            }
        }

        // The stop id read from the intent picks which intermediate stop the request updates.
        pendingCall = SettingsApiHolder
                .getApi()
                .updateAnnounceIntermediary( stopId, stopPointRequest );
        // The result is routed to a TaskCallback with code 16; the add screen uses 15.
        pendingCall.enqueue(new TaskCallback( this, 16 ) );
    }
    // endregion

}
