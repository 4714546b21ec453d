/*
 * Moves a RequestAnnounceStopPoint across an Android Parcel through Parceler's ParcelWrapper.
 * writeToParcel calls write, and CREATOR calls read, each with a fresh IdentityCollection. Both
 * sides use the same fixed field order: drop, date, pick, rank, pickupPointId, cityId, time,
 * prices. Each boxed value is preceded by a flag, -1 for null and 1 otherwise. The price map is
 * preceded by its size, or by -1 when it is null, and each entry is a key string followed by a
 * flagged value. Adding or reordering a field means editing write and read together.
 */
package com.torretra.android.model.requests;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashMap;
import java.util.Map;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class RequestAnnounceStopPoint$$Parcelable implements Parcelable, ParcelWrapper<RequestAnnounceStopPoint> {
    private RequestAnnounceStopPoint requestAnnounceStopPoint;
    public static final Creator<RequestAnnounceStopPoint$$Parcelable> CREATOR = new Creator<RequestAnnounceStopPoint$$Parcelable>() {
        @Override
        public RequestAnnounceStopPoint$$Parcelable createFromParcel(Parcel parcel) {
            return new RequestAnnounceStopPoint$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public RequestAnnounceStopPoint$$Parcelable[] newArray(int size) {
            return new RequestAnnounceStopPoint$$Parcelable[size];
        }
    };

    public RequestAnnounceStopPoint$$Parcelable(RequestAnnounceStopPoint requestAnnounceStopPoint) {
        this.requestAnnounceStopPoint = requestAnnounceStopPoint;
    }

    /**
     * Reads the id first. A known id returns the instance already built. A new id builds a fresh
     * point and reads its fields in write's order.
     */
    public static RequestAnnounceStopPoint read(Parcel parcel, IdentityCollection identityMap) {
        int id = parcel.readInt();
        if (identityMap.containsKey(id)) {
            // A reserved id belongs to an object still being filled in, meaning the data loops
            // back to itself, so deserialization stops with an exception.
            if (identityMap.isReserved(id)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (RequestAnnounceStopPoint) identityMap.get(id);
        } else {
            // Reserving the slot and storing the empty point before reading any fields is what
            // lets the reserved check above catch loops.
            int reservation = identityMap.reserve();
            RequestAnnounceStopPoint point = new RequestAnnounceStopPoint();
            identityMap.put(reservation, point);
            // Booleans travel as a flag followed by an int. Only exactly 1 reads back as true, and
            // any other int reads as false.
            Boolean drop;
            if (parcel.readInt() < 0) {
                drop = null;
            } else {
                drop = parcel.readInt() == 1;
            }
            point.drop = drop;
            point.date = parcel.readString();
            Boolean pick;
            if (parcel.readInt() < 0) {
                pick = null;
            } else {
                pick = parcel.readInt() == 1;
            }
            point.pick = pick;
            Integer rank;
            if (parcel.readInt() < 0) {
                rank = null;
            } else {
                rank = parcel.readInt();
            }
            point.rank = rank;
            Integer pickupPointId;
            if (parcel.readInt() < 0) {
                pickupPointId = null;
            } else {
                pickupPointId = parcel.readInt();
            }
            point.pickupPointId = pickupPointId;
            Integer cityId;
            if (parcel.readInt() < 0) {
                cityId = null;
            } else {
                cityId = parcel.readInt();
            }
            point.cityId = cityId;
            point.time = parcel.readString();
            // The size int also serves as the null marker: -1 means the map was null, while 0
            // means an empty map.
            int size = parcel.readInt();
            HashMap<String, Integer> prices;
            if (size < 0) {
                prices = null;
            } else {
                if (size < 0) {
                    throw new ParcelerRuntimeException("Expected size must be non-negative");
                }
                // The initial capacity lets the map hold size entries without resizing at load
                // factor 0.75. Size 2 gives 3, size 6 gives (int)(6 / 0.75 + 1) = 9, and very
                // large sizes are capped at Integer.MAX_VALUE.
                prices = new HashMap<String, Integer>(size < 3 ? size + 1 : size < 1073741824 ? (int) ((float) size / (float) 0.75 + 1.0F) : Integer.MAX_VALUE);
                for (int i = 0; i < size; i++) {
                    String key = parcel.readString();
                    Integer value;
                    if (parcel.readInt() < 0) {
                        value = null;
                    } else {
                        value = parcel.readInt();
                    }
                    prices.put(key, value);
                }
            }
            point.prices = prices;
            // Registers the finished point under the writer's id, so later references in the same
            // pass resolve to it.
            identityMap.put(id, point);
            return point;
        }
    }

    @Override
    public int describeContents() {
        // Returns 0 because the contents include no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(requestAnnounceStopPoint, parcel, flags, new IdentityCollection());
    }

    /**
     * If the point was already written in this pass, only its id goes out. Otherwise a new id and
     * then every field are written in the order read expects.
     */
    public static void write(RequestAnnounceStopPoint point, Parcel parcel, int flags, IdentityCollection identityMap) {
        int id = identityMap.getKey(point);
        if (id != -1) {
            parcel.writeInt(id);
        } else {
            // put assigns and returns a new id, which is written before the fields so that read
            // can register the object under it.
            parcel.writeInt(identityMap.put(point));
            if (point.drop == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(1);
                // After the non-null flag, the Boolean itself is written as 1 or 0.
                parcel.writeInt(point.drop ? 1 : 0);
            }
            parcel.writeString(point.date);
            if (point.pick == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(1);
                parcel.writeInt(point.pick ? 1 : 0);
            }
            if (point.rank == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(1);
                parcel.writeInt(point.rank);
            }
            if (point.pickupPointId == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(1);
                parcel.writeInt(point.pickupPointId);
            }
            if (point.cityId == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(1);
                parcel.writeInt(point.cityId);
            }
            parcel.writeString(point.time);
            if (point.prices == null) {
                parcel.writeInt(-1);
            } else {
                // Entries are written in the HashMap's iteration order. read puts them into a new
                // HashMap, so their order carries no meaning.
                parcel.writeInt(point.prices.size());
                for (Map.Entry<String, Integer> entry : point.prices.entrySet()) {
                    parcel.writeString(entry.getKey());
                    if (entry.getValue() == null) {
                        parcel.writeInt(-1);
                    } else {
                        parcel.writeInt(1);
                        parcel.writeInt(entry.getValue());
                    }
                }
            }
        }
    }

    @Override
    public RequestAnnounceStopPoint getParcel() {
        return requestAnnounceStopPoint;
    }
}
