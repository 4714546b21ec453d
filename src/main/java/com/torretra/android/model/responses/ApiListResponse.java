/*
 * Response whose "data" array is read into a list of T. Its accessors turn a missing or empty
 * array into null or an empty list instead of failing.
 */
package com.torretra.android.model.responses;

import com.torretra.android.model.responses.base.AEBaseResponse;

import java.util.ArrayList;

import com.google.gson.annotations.SerializedName;

public class ApiListResponse<T> extends AEBaseResponse {
    @SerializedName("data")
    ArrayList<T> data;

    public T getFirstObject()
    {
        if (data != null && data.size() >= 1)
        {
            return data.get(0);
        }
        return null;
    }

    public ArrayList<T> getObjectList()
    {
        if (data == null)
        {
            // This is a new empty list on each call, so anything added to it is not kept in the
            // response.
            return new ArrayList<T>();
        }
        return data;
    }
}
