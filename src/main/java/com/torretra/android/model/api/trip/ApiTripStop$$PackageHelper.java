/*
 * Exposes every field of ApiTripStop through public static methods, each of which either returns
 * one field of the given stop or assigns the given value to it, with no check, conversion or
 * default. Any caller can reach the raw fields this way and skip the defaults that ApiTripStop's
 * own getters apply. A null stop argument fails with a NullPointerException on the field access.
 */
package com.torretra.android.model.api.trip;

public class ApiTripStop$$PackageHelper {
    public static void accessApiTripStop$FS$isDeletable(ApiTripStop clazz, java.lang.Boolean value) {
        clazz.isDeletable = value;
    }

    /**
     * Assigning rank leaves the sort order alone, since compareTo looks only at date and time.
     */
    public static void accessApiTripStop$FS$rank(ApiTripStop clazz, java.lang.Integer value) {
        clazz.rank = value;
    }

    public static void accessApiTripStop$FS$timeWithShortName(ApiTripStop clazz, java.lang.String value) {
        clazz.timeWithShortName = value;
    }

    /**
     * Returns the stop's own city reference, so changes made to the returned object are seen
     * through the stop.
     */
    public static com.torretra.android.model.api.announce.ApiAnnounceCity accessApiTripStop$FG$city(ApiTripStop clazz) {
        return clazz.city;
    }

    public static java.lang.Integer accessApiTripStop$FG$cityId(ApiTripStop clazz) {
        return clazz.cityId;
    }

    public static void accessApiTripStop$FS$cityId(ApiTripStop clazz, java.lang.Integer value) {
        clazz.cityId = value;
    }

    public static java.lang.String accessApiTripStop$FG$date(ApiTripStop clazz) {
        return clazz.date;
    }

    /**
     * Date and time together feed getJavaDate, so assigning either one here can change where the
     * stop sorts under compareTo.
     */
    public static void accessApiTripStop$FS$date(ApiTripStop clazz, java.lang.String value) {
        clazz.date = value;
    }

    /**
     * Returns the raw value, which may be null, whereas isDrop on the stop reports null as false.
     */
    public static java.lang.Boolean accessApiTripStop$FG$drop(ApiTripStop clazz) {
        return clazz.drop;
    }

    public static void accessApiTripStop$FS$drop(ApiTripStop clazz, java.lang.Boolean value) {
        clazz.drop = value;
    }

    public static java.lang.Integer accessApiTripStop$FG$id(ApiTripStop clazz) {
        return clazz.id;
    }

    public static void accessApiTripStop$FS$id(ApiTripStop clazz, java.lang.Integer value) {
        clazz.id = value;
    }

    public static com.torretra.android.model.api.general.passengers.ApiPassengers accessApiTripStop$FG$passengers(ApiTripStop clazz) {
        return clazz.passengers;
    }

    public static void accessApiTripStop$FS$passengers(ApiTripStop clazz, com.torretra.android.model.api.general.passengers.ApiPassengers value) {
        clazz.passengers = value;
    }

    /**
     * May return null, while isPick on the stop reports null as false.
     */
    public static java.lang.Boolean accessApiTripStop$FG$pick(ApiTripStop clazz) {
        return clazz.pick;
    }

    public static void accessApiTripStop$FS$pick(ApiTripStop clazz, java.lang.Boolean value) {
        clazz.pick = value;
    }

    /**
     * Returns null when no pickup point is set, where getName and getDetail on the stop give an
     * empty string.
     */
    public static com.torretra.android.model.api.search.ApiSearchPickupPoint accessApiTripStop$FG$pickupPoint(ApiTripStop clazz) {
        return clazz.pickupPoint;
    }

    public static void accessApiTripStop$FS$pickupPoint(ApiTripStop clazz, com.torretra.android.model.api.search.ApiSearchPickupPoint value) {
        clazz.pickupPoint = value;
    }

    public static java.lang.Integer accessApiTripStop$FG$rank(ApiTripStop clazz) {
        return clazz.rank;
    }

    public static java.lang.Integer accessApiTripStop$FG$rideStopId(ApiTripStop clazz) {
        return clazz.rideStopId;
    }

    public static void accessApiTripStop$FS$rideStopId(ApiTripStop clazz, java.lang.Integer value) {
        clazz.rideStopId = value;
    }

    public static java.lang.String accessApiTripStop$FG$time(ApiTripStop clazz) {
        return clazz.time;
    }

    public static void accessApiTripStop$FS$time(ApiTripStop clazz, java.lang.String value) {
        clazz.time = value;
    }

    /**
     * Returns null when unset, while getIsDeletable on the stop reports null as true.
     */
    public static java.lang.Boolean accessApiTripStop$FG$isDeletable(ApiTripStop clazz) {
        return clazz.isDeletable;
    }

    /**
     * May return null, while getTimeWithShortName on the stop gives an empty string instead.
     */
    public static java.lang.String accessApiTripStop$FG$timeWithShortName(ApiTripStop clazz) {
        return clazz.timeWithShortName;
    }

    public static void accessApiTripStop$FS$city(ApiTripStop clazz, com.torretra.android.model.api.announce.ApiAnnounceCity value) {
        clazz.city = value;
    }
}
