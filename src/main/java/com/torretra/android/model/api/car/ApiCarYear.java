package com.torretra.android.model.api.car;

import com.torretra.android.model.api.base.AEBaseSerializer;

import org.parceler.Parcel;

import qa.b_2;

@Parcel
public class ApiCarYear  extends AEBaseSerializer {

    @b_2("value")
    Integer value;

    /**
     * A null value gives an empty string, so display code never shows the text null.
     */
    @Override
    public String toString() {
        return value != null ? Integer.toString(value) : "";
    }

    public Integer getValue() {
        return value;
    }

}
