/*
 * Flattens an ApiTripRide into an Android Parcel and rebuilds it, as the Parcelable wrapper the
 * Parceler library uses for this type. writeToParcel and the CREATOR each start a fresh
 * IdentityCollection and hand off to the static write and read. Those walk the ride's fields in
 * one fixed order and pass nested objects, along with the same identity map, to their own wrappers
 * or to custom parcelers. The identity map lets an instance that appears more than once in the
 * graph be written once and later referred to by number. Because read takes values purely by
 * position, write and read must list the fields in the same order with the same encodings.
 */
package com.torretra.android.model.api.trip;

import android.os.Parcel;
import android.os.Parcelable;

import com.torretra.android.model.api.evaluation.EvaluationInfoRide;
import com.torretra.android.model.api.evaluation.EvaluationInfoRide$$Parcelable;
import com.torretra.android.model.api.general.ApiCar;
import com.torretra.android.model.api.general.ApiCar$$Parcelable;
import com.torretra.android.model.api.general.ApiDeparture;
import com.torretra.android.model.api.general.ApiDeparture$$Parcelable;
import com.torretra.android.model.api.general.ApiDriver;
import com.torretra.android.model.api.general.ApiDriver$$Parcelable;
import com.torretra.android.model.api.general.passengers.ApiPassengers;
import com.torretra.android.model.api.general.passengers.ApiPassengersParceler;
import com.torretra.android.model.api.general.preferences.ApiPreferencesParceler;
import com.torretra.android.model.api.search.ApiSearchItinerary;
import com.torretra.android.model.api.search.ApiSearchItinerary$$Parcelable;

import java.util.ArrayList;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class ApiTripRide$$Parcelable
    implements Parcelable, ParcelWrapper<ApiTripRide>
{

    /**
     * The wrapped ride: set by the constructor, returned unchanged by getParcel, and the object
     * writeToParcel serialises.
     */
    private ApiTripRide apiTripRide;
    /**
     * Entry point Android uses to recreate the wrapper; each call reads with a new identity map,
     * so identity numbers never carry over between separate parcels.
     */
    public static final android.os.Parcelable.Creator<ApiTripRide$$Parcelable> CREATOR = new android.os.Parcelable.Creator<ApiTripRide$$Parcelable>() {


        @Override
        public ApiTripRide$$Parcelable createFromParcel(Parcel parcel) {
            return new ApiTripRide$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public ApiTripRide$$Parcelable[] newArray(int size) {
            // Returns an array of nulls of the requested length, as the Parcelable.Creator
            // contract expects.
            return new ApiTripRide$$Parcelable[size] ;
        }

    }
    ;

    public ApiTripRide$$Parcelable(ApiTripRide ride) {
        apiTripRide = ride;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // A new IdentityCollection per top-level write means identity numbers start afresh for
        // each parcel, matching the fresh map createFromParcel uses when reading it back.
        write(apiTripRide, parcel, flags, new IdentityCollection());
    }

    /**
     * Writes the ride's identity number, then its fields. A nullable boxed value gets a presence
     * marker: -1 for null, otherwise 1 followed by the value, so isCancelled true writes 1,1,
     * false writes 1,0 and null writes only -1. A list writes its size, or -1 for null, then each
     * element, so two stops write 2 and then two stop records, and an empty list writes 0. Strings
     * go through writeString, which carries null on its own.
     */
    public static void write(ApiTripRide ride, Parcel parcel, int flags, IdentityCollection identityMap) {
        // getKey yields -1 for an instance not yet registered, which the check below relies on.
        int identity = identityMap .getKey(ride);
        if (identity != -1) {
            // This ride was already written earlier in this parcel, so only its number is emitted
            // and read hands back the instance it already built for that number.
            parcel .writeInt(identity);
        } else {
            // The ride is registered before its fields are written, so a nested object that points
            // back to it writes just this number instead of recursing without end.
            int newIdentity = identityMap .put(ride);
            parcel .writeInt(newIdentity);
            if (ride .isCancelled == null) {
                parcel .writeInt(-1);
            } else {
                parcel .writeInt(1);
                parcel .writeInt(((ride .isCancelled)? 1 : 0));
            }
            if (ride .isClosed == null) {
                parcel .writeInt(-1);
            } else {
                parcel .writeInt(1);
                parcel .writeInt(((ride .isClosed)? 1 : 0));
            }
            if (ride .passengerCount == null) {
                parcel .writeInt(-1);
            } else {
                parcel .writeInt(1);
                parcel .writeInt(ride .passengerCount);
            }
            parcel .writeString(ride .otherDetails);
            if (ride .itineraries == null) {
                parcel .writeInt(-1);
            } else {
                parcel .writeInt(ride .itineraries.size());
                for (ApiSearchItinerary itinerary : ride .itineraries) {
                    ApiSearchItinerary$$Parcelable.write(itinerary, parcel, flags, identityMap);
                }
            }
            // Each nested object writes its own identity number and fields through its wrapper,
            // and sharing identityMap lets one instance reached from several fields be stored
            // once.
            EvaluationInfoRide$$Parcelable.write(ride .evaluationInfo, parcel, flags, identityMap);
            if (ride .isVisible == null) {
                parcel .writeInt(-1);
            } else {
                parcel .writeInt(1);
                parcel .writeInt(((ride .isVisible)? 1 : 0));
            }
            if (ride .stops == null) {
                parcel .writeInt(-1);
            } else {
                parcel .writeInt(ride .stops.size());
                for (ApiTripStop stop : ride .stops) {
                    ApiTripStop$$Parcelable.write(stop, parcel, flags, identityMap);
                }
            }
            if (ride .version == null) {
                parcel .writeInt(-1);
            } else {
                parcel .writeInt(1);
                parcel .writeInt(ride .version);
            }
            if (ride .seats == null) {
                parcel .writeInt(-1);
            } else {
                parcel .writeInt(1);
                parcel .writeInt(ride .seats);
            }
            parcel .writeString(ride .shortDate);
            if (ride .isCPS == null) {
                parcel .writeInt(-1);
            } else {
                parcel .writeInt(1);
                parcel .writeInt(((ride .isCPS)? 1 : 0));
            }
            // Passengers and preferences go through custom parcelers that receive no identity map,
            // so these two values are not deduplicated through identityMap.
            new ApiPassengersParceler().toParcel(ride .passengers, parcel);
            new ApiPreferencesParceler().toParcel(ride .preferences, parcel);
            // destination and departure (written further down) use the same ApiDeparture wrapper;
            // if both fields hold one instance, the second write emits only its number.
            ApiDeparture$$Parcelable.write(ride .destination, parcel, flags, identityMap);
            if (ride .rideId == null) {
                parcel .writeInt(-1);
            } else {
                parcel .writeInt(1);
                parcel .writeInt(ride .rideId);
            }
            parcel .writeString(ride .type);
            if (ride .userId == null) {
                parcel .writeInt(-1);
            } else {
                parcel .writeInt(1);
                parcel .writeInt(ride .userId);
            }
            if (ride .seatsAvailable == null) {
                parcel .writeInt(-1);
            } else {
                parcel .writeInt(1);
                parcel .writeInt(ride .seatsAvailable);
            }
            parcel .writeString(ride .datetimeFormatted);
            if (ride .total == null) {
                parcel .writeInt(-1);
            } else {
                parcel .writeInt(1);
                parcel .writeInt(ride .total);
            }
            parcel .writeString(ride .paymentConfirmationCode);
            if (ride .reservationId == null) {
                parcel .writeInt(-1);
            } else {
                parcel .writeInt(1);
                parcel .writeInt(ride .reservationId);
            }
            ApiDriver$$Parcelable.write(ride .driver, parcel, flags, identityMap);
            ApiCar$$Parcelable.write(ride .car, parcel, flags, identityMap);
            if (ride .price == null) {
                parcel .writeInt(-1);
            } else {
                parcel .writeInt(1);
                parcel .writeInt(ride .price);
            }
            parcel .writeString(ride .name);
            ApiDeparture$$Parcelable.write(ride .departure, parcel, flags, identityMap);
            parcel .writeString(ride .time);
            parcel .writeString(ride .shortName);
            // This is the last field written; read must also end with this list for the parcel
            // position to line up.
            if (ride .cpsInfos == null) {
                parcel .writeInt(-1);
            } else {
                parcel .writeInt(ride .cpsInfos.size());
                for (CPSInfo cpsInfo : ride .cpsInfos) {
                    CPSInfo$$Parcelable.write(cpsInfo, parcel, flags, identityMap);
                }
            }
        }
    }

    @Override
    public int describeContents() {
        // Reports no special contents such as file descriptors.
        return  0;
    }

    @Override
    public ApiTripRide getParcel() {
        return apiTripRide;
    }

    /**
     * Rebuilds a ride from the parcel's current position, taking values in exactly the order write
     * produced them. A number already in identityMap returns the earlier instance. Otherwise a new
     * ride is created, put into a reserved slot and filled field by field.
     */
    public static ApiTripRide read(Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel .readInt();
        if (identityMap .containsKey(identity)) {
            // A reserved entry means the object for this number is still being built and cannot be
            // handed out, so reading stops with an exception.
            if (identityMap .isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return ((ApiTripRide) identityMap .get(identity));
        } else {
            // Reserve a slot first so that a reference back to this instance is detected as a loop
            int reservedIdentity = identityMap .reserve();
            // The ride is built with its no-argument constructor and registered before any field
            // is read, so a nested record that refers back to this number resolves to this partly
            // filled object.
            ApiTripRide ride = new ApiTripRide();
            identityMap .put(reservedIdentity, ride);
            Boolean isCancelled;
            // Mirrors the marker from write: a negative first int means null and no value follows;
            // otherwise the second int is the value, and only 1 reads as true.
            if (parcel .readInt() < 0) {
                isCancelled = null;
            } else {
                isCancelled = ((parcel .readInt() == 1));
            }
            ride .isCancelled = isCancelled;
            Boolean isClosed;
            if (parcel .readInt() < 0) {
                isClosed = null;
            } else {
                isClosed = ((parcel .readInt() == 1));
            }
            ride .isClosed = isClosed;
            Integer passengerCount;
            if (parcel .readInt() < 0) {
                passengerCount = null;
            } else {
                passengerCount = parcel .readInt();
            }
            ride .passengerCount = passengerCount;
            String otherDetails;
            otherDetails = parcel .readString();
            ride .otherDetails = otherDetails;
            ArrayList<ApiSearchItinerary> itineraries;
            int itineraryCount;
            itineraryCount = parcel .readInt();
            // A negative count stands for a null list and 0 gives an empty list; a positive count
            // also presizes the ArrayList.
            if (itineraryCount < 0) {
                itineraries = null;
            } else {
                itineraries = new ArrayList<ApiSearchItinerary>(itineraryCount);
                for (int index = 0; (index <itineraryCount); index ++) {
                    ApiSearchItinerary itinerary;
                    itinerary = ApiSearchItinerary$$Parcelable.read(parcel, identityMap);
                    itineraries .add(itinerary);
                }
            }
            ride .itineraries = itineraries;
            EvaluationInfoRide evaluationInfo;
            evaluationInfo = EvaluationInfoRide$$Parcelable.read(parcel, identityMap);
            ride .evaluationInfo = evaluationInfo;
            Boolean isVisible;
            if (parcel .readInt() < 0) {
                isVisible = null;
            } else {
                isVisible = ((parcel .readInt() == 1));
            }
            ride .isVisible = isVisible;
            ArrayList<ApiTripStop> stops;
            int stopCount;
            stopCount = parcel .readInt();
            if (stopCount < 0) {
                stops = null;
            } else {
                stops = new ArrayList<ApiTripStop>(stopCount);
                for (int index = 0; (index <stopCount); index ++) {
                    ApiTripStop stop;
                    stop = ApiTripStop$$Parcelable.read(parcel, identityMap);
                    stops .add(stop);
                }
            }
            ride .stops = stops;
            Integer version;
            if (parcel .readInt() < 0) {
                version = null;
            } else {
                version = parcel .readInt();
            }
            ride .version = version;
            Integer seats;
            if (parcel .readInt() < 0) {
                seats = null;
            } else {
                seats = parcel .readInt();
            }
            ride .seats = seats;
            String shortDate;
            shortDate = parcel .readString();
            ride .shortDate = shortDate;
            Boolean isCPS;
            if (parcel .readInt() < 0) {
                isCPS = null;
            } else {
                isCPS = ((parcel .readInt() == 1));
            }
            ride .isCPS = isCPS;
            ApiPassengers passengers;
            // The custom parcelers are created fresh and take whatever their toParcel counterparts
            // wrote; they never see identityMap.
            passengers = new ApiPassengersParceler().fromParcel(parcel);
            ride .passengers = passengers;
            ride .preferences = new ApiPreferencesParceler().fromParcel(parcel);
            ApiDeparture destination;
            destination = ApiDeparture$$Parcelable.read(parcel, identityMap);
            ride .destination = destination;
            Integer rideId;
            if (parcel .readInt() < 0) {
                rideId = null;
            } else {
                rideId = parcel .readInt();
            }
            ride .rideId = rideId;
            String type;
            type = parcel .readString();
            ride .type = type;
            Integer userId;
            if (parcel .readInt() < 0) {
                userId = null;
            } else {
                userId = parcel .readInt();
            }
            ride .userId = userId;
            Integer seatsAvailable;
            if (parcel .readInt() < 0) {
                seatsAvailable = null;
            } else {
                seatsAvailable = parcel .readInt();
            }
            ride .seatsAvailable = seatsAvailable;
            String datetimeFormatted;
            datetimeFormatted = parcel .readString();
            ride .datetimeFormatted = datetimeFormatted;
            Integer total;
            if (parcel .readInt() < 0) {
                total = null;
            } else {
                total = parcel .readInt();
            }
            ride .total = total;
            String paymentConfirmationCode;
            paymentConfirmationCode = parcel .readString();
            ride .paymentConfirmationCode = paymentConfirmationCode;
            Integer reservationId;
            if (parcel .readInt() < 0) {
                reservationId = null;
            } else {
                reservationId = parcel .readInt();
            }
            ride .reservationId = reservationId;
            ApiDriver driver;
            driver = ApiDriver$$Parcelable.read(parcel, identityMap);
            ride .driver = driver;
            ApiCar car;
            car = ApiCar$$Parcelable.read(parcel, identityMap);
            ride .car = car;
            Integer price;
            if (parcel .readInt() < 0) {
                price = null;
            } else {
                price = parcel .readInt();
            }
            ride .price = price;
            String name;
            name = parcel .readString();
            ride .name = name;
            ApiDeparture departure;
            departure = ApiDeparture$$Parcelable.read(parcel, identityMap);
            ride .departure = departure;
            String time;
            time = parcel .readString();
            ride .time = time;
            String shortName;
            shortName = parcel .readString();
            ride .shortName = shortName;
            ArrayList<CPSInfo> cpsInfos;
            int cpsInfoCount;
            cpsInfoCount = parcel .readInt();
            if (cpsInfoCount < 0) {
                cpsInfos = null;
            } else {
                cpsInfos = new ArrayList<CPSInfo>(cpsInfoCount);
                for (int index = 0; (index <cpsInfoCount); index ++) {
                    CPSInfo cpsInfo;
                    cpsInfo = CPSInfo$$Parcelable.read(parcel, identityMap);
                    cpsInfos .add(cpsInfo);
                }
            }
            ride .cpsInfos = cpsInfos;
            // Stores the finished ride under the identity number read from the parcel, so later
            // references to that number in this read return this object.
            identityMap .put(identity, ride);
            return ride;
        }
    }

}
