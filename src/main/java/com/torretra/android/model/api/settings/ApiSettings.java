/*
 * Holds profile visibility and contact settings that Gson fills from JSON keys of the same names,
 * and exposes them through getters that turn missing values into defaults. Each Boolean accessor
 * treats null as false, so an absent key and an explicit false look the same to callers. The
 * nested phones, email and preferred name are returned as stored and may be null.
 */
package com.torretra.android.model.api.settings;

import com.torretra.android.model.api.base.AEBaseSerializer;
import com.torretra.android.model.api.general.ApiEmail;
import com.torretra.android.model.api.general.phones.ApiPhones;
import com.torretra.android.model.api.settings.preferredname.ApiPreferredName;

import org.parceler.Parcel;

import com.google.gson.annotations.SerializedName;

@Parcel
public class ApiSettings extends AEBaseSerializer {
    @SerializedName("profileType")
    String profileType;
    @SerializedName("showAge")
    Boolean showAge;
    @SerializedName("showFriends")
    Boolean showFriends;
    @SerializedName("phones")
    ApiPhones phones;
    @SerializedName("preferredName")
    ApiPreferredName preferredName;
    @SerializedName("email")
    ApiEmail email;
    @SerializedName("showCity")
    Boolean showCity;
    @SerializedName("newsletterAuthorization")
    Boolean newsletterAuthorization;

    public boolean isNewsLetter() {
        return newsletterAuthorization != null && newsletterAuthorization;
    }

    public boolean isPublic() {
        // Case-sensitive and null-safe: a null, or any other string including "Public", gives
        // false.
        return "public".equals(profileType);
    }

    public boolean isShowAge() {
        return showAge != null && showAge;
    }

    public boolean isShowCity() {
        return showCity != null && showCity;
    }

    public boolean isShowFriends() {
        return showFriends != null && showFriends;
    }

    public ApiEmail getEmail() {
        return email;
    }

    public ApiPhones getPhones() {
        return phones;
    }

    public ApiPreferredName getPreferredName() {
        return preferredName;
    }
}
