/*
 * Describes one stop of an announced ride: its city, pickup point, date, time, pick and drop role,
 * rank and prices. It serves both as a Gson request body and as a Parcel payload. Callers assemble
 * it with the nested Builder, which starts with an empty price map, and read it back through the
 * getters. setPrices replaces the map afterwards.
 */
package com.torretra.android.model.requests;

import com.torretra.android.model.api.trip.ApiTripStopInfoTimeSlot;

import java.util.HashMap;

import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

@Parcel
public class RequestAnnounceStopPoint {
    /**
     * All fields are boxed, so unset values stay null; the Parcel wrapper flags each null.
     */
    @SerializedName("cityId")
    Integer cityId;
    @SerializedName("pickupPointId")
    Integer pickupPointId;
    @SerializedName("date")
    String date;
    @SerializedName("time")
    String time;
    @SerializedName("pick")
    Boolean pick;
    @SerializedName("drop")
    Boolean drop;
    @SerializedName("rank")
    Integer rank;
    @SerializedName("prices")
    HashMap<String, Integer> prices;

    public Integer getCityId() {
        return cityId;
    }

    public String getDate() {
        return date;
    }

    public Boolean getDrop() {
        return drop;
    }

    public Boolean getPick() {
        return pick;
    }

    public Integer getPickupPointId() {
        return pickupPointId;
    }

    public Integer getRank() {
        return rank;
    }

    public String getTime() {
        return time;
    }

    public void setPrices(HashMap<String, Integer> prices) {
        this.prices = prices;
    }

    /**
     * Each setter changes the one shared instance and returns this for chaining. build returns
     * that same instance, so using the Builder after build alters a request already handed out.
     */
    public static class Builder {
        RequestAnnounceStopPoint data;

        public Builder() {
            data = new RequestAnnounceStopPoint();
            data.prices = new HashMap<>();
        }

        public Builder setCityId(Integer cityId) {
            data.cityId = cityId;
            return this;
        }

        public Builder setPickupId(Integer pickupId) {
            data.pickupPointId = pickupId;
            return this;
        }

        /**
         * Both flags are stored independently, so a stop can be a pick, a drop, both or neither.
         */
        public Builder setStopType(boolean isPick, boolean isDrop) {
            data.pick = isPick;
            data.drop = isDrop;
            return this;
        }

        /**
         * A null timeslot leaves date and time unchanged (null on a fresh builder), but rank is
         * still set.
         */
        public Builder setTripStopInfo(Integer rank, ApiTripStopInfoTimeSlot selectedTimeslot) {
            if (selectedTimeslot != null) {
                data.date = selectedTimeslot.getDate();
                data.time = selectedTimeslot.getTime();
            }
            data.rank = rank;
            return this;
        }

        public RequestAnnounceStopPoint build() {
            return data;
        }
    }
}
