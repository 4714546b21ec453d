/*
 * A list of ApiMessage that can be built from any response type through a Gson round trip.
 */
package com.torretra.android.model.api.message;

import com.torretra.android.model.responses.base.AEBaseResponse;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;

import org.parceler.Parcel;

import com.google.gson.Gson;

@Parcel
public class ApiMessages extends ArrayList<ApiMessage> {

    public static <T extends AEBaseResponse> ApiMessages from(T response) {

        // A null response gives an empty list rather than null.
        if (response == null) return new ApiMessages();

        Gson gson = new Gson();
        // Whatever getMessages() returns is turned back into JSON and parsed again as ApiMessages,
        // which converts its entries into ApiMessage objects.
        String messagesJson = gson.toJson(response.getMessages());
        Type type = new TypeToken<ApiMessages>(){}.getType();
        return (ApiMessages) gson.fromJson(messagesJson, TypeToken.get(type));
    }
}
