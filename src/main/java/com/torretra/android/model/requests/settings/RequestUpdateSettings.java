/*
 * Builds the body of a request that updates one user setting. Each setter stores its value and
 * records that setting's JSON key, so the last setter called decides which key is sent.
 * SettingsSerializer reads that key through getSettingToSerialize and strips every other annotated
 * property from the JSON.
 */
package com.torretra.android.model.requests.settings;

import com.torretra.android.model.api.general.phones.Phone;

import com.google.gson.annotations.SerializedName;

public class RequestUpdateSettings {
    @SerializedName("preferredName")
    String preferredName;
    @SerializedName("showFriends")
    Boolean showFriends;
    @SerializedName("phonePrivacy")
    PhonePrivacy phonePrivacy;
    @SerializedName("emailPrivacy")
    Boolean emailPrivacy;
    @SerializedName("newsletterAuthorization")
    Boolean newsletterAuthorization;
    @SerializedName("touchid")
    Boolean touchID;
    @SerializedName("showAge")
    Boolean showAge;
    @SerializedName("showCity")
    Boolean showCity;
    @SerializedName("profileType")
    String profileType;

    @SerializedName("warningEmail")
    Boolean warningEmail;
    @SerializedName("warningSMS")
    Integer warningSMS;
    @SerializedName("warningNotification")
    Boolean warningNotification;
    @SerializedName("evaluationReminderEmail")
    Boolean evaluationReminderEmail;
    @SerializedName("evaluationReminderSMS")
    
    Integer evaluationReminderSMS;
    @SerializedName("evaluationReminderNotification")
    Boolean evaluationReminderNotification;
    @SerializedName("departureReminderEmail")
    Boolean departureReminderEmail;
    @SerializedName("departureReminderSMS")
    
    Integer departureReminderSMS;
    @SerializedName("departureReminderNotification")
    Boolean departureReminderNotification;
    @SerializedName("searchResultEmail")
    Boolean searchResultEmail;
    @SerializedName("searchResultSMS")
    Integer searchResultSMS;
    @SerializedName("searchResultNotification")
    Boolean searchResultNotification;

    private transient String settingToSerialize;

    public void setEmailPrivacy(boolean emailPrivacy) {
        this.emailPrivacy = emailPrivacy;
        settingToSerialize = "emailPrivacy";
    }

    public void setNewsletterAuthorization(boolean newsletterAuthorization) {
        this.newsletterAuthorization = newsletterAuthorization;
        settingToSerialize = "newsletterAuthorization";
    }

    /**
     * Each call replaces any earlier PhonePrivacy object. The phone must be non-null, since
     * getRealId is called on it directly.
     */
    public void setPhonePrivacy(boolean isPrivate, Phone phone) {
        phonePrivacy = new PhonePrivacy();
        phonePrivacy.id = phone.getRealId();
        phonePrivacy.privacy = isPrivate;
        settingToSerialize = "phonePrivacy";
    }

    public void setShowAge(boolean showAge) {
        this.showAge = showAge;
        settingToSerialize = "showAge";
    }

    public void setShowCity(boolean showCity) {
        this.showCity = showCity;
        settingToSerialize = "showCity";
    }

    public void setShowFriends(boolean showFriends) {
        this.showFriends = showFriends;
        settingToSerialize = "showFriends";
    }



    public void setTouchID(boolean touchID) {
        this.touchID = touchID;
        // The lower-case "touchid" matches the annotation on touchID, not the field name, which
        // the serializer would not find.
        settingToSerialize = "touchid";
    }

    public String getSettingToSerialize()
    {
        // Returning "" when no setter has run keeps the serializer's equals call from failing on
        // null. No annotated key is "", so every annotated property would then be removed.
        return settingToSerialize == null ? "" : settingToSerialize;
    }

    public void setPreferredName(String name) {
        this.preferredName = name;
        settingToSerialize = "preferredName";
    }

    public void setProfileType(boolean profileType) {
        // For example, true is sent as "public" and false as "private".
        this.profileType = profileType ? "public" : "private";
        settingToSerialize = "profileType";
    }

    /**
     * Nested object sent under phonePrivacy, carrying the chosen phone's id with its privacy flag.
     */
    public static class PhonePrivacy
    {
        @SerializedName("id")
        Integer id;
        @SerializedName("privacy")
        Boolean privacy;
    }
}
