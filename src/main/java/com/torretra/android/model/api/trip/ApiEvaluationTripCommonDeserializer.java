/*
 * Gson deserializer that turns a typed evaluation trip element into the ride or reservation
 * subclass by parsing only its attributes object. When the type is missing or unknown, it parses
 * the whole element as the base class.
 */
package com.torretra.android.model.api.trip;

import java.lang.reflect.Type;

import com.google.gson.Gson;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

public class ApiEvaluationTripCommonDeserializer implements JsonDeserializer<ApiEvaluationTrip> {

    @Override
    public ApiEvaluationTrip deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {

        // getAsJsonObject throws IllegalStateException for non-object input, and nothing here
        // catches it.
        JsonObject jsonObject = json.getAsJsonObject();

        // This is a plain Gson with no registered adapters, so the nested parses below don't
        // re-enter this deserializer.
        Gson jsonDeserializer = new Gson();


        if (jsonObject.has("type") && jsonObject.has("attributes")) {

            JsonElement type = jsonObject.get("type");
            JsonElement attributes = jsonObject.get("attributes");

            String typeStr = type.getAsString();

            if (typeStr != null && typeStr.equals("Ride")) {
                return jsonDeserializer.fromJson(attributes, ApiEvaluationTripRide.class);
            }
            else if (typeStr != null && typeStr.equals("Reservation")){
                return jsonDeserializer.fromJson(attributes, ApiEvaluationTripReservation.class);
            }

        }

        // Anything without a known type is parsed as a plain evaluation trip
        return jsonDeserializer.fromJson(json, ApiEvaluationTrip.class);
    }
}
