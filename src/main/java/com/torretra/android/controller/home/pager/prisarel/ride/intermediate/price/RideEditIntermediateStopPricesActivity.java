/*
 * Screen for changing the itinerary prices of an existing intermediate stop on a ride and sending
 * the update to the server. onCreate needs both a ride id and a stop id from the intent and closes
 * at once if either is missing. It then loads the stop point, the intro text and the itineraries
 * from extras into a price adapter. submitPrices copies the adapter's prices into the stop point
 * and sends an update for that ride and stop, while setLoading locks the buttons and shows a
 * toolbar spinner. onDestroy cancels a pending request.
 */
package com.torretra.android.controller.home.pager.prisarel.ride.intermediate.price;

import app.network.SettingsApiHolder;
import app.binding.IntermediatePricesBinding;

import android.os.Bundle;
import android.util.Log;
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

import search.ui.ActionCallback;

import app.base.BaseActivity;

public class RideEditIntermediateStopPricesActivity extends BaseActivity {

    public static final int DEFAULT_VALUE = 0;

    /**
     * Same layout binding as the add screen: octonary is the price list, quinary and senary are
     * the buttons, and tertiary is the progress container.
     */
    public SettingsApiHolder binding;
    public int rideId = -1;
    /**
     * -1 marks a missing id; both this and rideId must be non-negative for the screen to stay
     * open.
     */
    public int stopId = -1;
    public RequestAnnounceStopPoint stopPoint;
    public Call pendingRequest;
    public MenuItem saveMenuItem = null;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = IntermediatePricesBinding.inflateIntermediatePrices(getLayoutInflater());
        setContentView(binding.getRoot());
        setSupportActionBar((Toolbar) ((TwoViewBinding) binding.quaternary).o);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        setToolbarTitle(getString(R.string.intermediate_prices_toolbar_title));

        if (getIntent().hasExtra("EXTRA_RIDE_ID")) {
            rideId = getIntent().getIntExtra("EXTRA_RIDE_ID", -1);
        }
        if (getIntent().hasExtra("EXTRA_STOP_ID")) {
            stopId = getIntent().getIntExtra("EXTRA_STOP_ID", -1);
        }

        if (rideId < 0 || stopId < 0) {
            // if there is no id something is wrong, can't continue
            Log.e("CarpoolApp", "This activity was started without its ride or stop id");
            finish();
            // Returning after finish keeps the rest of setup from running with invalid ids.
            return;
        }

        stopPoint = (RequestAnnounceStopPoint) getParcelableExtraOfType(RequestAnnounceStopPoint.class, "EXTRA_STOP_POINT");

        AEContentDisplay content = (AEContentDisplay) getParcelableExtraOfType(AEContentDisplay.class, "EXTRA_CONTENT");
        // Falls back to an empty content object so the intro text lookup below still has something
        // to query.
        if (content == null) {
            content = new AEContentDisplay();
        }

        ((TextView) binding.nonary).setText(content.getString("stop.itinerary prices.update.intro"));

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        ((RecyclerView) binding.octonary).setLayoutManager(layoutManager);
        ((RecyclerView) binding.octonary).setNestedScrollingEnabled(false);

        ItineraryPriceAdapter adapter = new ItineraryPriceAdapter();
        // The adapter reports its actions back to this activity through this callback.
        adapter.listener = new ActionCallback(this, 27);
        ((RecyclerView) binding.octonary).setAdapter(adapter);

        RideAddIntermediateStopPricesActivity.Itineraries itineraries = (RideAddIntermediateStopPricesActivity.Itineraries) getParcelableExtraOfType(
                RideAddIntermediateStopPricesActivity.Itineraries.class, "EXTRA_ITINERARY");
        if (itineraries != null) {
            adapter.setItineraries(itineraries.getData());
        } else {
            // When no itineraries were passed, submitPrices runs right away, so the update is sent
            // without the user entering any prices.
            submitPrices();
        }

        ((Button) binding.senary).setOnClickListener(new EditPricesClickListener(this, 0));
        ((Button) binding.quinary).setOnClickListener(new EditPricesClickListener(this, 1));
    }

    @Override
    public final boolean onCreateOptionsMenu(final Menu menu) {
        getMenuInflater().inflate(R.menu.announce_edit, menu);
        // Takes the first item of the inflated menu as the save action; setLoading swaps its view
        // for a spinner.
        saveMenuItem = menu.getItem(0);
        return true;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (pendingRequest != null) {
            // Stops the outstanding server call so it does not keep running after the screen is
            // gone.
            pendingRequest.cancel();
        }
    }

    public final void submitPrices() {
        // Loading is turned on first, so both buttons are disabled before the request starts.
        setLoading(true);

        if (binding != null) {
            // The instanceof check also fails when no adapter is set, and the stop point's prices
            // are then left unchanged.
            if (((RecyclerView) binding.octonary).getAdapter() instanceof ItineraryPriceAdapter) {
                ItineraryPriceAdapter adapter = (ItineraryPriceAdapter) ((RecyclerView) binding.octonary).getAdapter();
                stopPoint.setPrices(adapter.priceById());
            }
        }

        // Unlike the add screen, this calls the update endpoint with both the ride id and the stop
        // id; the stored call lets onDestroy cancel it.
        pendingRequest = SettingsApiHolder.getApi().updateRideStop(rideId, stopId, stopPoint);
        pendingRequest.enqueue(new TaskCallback(this, 23));
    }

    public final void setLoading(boolean isLoading) {
        if (binding != null) {
            ((AEViewProgressContainer) binding.tertiary).setIsLoading(isLoading);
            ((Button) binding.quinary).setEnabled(!isLoading);
            ((Button) binding.senary).setEnabled(!isLoading);
        }
        if (saveMenuItem != null) {
            // A progress bar as the action view shows a spinner in place of the save icon; passing
            // null brings the icon back.
            saveMenuItem.setActionView(isLoading
                    ? new ProgressBar(new ContextThemeWrapper(this, R.style.Announce_Toolbar_Progressbar))
                    : null
            );
        }
    }

}
