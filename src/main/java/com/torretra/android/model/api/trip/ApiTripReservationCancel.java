/*
 * Gson-mapped model of a reservation-cancel response whose data sits in a nested Attributes
 * object. Its getters turn missing values into defaults such as false, 1 or an empty list. Every
 * getter dereferences attributes, so it must be non-null before any of them is called.
 */
package com.torretra.android.model.api.trip;

import com.torretra.android.model.api.base.AEBaseSerializer;

import java.util.ArrayList;

import org.parceler.Parcel;

import com.google.gson.annotations.SerializedName;

@Parcel
public class ApiTripReservationCancel extends AEBaseSerializer {

    @SerializedName("attributes")
    Attributes                      attributes;

    public String getCpsRefundInfo() {
        return attributes.cpsRefundInfo;
    }

    @Parcel
    public static class Attributes {

        @SerializedName("CPSRefundInfo")
        String                          cpsRefundInfo;
        @SerializedName("isCancellable")
        Boolean                         isCancellable;
        @SerializedName("seatsToCancel")
        ArrayList<ApiTripReservationSeatToCancel> seatsToCancel;

    }

    /**
     * Returns the largest non-null seat value, but never less than 1. Values 3, null and 5 give 5;
     * a null or empty list, or values that are all at most 1, give 1.
     */
    public Integer getMaximumSeats() {

        Integer max = 1;

        if(attributes.seatsToCancel != null) {
            for(int i = 0; i < attributes.seatsToCancel.size(); i++){

                Integer value = attributes.seatsToCancel.get(i).value;

                if(value != null && value > max) {
                    max = value;
                }
            }
        }

        return max;
    }

    /**
     * One entry per seat in list order, with a null text becoming ""; a null list gives an empty
     * array.
     */
    public String[] getSeatsDisplayedValues() {

        if(attributes.seatsToCancel == null) { return new String[0]; }

        String[] values = new String[attributes.seatsToCancel.size()];

        for(int i = 0; i < attributes.seatsToCancel.size(); i++){
            values[i] = attributes.seatsToCancel.get(i).getText();
        }

        return values;
    }

    public Boolean getIsCancellable() {

        // A null flag counts as not cancellable.
        return attributes.isCancellable != null && attributes.isCancellable;
    }

    public ArrayList<ApiTripReservationSeatToCancel> getSeatsToCancel() {

        // Returns the stored list itself when present, so changes to it alter this model.
        // Otherwise it returns a new empty list that is not stored.
        return attributes.seatsToCancel == null ? new ArrayList<ApiTripReservationSeatToCancel>() : attributes.seatsToCancel;
    }
}
