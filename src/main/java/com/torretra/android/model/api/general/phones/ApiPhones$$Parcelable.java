/*
 * Moves an ApiPhones list through an Android Parcel, either as a top-level Parcelable or nested in
 * another stream. write numbers the list in the pass's IdentityCollection and, the first time
 * only, lets ApiPhonesParceler write the elements. read uses the same numbering to return a list
 * already read, or to build a new one through the converter.
 */
package com.torretra.android.model.api.general.phones;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelerRuntimeException;
import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

public class ApiPhones$$Parcelable
    implements Parcelable, ParcelWrapper<ApiPhones>
{

    /**
     * Android calls this to rebuild the wrapper; its empty IdentityCollection matches the fresh
     * one that writeToParcel uses.
     */
    public final static Creator<ApiPhones$$Parcelable> CREATOR = new Creator<ApiPhones$$Parcelable>() {


        @Override
        public ApiPhones$$Parcelable createFromParcel(Parcel parcel) {
            return new ApiPhones$$Parcelable(ApiPhones$$Parcelable.read(parcel, new IdentityCollection()));
        }

        @Override
        public ApiPhones$$Parcelable[] newArray(int size) {
            return new ApiPhones$$Parcelable[size] ;
        }

    }
    ;
    private ApiPhones phones;

    public ApiPhones$$Parcelable(ApiPhones phones) {
        this.phones = phones;
    }

    /**
     * An identity int is stored for this type, then, the first time, the elements as
     * ApiPhonesParceler writes them. The result is that list or one already read in this pass.
     */
    public static ApiPhones read(Parcel parcel, IdentityCollection identityMap) {
        ApiPhones phones;
        int identity = parcel.readInt();
        if (identityMap .containsKey(identity)) {
            // A still-reserved slot means this very list is in the middle of being read, so no
            // finished object exists yet and reading stops.
            if (identityMap .isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return ((ApiPhones) identityMap .get(identity) );
        }
        // The slot is claimed before the converter runs, so any nested reads take later slots, in
        // the order write numbered them.
        int reservation = identityMap .reserve();
        phones = new ApiPhonesParceler().fromParcel(parcel);
        identityMap .put(reservation, phones);
        identityMap .put(identity, phones);
        return phones;
    }

    public static void write(ApiPhones phones, Parcel parcel, int flags, IdentityCollection identityMap) {
        int key = identityMap .getKey(phones);
        // -1 means the list is new to this pass; otherwise only its number is written and the
        // elements are skipped.
        if (key != -1) {
            parcel .writeInt(key);
        } else {
            parcel .writeInt(identityMap .put(phones));
            new ApiPhonesParceler().toParcel(phones, parcel);
        }
    }

    @Override
    public ApiPhones getParcel() {
        return phones;
    }

    @Override
    public int describeContents() {
        return  0 ;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        ApiPhones$$Parcelable.write(phones, parcel, flags, new IdentityCollection());
    }

}
