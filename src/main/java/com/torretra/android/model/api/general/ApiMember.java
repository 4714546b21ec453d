/*
 * Member record parsed from JSON with Gson. It combines profile, email, phones, ratings and
 * security checks with several display notes. Its string getters turn missing values into an empty
 * string and missing phones into empty results. The phone helpers delegate to ApiPhones for the
 * first phone or the valid phones.
 */
package com.torretra.android.model.api.general;

import com.torretra.android.model.api.base.AEBaseSerializer;
import com.torretra.android.model.api.general.phones.ApiPhones;
import com.torretra.android.model.api.general.phones.Phone;
import com.torretra.android.model.api.general.ratings.ApiRatings;
import com.torretra.android.model.api.general.securitychecks.ApiSecurityChecks;

import java.util.ArrayList;

import org.parceler.Parcel;

import com.google.gson.annotations.SerializedName;

@Parcel
public class ApiMember extends AEBaseSerializer {

    @SerializedName("profile")
    ApiProfile profile;

    @SerializedName("phones")
    ApiPhones phones;

    @SerializedName("email")
    ApiEmail email;

    @SerializedName("cityNote")
    String cityNote;

    @SerializedName("memberSinceNote")
    String memberSinceNote;

    @SerializedName("newPhone")
    Phone newPhone;

    @SerializedName("preferredNameInitial")
    String preferredNameInitial;

    @SerializedName("profileImageUrl")
    String profileImageUrl;

    @SerializedName("profileNote")
    String profileNote;

    @SerializedName("ratings")
    ApiRatings ratings;

    @SerializedName("securityChecks")
    ApiSecurityChecks securityChecks;

    public String getEmail() {
        // A missing email object gives an empty string. Otherwise ApiEmail.getValue already maps a
        // null value to an empty string.
        if(email == null) {
            return "";
        }
        return email.getValue();
    }

    public Phone getFirstPhone(){
        return phones.getFirstPhone();
    }

    public String getPhoneNumber() {
        // phones is checked here before getFirstPhone, which reads phones directly.
        if (phones == null) {
            return "";
        }
        Phone firstPhone = getFirstPhone();
        // If there is no first phone the result is also an empty string, so callers always get
        // text.
        return firstPhone != null ? firstPhone.getPhoneNumber() : "";
    }

    public ArrayList<String> getPhoneNumberList() {
        // A new list is built on each call, so callers may change it freely.
        ArrayList<String> list = new ArrayList<>();
        if (phones == null) {
            return list;
        }
        // Only the phones that ApiPhones reports as valid are used. Null entries are skipped, so a
        // null element never reaches getPhoneNumber.
        for (Phone p: phones.getValidPhones()) {
            if (p != null){
                list.add(p.getPhoneNumber());
            }
        }
        return list;
    }

    public String getSMS() {
        if (phones == null) {
            return "";
        }
        Phone firstPhone = getFirstPhone();
        // Same fallbacks as getPhoneNumber, but returns the SMS formatting of the first phone.
        return firstPhone != null ? firstPhone.getFormattedSMS() : "";
    }

    public ArrayList<String> getSMSNumberList() {
        ArrayList<String> list = new ArrayList<>();
        if (phones == null) {
            return list;
        }
        // Mirrors getPhoneNumberList, collecting the SMS formatting instead of the plain number.
        for (Phone p: phones.getValidPhones()) {
            if (p != null){
                list.add(p.getFormattedSMS());
            }
        }
        return list;
    }


    public String getCityNote() {
        if (cityNote == null) {
            return "";
        }
        return cityNote;
    }

    public String getMemberSinceNote() {
        if (memberSinceNote == null) {
            return "";
        }
        return memberSinceNote;
    }

    public Phone getNewPhone() {
        // Returned as stored, so unlike the string getters this may be null.
        return newPhone;
    }

    public String getPreferredNameInitial() {
        if (preferredNameInitial == null) {
            return "";
        }
        return preferredNameInitial;
    }

    public ApiProfile getProfile() {
        return profile;
    }

    public String getProfileImageUrl() {
        if (profileImageUrl == null) {
            return "";
        }
        return profileImageUrl;
    }

    public String getProfileNote() {
        if (profileNote == null) {
            return "";
        }
        return profileNote;
    }

    public ApiRatings getRatings() {
        return ratings;
    }

    public ApiSecurityChecks getSecurityChecks() {
        return securityChecks;
    }

}
