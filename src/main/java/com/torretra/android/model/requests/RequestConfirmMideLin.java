/*
 * Request body whose only field, userWarningValidated, starts as true and has no setter.
 */
package com.torretra.android.model.requests;

import com.google.gson.annotations.SerializedName;

public class RequestConfirmMideLin {

    @SerializedName("userWarningValidated")
    Boolean userWarningValidated = true;

}
