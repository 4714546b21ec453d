package com.torretra.android.model.api.search;

import java.util.ArrayList;
import java.util.List;

import org.parceler.Parcel;

import qa.b_2;

@Parcel
public class ApiPreloadPlaceAttributes {

    @b_2("displayName")
    public String name;
    /**
     * Starts as an empty list, but a null list that goes through a parcel comes back as null.
     */
    @b_2("context")
    public List<ApiPreloadPlaceContext> contexts = new ArrayList<>();
}
