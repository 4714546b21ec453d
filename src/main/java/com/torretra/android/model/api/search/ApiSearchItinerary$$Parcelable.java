/*
 * Converts an ApiSearchItinerary to and from an Android Parcel. The static write and read walk the
 * same fields in the same order, and they hand nested objects (ride stops, departure and
 * destination, price info, driver and car) to their own $$Parcelable classes together with the
 * same IdentityCollection, so identity keys are shared across the whole object graph of one
 * parcel. preferences and passengers instead go through ApiPreferencesParceler and
 * ApiPassengersParceler, which receive no identity map. contentHighlight and content are neither
 * written nor read.
 */
package com.torretra.android.model.api.search;

import android.os.Parcel;
import android.os.Parcelable;

import com.torretra.android.model.api.announce.ApiPriceInfo$$Parcelable;
import com.torretra.android.model.api.general.ApiCar$$Parcelable;
import com.torretra.android.model.api.general.ApiDeparture$$Parcelable;
import com.torretra.android.model.api.general.ApiDriver$$Parcelable;
import com.torretra.android.model.api.general.passengers.ApiPassengersParceler;
import com.torretra.android.model.api.general.preferences.ApiPreferencesParceler;

import java.util.ArrayList;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class ApiSearchItinerary$$Parcelable implements Parcelable, ParcelWrapper<ApiSearchItinerary> {
    /**
     * The wrapped itinerary, written by writeToParcel and returned unchanged by getParcel.
     */
    private ApiSearchItinerary apiSearchItinerary$$0;

    /**
     * Android looks this field up to unparcel; each createFromParcel call starts a new identity
     * map, so keys from another parcel are never reused.
     */
    public static final Parcelable.Creator<ApiSearchItinerary$$Parcelable> CREATOR = new Parcelable.Creator<ApiSearchItinerary$$Parcelable>() {

        @Override
        public ApiSearchItinerary$$Parcelable createFromParcel(Parcel parcel) {
            return new ApiSearchItinerary$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public ApiSearchItinerary$$Parcelable[] newArray(int size) {
            return new ApiSearchItinerary$$Parcelable[size];
        }
    };

    public ApiSearchItinerary$$Parcelable(ApiSearchItinerary apiSearchItinerary$$2) {
        apiSearchItinerary$$0 = apiSearchItinerary$$2;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(apiSearchItinerary$$0, parcel, flags, new IdentityCollection());
    }

    /**
     * Writes the identity key, and the fields only when the instance is not yet in identityMap; a
     * repeat reference costs one int. The field order here is the wire format and must match read
     * exactly, including the position of every nested object.
     */
    public static void write(ApiSearchItinerary apiSearchItinerary, Parcel parcel, int flags, IdentityCollection identityMap) {
        int identity = identityMap.getKey(apiSearchItinerary);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            parcel.writeInt(identityMap.put(apiSearchItinerary));
            // Nullable Boolean encoding: -1 for null, else 1 followed by 1 for true or 0 for
            // false, so false is written as 1, 0.
            if (apiSearchItinerary.isCPS == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(1);
                parcel.writeInt(apiSearchItinerary.isCPS.booleanValue() ? 1 : 0);
            }
            // These parcelers are built fresh for each call and get no identity map from this
            // pass.
            new ApiPreferencesParceler().toParcel(apiSearchItinerary.preferences, parcel);
            new ApiPassengersParceler().toParcel(apiSearchItinerary.passengers, parcel);
            if (apiSearchItinerary.reservedId == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(1);
                parcel.writeInt(apiSearchItinerary.reservedId.intValue());
            }
            parcel.writeString(apiSearchItinerary.priceFormatted);
            // Ride stops: the size or -1 for null, then each stop written by its own wrapper with
            // the shared identityMap, so the nested writer sees every key assigned so far.
            if (apiSearchItinerary.allRideStops == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(apiSearchItinerary.allRideStops.size());
                for (ApiSearchRideStop apiSearchRideStop : apiSearchItinerary.allRideStops) {
                    ApiSearchRideStop$$Parcelable.write(apiSearchRideStop, parcel, flags, identityMap);
                }
            }
            // destination is written here and departure near the end; both use
            // ApiDeparture$$Parcelable with the same map.
            ApiDeparture$$Parcelable.write(apiSearchItinerary.destination, parcel, flags, identityMap);
            parcel.writeString(apiSearchItinerary.dateFormatted);
            // Primitive boolean, written as plain 1 or 0 with no null marker.
            parcel.writeInt(apiSearchItinerary.hasIntermediateCities ? 1 : 0);
            parcel.writeString(apiSearchItinerary.encodedId);
            if (apiSearchItinerary.seats == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(1);
                parcel.writeInt(apiSearchItinerary.seats.intValue());
            }
            if (apiSearchItinerary.seatsAvailable == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(1);
                parcel.writeInt(apiSearchItinerary.seatsAvailable.intValue());
            }
            parcel.writeString(apiSearchItinerary.datetimeFormatted);
            ApiPriceInfo$$Parcelable.write(apiSearchItinerary.priceInfo, parcel, flags, identityMap);
            parcel.writeString(apiSearchItinerary.datetime);
            parcel.writeString(apiSearchItinerary.driverNote);
            ApiDriver$$Parcelable.write(apiSearchItinerary.driver, parcel, flags, identityMap);
            ApiCar$$Parcelable.write(apiSearchItinerary.car, parcel, flags, identityMap);
            if (apiSearchItinerary.price == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(1);
                parcel.writeInt(apiSearchItinerary.price.intValue());
            }
            ApiDeparture$$Parcelable.write(apiSearchItinerary.departure, parcel, flags, identityMap);
            parcel.writeString(apiSearchItinerary.id);
            parcel.writeString(apiSearchItinerary.time);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public ApiSearchItinerary getParcel() {
        return apiSearchItinerary$$0;
    }

    /**
     * Reads fields back in write's order. A known key returns the cached instance without reading;
     * a key that is still only reserved throws ParcelerRuntimeException.
     */
    public static ApiSearchItinerary read(Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel.readInt();
        if (identityMap.containsKey(identity)) {
            if (identityMap.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (ApiSearchItinerary) identityMap.get(identity);
        }
        // Reserve a slot so that nested references to this instance can be detected
        int reservation = identityMap.reserve();
        // The instance is put into the reserved slot before any nested read starts, so the nested
        // wrappers that share identityMap run after this slot is filled.
        ApiSearchItinerary apiSearchItinerary = new ApiSearchItinerary();
        identityMap.put(reservation, apiSearchItinerary);
        // A negative marker means null; otherwise the next int is 1 for true and any other value
        // for false.
        apiSearchItinerary.isCPS = parcel.readInt() < 0 ? null : Boolean.valueOf(parcel.readInt() == 1);
        apiSearchItinerary.preferences = new ApiPreferencesParceler().fromParcel(parcel);
        apiSearchItinerary.passengers = new ApiPassengersParceler().fromParcel(parcel);
        apiSearchItinerary.reservedId = parcel.readInt() < 0 ? null : Integer.valueOf(parcel.readInt());
        apiSearchItinerary.priceFormatted = parcel.readString();
        // size is -1 for a null list, which stays null, otherwise the number of stops to read.
        int size = parcel.readInt();
        ArrayList<ApiSearchRideStop> rideStops;
        if (size < 0) {
            rideStops = null;
        } else {
            rideStops = new ArrayList<>(size);
            for (int i = 0; i < size; i++) {
                rideStops.add(ApiSearchRideStop$$Parcelable.read(parcel, identityMap));
            }
        }
        apiSearchItinerary.allRideStops = rideStops;
        apiSearchItinerary.destination = ApiDeparture$$Parcelable.read(parcel, identityMap);
        apiSearchItinerary.dateFormatted = parcel.readString();
        // Any value other than 1 reads as false.
        apiSearchItinerary.hasIntermediateCities = parcel.readInt() == 1;
        apiSearchItinerary.encodedId = parcel.readString();
        apiSearchItinerary.seats = parcel.readInt() < 0 ? null : Integer.valueOf(parcel.readInt());
        apiSearchItinerary.seatsAvailable = parcel.readInt() < 0 ? null : Integer.valueOf(parcel.readInt());
        apiSearchItinerary.datetimeFormatted = parcel.readString();
        apiSearchItinerary.priceInfo = ApiPriceInfo$$Parcelable.read(parcel, identityMap);
        apiSearchItinerary.datetime = parcel.readString();
        apiSearchItinerary.driverNote = parcel.readString();
        apiSearchItinerary.driver = ApiDriver$$Parcelable.read(parcel, identityMap);
        apiSearchItinerary.car = ApiCar$$Parcelable.read(parcel, identityMap);
        apiSearchItinerary.price = parcel.readInt() < 0 ? null : Integer.valueOf(parcel.readInt());
        apiSearchItinerary.departure = ApiDeparture$$Parcelable.read(parcel, identityMap);
        apiSearchItinerary.id = parcel.readString();
        apiSearchItinerary.time = parcel.readString();
        // Stores the finished itinerary under the key read from the parcel so later references to
        // that key resolve to this object.
        identityMap.put(identity, apiSearchItinerary);
        return apiSearchItinerary;
    }
}
