/*
 * Driver shown on a trip evaluation, read from JSON by field name and carried in a Parcel by its
 * wrapper. The name getters turn null into an empty string, while the image URLs and userId are
 * returned as they are and may be null.
 */
package com.torretra.android.model.api.trip;

import com.torretra.android.model.api.base.AEBaseSerializer;

import org.parceler.Parcel;

@Parcel
public class ApiEvaluationDriver extends AEBaseSerializer {

    String firstName, lastName;
    String profileImageUrl, defaultProfileImageUrl;
    Integer userId;

    public ApiEvaluationDriver() { }


    public String getDefaultProfileImageUrl() {
        return defaultProfileImageUrl;
    }

    public String getFirstName() {
        return firstName != null ? firstName : "";
    }

    public String getLastName() {
        return lastName != null ? lastName : "";
    }

    public String getProfileImageUrl() {
        return profileImageUrl;
    }
    public Integer getUserId() {
        return userId;
    }
}
