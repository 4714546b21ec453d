/*
 * Converts a Gson JsonArray to and from a single parcel string, writing "" for null so the field
 * always takes one slot.
 */
package com.torretra.android.model.content;

import android.os.Parcel;

import org.parceler.ParcelConverter;

import com.google.gson.Gson;
import com.google.gson.JsonArray;

public class JsonArrayParcelConverter implements ParcelConverter<JsonArray> {

    public void toParcel(JsonArray object, Parcel parcel) {

        if (object != null) {
            parcel.writeString(object.toString());
        }
        else {

            parcel.writeString("");
        }
    }

    public JsonArray fromParcel(Parcel parcel) {

        String jsonString = parcel.readString();

        try {

            Gson gson = new Gson();
            // Any parse failure, such as text that is not a JSON array, returns null instead of
            // throwing, and "" also comes back as null.
            return (JsonArray) gson.fromJson(jsonString, JsonArray.class);
        }
        catch (Exception exception) {
            return null;
        }
    }

}
