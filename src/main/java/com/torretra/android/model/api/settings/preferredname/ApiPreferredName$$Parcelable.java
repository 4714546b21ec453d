/*
 * Writes an ApiPreferredName to a Parcel and reads it back as an id int first. On a repeat within
 * one pass the id is all that is written; otherwise it is followed by the nested values object and
 * then the type and value strings. The nested values go through ApiPreferredNameValues$$Parcelable
 * with the caller's IdentityCollection, so a whole settings tree is deduplicated in one pass.
 */
package com.torretra.android.model.api.settings.preferredname;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class ApiPreferredName$$Parcelable implements Parcelable, ParcelWrapper<ApiPreferredName> {

    private ApiPreferredName apiPreferredName;

    public ApiPreferredName$$Parcelable(ApiPreferredName name) {
        apiPreferredName = name;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        ApiPreferredName$$Parcelable.write(apiPreferredName, parcel, flags, new IdentityCollection());
    }

    public static void write(ApiPreferredName name, Parcel parcel, int flags, IdentityCollection identityCollection) {
        // A key other than -1 means this object was written earlier in the pass, so only its id
        // goes out and read returns the instance it already built.
        int identity = identityCollection.getKey(name);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            parcel.writeInt(identityCollection.put(name));
            // Values come before the two strings here and in read; if one side changes the order,
            // the strings land in the wrong fields.
            ApiPreferredNameValues$$Parcelable.write(name.values, parcel, flags, identityCollection);
            parcel.writeString(name.type);
            parcel.writeString(name.value);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public ApiPreferredName getParcel() {
        return apiPreferredName;
    }

    public static final Parcelable.Creator<ApiPreferredName$$Parcelable> CREATOR = new Parcelable.Creator<ApiPreferredName$$Parcelable>() {
        @Override
        public ApiPreferredName$$Parcelable createFromParcel(Parcel parcel) {
            return new ApiPreferredName$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public ApiPreferredName$$Parcelable[] newArray(int size) {
            return new ApiPreferredName$$Parcelable[size];
        }
    };

    public static ApiPreferredName read(Parcel parcel, IdentityCollection identityCollection) {
        int identity = parcel.readInt();
        ApiPreferredName name;
        // An already known id returns the stored instance; one still being built means a loop
        if (identityCollection.containsKey(identity)) {
            if (identityCollection.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (ApiPreferredName) identityCollection.get(identity);
        }
        // The new instance sits under a reserved slot while its nested values are read, and is
        // bound to the parcel's id only after all three fields are set.
        int reservation = identityCollection.reserve();
        name = new ApiPreferredName();
        identityCollection.put(reservation, name);
        name.values = ApiPreferredNameValues$$Parcelable.read(parcel, identityCollection);
        name.type = parcel.readString();
        name.value = parcel.readString();
        identityCollection.put(identity, name);
        return name;
    }
}
