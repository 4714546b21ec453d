/*
 * Read-only view of a saved car step: the car, seat count, payment method and itineraries that
 * AnnounceCarFragment.setData shows.
 */
package announce.ui;

import com.torretra.android.model.api.general.ApiCar;
import com.torretra.android.model.requests.RequestAnnounceSeats;

import java.util.ArrayList;

public interface CarSelection {

    ApiCar getCar();

    int getCarSeats();

    RequestAnnounceSeats.PaymentMethod getPaymentMethod();

    ArrayList getCarItineraries();
}
