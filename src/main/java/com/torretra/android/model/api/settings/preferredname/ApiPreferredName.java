package com.torretra.android.model.api.settings.preferredname;

import com.torretra.android.model.api.base.AEBaseSerializer;

import java.util.ArrayList;

import org.parceler.Parcel;

import qa.b_2;

@Parcel
public class ApiPreferredName extends AEBaseSerializer {
    @b_2("type")
    String type;
    @b_2("value")
    String value;
    @b_2("values")
    ApiPreferredNameValues values;


    /**
     * Never returns null. A missing values object gives an empty list, otherwise the two entries
     * from ApiPreferredNameValues.
     */
    public ArrayList<String> getValues() {
        return values == null ? new ArrayList<>() : values.getValues();
    }

    public String getType() {
        return type == null ? "" : type;
    }
}
