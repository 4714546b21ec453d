/*
 * A trip stop that also carries an optional ride id, read from JSON or from a parcel.
 */
package com.torretra.android.model.api.velviVik;

import com.torretra.android.model.api.trip.ApiTripStop;

import org.parceler.Parcel;

import com.google.gson.annotations.SerializedName;

@Parcel
public class ApiVelviVikStop extends ApiTripStop {
    @SerializedName("rideId")
    Integer rideId;
    
    /**
     * Unboxes rideId and reports -1 when it was never set.
     */
    public int getRideId() {
        return rideId == null ? -1 : rideId;
    }
}
