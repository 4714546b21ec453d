/*
 * Wraps an ApiUserWarningMessage so Android can pass it in a Parcel. write and read mirror each
 * other: each starts with an identity number from Parceler's IdentityCollection, then handles the
 * fields in the fixed order dateInfo, details, seatInfo, rideInfo, so a change to one side must be
 * made on the other. An instance already seen in the same pass is written as just its number and
 * read back as the same object.
 */
package com.torretra.android.model.api.midelin;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class ApiUserWarningMessage$$Parcelable implements Parcelable, ParcelWrapper<ApiUserWarningMessage> {

    private ApiUserWarningMessage message;

    public ApiUserWarningMessage$$Parcelable(ApiUserWarningMessage message) {
        this.message = message;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(message, parcel, flags, new IdentityCollection());
    }

    public static void write(ApiUserWarningMessage message, Parcel parcel, int flags, IdentityCollection identityMap) {
        // getKey returns -1 for an instance not yet written; any other value means only the number
        // goes out and read returns the stored object for it.
        int identity = identityMap.getKey(message);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            parcel.writeInt(identityMap.put(message));
            parcel.writeString(message.dateInfo);
            ArrayList<String> details = message.details;
            // The size doubles as a null marker: -1 means null and 0 means an empty list, so read
            // can tell the two apart.
            if (details == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(details.size());
                for (String detail : message.details) {
                    parcel.writeString(detail);
                }
            }
            // A nullable Integer goes out as a flag then the value: -1 alone for null, or 1
            // followed by the int, so seat 4 becomes 1, 4.
            if (message.seatInfo == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(1);
                parcel.writeInt(message.seatInfo);
            }
            parcel.writeString(message.rideInfo);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<ApiUserWarningMessage$$Parcelable> CREATOR = new Parcelable.Creator<ApiUserWarningMessage$$Parcelable>() {
        @Override
        public ApiUserWarningMessage$$Parcelable createFromParcel(Parcel parcel) {
            return new ApiUserWarningMessage$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public ApiUserWarningMessage$$Parcelable[] newArray(int size) {
            return new ApiUserWarningMessage$$Parcelable[size];
        }
    };

    public static ApiUserWarningMessage read(Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel.readInt();
        if (identityMap.containsKey(identity)) {
            if (identityMap.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (ApiUserWarningMessage) identityMap.get(identity);
        }
        // The slot is reserved and filled before the fields are read; finding a number that is
        // still only reserved, as checked above, means a loop and aborts the read.
        int reservation = identityMap.reserve();
        ApiUserWarningMessage message = new ApiUserWarningMessage();
        identityMap.put(reservation, message);
        message.dateInfo = parcel.readString();
        int detailsSize = parcel.readInt();
        ArrayList<String> details;
        if (detailsSize < 0) {
            details = null;
        } else {
            details = new ArrayList<>(detailsSize);
            for (int i = 0; i < detailsSize; i++) {
                details.add(parcel.readString());
            }
        }
        message.details = details;
        // Reads the flag first and the value only when the flag is not negative, which matches the
        // two-int form from write.
        message.seatInfo = parcel.readInt() < 0 ? null : Integer.valueOf(parcel.readInt());
        message.rideInfo = parcel.readString();
        // Also stores the object under the number taken from the parcel, so later references to
        // that number resolve to it.
        identityMap.put(identity, message);
        return message;
    }

    @Override
    public ApiUserWarningMessage getParcel() {
        return message;
    }

}
