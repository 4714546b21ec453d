/*
 * Announce model read from JSON by Gson through the @SerializedName keys and passed between
 * screens with Parceler, whose ApiAnnounce$$Parcelable in this package sets the package-private
 * fields directly. It serves as PickupInfo, DropInfo, CarSelection and PreferencesProvider by
 * routing those interface calls to its own getters. Most getters replace null: strings become "",
 * seats, price and city ids become -1, and lists become a new empty list.
 */
package com.torretra.android.model.api.announce;

import com.torretra.android.model.api.base.AEBaseSerializer;
import com.torretra.android.model.api.general.ApiCar;
import com.torretra.android.model.api.general.preferences.ApiPreferences;
import com.torretra.android.model.api.search.ApiSearchItinerary;
import com.torretra.android.model.api.search.ApiSearchPickupPoint;
import com.torretra.android.model.api.trip.ApiTripStop;
import com.torretra.android.model.requests.RequestAnnounceSeats;
import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;

import org.parceler.Parcel;

import announce.pickup.PickupInfo;

import app.announce4.DropInfo;

import announce.ui.CarSelection;

import app.announce5.PreferencesProvider;

import com.google.gson.annotations.SerializedName;

@Parcel
public class ApiAnnounce extends AEBaseSerializer implements PickupInfo, DropInfo, CarSelection, PreferencesProvider {
    /**
     * SimpleDateFormat-style pattern: four-digit year, two-digit month and two-digit day joined by
     * hyphens.
     */
    public static final String DATE_FORMAT = "yyyy-MM-dd";
    /**
     * 24-hour hour and minute separated by a colon.
     */
    public static final String TIME_FORMAT = "HH:mm";

    @SerializedName("date")
    String date;
    @SerializedName("preferences")
    ApiPreferences preferences;
    @SerializedName("departureCity")
    ApiAnnounceCity departureCity;
    @SerializedName("otherDetails")
    String otherDetails;
    /**
     * The JSON key is "pickupPoint" though the field name differs; getPickupPoint and
     * getPickupPointAttributes both return it.
     */
    @SerializedName("pickupPoint")
    ApiSearchPickupPoint pickupPointAttributes;
    @SerializedName("destination")
    String destination;
    @SerializedName("seats")
    Integer seats;
    @SerializedName("datetimeFormatted")
    String datetimeFormatted;
    @SerializedName("destinationCity")
    ApiAnnounceCity destinationCity;
    @SerializedName("dropPoint")
    ApiSearchPickupPoint dropPointAttributes;
    /**
     * Mapped from the JSON key "isStopDeletable"; stays null when the key is absent.
     */
    @SerializedName("isStopDeletable")
    Boolean canDeleteStops;
    @SerializedName("car")
    ApiCar car;
    @SerializedName("price")
    Integer price;
    @SerializedName("itineraries")
    ArrayList<ApiSearchItinerary> itineraries;
    @SerializedName("paymentMethod")
    RequestAnnounceSeats.PaymentMethod paymentMethod;
    @SerializedName("departure")
    String departure;
    @SerializedName("time")
    String time;
    @SerializedName("stops")
    ArrayList<ApiTripStop> stops;

    /**
     * Null counts as false, so this Boolean result is never null.
     */
    public Boolean canDeleteStops() {
        return canDeleteStops != null && canDeleteStops;
    }

    public String getCarDropName() {
        // Same value as getDropCityName: the destination city's name, or "" with no destination.
        return getDestinationCity() == null ? "" : getDestinationCity().getCityName();
    }

    @Override
    public ArrayList<ApiSearchItinerary> getCarItineraries() {
        // When itineraries is null this is a fresh empty list on each call, so adding to it does
        // not change the announce.
        return getItineraries();
    }

    public String getCarPickupName() {
        return getDepartureCity() == null ? "" : getDepartureCity().getCityName();
    }

    @Override
    public int getCarSeats() {
        // -1 when seats is unset, via getSeats.
        return getSeats();
    }

    @Override
    public int getDropCityId() {
        // -1 stands for no destination city.
        return getDestinationCity() == null ? -1 : getDestinationCity().getCityId();
    }

    @Override
    public LatLng getDropCityLatLng() {
        return getDestinationCity().getLatLng();
    }

    @Override
    public String getDropCityName() {
        return getDestinationCity() == null ? "" : getDestinationCity().getCityName();
    }

    @Override
    public ApiSearchPickupPoint getDropPoint() {
        return getDropPointAttributes();
    }

    public ArrayList<ApiSearchItinerary> getItineraries() {
        // Returns the stored list itself when present, so callers' edits change this announce;
        // only the null case hands out a detached list.
        return this.itineraries == null ? new ArrayList<>() : itineraries;
    }

    @Override
    public int getPickupCityId() {
        // -1 when there is no departure city, like getDropCityId.
        return getDepartureCity() == null ? -1 : getDepartureCity().getCityId();
    }

    @Override
    public LatLng getPickupCityLatLng() {
        return getDepartureCity().getLatLng();
    }

    @Override
    public String getPickupCityName() {
        return getDepartureCity() == null ? "" : getDepartureCity().getCityName();
    }

    @Override
    public String getPickupDate() {
        return getDate();
    }

    @Override
    public ApiSearchPickupPoint getPickupPoint() {
        return getPickupPointAttributes();
    }

    @Override
    public String getPickupTime() {
        return getTime();
    }

    public int getPrice() {
        // Unboxes price, mapping null to -1 so callers get a primitive.
        return this.price == null ? -1 : price;
    }

    public int getSeats() {
        return this.seats == null ? -1 : seats;
    }

    public ArrayList<ApiTripStop> getStops() {
        return this.stops == null ? new ArrayList<>() : stops;
    }

    @Override
    public ApiCar getCar() {
        return car;
    }

    public String getDate() {
        return this.date == null ? "" : date;
    }

    public String getDatetimeFormatted() {
        return this.datetimeFormatted == null ? "" : datetimeFormatted;
    }

    public ApiAnnounceCity getDepartureCity() {
        return departureCity;
    }

    public ApiAnnounceCity getDestinationCity() {
        return destinationCity;
    }

    public ApiSearchPickupPoint getDropPointAttributes() {
        return dropPointAttributes;
    }

    public String getMessage() {
        // The free-text otherDetails field, with null read as "".
        return this.otherDetails == null ? "" : otherDetails;
    }

    @Override
    public RequestAnnounceSeats.PaymentMethod getPaymentMethod() {
        return paymentMethod;
    }

    public ApiSearchPickupPoint getPickupPointAttributes() {
        return pickupPointAttributes;
    }

    @Override
    public ApiPreferences getPreferences() {
        return preferences;
    }

    public String getTime() {
        return this.time == null ? "" : time;
    }
}
