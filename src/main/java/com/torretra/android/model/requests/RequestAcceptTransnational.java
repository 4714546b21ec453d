/*
 * Wraps a list of transnational conditions under the JSON key data as a request body. The
 * no-argument constructor starts with an empty list, while the other keeps the caller's list
 * reference without copying it.
 */
package com.torretra.android.model.requests;

import com.torretra.android.model.api.cart.transnational.ApiTransnationalCondition;

import java.util.ArrayList;

import com.google.gson.annotations.SerializedName;

public class RequestAcceptTransnational {

    @SerializedName("data")
    ArrayList<ApiTransnationalCondition> data;

    public RequestAcceptTransnational() {
        this.data = new ArrayList<>();
    }

    public RequestAcceptTransnational(ArrayList<ApiTransnationalCondition> data) {
        this.data = data;
    }
}
