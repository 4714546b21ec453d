/*
 * Lets an ApiSearchRideStop travel inside an Android Parcel. It writes and reads
 * pickupPointDetail, pick, pickupPointName and name in that fixed order. writeToParcel and the
 * CREATOR start a fresh IdentityCollection and call the public static write and read. A stop
 * already in the collection is encoded only by its identity key and decoded to the same instance.
 */
package com.torretra.android.model.api.search;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelerRuntimeException;
import org.parceler.ParcelWrapper;
import org.parceler.IdentityCollection;

public class ApiSearchRideStop$$Parcelable
        implements Parcelable, ParcelWrapper<ApiSearchRideStop>
{

    private ApiSearchRideStop apiSearchRideStop;

    public ApiSearchRideStop$$Parcelable(ApiSearchRideStop stop) {
        apiSearchRideStop = stop;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(apiSearchRideStop, parcel, flags, new IdentityCollection());
    }

    /**
     * Writes the identity first. A result of -1 from getKey means the stop is new, so it is
     * registered and its four fields follow. There are no null markers here because the strings go
     * through writeString and pick is a primitive.
     */
    public static void write(ApiSearchRideStop stop, Parcel parcel, int flags, IdentityCollection identities) {
        int identity = identities.getKey(stop);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            parcel.writeInt(identities.put(stop));
            parcel.writeString(stop.pickupPointDetail);
            // The primitive boolean is stored as 1 or 0.
            parcel.writeInt(stop.pick ? 1 : 0);
            parcel.writeString(stop.pickupPointName);
            parcel.writeString(stop.name);
        }
    }

    public static final Creator<ApiSearchRideStop$$Parcelable> CREATOR = new Creator<ApiSearchRideStop$$Parcelable>() {
        @Override
        public ApiSearchRideStop$$Parcelable createFromParcel(Parcel parcel) {
            return new ApiSearchRideStop$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public ApiSearchRideStop$$Parcelable[] newArray(int size) {
            return new ApiSearchRideStop$$Parcelable[size];
        }
    };

    /**
     * Must read in the same order write wrote.
     */
    public static ApiSearchRideStop read(Parcel parcel, IdentityCollection identities) {
        int identity = parcel.readInt();
        // A known key returns the earlier instance; a key that is only reserved triggers the loop
        // exception.
        if (identities.containsKey(identity)) {
            if (identities.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (ApiSearchRideStop) identities.get(identity);
        }
        // The unfinished stop is stored under a reserved key first, then under the parcel's
        // identity once its fields are filled.
        int reservation = identities.reserve();
        ApiSearchRideStop stop;
        stop = new ApiSearchRideStop();
        identities.put(reservation, stop);
        stop.pickupPointDetail = parcel.readString();
        // Any value other than 1 reads as false.
        stop.pick = parcel.readInt() == 1;
        stop.pickupPointName = parcel.readString();
        stop.name = parcel.readString();
        identities.put(identity, stop);
        return stop;
    }

    @Override
    public ApiSearchRideStop getParcel() {
        return apiSearchRideStop;
    }

}
