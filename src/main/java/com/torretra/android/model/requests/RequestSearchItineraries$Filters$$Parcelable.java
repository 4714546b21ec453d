/*
 * Lets a RequestSearchItineraries.Filters travel through an Android Parcel. write emits the fields
 * in a fixed order, and read must consume them in exactly that order. Strings go out directly.
 * Nullable Integers and the weekDays list carry a marker int before their value. An
 * IdentityCollection records each instance by id, so an instance that is already known is written
 * and read as its id alone. Each top-level writeToParcel or createFromParcel starts a fresh
 * collection.
 */
package com.torretra.android.model.requests;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import org.parceler.ParcelerRuntimeException;
import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

public class RequestSearchItineraries$Filters$$Parcelable implements Parcelable, ParcelWrapper<com.torretra.android.model.requests.RequestSearchItineraries.Filters> {

    /**
     * The wrapped instance, returned unchanged by getParcel.
     */
    private com.torretra.android.model.requests.RequestSearchItineraries.Filters filters;

    public RequestSearchItineraries$Filters$$Parcelable(com.torretra.android.model.requests.RequestSearchItineraries.Filters filters) {
        this.filters = filters;
    }

    @Override
    public int describeContents() {
        // Returns 0 because the parcel holds no special objects such as file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(filters, parcel, flags, new IdentityCollection());
    }

    public static void write(com.torretra.android.model.requests.RequestSearchItineraries.Filters filters, Parcel parcel, int flags, IdentityCollection identityMap) {
        // getKey gives -1 for an instance not yet seen. Otherwise only its id is written, and read
        // resolves that id from its own map.
        int identity = identityMap.getKey(filters);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            // Nullable values are prefixed with -1 when null and 1 when present
            parcel.writeInt(identityMap.put(filters));
            // The field order from here on is the wire format. Reordering or adding a field here
            // needs the same change in read.
            parcel.writeString(filters.date);
            parcel.writeString(filters.pets);
            if (filters.priceMax == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(1);
                parcel.writeInt(filters.priceMax.intValue());
            }
            if (filters.ac == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(1);
                parcel.writeInt(filters.ac.intValue());
            }
            parcel.writeString(filters.smoke);
            parcel.writeString(filters.bagSize);
            // A null list is written as -1. Otherwise the size comes first, then a 1-plus-value
            // pair or a lone -1 for each element. For example, [2, null] is written as 2, 1, 2,
            // -1.
            if (filters.weekDays == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(filters.weekDays.size());
                for (java.lang.Integer weekDay : filters.weekDays) {
                    if (weekDay == null) {
                        parcel.writeInt(-1);
                    } else {
                        parcel.writeInt(1);
                        parcel.writeInt(weekDay.intValue());
                    }
                }
            }
            if (filters.bikeRack == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(1);
                parcel.writeInt(filters.bikeRack.intValue());
            }
            if (filters.skiRack == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(1);
                parcel.writeInt(filters.skiRack.intValue());
            }
            parcel.writeString(filters.paymentMethod);
            parcel.writeString(filters.startTime);
            parcel.writeString(filters.endTime);
            if (filters.seatsMin == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(1);
                parcel.writeInt(filters.seatsMin.intValue());
            }
        }
    }

    @Override
    public com.torretra.android.model.requests.RequestSearchItineraries.Filters getParcel() {
        return filters;
    }

    /**
     * Android uses this to rebuild the wrapper from a parcel. Each call decodes with its own empty
     * identity map.
     */
    public static final Parcelable.Creator<RequestSearchItineraries$Filters$$Parcelable> CREATOR = new Parcelable.Creator<RequestSearchItineraries$Filters$$Parcelable>() {
        @Override
        public RequestSearchItineraries$Filters$$Parcelable createFromParcel(Parcel parcel) {
            return new RequestSearchItineraries$Filters$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public RequestSearchItineraries$Filters$$Parcelable[] newArray(int size) {
            // The returned array holds only nulls until Android fills it.
            return new RequestSearchItineraries$Filters$$Parcelable[size];
        }
    };

    /**
     * The first int is either an id seen earlier in this parcel or a new one. A known id returns
     * the existing object. If that id is still only reserved, its object is still being built, so
     * the decoding has looped and stops with an exception.
     */
    public static com.torretra.android.model.requests.RequestSearchItineraries.Filters read(Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel.readInt();
        if (identityMap.containsKey(identity)) {
            if (identityMap.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (com.torretra.android.model.requests.RequestSearchItineraries.Filters) identityMap.get(identity);
        }
        // Reserve an id first so that a loop back to this instance is detected
        int reservation = identityMap.reserve();
        // The field initializers of Filters are overwritten below. For example, weekDays ends up
        // null, not empty, when the parcel holds -1.
        com.torretra.android.model.requests.RequestSearchItineraries.Filters filters = new com.torretra.android.model.requests.RequestSearchItineraries.Filters();
        identityMap.put(reservation, filters);
        filters.date = parcel.readString();
        filters.pets = parcel.readString();
        int priceMaxFlag = parcel.readInt();
        // Any negative marker means null, and then no value int follows. write only ever emits -1
        // or 1.
        java.lang.Integer priceMax = priceMaxFlag < 0 ? null : parcel.readInt();
        filters.priceMax = priceMax;
        int acFlag = parcel.readInt();
        java.lang.Integer ac = acFlag < 0 ? null : parcel.readInt();
        filters.ac = ac;
        filters.smoke = parcel.readString();
        filters.bagSize = parcel.readString();
        int weekDayCount = parcel.readInt();
        List<java.lang.Integer> weekDays;
        if (weekDayCount < 0) {
            weekDays = null;
        } else {
            weekDays = new ArrayList<java.lang.Integer>(weekDayCount);
            for (int i = 0; i < weekDayCount; i++) {
                // The marker is read first, and the value int is read only when the marker is not
                // negative, which matches the per-element layout in write.
                java.lang.Integer weekDay = parcel.readInt() < 0 ? null : (java.lang.Integer) Integer.valueOf(parcel.readInt());
                weekDays.add(weekDay);
            }
        }
        filters.weekDays = weekDays;
        int bikeRackFlag = parcel.readInt();
        java.lang.Integer bikeRack = bikeRackFlag < 0 ? null : parcel.readInt();
        filters.bikeRack = bikeRack;
        int skiRackFlag = parcel.readInt();
        java.lang.Integer skiRack = skiRackFlag < 0 ? null : parcel.readInt();
        filters.skiRack = skiRack;
        filters.paymentMethod = parcel.readString();
        filters.startTime = parcel.readString();
        filters.endTime = parcel.readString();
        int seatsMinFlag = parcel.readInt();
        java.lang.Integer seatsMin = seatsMinFlag < 0 ? null : parcel.readInt();
        filters.seatsMin = seatsMin;
        // Registers the finished instance under the id read from the stream, so later
        // back-references to that id return this same object.
        identityMap.put(identity, filters);
        return filters;
    }
}
