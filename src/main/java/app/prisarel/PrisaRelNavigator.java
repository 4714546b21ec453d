package app.prisarel;

import com.torretra.android.model.api.trip.ApiTripReservation;
import com.torretra.android.model.api.trip.ApiTripRide;

/**
 * Actions raised from the departures list. PrisaRelFragment implements them and sets itself as
 * the adapter's listener.
 */
public interface PrisaRelNavigator
{
    void openBooking(final int departureId, final ApiTripReservation reservation);
    
    void openEvaluation();
    
    void selectTab(final String action);
    
    void openRide(final int rideId, final ApiTripRide ride);
}
