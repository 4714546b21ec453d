/*
 * The contexts a preloaded place can belong to, which Gson maps from short JSON codes.
 */
package com.torretra.android.model.api.search;

import org.parceler.Parcel;

import com.google.gson.annotations.SerializedName;

@Parcel
public enum ApiPreloadPlaceContext {
    @SerializedName("se")
    Search,
    @SerializedName("an")
    Announce,
    @SerializedName("me")
    Member,

}
