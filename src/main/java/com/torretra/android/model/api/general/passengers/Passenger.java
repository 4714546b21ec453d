/*
 * Holds one passenger record as Gson fills it from the JSON keys named in @SerializedName, and as
 * Passenger$$Parcelable copies it. The Boolean getters read null as false, and the String getters
 * return "" for null, so callers get no null from them. member is returned as stored.
 */
package com.torretra.android.model.api.general.passengers;

import com.torretra.android.model.api.base.AEBaseSerializer;
import com.torretra.android.model.api.general.ApiMember;

import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

@Parcel
public class Passenger extends AEBaseSerializer {
    
    /**
     * The fields are package-private so that Passenger$$Parcelable, in the same package, can set
     * and read them directly.
     */
    @SerializedName("CPSConfirmed")
    Boolean cpsConfirmed;
    
    @SerializedName("isFriend")
    Boolean isFriend;
    
    @SerializedName("itinerary")
    String itinerary;
    
    @SerializedName("logged")
    Boolean logged;
    
    @SerializedName("member")
    ApiMember member;
    
    @SerializedName("name")
    String name;
    
    @SerializedName("nameProvided")
    Boolean nameProvided;
    
    @SerializedName("note")
    String note;
    
    @SerializedName("reservationId")
    Integer reservationId;
    
    /**
     * A primitive, so a JSON object without this key leaves it at 0 rather than null.
     */
    @SerializedName("reservationPrice")
    int reservationPrice;
    
    @SerializedName("reservedBy")
    Integer reservedBy;

    public int getReservationId() {
        return reservationId;
    }

    public int getReservedBy() {
        return reservedBy;
    }
    
    public boolean isFriend() {
        // null and false both give false, and only a stored true gives true.
        return isFriend != null && isFriend;
    }
    
    public boolean isLogged() {
        return logged != null && logged;
    }
    
    public boolean isNameProvided() {
        return nameProvided != null && nameProvided;
    }
    
    /**
     * The setters take primitives, so after any of these calls the field is non-null and its
     * Parcel marker becomes 1.
     */
    public void setIsFriend(boolean isFriend) {
        this.isFriend = isFriend;
    }
    
    public void setLogged(boolean logged) {
        this.logged = logged;
    }
    
    public void setReservationId(int reservationId) {
        this.reservationId = reservationId;
    }
    
    public void setReservedBy(int reservedBy) {
        this.reservedBy = reservedBy;
    }

    /**
     * Returns "" in place of null, so the result can be used without a null check.
     */
    public String getItinerary() {
        if(itinerary == null) {
            return "";
        } else {
            return itinerary;
        }
    }

    public ApiMember getMember() {
        return member;
    }

    public String getName() {
        if(name == null) {
            return "";
        } else {
            return name;
        }
    }

    public String getNote() {
        if(note == null) {
            return "";
        } else {
            return note;
        }
    }

    public int getReservationPrice() {
        return reservationPrice;
    }

    public void setItinerary(String itinerary) {
        this.itinerary = itinerary;
    }

    public void setName(String name) {
        this.name = name;
    }
}
