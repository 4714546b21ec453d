/*
 * Wraps a Preference as an Android Parcelable, writing an identity token followed by the name
 * string and the value through BooleanOrStringParcelConverter. write and read share the token
 * scheme of IdentityCollection: an instance already seen under the same collection is written and
 * read as its token alone. CREATOR and writeToParcel each start a new collection, so that sharing
 * reaches only calls that pass one collection along.
 */
package com.torretra.android.model.api.general.preferences;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;
import org.parceler.IdentityCollection;

public class Preference$$Parcelable implements Parcelable, ParcelWrapper<Preference> {

    private Preference preference;

    public static final Parcelable.Creator<Preference$$Parcelable> CREATOR = new Creator<Preference$$Parcelable>() {
        @Override
        public Preference$$Parcelable createFromParcel(Parcel parcel) {
            return new Preference$$Parcelable(Preference$$Parcelable.read(parcel, new IdentityCollection()));
        }

        @Override
        public Preference$$Parcelable[] newArray(int size) {
            return new Preference$$Parcelable[size];
        }
    };

    public Preference$$Parcelable(Preference preference) {
        this.preference = preference;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(preference, parcel, flags, new IdentityCollection());
    }

    public static void write(Preference preference, Parcel parcel, int flags, IdentityCollection identityMap) {
        // getKey yields -1 for an instance not yet written. put then assigns it the token that is
        // written, and read uses that token as its key.
        int mapToken = identityMap.getKey(preference);
        if (mapToken != -1) {
            parcel.writeInt(mapToken);
        } else {
            parcel.writeInt(identityMap.put(preference));
            parcel.writeString(preference.name);
            new BooleanOrStringParcelConverter().toParcel(preference.value, parcel);
        }
    }

    public static Preference read(Parcel parcel, IdentityCollection identityMap) {
        int mapToken = parcel.readInt();
        if (identityMap.containsKey(mapToken)) {
            if (identityMap.isReserved(mapToken)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            } else {
                return (Preference) identityMap.get(mapToken);
            }
        } else {
            // The new Preference is stored under a reserved token before its fields are read, and
            // afterwards under the token from the parcel. Fields must be read in write's order:
            // the name, then the value Bundle.
            int token = identityMap.reserve();
            Preference preference = new Preference();
            identityMap.put(token, preference);
            preference.name = parcel.readString();
            preference.value = new BooleanOrStringParcelConverter().fromParcel(parcel);
            identityMap.put(mapToken, preference);
            return preference;
        }
    }

    @Override
    public Preference getParcel() {
        return preference;
    }
}
