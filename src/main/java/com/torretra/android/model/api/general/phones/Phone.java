/*
 * Holds one phone record as Gson fills it from the JSON keys in @SerializedName, and as
 * Phone$$Parcelable copies it. The getters turn null into safe defaults: false for the flags, ""
 * for the strings, and the generic phone icon for an unknown type. getRealId hands out the raw id.
 */
package com.torretra.android.model.api.general.phones;

import com.torretra.android.R;
import com.torretra.android.model.api.base.AEBaseSerializer;

import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

@Parcel
public class Phone extends AEBaseSerializer {
    
    @SerializedName("formattedSMS")
    String formattedSMS;
    
    @SerializedName("formattedString")
    String formattedString;
    
    @SerializedName("id")
    Integer id;
    
    @SerializedName("isSMSVerified")
    Boolean isSMSVerified;
    
    @SerializedName("isVerified")
    Boolean isVerified;
    
    @SerializedName("phoneNumber")
    String phoneNumber;
    
    @SerializedName("privacy")
    Boolean privacy;
    
    @SerializedName("type")
    String type;

    public int getIcon() {
        //Checks PhoneNumber Type And Returns The Respective Icon
        int icon;
        // A switch on a null String throws NullPointerException, so a null type goes straight to
        // the generic icon. Any other text, such as "mobile", also falls through to it.
        if(type != null) {
            switch(type) {
                case "home":
                    icon = R.drawable.ic_home;
                    break;
                case "work":
                    icon = R.drawable.ic_work;
                    break;
                default:
                    icon = R.drawable.ic_phone;
            }
        } else {
            icon = R.drawable.ic_phone;
        }
        return icon;
    }

    /**
     * A null id gives "", which ApiPhones.getValidPhones takes to mean the phone has no id. An id
     * of 0 gives "0" and counts as valid.
     */
    public String getIdString() {
        if(id == null) {
            return "";
        } else {
            return Integer.toString(id);
        }
    }

    public boolean isPrivacy() {
        // null and false both read as false.
        return privacy != null && privacy;
    }
    
    public boolean isSmsVerified() {
        return isSMSVerified != null && isSMSVerified;
    }

    public boolean isVerified() {
        return isVerified != null && isVerified;
    }

    public String getFormattedSMS() {
        if(formattedSMS == null) {
            return "";
        } else {
            return formattedSMS;
        }
    }

    public String getFormattedString() {
        if(formattedString == null) {
            return "";
        } else {
            return formattedString;
        }
    }

    public String getPhoneNumber() {
        if(phoneNumber == null) {
            return "";
        } else {
            return phoneNumber;
        }
    }
    
    /**
     * The raw id, which can be null, unlike getIdString.
     */
    public Integer getRealId() {
        return id;
    }
}
