/*
 * Holds one trip that is either a reservation or a ride, chosen by its type string. The
 * JsonElement constructor reads id and type, then uses a Gson set to the API's date pattern to
 * parse the attributes object into whichever field type names. Every failure is swallowed and
 * leaves fields null. The getters expose only the field that matches type, and the Parcel wrapper
 * carries all four fields, so this still holds after a round trip.
 */
package com.torretra.android.model.api.trip;

import com.torretra.android.model.api.base.AEBaseSerializer;

import org.parceler.Parcel;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

@Parcel
public class ApiBaseTrip extends AEBaseSerializer {


    private static final String TYPE_RESERVATION = "Reservation";
    private static final String TYPE_RIDE = "Ride";


    ApiTripReservation reservation;
    ApiTripRide ride;

    Integer id;
    String type;

    /**
     * Returns null when the object is null, the key is missing or the value can't be read as an
     * int, because the resulting exception is caught.
     */
    private Integer getJsonInteger(String key, JsonObject jsonObject) {
        Integer value = null;
        try {
            value = jsonObject.get(key).getAsInt();
        } catch (Exception ignore) {}
        return value;
    }

    private String getJsonString(String key, JsonObject jsonObject) {
        String value = null;
        try {
            value = jsonObject.get(key).getAsString();
        } catch (Exception ignore) {}
        return value;
    }


    public ApiBaseTrip() { }

    public Integer getId() {
        return id;
    }


    public ApiTripReservation getReservation() {
        return TYPE_RESERVATION.equals(type) ? reservation : null;
    }

    public ApiTripRide getRide() {
        return TYPE_RIDE.equals(type) ? ride : null;
    }

    public ApiBaseTrip(JsonElement json) {
        JsonObject jsonObject = null;
        try {
            jsonObject = json.getAsJsonObject();
        } catch (Exception ignore) {

        }

        id = getJsonInteger("id", jsonObject);
        type = getJsonString("type", jsonObject);

        reservation = null;
        ride = null;

        // Without a type nothing is parsed, and both getters return null.
        if (type != null) {


            try{
                // The attributes are parsed with the API's date format
                GsonBuilder builder = new GsonBuilder();
                builder.serializeNulls();
                builder.setDateFormat("yyyy'-'MM'-'dd'T'HH':'mm':'ss");
                Gson gson = builder.create();

                // A non-object attributes value makes this cast throw, which is swallowed and
                // leaves both fields null.
                JsonObject jsonAttrs = (JsonObject) jsonObject.get("attributes");


                switch (type) {
                    case TYPE_RESERVATION:
                        reservation = gson.fromJson(jsonAttrs, ApiTripReservation.class);
                        break;

                    case TYPE_RIDE:
                        ride = gson.fromJson(jsonAttrs, ApiTripRide.class);
                        break;


                }
            } catch (Exception ignore) {}





        }


    }

}
