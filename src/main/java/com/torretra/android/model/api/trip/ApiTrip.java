package com.torretra.android.model.api.trip;

import com.torretra.android.model.api.base.AEBaseSerializer;
import com.torretra.android.model.api.general.ApiCar;
import com.torretra.android.model.api.general.ApiDeparture;
import com.torretra.android.model.api.general.ApiDriver;
import com.torretra.android.model.api.general.passengers.ApiPassengers;
import com.torretra.android.model.api.general.passengers.Passenger;
import com.torretra.android.model.api.general.preferences.ApiPreferences;
import com.google.gson.internal.bind.t_2;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.parceler.Parcel;

import pa.p_2;
import pa.q_2;
import pa.r_2;
import pa.s_2;
import pa.u_2;

import qa.a_2;
import qa.b_2;

/**
 * Trip model. The wrapper fields keep a missing value apart from zero or false. Several getters
 * below turn null into 0, false or "".
 */
@Parcel
public class ApiTrip extends AEBaseSerializer {

  @b_2("userId")
  Integer userId;

  @b_2("isCPS")
  Boolean isCPS;

  /**
   * The custom deserializer accepts either one entry or a list, and always stores a list.
   */
  @a_2(CPSInfoJsonDeserializer.class)
  @b_2("CPSInfo")
  ArrayList<CPSInfo> cpsInfos;

  @b_2("rideId")
  Integer rideId;

  @b_2("shortName")
  String shortName;

  @b_2("paymentConfirmationCode")
  String paymentConfirmationCode;

  @b_2("seatsAvailable")
  Integer seatsAvailable;

  @b_2("price")
  Integer price;

  @b_2("car")
  ApiCar car;

  @b_2("driver")
  ApiDriver driver;

  @b_2("passengers")
  ApiPassengers passengers;

  @b_2("preferences")
  ApiPreferences preferences;

  @b_2("departure")
  ApiDeparture departure;

  @b_2("destination")
  ApiDeparture destination;

  @b_2("reservationId")
  Integer reservationId;

  @b_2("time")
  String time;

  @b_2("datetimeFormatted")
  String datetimeFormatted;

  @b_2("type")
  String type;

  @b_2("total")
  Integer total;

  @b_2("name")
  String name;


  /**
   * Creates the container on first use, so a trip read without passengers can still take one.
   */
  public void addPassenger(Passenger passenger) {
    if (passengers == null) {
      passengers = new ApiPassengers();
    }
    this.passengers.add(passenger);
  }

  /**
   * Returns only the first entry. Throws when cpsInfos is null or empty, so callers must know an
   * entry exists.
   */
  public CPSInfo getCPSInfo() {
    return cpsInfos.get(0);
  }

  /**
   * When passengers is null, each call returns a new empty list. Adding to it does not change the
   * trip; use addPassenger instead.
   */
  public List<Passenger> getPassengers() {
    return passengers == null ? new ArrayList<>() : passengers;
  }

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

  /**
   * Accepts the two element shapes handled below and always returns a list, with one entry for the
   * single-object case. Any other shape throws.
   */
  public static class CPSInfoJsonDeserializer implements r_2 {
    @Override
    public List<CPSInfo> deserialize(
        final s_2 jsonElement,
        final Type typeOfT,
        final q_2 context) {
      final ArrayList<CPSInfo> cpsInfos = new ArrayList<>();
      // Each entry is converted through the Gson instance held by the deserialization context
      if (jsonElement instanceof p_2) {
        for (final s_2 jsonElement2 : (ArrayList<s_2>) jsonElement.c().l) {
          cpsInfos.add((CPSInfo) ((t_2) ((ja.a_2) context).m).c.d(jsonElement2, TypeToken.get((Type) CPSInfo.class)));
        }
      } else if (jsonElement instanceof u_2) {
        cpsInfos.add((CPSInfo) ((t_2) ((ja.a_2) context).m).c.d(jsonElement, TypeToken.get((Type) CPSInfo.class)));
      } else {
        throw new RuntimeException("Unexpected JSON type: " + jsonElement.getClass());
      }
      return cpsInfos;
    }

    private CPSInfoJsonDeserializer() {}
  }

}
