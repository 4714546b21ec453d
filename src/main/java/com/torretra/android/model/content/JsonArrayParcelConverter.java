package com.torretra.android.model.content;

import android.os.Parcel;

import org.parceler.ParcelConverter;

import pa.Gson;
import pa.JsonArray;

public class JsonArrayParcelConverter implements ParcelConverter<JsonArray> {

    /**
     * Always writes one string. Null becomes "", so the reader stays aligned with the fields that
     * follow.
     */
    public void toParcel(JsonArray object, Parcel parcel) {

        if (object != null) {
            parcel.writeString(object.toString());
        }
        else {

            parcel.writeString("");
        }
    }

    /**
     * Any parse failure returns null instead of throwing.
     */
    public JsonArray fromParcel(Parcel parcel) {

        String jsonString = parcel.readString();

        try {

            Gson gson = new Gson();
            return (JsonArray) gson.c(JsonArray.class, jsonString);
        }
        catch (Exception exception) {
            return null;
        }
    }

}
