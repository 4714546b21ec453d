/*
 * Writes a Gson JsonObject into a parcel as its JSON text, or "" for null, and parses it back with
 * Gson on read, using one string per field.
 */
package com.torretra.android.model.content;

import android.os.Parcel;
import android.util.Log;

import org.parceler.ParcelConverter;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

public class JsonObjectParcelConverter implements ParcelConverter<JsonObject> {

    public void toParcel(JsonObject object, Parcel parcel) {

        if (object != null) {
            parcel.writeString(object.toString());
        }
        else {

            parcel.writeString("");
        }
    }

    public JsonObject fromParcel(Parcel parcel) {

        String jsonString = parcel.readString();

        try {

            Gson gson = new Gson();
            // Text that is not a JSON object is logged and returns null so the rest of the read
            // goes on; an empty string also reads back as null.
            return (JsonObject) gson.fromJson(jsonString, JsonObject.class);
        }
        catch (Exception exception) {

            Log.e("ParcelConverter", "could not parse JsonObject json : " + exception.getMessage());

            return null;
        }
    }

}
