/*
 * Flattens an ApiVelviVik into a Parcel and rebuilds it from one. The record is the identity int,
 * then the stops list, then the inherited messages list. Each list is a count, or -1 for null,
 * followed by every element written by that element type's own wrapper. The same
 * IdentityCollection is passed down to the stop and message wrappers, so an object reached twice
 * in one pass is written once, later only as its id, and comes back as the same instance.
 * writeToParcel and CREATOR each start a new collection, so one top-level parcel forms one
 * identity scope.
 */
package com.torretra.android.model.api.velviVik;

import android.os.Parcel;
import android.os.Parcelable;

import com.torretra.android.model.api.midelin.ApiUserWarningMessage;
import com.torretra.android.model.api.midelin.ApiUserWarningMessage$$Parcelable;

import java.util.ArrayList;

import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;
import org.parceler.IdentityCollection;

/**
 * Parcelable wrapper for ApiVelviVik. Field order on the write side must exactly match the
 * read side, because nothing in the parcel names the fields.
 */
public class ApiVelviVik$$Parcelable
        implements Parcelable, ParcelWrapper<com.torretra.android.model.api.velviVik.ApiVelviVik> {

    /**
     * The wrapped model; getParcel hands it back after CREATOR has rebuilt it.
     */
    private ApiVelviVik apiVelviVik;

    public ApiVelviVik$$Parcelable(ApiVelviVik apiVelviVik) {
        this.apiVelviVik = apiVelviVik;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(apiVelviVik, parcel, flags, new IdentityCollection());
    }

    public static void write(ApiVelviVik apiVelviVik, Parcel parcel, int flags,
            IdentityCollection context) {
        // -1 means this object is new to this pass; any other value is the id it was given
        // earlier, and only that id is written.
        int identity = context.getKey(apiVelviVik);
        if (identity != -1) {
            // already written: only its id is stored
            parcel.writeInt(identity);
        } else {
            identity = context.put(apiVelviVik);
            parcel.writeInt(identity);
            ArrayList<ApiVelviVikStop> stops = apiVelviVik.stops;
            // A null list writes -1 and an empty list writes 0, so read can restore null and empty
            // as different values.
            if (stops == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(stops.size());
                for (ApiVelviVikStop apiVelviVikStop : apiVelviVik.stops) {
                    // The shared context lets the stop wrapper write a stop that appeared earlier
                    // in this pass as just its id.
                    ApiVelviVikStop$$Parcelable.write(apiVelviVikStop, parcel, flags,
                            context);
                }
            }
            // messages is inherited from ApiMideLin and is written after this class's own
            // stops. read follows the same order.
            ArrayList<ApiUserWarningMessage> messages = apiVelviVik.messages;
            if (messages == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(messages.size());
                for (ApiUserWarningMessage apiUserWarningMessage : apiVelviVik.messages) {
                    // Messages use the same count-then-elements layout and the same shared context
                    // as stops.
                    ApiUserWarningMessage$$Parcelable.write(apiUserWarningMessage, parcel, flags,
                            context);
                }
            }
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<ApiVelviVik$$Parcelable> CREATOR = new Parcelable.Creator<ApiVelviVik$$Parcelable>() {
        @Override
        public ApiVelviVik$$Parcelable createFromParcel(Parcel parcel) {
            // A fresh collection here matches the fresh one that writeToParcel creates on the
            // write side.
            return new ApiVelviVik$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public ApiVelviVik$$Parcelable[] newArray(int size) {
            return new ApiVelviVik$$Parcelable[size];
        }
    };

    public static ApiVelviVik read(Parcel parcel, IdentityCollection context) {
        int identity = parcel.readInt();
        // A known id is a back-reference; it is returned only once the instance is fully built,
        // and a still-reserved id throws.
        if (context.containsKey(identity)) {
            if (context.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            } else {
                return (ApiVelviVik) context.get(identity);
            }
        } else {
            // reserve an id while the instance is being built
            int assignedId = context.reserve();
            ApiVelviVik apiVelviVik;
            apiVelviVik = new ApiVelviVik();
            // The new object is registered under the reserved id before its lists are read, and
            // under the parcel's id only after both lists are in place.
            context.put(assignedId, apiVelviVik);
            // A negative count is the null marker from write; for example, -1 leaves stops null,
            // while 0 gives an empty list.
            int stopCount = parcel.readInt();
            ArrayList<ApiVelviVikStop> stops;
            if (stopCount < 0) {
                stops = null;
            } else {
                // The count only presizes the list; the elements are then appended one at a time
                // in the order they were written.
                stops = new ArrayList<ApiVelviVikStop>(
                        stopCount);
                for (int i = 0; i < stopCount; i++) {
                    ApiVelviVikStop apiVelviVikStop;
                    // The shared context is passed down, so a stop that was written as a
                    // back-reference comes back as the already rebuilt instance.
                    apiVelviVikStop = ApiVelviVikStop$$Parcelable.read(parcel,
                            context);
                    stops.add(apiVelviVikStop);
                }
            }
            apiVelviVik.stops = stops;
            // Messages must be read right after stops, because write put them there and nothing in
            // the parcel marks where one list ends.
            int messageCount = parcel.readInt();
            ArrayList<ApiUserWarningMessage> messages;
            if (messageCount < 0) {
                messages = null;
            } else {
                messages = new ArrayList<ApiUserWarningMessage>(
                        messageCount);
                for (int i = 0; i < messageCount; i++) {
                    ApiUserWarningMessage apiUserWarningMessage;
                    apiUserWarningMessage = ApiUserWarningMessage$$Parcelable.read(parcel,
                            context);
                    messages.add(apiUserWarningMessage);
                }
            }
            apiVelviVik.messages = messages;
            // From here on, later back-references in the same parcel resolve to this object.
            context.put(identity, apiVelviVik);
            return apiVelviVik;
        }
    }

    @Override
    public com.torretra.android.model.api.velviVik.ApiVelviVik getParcel() {
        return apiVelviVik;
    }
}
