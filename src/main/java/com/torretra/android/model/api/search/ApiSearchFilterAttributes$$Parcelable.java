/*
 * Converts an ApiSearchFilterAttributes to and from an Android Parcel. writeToParcel and
 * CREATOR.createFromParcel each start a fresh IdentityCollection and hand it to the static write
 * and read. Those two must walk the fields in exactly the same order, because the parcel holds
 * only a flat run of ints and strings with no field names. Each object is prefixed with an
 * identity key, so an instance already registered in the same pass is stored as just that key.
 * Nullable Integers and the weekDays list use a leading marker int: -1 for null, otherwise a
 * presence flag or a size.
 */
package com.torretra.android.model.api.search;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class ApiSearchFilterAttributes$$Parcelable implements Parcelable, ParcelWrapper<ApiSearchFilterAttributes> {
    /**
     * The wrapped instance, set by the constructor, written by writeToParcel and returned
     * unchanged by getParcel.
     */
    private ApiSearchFilterAttributes apiSearchFilterAttributes$$0;

    /**
     * Android looks up this static field by name when unparceling; it rebuilds the object through
     * read with a new identity map, so identity keys never carry over between separate parcels.
     */
    public static final Parcelable.Creator<ApiSearchFilterAttributes$$Parcelable> CREATOR = new Parcelable.Creator<ApiSearchFilterAttributes$$Parcelable>() {

        @Override
        public ApiSearchFilterAttributes$$Parcelable createFromParcel(Parcel parcel) {
            return new ApiSearchFilterAttributes$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public ApiSearchFilterAttributes$$Parcelable[] newArray(int size) {
            return new ApiSearchFilterAttributes$$Parcelable[size];
        }
    };

    public ApiSearchFilterAttributes$$Parcelable(ApiSearchFilterAttributes apiSearchFilterAttributes$$2) {
        apiSearchFilterAttributes$$0 = apiSearchFilterAttributes$$2;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(apiSearchFilterAttributes$$0, parcel, flags, new IdentityCollection());
    }

    /**
     * Writes the object under an identity key from identityMap. The first time an instance is met,
     * put assigns a new key, the key is written and then every field follows; if getKey finds the
     * instance already registered, only its key is written and the fields are skipped. Any change
     * to the order of field writes below must be mirrored in read, or every later value lands in
     * the wrong field.
     */
    public static void write(ApiSearchFilterAttributes apiSearchFilterAttributes, Parcel parcel, int flags, IdentityCollection identityMap) {
        int identity = identityMap.getKey(apiSearchFilterAttributes);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            parcel.writeInt(identityMap.put(apiSearchFilterAttributes));
            parcel.writeString(apiSearchFilterAttributes.date);
            parcel.writeString(apiSearchFilterAttributes.pets);
            // Nullable Integer encoding: -1 for null, else 1 followed by the value. For example a
            // priceMax of 25 is written as 1, 25 and a null priceMax as a single -1.
            if (apiSearchFilterAttributes.priceMax == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(1);
                parcel.writeInt(apiSearchFilterAttributes.priceMax.intValue());
            }
            if (apiSearchFilterAttributes.ac == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(1);
                parcel.writeInt(apiSearchFilterAttributes.ac.intValue());
            }
            if (apiSearchFilterAttributes.notifyByEmail == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(1);
                parcel.writeInt(apiSearchFilterAttributes.notifyByEmail.intValue());
            }
            if (apiSearchFilterAttributes.smoke == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(1);
                parcel.writeInt(apiSearchFilterAttributes.smoke.intValue());
            }
            parcel.writeString(apiSearchFilterAttributes.start);
            parcel.writeString(apiSearchFilterAttributes.title);
            parcel.writeString(apiSearchFilterAttributes.bagSize);
            if (apiSearchFilterAttributes.notifyBySms == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(1);
                parcel.writeInt(apiSearchFilterAttributes.notifyBySms.intValue());
            }
            // The list is written as its size (or -1 for a null list) and then each element with
            // the same null marker, so [1, null, 5] becomes 3, 1, 1, -1, 1, 5 and an empty list is
            // just 0.
            if (apiSearchFilterAttributes.weekDays == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(apiSearchFilterAttributes.weekDays.size());
                for (Integer integer : apiSearchFilterAttributes.weekDays) {
                    if (integer == null) {
                        parcel.writeInt(-1);
                    } else {
                        parcel.writeInt(1);
                        parcel.writeInt(integer.intValue());
                    }
                }
            }
            if (apiSearchFilterAttributes.bikeRack == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(1);
                parcel.writeInt(apiSearchFilterAttributes.bikeRack.intValue());
            }
            if (apiSearchFilterAttributes.skiRack == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(1);
                parcel.writeInt(apiSearchFilterAttributes.skiRack.intValue());
            }
            // Strings go through writeString, which carries null on its own, so no marker int is
            // needed.
            parcel.writeString(apiSearchFilterAttributes.paymentMethod);
            parcel.writeString(apiSearchFilterAttributes.startTime);
            parcel.writeString(apiSearchFilterAttributes.end);
            if (apiSearchFilterAttributes.notifyByPhone == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(1);
                parcel.writeInt(apiSearchFilterAttributes.notifyByPhone.intValue());
            }
            parcel.writeString(apiSearchFilterAttributes.endTime);
            if (apiSearchFilterAttributes.seatsMin == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(1);
                parcel.writeInt(apiSearchFilterAttributes.seatsMin.intValue());
            }
        }
    }

    /**
     * Returns no special content flags; the parcel holds only ints and strings.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public ApiSearchFilterAttributes getParcel() {
        return apiSearchFilterAttributes$$0;
    }

    /**
     * Rebuilds an instance from the current parcel position, consuming values in the order write
     * produced them. A key already in identityMap returns the earlier instance without reading any
     * fields; a key that is still only reserved raises ParcelerRuntimeException instead of
     * returning a half-built object.
     */
    public static ApiSearchFilterAttributes read(Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel.readInt();
        if (identityMap.containsKey(identity)) {
            if (identityMap.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (ApiSearchFilterAttributes) identityMap.get(identity);
        }
        // Reserve a slot so that nested references to this instance can be detected
        int reservation = identityMap.reserve();
        // The new object is stored in the reserved slot before its fields are read, so the slot
        // holds this instance while the reads below run.
        ApiSearchFilterAttributes apiSearchFilterAttributes = new ApiSearchFilterAttributes();
        identityMap.put(reservation, apiSearchFilterAttributes);
        apiSearchFilterAttributes.date = parcel.readString();
        apiSearchFilterAttributes.pets = parcel.readString();
        // The marker int is read first; a negative marker means null and the value int is not
        // consumed, matching how write omits it. The condition of ?: is evaluated before its
        // branch, so the two readInt calls stay in stream order.
        apiSearchFilterAttributes.priceMax = parcel.readInt() < 0 ? null : Integer.valueOf(parcel.readInt());
        apiSearchFilterAttributes.ac = parcel.readInt() < 0 ? null : Integer.valueOf(parcel.readInt());
        apiSearchFilterAttributes.notifyByEmail = parcel.readInt() < 0 ? null : Integer.valueOf(parcel.readInt());
        apiSearchFilterAttributes.smoke = parcel.readInt() < 0 ? null : Integer.valueOf(parcel.readInt());
        apiSearchFilterAttributes.start = parcel.readString();
        apiSearchFilterAttributes.title = parcel.readString();
        apiSearchFilterAttributes.bagSize = parcel.readString();
        apiSearchFilterAttributes.notifyBySms = parcel.readInt() < 0 ? null : Integer.valueOf(parcel.readInt());
        // size is the element count, or -1 when write met a null list, which is restored as null
        // rather than as an empty list.
        int size = parcel.readInt();
        ArrayList<Integer> weekDays;
        if (size < 0) {
            weekDays = null;
        } else {
            weekDays = new ArrayList<>(size);
            for (int i = 0; i < size; i++) {
                // Each element carries its own marker, so null entries inside the list survive the
                // round trip.
                weekDays.add(parcel.readInt() < 0 ? null : Integer.valueOf(parcel.readInt()));
            }
        }
        apiSearchFilterAttributes.weekDays = weekDays;
        apiSearchFilterAttributes.bikeRack = parcel.readInt() < 0 ? null : Integer.valueOf(parcel.readInt());
        apiSearchFilterAttributes.skiRack = parcel.readInt() < 0 ? null : Integer.valueOf(parcel.readInt());
        apiSearchFilterAttributes.paymentMethod = parcel.readString();
        apiSearchFilterAttributes.startTime = parcel.readString();
        apiSearchFilterAttributes.end = parcel.readString();
        apiSearchFilterAttributes.notifyByPhone = parcel.readInt() < 0 ? null : Integer.valueOf(parcel.readInt());
        apiSearchFilterAttributes.endTime = parcel.readString();
        apiSearchFilterAttributes.seatsMin = parcel.readInt() < 0 ? null : Integer.valueOf(parcel.readInt());
        // Registers the finished instance under the key read from the parcel, so later references
        // to that key return this same object.
        identityMap.put(identity, apiSearchFilterAttributes);
        return apiSearchFilterAttributes;
    }
}
