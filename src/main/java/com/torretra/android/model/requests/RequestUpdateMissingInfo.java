/*
 * Builds a body with a birthday and a phone list holding exactly one entry, made from the
 * constructor's phone parts. Gson sends the list under the singular "phone" key. The phone getters
 * read entry 0, which the constructor always creates.
 */
package com.torretra.android.model.requests;

import java.util.ArrayList;

import com.google.gson.annotations.SerializedName;

public class RequestUpdateMissingInfo {

    @SerializedName("birthday")
    String birthday;

    @SerializedName("phone")
    ArrayList<Phone> phones;

    public RequestUpdateMissingInfo(String birthday, String phoneNumber, int countryID, String phoneType, String ext) {
        this.birthday = birthday;
        Phone newPhone = new Phone();
        newPhone.phoneNumber = phoneNumber;
        // The int is boxed into Phone's Integer field, so it is never null here.
        newPhone.countryId = countryID;
        newPhone.phoneType = phoneType;
        newPhone.ext = ext;
        phones = new ArrayList<>();
        // The list always has one element after construction, which the index-0 getters below rely
        // on.
        phones.add(newPhone);
    }

    /**
     * Unboxes the first phone's Integer back to int. This would throw NullPointerException only if
     * that field were later set to null.
     */
    public int getCountryId() {
        return phones.get(0).getCountryId();
    }

    public String getPhoneNumber() {
        return phones.get(0).getPhoneNumber();
    }

    public String getPhoneType() {
        return phones.get(0).getPhoneType();
    }

    public String getBirthday() {
        return birthday;
    }

    /**
     * One phone entry. It has no setters, and the enclosing constructor fills its package-visible
     * fields directly.
     */
    public static class Phone {

        @SerializedName("countryId")
        Integer countryId;

        @SerializedName("ext")
        String ext;

        @SerializedName("phoneNumber")
        String phoneNumber;

        @SerializedName("phoneType")
        String phoneType;


        // Getters
        public Integer getCountryId() {
            return countryId;
        }

        public String getExt() {
            return ext;
        }

        public String getPhoneNumber() {
            return phoneNumber;
        }

        public String getPhoneType() {
            return phoneType;
        }
    }
}
