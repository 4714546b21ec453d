/*
 * Gson deserializer hook that passes every trip element to the ApiBaseTrip JSON constructor, which
 * does all the type checks and swallows parse failures.
 */
package com.torretra.android.model.api.trip;

import java.lang.reflect.Type;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;

public class ApiBaseTripDeserializer implements JsonDeserializer<ApiBaseTrip> {

    @Override
    public ApiBaseTrip deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {

        return new ApiBaseTrip(json);

    }
}
