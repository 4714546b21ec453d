/*
 * Nested attributes of a preloaded place: its display name and its contexts, a list that starts
 * empty rather than null when the JSON omits the key.
 */
package com.torretra.android.model.api.search;

import java.util.ArrayList;
import java.util.List;

import org.parceler.Parcel;

import com.google.gson.annotations.SerializedName;

@Parcel
public class ApiPreloadPlaceAttributes {

    @SerializedName("displayName")
    public String name;
    @SerializedName("context")
    public List<ApiPreloadPlaceContext> contexts = new ArrayList<>();
}
