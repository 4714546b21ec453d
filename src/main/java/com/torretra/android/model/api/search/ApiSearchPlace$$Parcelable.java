/*
 * Lets an ApiSearchPlace travel inside an Android Parcel. It writes and reads stateAbbr, latitude,
 * name, id and longitude in that fixed order. writeToParcel and the CREATOR each start a fresh
 * IdentityCollection and delegate to the public static write and read. An instance already in the
 * collection is encoded only as its identity key and decoded back to the same object.
 */
package com.torretra.android.model.api.search;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelerRuntimeException;
import org.parceler.ParcelWrapper;
import org.parceler.IdentityCollection;

public class ApiSearchPlace$$Parcelable
        implements Parcelable, ParcelWrapper<ApiSearchPlace>
{

    private ApiSearchPlace apiSearchPlace;

    public ApiSearchPlace$$Parcelable(ApiSearchPlace place) {
        apiSearchPlace = place;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(apiSearchPlace, parcel, flags, new IdentityCollection());
    }

    /**
     * Writes the identity key first. A getKey result of -1 means the place is new, so it is
     * registered and its fields follow; otherwise nothing else is written.
     */
    public static void write(ApiSearchPlace place, Parcel parcel, int flags, IdentityCollection identities) {
        int identity = identities.getKey(place);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            parcel.writeInt(identities.put(place));
            parcel.writeString(place.stateAbbr);
            // Nullable boxed fields carry a marker: -1 for null, or 1 followed by the value. For
            // example, id 7 writes 1 then 7.
            if (place.latitude == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(1);
                parcel.writeDouble(place.latitude);
            }
            parcel.writeString(place.name);
            if (place.id == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(1);
                parcel.writeInt(place.id);
            }
            if (place.longitude == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(1);
                parcel.writeDouble(place.longitude);
            }
        }
    }

    public static final Creator<ApiSearchPlace$$Parcelable> CREATOR = new Creator<ApiSearchPlace$$Parcelable>() {
        @Override
        public ApiSearchPlace$$Parcelable createFromParcel(Parcel parcel) {
            return new ApiSearchPlace$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public ApiSearchPlace$$Parcelable[] newArray(int size) {
            return new ApiSearchPlace$$Parcelable[size];
        }
    };

    /**
     * Reads values in the same order write emitted them; reordering either method alone corrupts
     * every later field.
     */
    public static ApiSearchPlace read(Parcel parcel, IdentityCollection identities) {
        Double coordinate;
        int identity = parcel.readInt();
        // A known key returns the object built earlier. If the key is still only reserved, that
        // object is unfinished, which is reported as an instance loop.
        if (identities.containsKey(identity)) {
            if (identities.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (ApiSearchPlace) identities.get(identity);
        }
        // The new place is stored under a reserved key before its fields are read. It is stored
        // under the written identity once complete.
        int reservation = identities.reserve();
        ApiSearchPlace place;
        place = new ApiSearchPlace();
        identities.put(reservation, place);
        place.stateAbbr = parcel.readString();
        // Any negative marker means null with no value following; otherwise the double is read.
        if (parcel.readInt() < 0) {
            coordinate = null;
        } else {
            coordinate = parcel.readDouble();
        }
        place.latitude = coordinate;
        place.name = parcel.readString();
        Integer id;
        if (parcel.readInt() < 0) {
            id = null;
        } else {
            id = parcel.readInt();
        }
        place.id = id;
        if (parcel.readInt() < 0) {
            coordinate = null;
        } else {
            coordinate = parcel.readDouble();
        }
        place.longitude = coordinate;
        // Registers the finished place under the identity written into the parcel.
        identities.put(identity, place);
        return place;
    }

    @Override
    public ApiSearchPlace getParcel() {
        return apiSearchPlace;
    }

}
