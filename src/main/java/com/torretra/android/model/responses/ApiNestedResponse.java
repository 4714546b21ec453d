/*
 * Reads a "data" array of ApiNestedObject wrappers and unwraps them, giving either the first
 * wrapper, its attributes, or the attributes of all wrappers as a list. Missing or empty data
 * gives null from the single-item getters and an empty list from the list getters.
 */
package com.torretra.android.model.responses;

import com.torretra.android.model.api.ApiNestedObject;
import com.torretra.android.model.responses.base.AEBaseResponse;

import java.util.ArrayList;

import com.google.gson.annotations.SerializedName;

public class ApiNestedResponse<T> extends AEBaseResponse {
    @SerializedName("data")
    ArrayList<ApiNestedObject<T>> data;


    public ApiNestedObject<T> getApiNestedObject()
    {
        if (data != null && data.size() != 0)
        {
            return data.get(0);
        }
        return null;
    }

    public T getApiNestedObjectAttributes()
    {

        ApiNestedObject<T> object = this.getApiNestedObject();

        if (object == null)
            return null;

        return object.getAttributes();
    }

    public ArrayList<T> getApiNestedObjectAttributesList()
    {
        ArrayList<T> attributesList = new ArrayList<>();
        for (ApiNestedObject<T> object : getApiNestedObjectList())
        {
            // Null wrappers and wrappers without attributes are skipped, so the result can be
            // shorter than data. For example, three entries where one has null attributes give two
            // items.
            if (object != null && object.getAttributes() != null)
                attributesList.add(object.getAttributes());
        }

        return attributesList;
    }

    public ArrayList<ApiNestedObject<T>> getApiNestedObjectList()
    {
        if (data == null)
        {
            return new ArrayList<ApiNestedObject<T>>();
        }
        return data;
    }
}
