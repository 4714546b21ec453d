/*
 * Shows one search result and reserves seats on it. onCreate fills the summary, bounds the seat
 * picker and gives each detail row and button to SearchItineraryClickListener with its own number.
 * reserve() sends the picked seat count through the API and hands the reply to ItineraryCallback
 * along with the itinerary's encoded id; hideLoading clears itineraryCall and the dialog. A return
 * from request 10 with RESULT_OK calls reserve again with the border conditions marked as
 * accepted.
 */
package com.torretra.android.controller.home.pager.search.itinerary;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.torretra.android.R;
import com.torretra.android.model.api.search.ApiSearchItinerary;
import com.torretra.android.model.content.AEContentDisplay;
import com.torretra.android.model.requests.RequestItineraryReserve;

import org.parceler.Parcels;

import app.base.BaseActivity;
import app.network.SettingsApiHolder;
import app.ui.itinerary.ItineraryCallback;
import app.ui.itinerary.SearchItineraryClickListener;
import retrofit2.Call;

/**
 * One search result (EXTRA_SEARCH_ITINERARY_ATTRIBUTES, EXTRA_CONTENT_DISPLAY): its places, stops,
 * payment, driver, car and cancel policy, and the reservation of seats. A reservation closes the
 * screen with result 21 and the cart; a ride across a border first asks for its conditions
 * (TransnationalActivity, request 10), then reserves again with them accepted.
 */
public class SearchItineraryActivity extends BaseActivity {

    /** Views: the rows that open the details. */
    public static final class Binding {
        public final View departureView;
        public final View destinationView;
        public final View intermediateCitiesView;
        public final View paymentInfoView;
        public final View driverView;
        public final View carView;
        public final View seatsPicker;

        public Binding(View departureView, View destinationView, View intermediateCitiesView, View paymentInfoView,
                View driverView, View carView, View seatsPicker) {
            this.departureView = departureView;
            this.destinationView = destinationView;
            this.intermediateCitiesView = intermediateCitiesView;
            this.paymentInfoView = paymentInfoView;
            this.driverView = driverView;
            this.carView = carView;
            this.seatsPicker = seatsPicker;
        }
    }

    public Binding binding;
    public ApiSearchItinerary searchItinerary;
    /**
     * Starts empty and is replaced only by a non-null display from the intent.
     */
    public AEContentDisplay contentDisplay = new AEContentDisplay();
    /**
     * Empty until the itinerary supplies short names, so the title is just " → " when the intent
     * has no itinerary.
     */
    public String from = "";
    public String to = "";
    public Call itineraryCall;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_itinerary);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        searchItinerary = Parcels.unwrap(getIntent().getParcelableExtra("EXTRA_SEARCH_ITINERARY_ATTRIBUTES"));
        AEContentDisplay display = Parcels.unwrap(getIntent().getParcelableExtra("EXTRA_CONTENT_DISPLAY"));
        if (display != null) contentDisplay = display;
        binding = new Binding(findViewById(R.id.button_search_itinerary_departure), findViewById(R.id.button_search_itinerary_destination),
                findViewById(R.id.button_search_itinerary_intermediate_cities), findViewById(R.id.button_search_itinerary_payment_info),
                findViewById(R.id.button_search_itinerary_driver), findViewById(R.id.button_search_itinerary_car),
                findViewById(R.id.numberpicker_search_itinerary_seats));
        NumberPicker seats = (NumberPicker) binding.seatsPicker;
        // The picker is bounded to 1..1 first, so it has a valid range even when no itinerary
        // arrives.
        seats.setMinValue(1);
        seats.setMaxValue(1);
        if (searchItinerary != null) {
            from = searchItinerary.getDeparture() == null ? "" : searchItinerary.getDeparture().getShortName();
            to = searchItinerary.getDestination() == null ? "" : searchItinerary.getDestination().getShortName();
            // Math.max keeps at least one seat in range: 3 available gives 1..3, and 0 available
            // gives 1..1.
            seats.setMaxValue(Math.max(1, searchItinerary.getSeatsAvailable()));
            ((TextView) findViewById(R.id.textview_search_itinerary_summary)).setText(from + " → " + to + "\n"
                    + searchItinerary.getDatetimeFormatted() + "\n" + searchItinerary.getPriceFormatted());
            // The stops row is hidden for a result without intermediate cities.
            binding.intermediateCitiesView.setVisibility(searchItinerary.hasIntermediateCities() ? View.VISIBLE : View.GONE);
        }
        setToolbarTitle(from + " → " + to);
        // Eight click targets, numbered 0 to 7, share SearchItineraryClickListener; the reserve
        // button gets 0.
        findViewById(R.id.button_search_itinerary_reserve).setOnClickListener(new SearchItineraryClickListener(this, 0));
        binding.departureView.setOnClickListener(new SearchItineraryClickListener(this, 1));
        binding.destinationView.setOnClickListener(new SearchItineraryClickListener(this, 2));
        binding.intermediateCitiesView.setOnClickListener(new SearchItineraryClickListener(this, 3));
        binding.paymentInfoView.setOnClickListener(new SearchItineraryClickListener(this, 4));
        binding.driverView.setOnClickListener(new SearchItineraryClickListener(this, 5));
        binding.carView.setOnClickListener(new SearchItineraryClickListener(this, 6));
        findViewById(R.id.button_search_itinerary_cancel_policy).setOnClickListener(new SearchItineraryClickListener(this, 7));
    }

    /** The rows are disabled while their screen opens; they answer again on return. */
    @Override
    protected void onResume() {
        super.onResume();
        // Only the six detail rows are made clickable again; the seat picker and the reserve and
        // cancel-policy buttons are not touched here.
        binding.departureView.setClickable(true);
        binding.destinationView.setClickable(true);
        binding.intermediateCitiesView.setClickable(true);
        binding.paymentInfoView.setClickable(true);
        binding.driverView.setClickable(true);
        binding.carView.setClickable(true);
    }

    /** Reserves the picked seats; transnationalValidated once the conditions are accepted. */
    public void reserve(boolean transnationalValidated) {
        // Without an itinerary nothing is sent and no loading dialog appears.
        if (searchItinerary == null) return;
        showLoadingDialog(Boolean.TRUE);
        // The seat count is the picker's current value, inside the range set in onCreate.
        int seats = ((NumberPicker) binding.seatsPicker).getValue();
        (itineraryCall = SettingsApiHolder.getApi().reserveItinerary(searchItinerary.getEncodedId(),
                new RequestItineraryReserve(seats, transnationalValidated)))
                .enqueue(new ItineraryCallback(this, searchItinerary.getEncodedId(), 0));
    }

    public void hideLoading() {
        // Clearing itineraryCall marks that no reservation is in flight.
        itineraryCall = null;
        showLoadingDialog(Boolean.FALSE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request 10 with RESULT_OK triggers the second reservation; any other result leaves
        // the screen as it was, with no reservation sent.
        if (requestCode == 10 && resultCode == RESULT_OK) {
            reserve(true);
        }
    }
}
