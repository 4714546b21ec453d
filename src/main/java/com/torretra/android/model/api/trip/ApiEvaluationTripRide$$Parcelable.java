/*
 * Carries an ApiEvaluationTripRide through an Android Parcel, together with its inherited
 * evaluation trip fields and its list of stops. CREATOR and writeToParcel start a new
 * IdentityCollection for each top-level operation and call the static write and read. These pass
 * the map on to the evaluation info, stop and driver wrappers, so shared objects are written once
 * and restored as single instances. The field order in read must mirror write; inserting or
 * reordering a field on one side shifts every later value.
 */
package com.torretra.android.model.api.trip;

import android.os.Parcel;
import android.os.Parcelable;

import com.torretra.android.model.api.evaluation.EvaluationInfoRide$$Parcelable;

import java.util.ArrayList;

import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;
import org.parceler.IdentityCollection;

/**
 * Parcel wrapper for class ApiEvaluationTripRide.
 * @see org.parceler.Parcel
 */
public class ApiEvaluationTripRide$$Parcelable
    implements Parcelable, ParcelWrapper<ApiEvaluationTripRide>
{

    private ApiEvaluationTripRide apiEvaluationTripRide$$0;
    public final static Parcelable.Creator<ApiEvaluationTripRide$$Parcelable> CREATOR = new Creator<ApiEvaluationTripRide$$Parcelable>() {


        @Override
        public ApiEvaluationTripRide$$Parcelable createFromParcel(Parcel parcel) {
            return new ApiEvaluationTripRide$$Parcelable(ApiEvaluationTripRide$$Parcelable.read(parcel, new IdentityCollection()));
        }

        @Override
        public ApiEvaluationTripRide$$Parcelable[] newArray(int size) {
            return new ApiEvaluationTripRide$$Parcelable[size] ;
        }

    }
    ;

    public ApiEvaluationTripRide$$Parcelable(ApiEvaluationTripRide apiEvaluationTripRide$$2) {
        apiEvaluationTripRide$$0 = apiEvaluationTripRide$$2;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel$$0, int flags) {
        write(apiEvaluationTripRide$$0, parcel$$0, flags, new IdentityCollection());
    }

    public static void write(ApiEvaluationTripRide apiEvaluationTripRide$$1, Parcel parcel$$1, int flags$$0, IdentityCollection identityMap$$0) {
        // A key other than -1 means this ride was already written in this parcel, so only the key
        // is written.
        int identity$$0 = identityMap$$0 .getKey(apiEvaluationTripRide$$1);
        if (identity$$0 != -1) {
            parcel$$1 .writeInt(identity$$0);
        } else {
            identity$$0 = identityMap$$0 .put(apiEvaluationTripRide$$1);
            parcel$$1 .writeInt(identity$$0);
            // passengerCount is optional: null writes -1, and 4 writes 1 and then 4.
            if (apiEvaluationTripRide$$1 .passengerCount == null) {
                parcel$$1 .writeInt(-1);
            } else {
                parcel$$1 .writeInt(1);
                parcel$$1 .writeInt(apiEvaluationTripRide$$1 .passengerCount);
            }
            parcel$$1 .writeString(apiEvaluationTripRide$$1 .name);
            EvaluationInfoRide$$Parcelable.write(apiEvaluationTripRide$$1 .evaluationInfo, parcel$$1, flags$$0, identityMap$$0);
            // The stop list is length-prefixed, with -1 for a null list. Two stops write 2
            // followed by each stop's own encoding, and an empty list writes just 0.
            if (apiEvaluationTripRide$$1 .stops == null) {
                parcel$$1 .writeInt(-1);
            } else {
                parcel$$1 .writeInt(apiEvaluationTripRide$$1 .stops.size());
                for (ApiTripStop apiTripStop$$1 : apiEvaluationTripRide$$1 .stops) {
                    ApiTripStop$$Parcelable.write(apiTripStop$$1, parcel$$1, flags$$0, identityMap$$0);
                }
            }
            // userId is a primitive int, so it is written bare with no presence marker.
            parcel$$1 .writeInt(apiEvaluationTripRide$$1 .userId);
            parcel$$1 .writeString(apiEvaluationTripRide$$1 .destinationShortName);
            ApiEvaluationDriver$$Parcelable.write(apiEvaluationTripRide$$1 .driver, parcel$$1, flags$$0, identityMap$$0);
            parcel$$1 .writeString(apiEvaluationTripRide$$1 .departureShortName);
            if (apiEvaluationTripRide$$1 .rideId == null) {
                parcel$$1 .writeInt(-1);
            } else {
                parcel$$1 .writeInt(1);
                parcel$$1 .writeInt(apiEvaluationTripRide$$1 .rideId);
            }
            parcel$$1 .writeString(apiEvaluationTripRide$$1 .datetimeFormatted);
        }
    }

    public static ApiEvaluationTripRide read(Parcel parcel$$2, IdentityCollection identityMap$$1) {
        int identity$$1 = parcel$$2 .readInt();
        // A known key that is still reserved points at an object whose read hasn't returned yet.
        // The reference is treated as a loop and rejected.
        if (identityMap$$1 .containsKey(identity$$1)) {
            if (identityMap$$1 .isReserved(identity$$1)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return ((ApiEvaluationTripRide) identityMap$$1 .get(identity$$1));
        }
        // The instance is put under a reserved key before the nested reads, and stored again under
        // the parcel's key once all fields are set.
        int identity$$2 = identityMap$$1 .reserve();
        ApiEvaluationTripRide apiEvaluationTripRide$$3 = new ApiEvaluationTripRide();
        identityMap$$1 .put(identity$$2, apiEvaluationTripRide$$3);
        int int$$0 = parcel$$2 .readInt();
        apiEvaluationTripRide$$3 .passengerCount = ((int$$0)<0 ? null : ((int) parcel$$2 .readInt()));
        apiEvaluationTripRide$$3 .name = parcel$$2 .readString();
        apiEvaluationTripRide$$3 .evaluationInfo = EvaluationInfoRide$$Parcelable.read(parcel$$2, identityMap$$1);
        int int$$1 = parcel$$2 .readInt();
        ArrayList<ApiTripStop> arrayList$$0;
        // A negative count restores null rather than an empty list, so null and empty stay
        // different across the round trip. Otherwise the ArrayList is presized to the count.
        if (int$$1 < 0) {
            arrayList$$0 = null;
        } else {
            arrayList$$0 = new ArrayList<ApiTripStop>(int$$1);
            for (int int$$2 = 0; int$$2 < int$$1; int$$2 ++) {
                ApiTripStop apiTripStop$$2;
                apiTripStop$$2 = ApiTripStop$$Parcelable.read(parcel$$2, identityMap$$1);
                arrayList$$0 .add(apiTripStop$$2);
            }
        }
        apiEvaluationTripRide$$3 .stops = arrayList$$0;
        // userId is read bare, mirroring write, with no marker before it.
        apiEvaluationTripRide$$3 .userId = parcel$$2 .readInt();
        apiEvaluationTripRide$$3 .destinationShortName = parcel$$2 .readString();
        apiEvaluationTripRide$$3 .driver = ApiEvaluationDriver$$Parcelable.read(parcel$$2, identityMap$$1);
        apiEvaluationTripRide$$3 .departureShortName = parcel$$2 .readString();
        int int$$3 = parcel$$2 .readInt();
        apiEvaluationTripRide$$3 .rideId = ((int$$3)<0 ? null : ((int) parcel$$2 .readInt()));
        apiEvaluationTripRide$$3 .datetimeFormatted = parcel$$2 .readString();
        identityMap$$1 .put(identity$$1, apiEvaluationTripRide$$3);
        return apiEvaluationTripRide$$3;
    }

    @Override
    public ApiEvaluationTripRide getParcel() {
        return apiEvaluationTripRide$$0;
    }

}
