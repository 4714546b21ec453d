package com.torretra.android.model.api.search;

import org.parceler.Parcel;

import qa.b_2;

/**
 * JSON uses the short codes se, an and me, while parcels store the constant names.
 */
@Parcel
public enum ApiPreloadPlaceContext {
    @b_2("se")
    Search,
    @b_2("an")
    Announce,
    @b_2("me")
    Member,

}
