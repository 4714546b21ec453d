/*
 * Writes an ApiVelviVikStop into a Parcel and rebuilds it, with write and read mirroring each
 * other field by field. Fields of the ApiTripStop superclass are reached through static FG getter
 * and FS setter methods on ApiTripStop$$PackageHelper. Nested objects go to their own wrappers:
 * the pickup point and city wrappers share the IdentityCollection, while passengers go through
 * ApiPassengersParceler without it. Nullable Integer and Boolean fields write -1 for null, or 1
 * followed by the value; strings are written directly. Any field added or moved must change on
 * both sides, or every later field is read from the wrong position.
 */
package com.torretra.android.model.api.velviVik;

import android.os.Parcel;
import android.os.Parcelable;

import com.torretra.android.model.api.announce.ApiAnnounceCity$$Parcelable;
import com.torretra.android.model.api.general.passengers.ApiPassengersParceler;
import com.torretra.android.model.api.search.ApiSearchPickupPoint$$Parcelable;
import com.torretra.android.model.api.trip.ApiTripStop$$PackageHelper;

import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;
import org.parceler.IdentityCollection;

/**
 * Parcelable wrapper for ApiVelviVikStop. It writes this class's rideId first, then the
 * ApiTripStop fields through ApiTripStop$$PackageHelper accessors.
 */
public class ApiVelviVikStop$$Parcelable
        implements Parcelable, ParcelWrapper<com.torretra.android.model.api.velviVik.ApiVelviVikStop> {

    /**
     * The wrapped stop that getParcel returns.
     */
    private ApiVelviVikStop apiVelviVikStop;

    public ApiVelviVikStop$$Parcelable(
            ApiVelviVikStop apiVelviVikStop) {
        this.apiVelviVikStop = apiVelviVikStop;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(apiVelviVikStop, parcel, flags, new IdentityCollection());
    }

    public static void write(
            ApiVelviVikStop apiVelviVikStop, Parcel parcel, int flags,
            IdentityCollection context) {
        // -1 means the stop has not been written in this pass; any other value is its earlier id,
        // and only that id goes into the parcel.
        int identity = context.getKey(apiVelviVikStop);
        if (identity != -1) {
            // already written: only its id is stored
            parcel.writeInt(identity);
        } else {
            identity = context.put(apiVelviVikStop);
            parcel.writeInt(identity);
            // The null marker is separate from the value, so a real value of -1 survives: rideId
            // 42 writes 1 then 42, -1 writes 1 then -1, and null writes only -1.
            if (apiVelviVikStop.rideId == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(1);
                parcel.writeInt(apiVelviVikStop.rideId);
            }
            // Strings go in without a marker, since Parcel's string methods carry null themselves.
            parcel.writeString(ApiTripStop$$PackageHelper.accessApiTripStop$FG$date(apiVelviVikStop));
            // The drop flag takes one int when null and two when set, the same layout as every
            // nullable Boolean here.
            if (ApiTripStop$$PackageHelper.accessApiTripStop$FG$drop(apiVelviVikStop) == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(1);
                parcel.writeInt(ApiTripStop$$PackageHelper.accessApiTripStop$FG$drop(apiVelviVikStop) ? 1 : 0);
            }
            // The pickup point shares this context, so its ids are numbered in the same sequence
            // as the stop's own.
            ApiSearchPickupPoint$$Parcelable.write(ApiTripStop$$PackageHelper.accessApiTripStop$FG$pickupPoint(apiVelviVikStop), parcel, flags, context);
            // Passengers get a new converter and no IdentityCollection, so they sit outside this
            // pass's id numbering.
            new ApiPassengersParceler().toParcel(ApiTripStop$$PackageHelper.accessApiTripStop$FG$passengers(apiVelviVikStop), parcel);
            // The city is written right after passengers, and read expects it in the same place.
            ApiAnnounceCity$$Parcelable.write(ApiTripStop$$PackageHelper.accessApiTripStop$FG$city(apiVelviVikStop), parcel, flags, context);
            // cityId, isDeletable, pick, rank, id and rideStopId each use the marker-then-value
            // layout.
            if (ApiTripStop$$PackageHelper.accessApiTripStop$FG$cityId(apiVelviVikStop) == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(1);
                parcel.writeInt(ApiTripStop$$PackageHelper.accessApiTripStop$FG$cityId(apiVelviVikStop));
            }
            if (ApiTripStop$$PackageHelper.accessApiTripStop$FG$isDeletable(apiVelviVikStop) == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(1);
                parcel.writeInt(ApiTripStop$$PackageHelper.accessApiTripStop$FG$isDeletable(apiVelviVikStop) ? 1 : 0);
            }
            if (ApiTripStop$$PackageHelper.accessApiTripStop$FG$pick(apiVelviVikStop) == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(1);
                parcel.writeInt(ApiTripStop$$PackageHelper.accessApiTripStop$FG$pick(apiVelviVikStop) ? 1 : 0);
            }
            // timeWithShortName and time are plain strings placed between the marker-coded fields.
            parcel.writeString(ApiTripStop$$PackageHelper.accessApiTripStop$FG$timeWithShortName(apiVelviVikStop));
            if (ApiTripStop$$PackageHelper.accessApiTripStop$FG$rank(apiVelviVikStop) == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(1);
                parcel.writeInt(ApiTripStop$$PackageHelper.accessApiTripStop$FG$rank(apiVelviVikStop));
            }
            if (ApiTripStop$$PackageHelper.accessApiTripStop$FG$id(apiVelviVikStop) == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(1);
                parcel.writeInt(ApiTripStop$$PackageHelper.accessApiTripStop$FG$id(apiVelviVikStop));
            }
            parcel.writeString(ApiTripStop$$PackageHelper.accessApiTripStop$FG$time(apiVelviVikStop));
            // rideStopId is the last field of the record; read finishes on the same field, so the
            // next record starts cleanly after it.
            if (ApiTripStop$$PackageHelper.accessApiTripStop$FG$rideStopId(apiVelviVikStop) == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(1);
                parcel.writeInt(ApiTripStop$$PackageHelper.accessApiTripStop$FG$rideStopId(apiVelviVikStop));
            }
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<ApiVelviVikStop$$Parcelable> CREATOR = new Parcelable.Creator<ApiVelviVikStop$$Parcelable>() {
        @Override
        public ApiVelviVikStop$$Parcelable createFromParcel(Parcel parcel) {
            // A fresh collection here pairs with the one writeToParcel creates, giving each
            // top-level parcel its own id scope.
            return new ApiVelviVikStop$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public ApiVelviVikStop$$Parcelable[] newArray(int size) {
            return new ApiVelviVikStop$$Parcelable[size];
        }
    };

    public static ApiVelviVikStop read(Parcel parcel, IdentityCollection context) {
        int identity = parcel.readInt();
        // A known id means this stop was already read in this parcel; a still-reserved id means it
        // is still being built, and that case throws.
        if (context.containsKey(identity)) {
            if (context.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            } else {
                return (ApiVelviVikStop) context.get(identity);
            }
        } else {
            // reserve an id while the instance is being built
            int assignedId = context.reserve();
            ApiVelviVikStop apiVelviVikStop;
            apiVelviVikStop = new ApiVelviVikStop();
            // The stop is registered under the reserved id before its fields are read, and under
            // the parcel's id once every field is set.
            context.put(assignedId, apiVelviVikStop);
            // The marker is read before the value; for example, the ints 1 and 42 give rideId 42,
            // while -1 gives null and leaves the next int for the date.
            apiVelviVikStop.rideId = parcel.readInt() < 0
                    ? null
                    : parcel.readInt();
            // The date must be read right after rideId, because write put it there.
            ApiTripStop$$PackageHelper.accessApiTripStop$FS$date(apiVelviVikStop, parcel.readString());
            ApiTripStop$$PackageHelper.accessApiTripStop$FS$drop(apiVelviVikStop, parcel.readInt() < 0
                    ? null
                    : parcel.readInt() == 1);
            // The pickup point is read between drop and passengers with the shared context,
            // mirroring its position on the write side.
            ApiTripStop$$PackageHelper.accessApiTripStop$FS$pickupPoint(apiVelviVikStop, ApiSearchPickupPoint$$Parcelable.read(parcel, context));
            // A new converter reads back the passengers block that toParcel wrote at this spot.
            ApiTripStop$$PackageHelper.accessApiTripStop$FS$passengers(apiVelviVikStop, new ApiPassengersParceler().fromParcel(parcel));
            ApiTripStop$$PackageHelper.accessApiTripStop$FS$city(apiVelviVikStop, ApiAnnounceCity$$Parcelable.read(parcel, context));
            // For each marker-coded field, a negative marker gives null and otherwise the value
            // int that follows.
            ApiTripStop$$PackageHelper.accessApiTripStop$FS$cityId(apiVelviVikStop, parcel.readInt() < 0
                    ? null
                    : parcel.readInt());
            ApiTripStop$$PackageHelper.accessApiTripStop$FS$isDeletable(apiVelviVikStop, parcel.readInt() < 0
                    ? null
                    : parcel.readInt() == 1);
            ApiTripStop$$PackageHelper.accessApiTripStop$FS$pick(apiVelviVikStop, parcel.readInt() < 0
                    ? null
                    : parcel.readInt() == 1);
            ApiTripStop$$PackageHelper.accessApiTripStop$FS$timeWithShortName(apiVelviVikStop, parcel.readString());
            ApiTripStop$$PackageHelper.accessApiTripStop$FS$rank(apiVelviVikStop, parcel.readInt() < 0
                    ? null
                    : parcel.readInt());
            ApiTripStop$$PackageHelper.accessApiTripStop$FS$id(apiVelviVikStop, parcel.readInt() < 0
                    ? null
                    : parcel.readInt());
            ApiTripStop$$PackageHelper.accessApiTripStop$FS$time(apiVelviVikStop, parcel.readString());
            // rideStopId is the final read, matching the last write.
            ApiTripStop$$PackageHelper.accessApiTripStop$FS$rideStopId(apiVelviVikStop, parcel.readInt() < 0
                    ? null
                    : parcel.readInt());
            // Later back-references in the same parcel resolve to this stop.
            context.put(identity, apiVelviVikStop);
            return apiVelviVikStop;
        }
    }

    @Override
    public com.torretra.android.model.api.velviVik.ApiVelviVikStop getParcel() {
        return apiVelviVikStop;
    }
}
