/*
 * Writes an ApiEvaluationTripReservation into an Android Parcel, including the fields it inherits
 * from ApiEvaluationTrip, and rebuilds it. CREATOR and writeToParcel each begin with a new
 * IdentityCollection and call the static write and read. The evaluation info and the driver go
 * through their own wrappers with that same map, so an object reached twice in one parcel is
 * written once and read back as one shared instance. read must take values in the order write
 * produces them: total, reservationId, evaluation info, destination, driver, departure, rideId and
 * then the date text.
 */
package com.torretra.android.model.api.trip;

import android.os.Parcel;
import android.os.Parcelable;

import com.torretra.android.model.api.evaluation.EvaluationInfoReservation$$Parcelable;

import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;
import org.parceler.IdentityCollection;

/**
 * Parcel wrapper for class ApiEvaluationTripReservation.
 * @see org.parceler.Parcel
 */
public class ApiEvaluationTripReservation$$Parcelable
    implements Parcelable, ParcelWrapper<ApiEvaluationTripReservation>
{

    private ApiEvaluationTripReservation apiEvaluationTripReservation$$0;
    public final static Parcelable.Creator<ApiEvaluationTripReservation$$Parcelable> CREATOR = new Creator<ApiEvaluationTripReservation$$Parcelable>() {


        @Override
        public ApiEvaluationTripReservation$$Parcelable createFromParcel(Parcel parcel) {
            return new ApiEvaluationTripReservation$$Parcelable(ApiEvaluationTripReservation$$Parcelable.read(parcel, new IdentityCollection()));
        }

        @Override
        public ApiEvaluationTripReservation$$Parcelable[] newArray(int size) {
            return new ApiEvaluationTripReservation$$Parcelable[size] ;
        }

    }
    ;

    public ApiEvaluationTripReservation$$Parcelable(ApiEvaluationTripReservation apiEvaluationTripReservation$$2) {
        apiEvaluationTripReservation$$0 = apiEvaluationTripReservation$$2;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel$$0, int flags) {
        write(apiEvaluationTripReservation$$0, parcel$$0, flags, new IdentityCollection());
    }

    public static void write(ApiEvaluationTripReservation apiEvaluationTripReservation$$1, Parcel parcel$$1, int flags$$0, IdentityCollection identityMap$$0) {
        // -1 means this reservation hasn't been written in this parcel yet. Any other key is
        // emitted alone as a reference to the earlier copy.
        int identity$$0 = identityMap$$0 .getKey(apiEvaluationTripReservation$$1);
        if (identity$$0 != -1) {
            parcel$$1 .writeInt(identity$$0);
        } else {
            identity$$0 = identityMap$$0 .put(apiEvaluationTripReservation$$1);
            parcel$$1 .writeInt(identity$$0);
            // Each nullable Integer is a marker plus a value. A total of 3 writes 1 and then 3; a
            // null total writes only -1, and read, seeing the negative marker, reads no value.
            if (apiEvaluationTripReservation$$1 .total == null) {
                parcel$$1 .writeInt(-1);
            } else {
                parcel$$1 .writeInt(1);
                parcel$$1 .writeInt(apiEvaluationTripReservation$$1 .total);
            }
            if (apiEvaluationTripReservation$$1 .reservationId == null) {
                parcel$$1 .writeInt(-1);
            } else {
                parcel$$1 .writeInt(1);
                parcel$$1 .writeInt(apiEvaluationTripReservation$$1 .reservationId);
            }
            // Nested objects get the shared map, so a driver that is referenced elsewhere in the
            // same parcel is written as its key only.
            EvaluationInfoReservation$$Parcelable.write(apiEvaluationTripReservation$$1 .aeReservationEvaluationInfo, parcel$$1, flags$$0, identityMap$$0);
            parcel$$1 .writeString(apiEvaluationTripReservation$$1 .destinationShortName);
            ApiEvaluationDriver$$Parcelable.write(apiEvaluationTripReservation$$1 .driver, parcel$$1, flags$$0, identityMap$$0);
            parcel$$1 .writeString(apiEvaluationTripReservation$$1 .departureShortName);
            if (apiEvaluationTripReservation$$1 .rideId == null) {
                parcel$$1 .writeInt(-1);
            } else {
                parcel$$1 .writeInt(1);
                parcel$$1 .writeInt(apiEvaluationTripReservation$$1 .rideId);
            }
            parcel$$1 .writeString(apiEvaluationTripReservation$$1 .datetimeFormatted);
        }
    }

    public static ApiEvaluationTripReservation read(Parcel parcel$$2, IdentityCollection identityMap$$1) {
        int identity$$1 = parcel$$2 .readInt();
        // A key that is found but still reserved means that object is still being read, so this
        // reference would form a loop. The code throws instead of returning a half-built object.
        if (identityMap$$1 .containsKey(identity$$1)) {
            if (identityMap$$1 .isReserved(identity$$1)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return ((ApiEvaluationTripReservation) identityMap$$1 .get(identity$$1));
        }
        // The empty instance is registered before the nested reads run, then stored again under
        // the parcel's key once it is complete.
        int identity$$2 = identityMap$$1 .reserve();
        ApiEvaluationTripReservation apiEvaluationTripReservation$$3 = new ApiEvaluationTripReservation();
        identityMap$$1 .put(identity$$2, apiEvaluationTripReservation$$3);
        int int$$0 = parcel$$2 .readInt();
        // The marker comes first, and the value is read only when the marker is non-negative,
        // matching write.
        apiEvaluationTripReservation$$3 .total = ((int$$0)<0 ? null : ((int) parcel$$2 .readInt()));
        int int$$1 = parcel$$2 .readInt();
        apiEvaluationTripReservation$$3 .reservationId = ((int$$1)<0 ? null : ((int) parcel$$2 .readInt()));
        apiEvaluationTripReservation$$3 .aeReservationEvaluationInfo = EvaluationInfoReservation$$Parcelable.read(parcel$$2, identityMap$$1);
        apiEvaluationTripReservation$$3 .destinationShortName = parcel$$2 .readString();
        apiEvaluationTripReservation$$3 .driver = ApiEvaluationDriver$$Parcelable.read(parcel$$2, identityMap$$1);
        apiEvaluationTripReservation$$3 .departureShortName = parcel$$2 .readString();
        int int$$2 = parcel$$2 .readInt();
        apiEvaluationTripReservation$$3 .rideId = ((int$$2)<0 ? null : ((int) parcel$$2 .readInt()));
        apiEvaluationTripReservation$$3 .datetimeFormatted = parcel$$2 .readString();
        identityMap$$1 .put(identity$$1, apiEvaluationTripReservation$$3);
        return apiEvaluationTripReservation$$3;
    }

    @Override
    public ApiEvaluationTripReservation getParcel() {
        return apiEvaluationTripReservation$$0;
    }

}
