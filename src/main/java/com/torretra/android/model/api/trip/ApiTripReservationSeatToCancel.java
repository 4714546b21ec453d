/*
 * Gson-mapped seat option in a cancel response; its getters replace a null description or text
 * with "" and a null value with 0.
 */
package com.torretra.android.model.api.trip;

import com.torretra.android.model.api.base.AEBaseSerializer;

import org.parceler.Parcel;

import com.google.gson.annotations.SerializedName;

@Parcel
public class ApiTripReservationSeatToCancel extends AEBaseSerializer {

    @SerializedName("description")
    String description;
    @SerializedName("value")
    Integer value;
    @SerializedName("dropdownIndexText")
    String text;

    /**
     * Code that reads the field directly, as ApiTripReservationCancel.getMaximumSeats does, still
     * sees null.
     */
    public Integer getValue() {

        return value == null ? 0 : value;
    }

    public String getDescription() {

        return description == null ? "" : description;
    }

    public String getText() {

        return text == null ? "" : text;
    }
}
