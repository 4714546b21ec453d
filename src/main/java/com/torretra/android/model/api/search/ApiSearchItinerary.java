/*
 * Holds one itinerary from search results, filled from JSON by Gson through the @SerializedName
 * keys and parcelled by ApiSearchItinerary$$Parcelable, which reads and writes the package-private
 * fields directly. Several getters turn null into a neutral value (0, false, an empty string or an
 * empty list), while getters such as getCar, getDriver, getPrice, getId and getReservedId pass the
 * field through and may return null. Itineraries sort by their parsed datetime through compareTo.
 */
package com.torretra.android.model.api.search;

import com.torretra.android.model.api.announce.ApiPriceInfo;
import com.torretra.android.model.api.base.AEBaseSerializer;
import com.torretra.android.model.api.general.ApiCar;
import com.torretra.android.model.api.general.ApiDeparture;
import com.torretra.android.model.api.general.ApiDriver;
import com.torretra.android.model.api.general.passengers.ApiPassengers;
import com.torretra.android.model.api.general.preferences.ApiPreferences;

import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.parceler.Parcel;

import com.google.gson.annotations.SerializedName;

@Parcel
public class ApiSearchItinerary extends AEBaseSerializer implements Comparable<ApiSearchItinerary> {

    @SerializedName("isCPS")
    Boolean isCPS;
    @SerializedName("preferences")
    ApiPreferences preferences;
    @SerializedName("seats")
    Integer seats;
    @SerializedName("seatsAvailable")
    Integer seatsAvailable;
    @SerializedName("passengers")
    ApiPassengers passengers;
    @SerializedName("priceInfo")
    ApiPriceInfo priceInfo;
    @SerializedName("reservedId")
    Integer reservedId;
    /**
     * contentHighlight and content are filled from JSON but are not part of the parcel written by
     * ApiSearchItinerary$$Parcelable.
     */
    @SerializedName("contentHighlight")
    Object contentHighlight;
    @SerializedName("priceFormatted")
    String priceFormatted;
    @SerializedName("allRideStops")
    List<ApiSearchRideStop> allRideStops;
    @SerializedName("dateFormatted")
    String dateFormatted;
    /**
     * Primitive, so a JSON object without this key leaves it false.
     */
    @SerializedName("hasIntermediateCities")
    boolean hasIntermediateCities;
    @SerializedName("encodedId")
    String encodedId;
    @SerializedName("datetimeFormatted")
    String datetimeFormatted;
    @SerializedName("datetime")
    String datetime;
    @SerializedName("driverNote")
    String driverNote;
    @SerializedName("driver")
    ApiDriver driver;
    @SerializedName("car")
    ApiCar car;
    @SerializedName("price")
    Integer price;
    @SerializedName("id")
    String id;
    @SerializedName("time")
    String time;
    @SerializedName("destination")
    ApiDeparture destination;
    @SerializedName("content")
    Object content;
    @SerializedName("departure")
    ApiDeparture departure;

    /**
     * Returns the shared immutable empty list when allRideStops is null, so callers can iterate
     * without a null check but must not add to the result.
     */
    public List<ApiSearchRideStop> getAllRideStops() {
        return this.allRideStops == null ? Collections.emptyList() : this.allRideStops;
    }

    /**
     * Parses datetime with the pattern yyyy-MM-dd HH:mm:ss; when datetime is null or does not fit
     * that pattern, the exception is swallowed and null is returned. A new formatter is made on
     * each call.
     */
    public Date getJavaDate() {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CANADA_FRENCH);
        Date date = null;
        try {
            date = format.parse(this.datetime);
        } catch (Exception ignored) {}
        return date;
    }

    /**
     * A missing seat count reads as 0; getSeatsAvailable below does the same.
     */
    public int getSeats() {
        return seats == null ? 0 : seats;
    }

    public int getSeatsAvailable() {
        return seatsAvailable == null ? 0 : seatsAvailable;
    }

    /**
     * A null isCPS counts as false.
     */
    public boolean isCPS() {
        return isCPS != null && isCPS;
    }

    /**
     * Orders by parsed datetime, earlier first. If either side fails to parse, the result is 0, so
     * such an itinerary ranks equal to every other one and its place in a sort is left to the sort
     * itself. Each call parses datetime up to four times.
     */
    @Override
    public int compareTo(ApiSearchItinerary o) {
        return getJavaDate() != null && o.getJavaDate() != null ? this.getJavaDate().compareTo(o.getJavaDate()) : 0;
    }

    public ApiCar getCar() {
        return car;
    }

    public Object getContent() {
        return content;
    }

    public Object getContentHighlight() {
        return contentHighlight;
    }

    /**
     * This and the other String getters below return an empty string instead of null, except
     * getId.
     */
    public String getDateFormatted() {
        return dateFormatted == null ? "" : dateFormatted;
    }

    public String getDatetimeFormatted() {
        return datetimeFormatted == null ? "" : datetimeFormatted;
    }

    public ApiDeparture getDeparture() {
        return departure;
    }

    public ApiDeparture getDestination() {
        return destination;
    }

    public ApiDriver getDriver() {
        return driver;
    }

    public String getDriverNote() {
        return driverNote == null ? "" : driverNote;
    }

    public String getEncodedId() {
        return encodedId == null ? "" : encodedId;
    }

    public String getId() {
        return id;
    }

    public ApiPassengers getPassengers() {
        return passengers;
    }

    public ApiPreferences getPreferences() {
        return preferences;
    }

    /**
     * Unlike getSeats, returns the boxed value, which can be null.
     */
    public Integer getPrice() {
        return price;
    }

    public String getPriceFormatted() {
        return priceFormatted == null ? "" : priceFormatted;
    }

    public ApiPriceInfo getPriceInfo() {
        return priceInfo;
    }

    public Integer getReservedId() {
        return reservedId;
    }

    public String getTime() {
        return time == null ? "" : time;
    }

    public boolean hasIntermediateCities() {
        return hasIntermediateCities;
    }

    public void setPrice(Integer price) {
        this.price = price;
    }
}
