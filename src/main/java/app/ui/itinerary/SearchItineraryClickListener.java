package app.ui.itinerary;

import android.content.Intent;
import android.view.View;

import com.torretra.android.controller.home.pager.prisarel.booking.BookingLocationActivity;
import com.torretra.android.controller.home.pager.prisarel.booking.BookingPaymentInfoActivity;
import com.torretra.android.controller.home.pager.search.itinerary.ItineraryCarActivity;
import com.torretra.android.controller.home.pager.search.itinerary.ItineraryDriverActivity;
import com.torretra.android.controller.home.pager.search.itinerary.ItineraryIntermediateCitiesActivity;
import com.torretra.android.controller.home.pager.search.itinerary.SearchItineraryActivity;
import com.torretra.android.model.api.search.ApiSearchItinerary;
import com.torretra.android.model.content.AEContentDisplay;

import app.booking.CancelPolicyDialogFragment;

import org.parceler.Parcels;

public final class SearchItineraryClickListener implements View.OnClickListener {
    /**
     * 0 reserves, 1 departure, 2 destination, 3 intermediate cities, 4 payment info, 5 driver, 6
     * car, and any other value opens the cancel policy.
     */
    public final int action;
    public final SearchItineraryActivity activity;

    public SearchItineraryClickListener(SearchItineraryActivity searchItineraryActivity, int action) {
        this.action = action;
        this.activity = searchItineraryActivity;
    }

    // Each action value belongs to one clickable element of the itinerary screen.
    @Override
    public final void onClick(View view) {
        Intent intent;
        int action = this.action;
        // Only read in case 4, where it is cleared unless an itinerary exists and reports CPS.
        boolean isCps = true;
        // Stays null unless case 5 finds an itinerary, and that null is then what gets wrapped.
        Object apiDriver = null;
        SearchItineraryActivity searchItineraryActivity = this.activity;
        switch (action) {
            case 0:
                searchItineraryActivity.reserve(false);
                return;
            case 1:
                // The view is made unclickable before the screen starts, so a quick second tap
                // cannot launch it twice; nothing in this listener turns it back on.
                searchItineraryActivity.binding.departureView.setClickable(false);
                ApiSearchItinerary apiSearchItinerary = searchItineraryActivity.searchItinerary;
                // The departure is null when searchItinerary has not been set, and that null is
                // what gets wrapped.
                Object departure = apiSearchItinerary != null ? apiSearchItinerary.getDeparture() : null;
                intent = new Intent(searchItineraryActivity, BookingLocationActivity.class);
                intent.putExtra("EXTRA_DESTINATION", Parcels.wrap(departure));
                searchItineraryActivity.startActivity(intent);
                return;
            case 2:
                searchItineraryActivity.binding.destinationView.setClickable(false);
                ApiSearchItinerary apiSearchItinerary2 = searchItineraryActivity.searchItinerary;
                Object destination = apiSearchItinerary2 != null ? apiSearchItinerary2.getDestination() : null;
                intent = new Intent(searchItineraryActivity, BookingLocationActivity.class);
                // Departure and destination both go under the EXTRA_DESTINATION key, so
                // BookingLocationActivity receives exactly one location either way.
                intent.putExtra("EXTRA_DESTINATION", Parcels.wrap(destination));
                searchItineraryActivity.startActivity(intent);
                return;
            case 3:
                searchItineraryActivity.binding.intermediateCitiesView.setClickable(false);
                ApiSearchItinerary apiSearchItinerary3 = searchItineraryActivity.searchItinerary;
                // Every ride stop from the itinerary is sent under the intermediate cities key.
                Object allRideStops = apiSearchItinerary3 != null ? apiSearchItinerary3.getAllRideStops() : null;
                Intent intent2 = new Intent(searchItineraryActivity, ItineraryIntermediateCitiesActivity.class);
                intent2.putExtra("EXTRA_INTERMEDIATE_CITIES", Parcels.wrap(allRideStops));
                intent2.putExtra("EXTRA_CONTENT_DISPLAY", Parcels.wrap(searchItineraryActivity.contentDisplay));
                searchItineraryActivity.startActivity(intent2);
                return;
            case 4:
                searchItineraryActivity.binding.paymentInfoView.setClickable(false);
                AEContentDisplay aEContentDisplay = searchItineraryActivity.contentDisplay;
                ApiSearchItinerary apiSearchItinerary4 = searchItineraryActivity.searchItinerary;
                // Example: with a null itinerary, or with one whose isCPS() is false, the extra is
                // false; only an itinerary reporting CPS keeps it true.
                if (apiSearchItinerary4 == null || !apiSearchItinerary4.isCPS()) {
                    isCps = false;
                }
                Intent intent3 = new Intent(searchItineraryActivity, BookingPaymentInfoActivity.class);
                intent3.putExtra("EXTRA_CONTENT_DISPLAY", Parcels.wrap(aEContentDisplay));
                intent3.putExtra("EXTRA_IS_CPS", isCps);
                searchItineraryActivity.startActivity(intent3);
                return;
            case 5:
                searchItineraryActivity.binding.driverView.setClickable(false);
                ApiSearchItinerary apiSearchItinerary5 = searchItineraryActivity.searchItinerary;
                if (apiSearchItinerary5 != null) {
                    apiDriver = apiSearchItinerary5.getDriver();
                }
                Intent intent4 = new Intent(searchItineraryActivity, ItineraryDriverActivity.class);
                intent4.putExtra("EXTRA_DRIVER", Parcels.wrap(apiDriver));
                intent4.putExtra("EXTRA_CONTENT_DISPLAY", Parcels.wrap(searchItineraryActivity.contentDisplay));
                searchItineraryActivity.startActivity(intent4);
                return;
            case 6:
                searchItineraryActivity.binding.carView.setClickable(false);
                Intent intent5 = new Intent(searchItineraryActivity, ItineraryCarActivity.class);
                // Unlike the other cases, the whole itinerary is wrapped rather than one part of
                // it, with no null check.
                intent5.putExtra("EXTRA_SEARCH_ITINERARY_ATTRIBUTES", Parcels.wrap(searchItineraryActivity.searchItinerary));
                intent5.putExtra("EXTRA_CONTENT_DISPLAY", Parcels.wrap(searchItineraryActivity.contentDisplay));
                searchItineraryActivity.startActivity(intent5);
                return;
            default:
                // Reached by any code outside 0 to 6, including negative values, and shown under
                // the "cancel-policy" fragment tag.
                new CancelPolicyDialogFragment(searchItineraryActivity.contentDisplay, true).show(searchItineraryActivity.getSupportFragmentManager(), "cancel-policy");
                return;
        }
    }
}
