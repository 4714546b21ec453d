/*
 * Parcels an ApiPreferredNameValues as an id int, followed on first sight in a pass by its
 * firstLast and first strings, and rebuilds it in the same order. It runs on its own through
 * CREATOR, or nested from ApiPreferredName$$Parcelable with that caller's IdentityCollection. A
 * values object shared by two preferred names is then written once and comes back as one instance.
 */
package com.torretra.android.model.api.settings.preferredname;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class ApiPreferredNameValues$$Parcelable implements Parcelable, ParcelWrapper<ApiPreferredNameValues> {

    private ApiPreferredNameValues apiPreferredNameValues;

    public ApiPreferredNameValues$$Parcelable(ApiPreferredNameValues values) {
        apiPreferredNameValues = values;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        ApiPreferredNameValues$$Parcelable.write(apiPreferredNameValues, parcel, flags, new IdentityCollection());
    }

    public static void write(ApiPreferredNameValues values, Parcel parcel, int flags, IdentityCollection identityCollection) {
        int identity = identityCollection.getKey(values);
        // An id already in the collection means this object went out earlier in the same pass, so
        // only that int is written and read returns the earlier instance.
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            parcel.writeInt(identityCollection.put(values));
            // firstLast is written before first and read back in that order; swapping either side
            // would swap the two names on read.
            parcel.writeString(values.firstLast);
            parcel.writeString(values.first);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public ApiPreferredNameValues getParcel() {
        return apiPreferredNameValues;
    }

    public static final Parcelable.Creator<ApiPreferredNameValues$$Parcelable> CREATOR = new Parcelable.Creator<ApiPreferredNameValues$$Parcelable>() {
        @Override
        public ApiPreferredNameValues$$Parcelable createFromParcel(Parcel parcel) {
            return new ApiPreferredNameValues$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public ApiPreferredNameValues$$Parcelable[] newArray(int size) {
            return new ApiPreferredNameValues$$Parcelable[size];
        }
    };

    public static ApiPreferredNameValues read(Parcel parcel, IdentityCollection identityCollection) {
        int identity = parcel.readInt();
        ApiPreferredNameValues values;
        // An already known id returns the stored instance; one still being built means a loop
        if (identityCollection.containsKey(identity)) {
            if (identityCollection.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (ApiPreferredNameValues) identityCollection.get(identity);
        }
        // Even with only string fields, the instance is held under a reserved slot until both
        // strings are read and is then bound to the parcel's id, the same sequence the other
        // wrappers follow.
        int reservation = identityCollection.reserve();
        values = new ApiPreferredNameValues();
        identityCollection.put(reservation, values);
        values.firstLast = parcel.readString();
        values.first = parcel.readString();
        identityCollection.put(identity, values);
        return values;
    }
}
