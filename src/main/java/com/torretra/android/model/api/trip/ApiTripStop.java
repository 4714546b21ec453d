/*
 * Holds one stop of a trip as Gson parses it from JSON and as Parceler carries it between Android
 * components. Its getters soften missing values: null flags become false or true and null strings
 * become empty. Stops order by the date and time they parse to.
 */
package com.torretra.android.model.api.trip;

import com.torretra.android.model.api.announce.ApiAnnounceCity;
import com.torretra.android.model.api.general.passengers.ApiPassengers;
import com.torretra.android.model.api.search.ApiSearchPickupPoint;
import com.google.gson.annotations.SerializedName;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.parceler.Parcel;

@Parcel
public class ApiTripStop implements Comparable<ApiTripStop>
{
    @SerializedName("city")
    ApiAnnounceCity city;
    @SerializedName("cityId")
    Integer cityId;
    @SerializedName("date")
    String date;
    @SerializedName("drop")
    Boolean drop;
    @SerializedName("pick")
    Boolean pick;
    @SerializedName("passengers")
    ApiPassengers passengers;
    @SerializedName("id")
    Integer id;
    @SerializedName("rank")
    Integer rank;
    /**
     * Gson reads this from either the pickup_point or the pickupPoint key, and writes it as
     * pickup_point.
     */
    @SerializedName(value = "pickup_point", alternate = "pickupPoint")
    ApiSearchPickupPoint pickupPoint;
    @SerializedName("time")
    String time;
    @SerializedName("rideStopId")
    Integer rideStopId;
    @SerializedName("isDeletable")
    Boolean isDeletable;
    @SerializedName("timeWithShortName")
    String timeWithShortName;

    public ApiTripStop()
    {

    }

    public String getDetail()
    {
        // An empty string, not null, when no pickup point is set; getName does the same.
        return pickupPoint == null ? "" : pickupPoint.getDetail();
    }

    public Boolean getIsDeletable()
    {
        // A missing flag counts as deletable: null and true give true, and only false gives false.
        return isDeletable == null || isDeletable;
    }

    public Date getJavaDate()
    {
        // Parses date and time joined by a space, as "yyyy-MM-dd" then "HH:mm". A new formatter is
        // made per call.
        DateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CANADA_FRENCH);

        try
        {
            // A null date or time puts the text null into the string, so parsing fails and null is
            // returned; any other parse error also gives null.
            return formatter.parse(date + " " + time);
        }
        catch (Exception e)
        {
            return null;
        }
    }

    public String getName()
    {
        return pickupPoint == null ? "" : pickupPoint.getName();
    }

    public boolean isDrop()
    {
        // Null counts as false here and in isPick.
        return drop != null && drop;
    }

    public boolean isPick()
    {
        return pick != null && pick;
    }

    @Override
    public int compareTo(ApiTripStop another)
    {
        // A stop with no parseable date sorts after those that have one; two such stops compare as equal.
        if (getJavaDate() != null && another.getJavaDate() != null)
        {
            return getJavaDate().compareTo(another.getJavaDate());
        }
        else
        {
            // Reached when either date is missing. If only this stop's date is missing,
            // compare(true, false) is 1, so this stop sorts later.
            return Boolean.compare(getJavaDate() == null, another.getJavaDate() == null);
        }
    }

    public ApiAnnounceCity getCity()
    {
        return city;
    }

    public Integer getCityId()
    {
        return cityId;
    }

    public String getDate()
    {
        return date;
    }

    public Integer getId()
    {
        return id;
    }

    public ApiPassengers getPassengers()
    {
        return passengers;
    }

    public ApiSearchPickupPoint getPickupPoint()
    {
        return pickupPoint;
    }

    public Integer getRank()
    {
        return rank;
    }

    public Integer getRideStopId()
    {
        return rideStopId;
    }

    public String getTime()
    {
        return time;
    }

    public String getTimeWithShortName()
    {
        // Returns an empty string rather than null when the field is absent.
        return timeWithShortName == null ? "" : timeWithShortName;
    }
}
