/*
 * Copies an ApiTrip into an Android Parcel and rebuilds it, value by value, wrapping it so it can
 * travel as a Parcelable. writeToParcel and the CREATOR each start an empty IdentityCollection and
 * hand it to the static write and read methods. Those methods pass the same collection down to the
 * nested departure, driver, car and CPSInfo writers and readers, so an object met again can be
 * sent as its identity number alone. The read order must mirror the write order exactly, because
 * the parcel holds bare values with no field names; moving one field in only one method shifts
 * every later value.
 */
package com.torretra.android.model.api.trip;

import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

public class ApiTrip$$Parcelable implements Parcelable, ParcelWrapper {

  /**
   * Object returned by getParcel and written by writeToParcel; the constructor stores the
   * reference it is given.
   */
  private com.torretra.android.model.api.trip.ApiTrip apiTrip;

  public ApiTrip$$Parcelable(com.torretra.android.model.api.trip.ApiTrip apiTrip$$1) {
    apiTrip = apiTrip$$1;
  }

  @Override
  public void writeToParcel(android.os.Parcel parcel$$2, int flags) {
    // Each top-level write starts an empty identity table, so identity numbers only have meaning
    // inside this one parcel.
    com.torretra.android.model.api.trip.ApiTrip$$Parcelable.write(apiTrip, parcel$$2, flags, new org.parceler.IdentityCollection());
  }

  /**
   * The first int is always an identity number; the trip's fields follow it only when this trip
   * was not yet in parcelContext$$3.
   */
  public static void write(com.torretra.android.model.api.trip.ApiTrip apiTrip$$1, android.os.Parcel parcel$$2, int flags, org.parceler.IdentityCollection parcelContext$$3) {
    int identity$$4 = parcelContext$$3.getKey(apiTrip$$1);
    // This trip was already written earlier in the same parcel, so only its number is emitted, and
    // read resolves that number to the instance it already rebuilt.
    if (identity$$4 != -1) {
      parcel$$2.writeInt(identity$$4);
    } else {
      // The trip is registered before its fields are written, so a nested writer that reaches it
      // again emits a back-reference instead of writing it a second time.
      parcel$$2.writeInt(parcelContext$$3.put(apiTrip$$1));
      // Nullable wrappers carry a presence marker: null is the single int -1, otherwise 1 is
      // followed by the value; isCPS true is written as 1, 1 and false as 1, 0.
      if (apiTrip$$1.isCPS == null) {
        parcel$$2.writeInt(-1);
      } else {
        parcel$$2.writeInt(1);
        parcel$$2.writeInt(apiTrip$$1.isCPS ? 1 : 0);
      }
      // These two parcelers are given no identity table, so passengers and preferences take no
      // part in back-references.
      new com.torretra.android.model.api.general.passengers.ApiPassengersParceler().toParcel(apiTrip$$1.passengers, parcel$$2);
      new com.torretra.android.model.api.general.preferences.ApiPreferencesParceler().toParcel(apiTrip$$1.preferences, parcel$$2);
      com.torretra.android.model.api.general.ApiDeparture$$Parcelable.write(apiTrip$$1.destination, parcel$$2, flags, parcelContext$$3);
      if (apiTrip$$1.rideId == null) {
        parcel$$2.writeInt(-1);
      } else {
        parcel$$2.writeInt(1);
        // Example: rideId 42 is written as 1 then 42, while a null rideId is the single int -1.
        parcel$$2.writeInt(apiTrip$$1.rideId);
      }
      parcel$$2.writeString(apiTrip$$1.type);
      if (apiTrip$$1.userId == null) {
        parcel$$2.writeInt(-1);
      } else {
        parcel$$2.writeInt(1);
        parcel$$2.writeInt(apiTrip$$1.userId);
      }
      if (apiTrip$$1.seatsAvailable == null) {
        parcel$$2.writeInt(-1);
      } else {
        parcel$$2.writeInt(1);
        parcel$$2.writeInt(apiTrip$$1.seatsAvailable);
      }
      parcel$$2.writeString(apiTrip$$1.datetimeFormatted);
      if (apiTrip$$1.total == null) {
        parcel$$2.writeInt(-1);
      } else {
        parcel$$2.writeInt(1);
        parcel$$2.writeInt(apiTrip$$1.total);
      }
      parcel$$2.writeString(apiTrip$$1.paymentConfirmationCode);
      if (apiTrip$$1.reservationId == null) {
        parcel$$2.writeInt(-1);
      } else {
        parcel$$2.writeInt(1);
        parcel$$2.writeInt(apiTrip$$1.reservationId);
      }
      com.torretra.android.model.api.general.ApiDriver$$Parcelable.write(apiTrip$$1.driver, parcel$$2, flags, parcelContext$$3);
      com.torretra.android.model.api.general.ApiCar$$Parcelable.write(apiTrip$$1.car, parcel$$2, flags, parcelContext$$3);
      if (apiTrip$$1.price == null) {
        parcel$$2.writeInt(-1);
      } else {
        parcel$$2.writeInt(1);
        parcel$$2.writeInt(apiTrip$$1.price);
      }
      parcel$$2.writeString(apiTrip$$1.name);
      com.torretra.android.model.api.general.ApiDeparture$$Parcelable.write(apiTrip$$1.departure, parcel$$2, flags, parcelContext$$3);
      parcel$$2.writeString(apiTrip$$1.time);
      parcel$$2.writeString(apiTrip$$1.shortName);
      // The list is written as its size followed by each element, or as -1 when it is null; an
      // empty list writes 0 and reads back as an empty list, not null.
      if (apiTrip$$1.cpsInfos == null) {
        parcel$$2.writeInt(-1);
      } else {
        parcel$$2.writeInt(apiTrip$$1.cpsInfos.size());
        for (com.torretra.android.model.api.trip.CPSInfo cPSInfo$$6 : apiTrip$$1.cpsInfos) {
          com.torretra.android.model.api.trip.CPSInfo$$Parcelable.write(cPSInfo$$6, parcel$$2, flags, parcelContext$$3);
        }
      }
    }
  }

  @Override
  public com.torretra.android.model.api.trip.ApiTrip getParcel() {
    return apiTrip;
  }

  public static final Parcelable.Creator<ApiTrip$$Parcelable> CREATOR = new Parcelable.Creator<ApiTrip$$Parcelable>() {
    @Override
    public ApiTrip$$Parcelable createFromParcel(android.os.Parcel parcel$$7) {
      return new ApiTrip$$Parcelable(read(parcel$$7, new org.parceler.IdentityCollection()));
    }

    @Override
    public ApiTrip$$Parcelable[] newArray(int size) {
      return new ApiTrip$$Parcelable[size];
    }
  };

  /**
   * The identity number is read first; a number already in the table means this trip was rebuilt
   * earlier from the same parcel, and that instance is returned.
   */
  public static com.torretra.android.model.api.trip.ApiTrip read(android.os.Parcel parcel$$7, org.parceler.IdentityCollection parcelContext$$8) {
    int identity$$9 = parcel$$7.readInt();
    if (parcelContext$$8.containsKey(identity$$9)) {
      if (parcelContext$$8.isReserved(identity$$9)) {
        throw new org.parceler.ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return ((com.torretra.android.model.api.trip.ApiTrip) parcelContext$$8.get(identity$$9));
    }
    // The empty trip is stored under a reserved identity before any field is read, so a nested
    // reader that refers back to it gets this same object.
    int assignedIdentity$$10 = parcelContext$$8.reserve();
    com.torretra.android.model.api.trip.ApiTrip apiTrip$$11 = new com.torretra.android.model.api.trip.ApiTrip();
    parcelContext$$8.put(assignedIdentity$$10, apiTrip$$11);
    int int$$14 = parcel$$7.readInt();
    java.util.ArrayList<com.torretra.android.model.api.trip.CPSInfo> approved_rules_accpeted$$1 = null;
    apiTrip$$11.isCPS = int$$14 < 0 ? null : (parcel$$7.readInt() == 1);
    apiTrip$$11.passengers = new com.torretra.android.model.api.general.passengers.ApiPassengersParceler().fromParcel(parcel$$7);
    apiTrip$$11.preferences = new com.torretra.android.model.api.general.preferences.ApiPreferencesParceler().fromParcel(parcel$$7);
    apiTrip$$11.destination = com.torretra.android.model.api.general.ApiDeparture$$Parcelable.read(parcel$$7, parcelContext$$8);
    // The ternary runs the second readInt only when the marker is not negative, so a null value
    // consumes exactly one int, matching write.
    apiTrip$$11.rideId = parcel$$7.readInt() < 0 ? null : parcel$$7.readInt();
    apiTrip$$11.type = parcel$$7.readString();
    apiTrip$$11.userId = parcel$$7.readInt() < 0 ? null : parcel$$7.readInt();
    apiTrip$$11.seatsAvailable = parcel$$7.readInt() < 0 ? null : parcel$$7.readInt();
    apiTrip$$11.datetimeFormatted = parcel$$7.readString();
    apiTrip$$11.total = parcel$$7.readInt() < 0 ? null : parcel$$7.readInt();
    apiTrip$$11.paymentConfirmationCode = parcel$$7.readString();
    apiTrip$$11.reservationId = parcel$$7.readInt() < 0 ? null : parcel$$7.readInt();
    apiTrip$$11.driver = com.torretra.android.model.api.general.ApiDriver$$Parcelable.read(parcel$$7, parcelContext$$8);
    apiTrip$$11.car = com.torretra.android.model.api.general.ApiCar$$Parcelable.read(parcel$$7, parcelContext$$8);
    apiTrip$$11.price = parcel$$7.readInt() < 0 ? null : parcel$$7.readInt();
    apiTrip$$11.name = parcel$$7.readString();
    apiTrip$$11.departure = com.torretra.android.model.api.general.ApiDeparture$$Parcelable.read(parcel$$7, parcelContext$$8);
    apiTrip$$11.time = parcel$$7.readString();
    apiTrip$$11.shortName = parcel$$7.readString();
    int int$$15 = parcel$$7.readInt();
    // A negative count gives a null list and 0 gives an empty one; otherwise exactly int$$15
    // CPSInfo entries are read, each with the shared identity table.
    if (int$$15 >= 0) {
      approved_rules_accpeted$$1 = new java.util.ArrayList<com.torretra.android.model.api.trip.CPSInfo>(int$$15);
      for (int int$$16 = 0; int$$16 < int$$15; int$$16++) {
        com.torretra.android.model.api.trip.CPSInfo cPSInfo$$17;
        cPSInfo$$17 = com.torretra.android.model.api.trip.CPSInfo$$Parcelable.read(parcel$$7, parcelContext$$8);
        approved_rules_accpeted$$1.add(cPSInfo$$17);
      }
    }
    apiTrip$$11.cpsInfos = approved_rules_accpeted$$1;
    // The trip is also stored under the number read from the parcel, so later back-references in
    // this parcel resolve to it.
    parcelContext$$8.put(identity$$9, apiTrip$$11);
    return apiTrip$$11;
  }

  @Override
  public int describeContents() {
    return 0;
  }
}
