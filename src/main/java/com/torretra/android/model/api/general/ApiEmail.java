package com.torretra.android.model.api.general;

import com.torretra.android.model.api.base.AEBaseSerializer;

import org.parceler.Parcel;

import qa.b_2;

/**
 * Email entry from the API. Absent JSON values read back as false for privacy and "" for value.
 */
@Parcel
public class ApiEmail extends AEBaseSerializer {

    @b_2("privacy")
    Boolean privacy;

    @b_2("value")
    String value;

    public boolean isPrivacy() {
        if (privacy != null) {
            return privacy;
        }
        return false;
    }

    public String getValue() {
        if (value == null) {
            return "";
        }
        return value;
    }

}
