/*
 * Maps the JSON "messages" array onto a list of warning messages.
 */
package com.torretra.android.model.api.midelin;

import com.torretra.android.model.api.base.AEBaseSerializer;

import java.util.ArrayList;

import com.google.gson.annotations.SerializedName;

public class ApiMideLin extends AEBaseSerializer {

    @SerializedName("messages")
    public ArrayList<ApiUserWarningMessage> messages;

    public ArrayList<ApiUserWarningMessage> getMessages() {
        // A null field yields a fresh empty list that is not stored, so anything added to it never
        // reaches the field.
        return messages == null ? new ArrayList<ApiUserWarningMessage>() : messages;
    }
}
