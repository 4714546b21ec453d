/*
 * Parcels an AEContentDisplay by writing its six Gson JSON fields as strings through the two JSON
 * converters, after the usual Parceler identity number. write and read go through the fields in
 * one fixed order: content array, error-key object, highlight object, error-key array, content
 * object, highlight array. That order alone tells read which string belongs to which field, so
 * both sides must change together. A display already in the identityMap is written only as its
 * number and read back as the same instance.
 */
package com.torretra.android.model.content;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class AEContentDisplay$$Parcelable implements Parcelable, ParcelWrapper<AEContentDisplay> {

    private AEContentDisplay display;

    public AEContentDisplay$$Parcelable(AEContentDisplay display) {
        this.display = display;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(display, parcel, flags, new IdentityCollection());
    }

    public static void write(AEContentDisplay display, Parcel parcel, int flags, IdentityCollection identityMap) {
        int identity = identityMap.getKey(display);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            parcel.writeInt(identityMap.put(display));
            // Each converter writes one string per field, "" for null, so every field always takes
            // one slot and the positions stay aligned.
            new JsonArrayParcelConverter().toParcel(display.contentJsonArray, parcel);
            new JsonObjectParcelConverter().toParcel(display.errorKeysJsonObject, parcel);
            new JsonObjectParcelConverter().toParcel(display.contentHighlightJsonObject, parcel);
            new JsonArrayParcelConverter().toParcel(display.errorKeysJsonArray, parcel);
            new JsonObjectParcelConverter().toParcel(display.contentJsonObject, parcel);
            new JsonArrayParcelConverter().toParcel(display.contentHighlightJsonArray, parcel);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<AEContentDisplay$$Parcelable> CREATOR = new Creator<AEContentDisplay$$Parcelable>() {
        @Override
        public AEContentDisplay$$Parcelable createFromParcel(Parcel parcel) {
            return new AEContentDisplay$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public AEContentDisplay$$Parcelable[] newArray(int size) {
            return new AEContentDisplay$$Parcelable[size];
        }
    };

    public static AEContentDisplay read(Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel.readInt();
        // A number already in the map returns the shared instance; if that number is still only
        // reserved, construction has looped and reading stops with an exception.
        if (identityMap.containsKey(identity)) {
            if (identityMap.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (AEContentDisplay) identityMap.get(identity);
        }
        // The empty display is reserved and registered before the converters read its fields from
        // the parcel.
        int reservation = identityMap.reserve();
        AEContentDisplay display = new AEContentDisplay();
        identityMap.put(reservation, display);
        // Fields written as "" come back as null, since the converters return null when nothing
        // parses.
        display.contentJsonArray = new JsonArrayParcelConverter().fromParcel(parcel);
        display.errorKeysJsonObject = new JsonObjectParcelConverter().fromParcel(parcel);
        display.contentHighlightJsonObject = new JsonObjectParcelConverter().fromParcel(parcel);
        display.errorKeysJsonArray = new JsonArrayParcelConverter().fromParcel(parcel);
        display.contentJsonObject = new JsonObjectParcelConverter().fromParcel(parcel);
        display.contentHighlightJsonArray = new JsonArrayParcelConverter().fromParcel(parcel);
        identityMap.put(identity, display);
        return display;
    }

    @Override
    public AEContentDisplay getParcel() {
        return display;
    }

}
