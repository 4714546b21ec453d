/*
 * Chooses which trip class to build from an API payload. An envelope with type and attributes keys
 * is parsed from its attributes as ApiTripRide or ApiTripReservation, and any other payload is
 * parsed whole as a plain ApiTrip.
 */
package com.torretra.android.model.api.trip;

import java.lang.reflect.Type;

import com.google.gson.Gson;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

public class ApiTripCommonDeserializer implements JsonDeserializer {

  @Override
  public ApiTrip deserialize(
      final JsonElement json,
      final Type typeOfT,
      final JsonDeserializationContext context) {

    final JsonObject jsonObject = json.getAsJsonObject();
    // A fresh Gson does not use adapters registered on the caller's Gson, while field annotations
    // such as the CPSInfo JsonAdapter still apply.
    final Gson gson = new Gson();
    if (jsonObject.has("type") && jsonObject.has("attributes")) {
      final JsonElement typeElement = jsonObject.get("type");
      final JsonElement attributesElement = jsonObject.get("attributes");
      final String typeString = typeElement.getAsString();
      if (typeString != null && typeString.equals("Ride")) {
        return (ApiTrip) gson.fromJson(attributesElement, ApiTripRide.class);
      } else if (typeString != null && typeString.equals("Reservation")) {
        return (ApiTrip) gson.fromJson(attributesElement, ApiTripReservation.class);
      }
    }

    // Reached when either key is missing or type is neither Ride nor Reservation; the whole
    // object, envelope included, is then read as ApiTrip.
    return (ApiTrip) gson.fromJson(json, ApiTrip.class);
  }

}
