/*
 * Holds one trip as received from the JSON API: Gson fills each field from the key named in its
 * annotation, and Parceler moves the object between Android components. Most getters turn a
 * missing value into a neutral default such as 0, false or an empty string, so callers need no
 * null checks. getRideId, getReservationId, getUserId, getPaymentConfirmationCode and the getters
 * that return objects still return null when the value is absent. The CPSInfo key may arrive as a
 * single object or as an array, and the nested deserializer turns both into a list.
 */
package com.torretra.android.model.api.trip;

import com.torretra.android.model.api.base.AEBaseSerializer;
import com.torretra.android.model.api.general.ApiCar;
import com.torretra.android.model.api.general.ApiDeparture;
import com.torretra.android.model.api.general.ApiDriver;
import com.torretra.android.model.api.general.passengers.ApiPassengers;
import com.torretra.android.model.api.general.passengers.Passenger;
import com.torretra.android.model.api.general.preferences.ApiPreferences;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.parceler.Parcel;

import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;

@Parcel
public class ApiTrip extends AEBaseSerializer {

  @SerializedName("userId")
  Integer userId;

  @SerializedName("isCPS")
  Boolean isCPS;

  @JsonAdapter(CPSInfoJsonDeserializer.class)
  @SerializedName("CPSInfo")
  ArrayList<CPSInfo> cpsInfos;

  @SerializedName("rideId")
  Integer rideId;

  @SerializedName("shortName")
  String shortName;

  @SerializedName("paymentConfirmationCode")
  String paymentConfirmationCode;

  @SerializedName("seatsAvailable")
  Integer seatsAvailable;

  @SerializedName("price")
  Integer price;

  @SerializedName("car")
  ApiCar car;

  @SerializedName("driver")
  ApiDriver driver;

  @SerializedName("passengers")
  ApiPassengers passengers;

  @SerializedName("preferences")
  ApiPreferences preferences;

  @SerializedName("departure")
  ApiDeparture departure;

  @SerializedName("destination")
  ApiDeparture destination;

  @SerializedName("reservationId")
  Integer reservationId;

  @SerializedName("time")
  String time;

  @SerializedName("datetimeFormatted")
  String datetimeFormatted;

  @SerializedName("type")
  String type;

  @SerializedName("total")
  Integer total;

  @SerializedName("name")
  String name;


  /**
   * The passenger container is created on first use, so a trip parsed without a passengers key can
   * still take passengers.
   */
  public void addPassenger(Passenger passenger) {
    if (passengers == null) {
      passengers = new ApiPassengers();
    }
    this.passengers.add(passenger);
  }

  /**
   * Precondition: cpsInfos must be non-null and non-empty, because the first element is taken
   * without a check; any further entries are ignored.
   */
  public CPSInfo getCPSInfo() {
    return cpsInfos.get(0);
  }

  /**
   * When passengers is null, each call returns a new empty list that is not stored, so adding to
   * it leaves the trip unchanged; addPassenger is the way to add.
   */
  public List<Passenger> getPassengers() {
    return passengers == null ? new ArrayList<>() : passengers;
  }

  /**
   * A missing price reads as 0, the same as an explicit 0, so this getter cannot tell the two
   * apart; getSeatsAvailable and getTotal behave the same way.
   */
  public int getPrice() {
    return price == null ? 0 : price.intValue();
  }

  public int getSeatsAvailable() {
    return seatsAvailable == null ? 0 : seatsAvailable.intValue();
  }

  public int getTotal() {
    return total == null ? 0 : total.intValue();
  }

  public boolean isCPS() {
    return isCPS != null && isCPS.booleanValue();
  }

  public ApiCar getCar() {
    return car;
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

  public String getName() {
    return name == null ? "" : name;
  }

  public String getPaymentConfirmationCode(){return paymentConfirmationCode;}
  public ApiPreferences getPreferences() {
    return preferences;
  }

  public Integer getReservationId() {
    return reservationId;
  }

  public Integer getRideId() {
    return rideId;
  }

  public String getShortName() {
    return shortName == null ? "" : shortName;
  }

  public String getTime() {
    return time == null ? "" : time;
  }

  public Integer getUserId() {
    return userId;
  }

  public static class CPSInfoJsonDeserializer implements JsonDeserializer {
    @Override
    public List<CPSInfo> deserialize(
        final JsonElement jsonElement,
        final Type typeOfT,
        final JsonDeserializationContext context) {
      // An array yields one entry per element and a single object yields a one-element list; any
      // other element kind, such as a string or number, throws with its class name.
      final ArrayList<CPSInfo> cpsInfos = new ArrayList<>();
      // Each entry is converted through the Gson instance held by the deserialization context
      if (jsonElement instanceof JsonArray) {
        for (final JsonElement jsonElement2 : jsonElement.getAsJsonArray()) {
          cpsInfos.add((CPSInfo) context.deserialize(jsonElement2, CPSInfo.class));
        }
      } else if (jsonElement instanceof JsonObject) {
        cpsInfos.add((CPSInfo) context.deserialize(jsonElement, CPSInfo.class));
      } else {
        throw new RuntimeException("Unexpected JSON type: " + jsonElement.getClass());
      }
      return cpsInfos;
    }

    private CPSInfoJsonDeserializer() {}
  }

}
