/*
 * Moves an ApiPassengers list through an Android Parcel, either as a top-level Parcelable or
 * nested inside another object's stream. write puts an identity int first. Only the first time the
 * list is met in a pass does it also hand the elements to ApiPassengersParceler. read mirrors this
 * with the same IdentityCollection, so a list met twice in one pass comes back as one object.
 */
package com.torretra.android.model.api.general.passengers;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelerRuntimeException;
import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

public class ApiPassengers$$Parcelable
    implements Parcelable, ParcelWrapper<ApiPassengers>
{

    /**
     * Android calls this to rebuild the wrapper; it reads with an empty IdentityCollection, just
     * as writeToParcel writes with one, so numbers only resolve within a single parcel.
     */
    public final static Creator<ApiPassengers$$Parcelable> CREATOR = new Creator<ApiPassengers$$Parcelable>() {


        @Override
        public ApiPassengers$$Parcelable createFromParcel(Parcel parcel) {
            return new ApiPassengers$$Parcelable(ApiPassengers$$Parcelable.read(parcel, new IdentityCollection()));
        }

        @Override
        public ApiPassengers$$Parcelable[] newArray(int size) {
            return new ApiPassengers$$Parcelable[size] ;
        }

    }
    ;
    private ApiPassengers passengers;

    public ApiPassengers$$Parcelable(ApiPassengers passengers) {
        this.passengers = passengers;
    }

    /**
     * The stream holds the identity int, then, the first time, the elements as
     * ApiPassengersParceler writes them; the result is that list or one already read in this pass.
     */
    public static ApiPassengers read(Parcel parcel, IdentityCollection identityMap) {
        ApiPassengers passengers;
        int identity = parcel.readInt();
        if (identityMap .containsKey(identity)) {
            // A slot that is still reserved belongs to a list whose elements are being read right
            // now, so there is no finished object to hand back and reading stops.
            if (identityMap .isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return ((ApiPassengers) identityMap .get(identity) );
        }
        // The slot is claimed before the converter runs, so anything read inside it takes later
        // slots, in the same order in which write numbered them.
        int reservation = identityMap .reserve();
        passengers = new ApiPassengersParceler().fromParcel(parcel);
        identityMap .put(reservation, passengers);
        identityMap .put(identity, passengers);
        return passengers;
    }

    public static void write(ApiPassengers passengers, Parcel parcel, int flags, IdentityCollection identityMap) {
        int key = identityMap .getKey(passengers);
        // -1 means this list has not been written yet in this pass; otherwise only its number goes
        // out and the elements are not repeated.
        if (key != -1) {
            parcel .writeInt(key);
        } else {
            parcel .writeInt(identityMap .put(passengers));
            new ApiPassengersParceler().toParcel(passengers, parcel);
        }
    }

    @Override
    public ApiPassengers getParcel() {
        return passengers;
    }

    @Override
    public int describeContents() {
        return  0 ;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        ApiPassengers$$Parcelable.write(passengers, parcel, flags, new IdentityCollection());
    }

}
