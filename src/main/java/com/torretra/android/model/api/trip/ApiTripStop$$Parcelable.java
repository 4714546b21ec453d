/*
 * Converts an ApiTripStop to and from an Android Parcel through the Parceler library's
 * ParcelWrapper. write emits an object id and then, the first time a stop is seen, its fields in a
 * fixed order. read consumes them in exactly that order, so the two lists must change together.
 * One IdentityCollection is shared through a pass, so an object reached twice is written once and
 * read back as the same instance. Nested pickup point and city objects go through their own read
 * and write with that same collection.
 */
package com.torretra.android.model.api.trip;

import android.os.Parcel;
import android.os.Parcelable;

import com.torretra.android.model.api.announce.ApiAnnounceCity$$Parcelable;
import com.torretra.android.model.api.general.passengers.ApiPassengersParceler;
import com.torretra.android.model.api.search.ApiSearchPickupPoint$$Parcelable;

import org.parceler.ParcelerRuntimeException;
import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

public class ApiTripStop$$Parcelable implements Parcelable, ParcelWrapper<com.torretra.android.model.api.trip.ApiTripStop> {

    private com.torretra.android.model.api.trip.ApiTripStop apiTripStop;
    /**
     * Each createFromParcel starts a fresh identity map, so ids only have meaning within the data
     * read in that call.
     */
    public static final Parcelable.Creator<ApiTripStop$$Parcelable> CREATOR = new Parcelable.Creator<ApiTripStop$$Parcelable>() {
        @Override
        public ApiTripStop$$Parcelable createFromParcel(Parcel parcel) {
            return new ApiTripStop$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public ApiTripStop$$Parcelable[] newArray(int size) {
            return new ApiTripStop$$Parcelable[size];
        }
    };

    public ApiTripStop$$Parcelable(ApiTripStop stop) {
        this.apiTripStop = stop;
    }

    public static ApiTripStop read(Parcel parcel, IdentityCollection identityMap) {
        // The leading int is the id that write put out; an id already in the map means this stop
        // was read earlier in the same pass.
        int beanId = parcel.readInt();
        if (identityMap.containsKey(beanId)) {
            // An id that is still only reserved belongs to an instance whose construction has not
            // finished, so the read stops with an exception instead of returning it.
            if (identityMap.isReserved(beanId)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (ApiTripStop) identityMap.get(beanId);
        }
        int reservedId = identityMap.reserve();
        ApiTripStop stop = new ApiTripStop();
        // The empty instance is entered before any nested read, so nested reads sharing this map
        // can find it.
        identityMap.put(reservedId, stop);
        stop.date = parcel.readString();
        // Nullable values use a marker int: a negative marker means null and nothing follows,
        // otherwise the value comes next, with booleans as 1 or 0. A drop of true is stored as 1
        // then 1, and a null drop as -1 alone.
        stop.drop = parcel.readInt() < 0 ? null : parcel.readInt() == 1;
        stop.pickupPoint = ApiSearchPickupPoint$$Parcelable.read(parcel, identityMap);
        // Passengers go through a separate converter that is not given the identity map.
        stop.passengers = new ApiPassengersParceler().fromParcel(parcel);
        stop.city = ApiAnnounceCity$$Parcelable.read(parcel, identityMap);
        stop.cityId = parcel.readInt() < 0 ? null : parcel.readInt();
        stop.isDeletable = parcel.readInt() < 0 ? null : parcel.readInt() == 1;
        stop.pick = parcel.readInt() < 0 ? null : parcel.readInt() == 1;
        stop.timeWithShortName = parcel.readString();
        stop.rank = parcel.readInt() < 0 ? null : parcel.readInt();
        stop.id = parcel.readInt() < 0 ? null : parcel.readInt();
        stop.time = parcel.readString();
        stop.rideStopId = parcel.readInt() < 0 ? null : parcel.readInt();
        // The finished stop is filed under the id read from the parcel, so later references
        // carrying that id resolve to it.
        identityMap.put(beanId, stop);
        return stop;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(apiTripStop, parcel, flags, new IdentityCollection());
    }

    public static void write(ApiTripStop stop, Parcel parcel, int flags, IdentityCollection identityMap) {
        // getKey gives -1 for a stop not yet written in this pass; any other result means only the
        // id is written, matching the early return in read.
        int beanId = identityMap.getKey(stop);
        if (beanId != -1) {
            parcel.writeInt(beanId);
        } else {
            parcel.writeInt(identityMap.put(stop));
            parcel.writeString(stop.date);
            if (stop.drop == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(1);
                parcel.writeInt(stop.drop ? 1 : 0);
            }
            ApiSearchPickupPoint$$Parcelable.write(stop.pickupPoint, parcel, flags, identityMap);
            new ApiPassengersParceler().toParcel(stop.passengers, parcel);
            ApiAnnounceCity$$Parcelable.write(stop.city, parcel, flags, identityMap);
            // Example: a cityId of 42 is written as 1 then 42, and read sees the non-negative
            // marker and takes 42.
            if (stop.cityId == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(1);
                parcel.writeInt(stop.cityId);
            }
            if (stop.isDeletable == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(1);
                parcel.writeInt(stop.isDeletable ? 1 : 0);
            }
            if (stop.pick == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(1);
                parcel.writeInt(stop.pick ? 1 : 0);
            }
            parcel.writeString(stop.timeWithShortName);
            if (stop.rank == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(1);
                parcel.writeInt(stop.rank);
            }
            if (stop.id == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(1);
                parcel.writeInt(stop.id);
            }
            parcel.writeString(stop.time);
            if (stop.rideStopId == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(1);
                parcel.writeInt(stop.rideStopId);
            }
        }
    }

    @Override
    public com.torretra.android.model.api.trip.ApiTripStop getParcel() {
        return apiTripStop;
    }
}
