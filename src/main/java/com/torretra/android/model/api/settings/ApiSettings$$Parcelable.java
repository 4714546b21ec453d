/*
 * Flattens an ApiSettings into an Android Parcel and rebuilds it, field by field, in one fixed
 * order that write and read must share. The nested preferred name and email go through their own
 * static write and read methods with the same IdentityCollection. An object met a second time in
 * one pass is therefore written only as its integer id and read back as the same instance. Phones
 * go through ApiPhonesParceler, which is given no identity collection.
 */
package com.torretra.android.model.api.settings;

import android.os.Parcel;
import android.os.Parcelable;

import com.torretra.android.model.api.general.ApiEmail$$Parcelable;
import com.torretra.android.model.api.general.phones.ApiPhonesParceler;
import com.torretra.android.model.api.settings.preferredname.ApiPreferredName$$Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class ApiSettings$$Parcelable implements Parcelable, ParcelWrapper<ApiSettings> {

    private ApiSettings apiSettings;

    public ApiSettings$$Parcelable(ApiSettings settings) {
        apiSettings = settings;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // A fresh IdentityCollection per top-level call means ids are only shared within this one
        // writeToParcel pass.
        ApiSettings$$Parcelable.write(apiSettings, parcel, flags, new IdentityCollection());
    }

    public static void write(ApiSettings settings, Parcel parcel, int flags, IdentityCollection identityCollection) {
        // getKey gives -1 for an instance not yet written in this pass; any other value is its id,
        // and only that int is emitted.
        int identity = identityCollection.getKey(settings);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            parcel.writeInt(identityCollection.put(settings));
            parcel.writeString(settings.profileType);
            // -1 marks a null Boolean
            if (settings.showAge == null) {
                parcel.writeInt(-1);
            } else {
                // A non-null Boolean takes two ints, a 1 flag and then 1 or 0: showAge = true
                // writes 1, 1, while null writes a single -1.
                parcel.writeInt(1);
                parcel.writeInt(settings.showAge ? 1 : 0);
            }
            if (settings.showFriends == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(1);
                parcel.writeInt(settings.showFriends ? 1 : 0);
            }
            // The phones converter takes no identity collection, so sharing between phones and
            // other fields is not tracked here.
            new ApiPhonesParceler().toParcel(settings.phones, parcel);
            ApiPreferredName$$Parcelable.write(settings.preferredName, parcel, flags, identityCollection);
            ApiEmail$$Parcelable.write(settings.email, parcel, flags, identityCollection);
            if (settings.showCity == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(1);
                parcel.writeInt(settings.showCity ? 1 : 0);
            }
            if (settings.newsletterAuthorization == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(1);
                parcel.writeInt(settings.newsletterAuthorization ? 1 : 0);
            }
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public ApiSettings getParcel() {
        return apiSettings;
    }

    public static final Parcelable.Creator<ApiSettings$$Parcelable> CREATOR = new Parcelable.Creator<ApiSettings$$Parcelable>() {
        @Override
        public ApiSettings$$Parcelable createFromParcel(Parcel parcel) {
            // Reading starts its own IdentityCollection, so ids in this parcel resolve only to
            // objects rebuilt from this same parcel.
            return new ApiSettings$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public ApiSettings$$Parcelable[] newArray(int size) {
            return new ApiSettings$$Parcelable[size];
        }
    };

    public static ApiSettings read(Parcel parcel, IdentityCollection identityCollection) {
        int identity = parcel.readInt();
        ApiSettings settings;
        // An already known id returns the stored instance; one still being built means a loop
        if (identityCollection.containsKey(identity)) {
            if (identityCollection.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (ApiSettings) identityCollection.get(identity);
        }
        // The empty instance is stored under a reserved slot before the nested preferred name and
        // email are read; the parcel's id is bound to it only at the end.
        int reservation = identityCollection.reserve();
        settings = new ApiSettings();
        identityCollection.put(reservation, settings);
        settings.profileType = parcel.readString();
        // A negative first int gives null with no second read; otherwise a second int is read and
        // only 1 gives true, matching write's -1 or 1-then-value layout.
        settings.showAge = parcel.readInt() < 0 ? null : parcel.readInt() == 1;
        settings.showFriends = parcel.readInt() < 0 ? null : parcel.readInt() == 1;
        // Reads follow write's exact order, and changing the order on either side shifts every
        // later value into the wrong field.
        settings.phones = new ApiPhonesParceler().fromParcel(parcel);
        settings.preferredName = ApiPreferredName$$Parcelable.read(parcel, identityCollection);
        settings.email = ApiEmail$$Parcelable.read(parcel, identityCollection);
        settings.showCity = parcel.readInt() < 0 ? null : parcel.readInt() == 1;
        settings.newsletterAuthorization = parcel.readInt() < 0 ? null : parcel.readInt() == 1;
        identityCollection.put(identity, settings);
        return settings;
    }
}
