package com.torretra.android.model.api.trip;

import java.lang.reflect.Type;

import pa.JsonDeserializationContext;
import pa.JsonDeserializer;
import pa.JsonElement;

/**
 * Delegates to the JSON constructor, so malformed input yields a trip with null fields instead of
 * an exception.
 */
public class ApiBaseTripDeserializer implements JsonDeserializer<ApiBaseTrip> {

    @Override
    public ApiBaseTrip deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {

        return new ApiBaseTrip(json);

    }
}
