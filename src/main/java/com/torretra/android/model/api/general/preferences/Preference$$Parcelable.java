package com.torretra.android.model.api.general.preferences;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;
import org.parceler.a_2;

/**
 * Parcels a Preference as a token, then the name, then the value bundle.
 */
public class Preference$$Parcelable implements Parcelable, ParcelWrapper<Preference> {

    private Preference preference;

    public static final Parcelable.Creator<Preference$$Parcelable> CREATOR = new Creator<Preference$$Parcelable>() {
        @Override
        public Preference$$Parcelable createFromParcel(Parcel parcel) {
            return new Preference$$Parcelable(Preference$$Parcelable.read(parcel, new a_2()));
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
        write(preference, parcel, flags, new a_2());
    }

    public static void write(Preference preference, Parcel parcel, int flags, a_2 identityMap) {
        int mapToken = identityMap.c(preference);
        if (mapToken != -1) {
            parcel.writeInt(mapToken);
        } else {
            // The token, name and value are written in this order, and read must consume them in
            // the same order or later fields are misread.
            parcel.writeInt(identityMap.e(preference));
            // A null name is written as-is and reads back as null. getName still reports it as "".
            parcel.writeString(preference.name);
            new BooleanOrStringParcelConverter().toParcel(preference.value, parcel);
        }
    }

    public static Preference read(Parcel parcel, a_2 identityMap) {
        int mapToken = parcel.readInt();
        if (identityMap.a(mapToken)) {
            if (identityMap.d(mapToken)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            } else {
                return (Preference) identityMap.b(mapToken);
            }
        } else {
            int token = identityMap.e(a_2.b);
            Preference preference = new Preference();
            identityMap.f(token, preference);
            preference.name = parcel.readString();
            // The value comes back only as a Boolean, a String or null.
            preference.value = new BooleanOrStringParcelConverter().fromParcel(parcel);
            // The instance is stored under mapToken only after its fields are filled.
            identityMap.f(mapToken, preference);
            return preference;
        }
    }

    @Override
    public Preference getParcel() {
        return preference;
    }
}
