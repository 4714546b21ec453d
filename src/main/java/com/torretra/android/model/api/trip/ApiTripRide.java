/*
 * Holds one ride as mapped by Gson, where each @SerializedName key equals its field name, and is
 * annotated for Parceler, with ApiTripRide$$Parcelable reading and writing these package-private
 * fields directly. Most accessors turn absent values into defaults (an empty list, "", 0 or -1) so
 * callers need no null checks. The pickup, drop, car and preference interfaces are answered from
 * departure, destination, seats and itineraries, along with fields and methods inherited from
 * ApiTrip. A static builder assembles a sample ride for previewing evaluation screens.
 */
package com.torretra.android.model.api.trip;

import com.torretra.android.model.api.evaluation.AEPunctualityOption;
import com.torretra.android.model.api.evaluation.EvaluationInfoRide;
import com.torretra.android.model.api.evaluation.PunctualityType;
import com.torretra.android.model.api.general.passengers.ApiPassengers;
import com.torretra.android.model.api.general.passengers.Passenger;
import com.torretra.android.model.api.search.ApiSearchItinerary;
import com.torretra.android.model.api.search.ApiSearchPickupPoint;
import com.torretra.android.model.requests.RequestAnnounceSeats;
import com.google.android.gms.maps.model.LatLng;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import org.parceler.Parcel;

import announce.ui.CarSelection;

import announce.pickup.PickupInfo;

import app.announce4.DropInfo;

import app.announce5.PreferencesProvider;

@Parcel
public class ApiTripRide extends ApiTrip implements PickupInfo, DropInfo, CarSelection, PreferencesProvider {

    /**
     * Package-private rather than private so the Parcelable wrapper in this package can assign
     * these fields directly.
     */
    @SerializedName("evaluationInfo")
    EvaluationInfoRide evaluationInfo;

    @SerializedName("stops")
    ArrayList<ApiTripStop> stops;

    @SerializedName("isVisible")
    Boolean isVisible;

    @SerializedName("isCancelled")
    Boolean isCancelled;

    @SerializedName("isClosed")
    Boolean isClosed;

    /**
     * Left null when absent from the data; getPassengerCount turns that into 0.
     */
    @SerializedName("passengerCount")
    Integer passengerCount;

    @SerializedName("version")
    Integer version;

    @SerializedName("otherDetails")
    String otherDetails;

    @SerializedName("shortDate")
    String shortDate;

    /**
     * Null when absent; getCarSeats reports 0 in that case.
     */
    @SerializedName("seats")
    Integer seats;

    @SerializedName("itineraries")
    ArrayList<ApiSearchItinerary> itineraries;

    /**
     * Builds a sample ride with two stops, used to preview the evaluation screens.
     */
    public static List<ApiTrip> getMockEvaluation() {
        ApiTripRide tripRide = new ApiTripRide();
        Passenger passenger = new Passenger();
        passenger.setName("Test31");
        passenger.setItinerary("Passenger between Québec and Chibougamau");
        passenger.setIsFriend(false);
        passenger.setLogged(false);
        passenger.setReservedBy(31);
        passenger.setReservationId(568);
        Passenger passenger2 = new Passenger();
        passenger2.setName("Test2");
        passenger2.setItinerary("Passenger between Québec and Chibougamau");
        passenger2.setIsFriend(false);
        passenger2.setLogged(false);
        passenger2.setReservedBy(31);
        passenger2.setReservationId(568);
        ArrayList<ApiTripStop> stops = new ArrayList<>();
        ApiTripStop stop = new ApiTripStop();
        stop.id = 234;
        stop.rideStopId = 1;
        stop.time = "23:15";
        ApiPassengers passengers = new ApiPassengers();
        passengers.add(passenger);
        stop.passengers = passengers;
        ApiSearchPickupPoint pickupPoint = new ApiSearchPickupPoint();
        pickupPoint.setName("Mont-Laurier");
        stop.pickupPoint = pickupPoint;
        stops.add(stop);

        ApiTripStop stop2 = new ApiTripStop();
        stop2.id = 345;
        stop2.rideStopId = 2;
        stop2.time = "23:15";
        ApiPassengers passengers2 = new ApiPassengers();
        passengers2.add(passenger2);
        stop2.passengers = passengers2;
        ApiSearchPickupPoint pickupPoint2 = new ApiSearchPickupPoint();
        pickupPoint2.setName("Val-D'Or");
        stop2.pickupPoint = pickupPoint2;
        stops.add(stop2);

        tripRide.stops = stops;
        tripRide.passengerCount = 2;
        // Gives the sample ride an evaluation info with one punctuality option and a presence
        // question, so the preview has something to show.
        tripRide.setDriverConfirmTitle();
        tripRide.datetimeFormatted = "Wednesday April 15 at 11:15 PM";
        tripRide.name = "Québec, QC to Chibougamau, QC";
        tripRide.rideId = 234;
        tripRide.userId = 31;
        ArrayList<ApiTrip> list = new ArrayList<>();
        list.add(tripRide);
        return list;
    }

    /**
     * Replaces any existing evaluationInfo with a new one holding exactly one option, of type
     * ZERO, plus the presence question text.
     */
    private void setDriverConfirmTitle() {
        EvaluationInfoRide info = new EvaluationInfoRide();
        info.setPunctualityOptions(new ArrayList<>());
        AEPunctualityOption option = new AEPunctualityOption();
        option.setType(PunctualityType.ZERO);
        info.getPunctualityOptions().add(option);
        info.confirmPresence = "Was everyone present on time?";

        this.evaluationInfo = info;
    }

    /**
     * Returns true as soon as one stop reports it is deletable, otherwise false; that includes a
     * null stops field, because getStops then yields an empty list.
     */
    public Boolean canDeleteStops() {
        Boolean canDelete = false;
        for (ApiTripStop stop : getStops()) {
            if (stop.getIsDeletable()) {
                canDelete = true;
                break;
            }
        }
        return canDelete;
    }

    /**
     * When itineraries is null, a new empty list is returned without being stored, so anything
     * added to it does not reach the ride.
     */
    public ArrayList<ApiSearchItinerary> getItineraries() {
        return itineraries == null ? new ArrayList<>() : itineraries;
    }

    public void setStops(ArrayList<ApiTripStop> stops) {
        this.stops = stops;
    }

    public int getPassengerCount() {
        return passengerCount == null ? 0 : passengerCount;
    }

    public String getCarDropName() {
        return destination == null ? "" : destination.getShortName();
    }

    @Override
    public ArrayList<ApiSearchItinerary> getCarItineraries() {
        return getItineraries();
    }

    public String getCarPickupName() {
        return departure == null ? "" : departure.getShortName();
    }

    @Override
    public int getCarSeats() {
        return seats == null ? 0 : seats;
    }

    @Override
    public int getDropCityId() {
        // -1 stands for no destination; otherwise the value is whatever city id the destination
        // reports.
        return destination == null ? -1 : destination.getCityId();
    }

    @Override
    public LatLng getDropCityLatLng() {
        return destination.getLatLng();
    }

    @Override
    public String getDropCityName() {
        return destination == null ? "" : destination.getShortName();
    }

    @Override
    public ApiSearchPickupPoint getDropPoint() {
        return destination == null ? null : destination.getPickupPoint();
    }

    @Override
    public RequestAnnounceSeats.PaymentMethod getPaymentMethod() {
        // TRANSFER when isCPS() is true, otherwise CASH.
        return isCPS() ? RequestAnnounceSeats.PaymentMethod.TRANSFER : RequestAnnounceSeats.PaymentMethod.CASH;
    }

    @Override
    public int getPickupCityId() {
        return departure == null ? -1 : departure.getCityId();
    }

    @Override
    public LatLng getPickupCityLatLng() {
        return departure.getLatLng();
    }

    @Override
    public String getPickupCityName() {
        return departure == null ? "" : departure.getShortName();
    }

    @Override
    public ApiSearchPickupPoint getPickupPoint() {
        return departure == null ? null : departure.getPickupPoint();
    }

    /**
     * Like getItineraries, a null field gives a fresh empty list that is not kept, so setStops is
     * the way to attach stops.
     */
    public ArrayList<ApiTripStop> getStops() {
        return stops == null ? new ArrayList<>() : stops;
    }

    public EvaluationInfoRide getEvaluationInfo() {
        return evaluationInfo;
    }

    /**
     * Can return null when the flag was absent, unlike the defaulting getters here; unboxing it
     * directly would then throw.
     */
    public Boolean isClosed() {
        return isClosed;
    }

    /**
     * The message text comes from otherDetails, and is "" when that is absent.
     */
    public String getMessage() {
        return otherDetails == null ? "" : otherDetails;
    }

    @Override
    public String getPickupDate() {
        // The pickup date is the short date form, "" when missing.
        return shortDate == null ? "" : shortDate;
    }

    @Override
    public String getPickupTime() {
        return time == null ? "" : time;
    }
}
