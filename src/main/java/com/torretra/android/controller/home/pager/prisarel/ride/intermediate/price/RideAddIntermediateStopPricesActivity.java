/*
 * Screen where the user sets prices for a list of itineraries while adding an intermediate stop to
 * a ride, then sends that stop to the server. onCreate reads the ride id, the stop point, the
 * intro text and the itineraries from intent extras, and loads the itineraries into a price
 * adapter. submitPrices runs from the save menu item or a button: it copies the adapter's prices
 * into the stop point and posts it with the ride id. setLoading disables both buttons and shows a
 * toolbar spinner while the request runs, and onDestroy cancels any request still pending.
 */
package com.torretra.android.controller.home.pager.prisarel.ride.intermediate.price;

import app.network.SettingsApiHolder;
import app.binding.IntermediatePricesBinding;

import android.os.Bundle;
import android.util.Log;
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

import search.ui.ActionCallback;

import app.base.BaseActivity;

public class RideAddIntermediateStopPricesActivity extends BaseActivity {

    public static final int DEFAULT_VALUE = 0;

    /**
     * View binding for the layout; each field is cast to its view where it is used: octonary is
     * the price list, quinary and senary are the two buttons, and tertiary is the progress
     * container.
     */
    public SettingsApiHolder binding;

    /**
     * Kept so that onDestroy can cancel the request if the screen goes away before the reply
     * arrives.
     */
    public Call pendingRequest;

    /**
     * Null until the options menu is created, which is why setLoading checks it.
     */
    public MenuItem saveMenuItem = null;
    /**
     * -1 marks a missing id; onCreate closes the screen when it stays negative.
     */
    public int rideId = -1;
    public RequestAnnounceStopPoint stopPoint;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = IntermediatePricesBinding.inflateIntermediatePrices(getLayoutInflater());
        setContentView(binding.getRoot());
        // The toolbar is held inside the quaternary binding and reached through its o field.
        setSupportActionBar((Toolbar) ((TwoViewBinding) binding.quaternary).o);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            // Shows the platform close icon in place of the usual up arrow.
            getSupportActionBar().setHomeAsUpIndicator(android.R.drawable.ic_menu_close_clear_cancel);
        }

        ((LinearLayout) binding.septenary).setVisibility(View.GONE);

        setToolbarTitle(getString(R.string.intermediate_prices_toolbar_title));

        if (getIntent().hasExtra("EXTRA_RIDE_ID")) {
            rideId = getIntent().getIntExtra("EXTRA_RIDE_ID", -1);
        }

        if (rideId < 0) {
            // if there is no id something is wrong, can't continue
            Log.e("CarpoolApp", "This activity was started without its ride id");
            finish();
        }

        // The stop point to be sent; submitPrices fills in its prices before posting it.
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
        adapter.listener = new ActionCallback(this, 26);
        ((RecyclerView) binding.octonary).setAdapter(adapter);

        Itineraries itineraries = (Itineraries) getParcelableExtraOfType(Itineraries.class, "EXTRA_ITINERARY");
        // Without the itinerary extra the list is left empty.
        if (itineraries != null) {
            adapter.setItineraries(itineraries.getData());
        }

        ((Button) binding.senary).setOnClickListener(new AddPricesClickListener(this, 0));
        ((Button) binding.quinary).setOnClickListener(new AddPricesClickListener(this, 1));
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

    @Override
    public final boolean onOptionsItemSelected(final MenuItem item) {
        // The save item runs the same submit path as the submit button.
        if (item.getItemId() == R.id.announce_edit_save) {
            submitPrices();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    public final void submitPrices() {
        // Loading is turned on first, so both buttons are disabled before the request starts.
        setLoading(true);

        if (binding != null) {
            // The instanceof check also fails when no adapter is set, and the stop point's prices
            // are then left as they were.
            if (((RecyclerView) binding.octonary).getAdapter() instanceof ItineraryPriceAdapter) {
                ItineraryPriceAdapter adapter = (ItineraryPriceAdapter) ((RecyclerView) binding.octonary).getAdapter();
                stopPoint.setPrices(adapter.priceById());
            }
        }

        // Storing the call lets onDestroy cancel it; the reply is handled by a TaskCallback bound
        // to this activity.
        pendingRequest = SettingsApiHolder.getApi().addRideStop(rideId, stopPoint);
        pendingRequest.enqueue(new TaskCallback(this, 22));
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

    /**
     * Holds the itinerary list that is passed between screens through Parceler and read from JSON
     * under the data key.
     */
    @Parcel
    public static class Itineraries {

        @com.google.gson.annotations.SerializedName("data")
        ArrayList<ApiSearchItinerary> data;

        public Itineraries() {
        }

        public Itineraries(ApiNestedResponse<ApiSearchItinerary> toPass) {
            // Uses the nested attribute list of an API response as the itinerary data.
            this.data = toPass.getApiNestedObjectAttributesList();
        }

        public ArrayList<ApiSearchItinerary> getData() {
            return data;
        }
    }

}
