/*
 * Copies an ApiTripReservation into an Android Parcel and rebuilds it, using the same identity
 * table, presence markers and list encoding as the ApiTrip wrapper. The five reservation fields
 * are written first, followed by the twenty ApiTrip fields in the order ApiTrip$$Parcelable uses.
 * Because of that leading block, the two formats are not interchangeable: a parcel written by one
 * wrapper cannot be read by the other. write and read must keep the whole sequence in step,
 * because the parcel holds only values, with no names or types to realign on.
 */
package com.torretra.android.model.api.trip;

import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

public class ApiTripReservation$$Parcelable implements Parcelable, ParcelWrapper {

  /**
   * Reservation handed out by getParcel; the constructor stores the reference it receives.
   */
  private com.torretra.android.model.api.trip.ApiTripReservation apiTripReservation;

  public ApiTripReservation$$Parcelable(com.torretra.android.model.api.trip.ApiTripReservation apiTripReservation$$1) {
    apiTripReservation = apiTripReservation$$1;
  }

  @Override
  public void writeToParcel(android.os.Parcel parcel$$2, int flags) {
    // An empty identity table per top-level write keeps identity numbers local to this parcel.
    com.torretra.android.model.api.trip.ApiTripReservation$$Parcelable.write(apiTripReservation, parcel$$2, flags, new org.parceler.IdentityCollection());
  }

  /**
   * The first int is the identity number; the field values follow only the first time this
   * reservation is seen in parcelContext$$3.
   */
  public static void write(com.torretra.android.model.api.trip.ApiTripReservation apiTripReservation$$1, android.os.Parcel parcel$$2, int flags, org.parceler.IdentityCollection parcelContext$$3) {
    int identity$$4 = parcelContext$$3.getKey(apiTripReservation$$1);
    // A repeat occurrence writes just the number, and read resolves it to the instance it already
    // rebuilt.
    if (identity$$4 != -1) {
      parcel$$2.writeInt(identity$$4);
    } else {
      // Registering the reservation before its fields lets nested writers that reach it again emit
      // a back-reference.
      parcel$$2.writeInt(parcelContext$$3.put(apiTripReservation$$1));
      parcel$$2.writeString(apiTripReservation$$1.driverNote);
      parcel$$2.writeString(apiTripReservation$$1.priceFormatted);
      parcel$$2.writeString(apiTripReservation$$1.itineraryEncodedId);
      // needsCommitment uses the presence marker: null is -1, false is 1, 0 and true is 1, 1.
      if (apiTripReservation$$1.needsCommitment == null) {
        parcel$$2.writeInt(-1);
      } else {
        parcel$$2.writeInt(1);
        parcel$$2.writeInt(apiTripReservation$$1.needsCommitment ? 1 : 0);
      }
      // Evaluation info receives the same identity table as the other nested objects.
      com.torretra.android.model.api.evaluation.EvaluationInfoReservation$$Parcelable.write(apiTripReservation$$1.aeReservationEvaluationInfo, parcel$$2, flags, parcelContext$$3);
      // From here on the sequence matches the ApiTrip wrapper field for field, starting with isCPS
      // and ending with cpsInfos.
      if (apiTripReservation$$1.isCPS == null) {
        parcel$$2.writeInt(-1);
      } else {
        parcel$$2.writeInt(1);
        parcel$$2.writeInt(apiTripReservation$$1.isCPS ? 1 : 0);
      }
      // These parcelers take no identity table, so passengers and preferences are not tracked for
      // back-references.
      new com.torretra.android.model.api.general.passengers.ApiPassengersParceler().toParcel(apiTripReservation$$1.passengers, parcel$$2);
      new com.torretra.android.model.api.general.preferences.ApiPreferencesParceler().toParcel(apiTripReservation$$1.preferences, parcel$$2);
      com.torretra.android.model.api.general.ApiDeparture$$Parcelable.write(apiTripReservation$$1.destination, parcel$$2, flags, parcelContext$$3);
      if (apiTripReservation$$1.rideId == null) {
        parcel$$2.writeInt(-1);
      } else {
        parcel$$2.writeInt(1);
        parcel$$2.writeInt(apiTripReservation$$1.rideId);
      }
      parcel$$2.writeString(apiTripReservation$$1.type);
      if (apiTripReservation$$1.userId == null) {
        parcel$$2.writeInt(-1);
      } else {
        parcel$$2.writeInt(1);
        parcel$$2.writeInt(apiTripReservation$$1.userId);
      }
      if (apiTripReservation$$1.seatsAvailable == null) {
        parcel$$2.writeInt(-1);
      } else {
        parcel$$2.writeInt(1);
        parcel$$2.writeInt(apiTripReservation$$1.seatsAvailable);
      }
      parcel$$2.writeString(apiTripReservation$$1.datetimeFormatted);
      if (apiTripReservation$$1.total == null) {
        parcel$$2.writeInt(-1);
      } else {
        parcel$$2.writeInt(1);
        parcel$$2.writeInt(apiTripReservation$$1.total);
      }
      parcel$$2.writeString(apiTripReservation$$1.paymentConfirmationCode);
      if (apiTripReservation$$1.reservationId == null) {
        parcel$$2.writeInt(-1);
      } else {
        parcel$$2.writeInt(1);
        parcel$$2.writeInt(apiTripReservation$$1.reservationId);
      }
      com.torretra.android.model.api.general.ApiDriver$$Parcelable.write(apiTripReservation$$1.driver, parcel$$2, flags, parcelContext$$3);
      com.torretra.android.model.api.general.ApiCar$$Parcelable.write(apiTripReservation$$1.car, parcel$$2, flags, parcelContext$$3);
      if (apiTripReservation$$1.price == null) {
        parcel$$2.writeInt(-1);
      } else {
        parcel$$2.writeInt(1);
        parcel$$2.writeInt(apiTripReservation$$1.price);
      }
      parcel$$2.writeString(apiTripReservation$$1.name);
      com.torretra.android.model.api.general.ApiDeparture$$Parcelable.write(apiTripReservation$$1.departure, parcel$$2, flags, parcelContext$$3);
      parcel$$2.writeString(apiTripReservation$$1.time);
      parcel$$2.writeString(apiTripReservation$$1.shortName);
      // The size is followed by the elements, or -1 is written for null; a size of 0 restores an
      // empty list rather than null.
      if (apiTripReservation$$1.cpsInfos == null) {
        parcel$$2.writeInt(-1);
      } else {
        parcel$$2.writeInt(apiTripReservation$$1.cpsInfos.size());
        for (com.torretra.android.model.api.trip.CPSInfo cPSInfo$$6 : apiTripReservation$$1.cpsInfos) {
          com.torretra.android.model.api.trip.CPSInfo$$Parcelable.write(cPSInfo$$6, parcel$$2, flags, parcelContext$$3);
        }
      }
    }
  }

  @Override
  public com.torretra.android.model.api.trip.ApiTripReservation getParcel() {
    return apiTripReservation;
  }

  public static final Parcelable.Creator<ApiTripReservation$$Parcelable> CREATOR = new Parcelable.Creator<ApiTripReservation$$Parcelable>() {
    @Override
    public ApiTripReservation$$Parcelable createFromParcel(android.os.Parcel parcel$$7) {
      // Rebuilds the object with an empty identity table, mirroring writeToParcel.
      return new ApiTripReservation$$Parcelable(read(parcel$$7, new org.parceler.IdentityCollection()));
    }

    @Override
    public ApiTripReservation$$Parcelable[] newArray(int size) {
      return new ApiTripReservation$$Parcelable[size];
    }
  };

  /**
   * Mirrors write: the identity number comes first, then the five reservation fields, then the
   * ApiTrip fields in the same order.
   */
  public static com.torretra.android.model.api.trip.ApiTripReservation read(android.os.Parcel parcel$$7, org.parceler.IdentityCollection parcelContext$$8) {
    int identity$$9 = parcel$$7.readInt();
    if (parcelContext$$8.containsKey(identity$$9)) {
      // A reserved identity with no finished object means a reference back into an object still
      // being built, which this method cannot resolve.
      if (parcelContext$$8.isReserved(identity$$9)) {
        throw new org.parceler.ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return ((com.torretra.android.model.api.trip.ApiTripReservation) parcelContext$$8.get(identity$$9));
    }
    // The empty reservation is registered before its fields are read, so nested readers that refer
    // back to it receive this instance.
    int assignedIdentity$$10 = parcelContext$$8.reserve();
    com.torretra.android.model.api.trip.ApiTripReservation apiTripReservation$$11 = new com.torretra.android.model.api.trip.ApiTripReservation();
    parcelContext$$8.put(assignedIdentity$$10, apiTripReservation$$11);
    apiTripReservation$$11.driverNote = parcel$$7.readString();
    apiTripReservation$$11.priceFormatted = parcel$$7.readString();
    apiTripReservation$$11.itineraryEncodedId = parcel$$7.readString();
    int int$$14 = parcel$$7.readInt();
    java.util.ArrayList<com.torretra.android.model.api.trip.CPSInfo> approved_rules_accpeted$$1 = null;
    // Example: the ints 1, 0 give marker 1, which is not negative, and value 0, so needsCommitment
    // becomes false; a lone -1 gives null and reads no value.
    apiTripReservation$$11.needsCommitment = int$$14 < 0 ? null : (parcel$$7.readInt() == 1);
    apiTripReservation$$11.aeReservationEvaluationInfo = com.torretra.android.model.api.evaluation.EvaluationInfoReservation$$Parcelable.read(parcel$$7, parcelContext$$8);
    // Here the marker and value are read inline: the second readInt runs only when the first is
    // not negative.
    apiTripReservation$$11.isCPS = parcel$$7.readInt() < 0 ? null : (parcel$$7.readInt() == 1);
    apiTripReservation$$11.passengers = new com.torretra.android.model.api.general.passengers.ApiPassengersParceler().fromParcel(parcel$$7);
    apiTripReservation$$11.preferences = new com.torretra.android.model.api.general.preferences.ApiPreferencesParceler().fromParcel(parcel$$7);
    apiTripReservation$$11.destination = com.torretra.android.model.api.general.ApiDeparture$$Parcelable.read(parcel$$7, parcelContext$$8);
    apiTripReservation$$11.rideId = parcel$$7.readInt() < 0 ? null : parcel$$7.readInt();
    apiTripReservation$$11.type = parcel$$7.readString();
    apiTripReservation$$11.userId = parcel$$7.readInt() < 0 ? null : parcel$$7.readInt();
    apiTripReservation$$11.seatsAvailable = parcel$$7.readInt() < 0 ? null : parcel$$7.readInt();
    apiTripReservation$$11.datetimeFormatted = parcel$$7.readString();
    apiTripReservation$$11.total = parcel$$7.readInt() < 0 ? null : parcel$$7.readInt();
    apiTripReservation$$11.paymentConfirmationCode = parcel$$7.readString();
    apiTripReservation$$11.reservationId = parcel$$7.readInt() < 0 ? null : parcel$$7.readInt();
    apiTripReservation$$11.driver = com.torretra.android.model.api.general.ApiDriver$$Parcelable.read(parcel$$7, parcelContext$$8);
    apiTripReservation$$11.car = com.torretra.android.model.api.general.ApiCar$$Parcelable.read(parcel$$7, parcelContext$$8);
    apiTripReservation$$11.price = parcel$$7.readInt() < 0 ? null : parcel$$7.readInt();
    apiTripReservation$$11.name = parcel$$7.readString();
    apiTripReservation$$11.departure = com.torretra.android.model.api.general.ApiDeparture$$Parcelable.read(parcel$$7, parcelContext$$8);
    apiTripReservation$$11.time = parcel$$7.readString();
    apiTripReservation$$11.shortName = parcel$$7.readString();
    int int$$15 = parcel$$7.readInt();
    // A negative count means a null list; otherwise exactly int$$15 CPSInfo entries follow, each
    // read with the shared identity table.
    if (int$$15 >= 0) {
      approved_rules_accpeted$$1 = new java.util.ArrayList<com.torretra.android.model.api.trip.CPSInfo>(int$$15);
      for (int int$$16 = 0; int$$16 < int$$15; int$$16++) {
        com.torretra.android.model.api.trip.CPSInfo cPSInfo$$17;
        cPSInfo$$17 = com.torretra.android.model.api.trip.CPSInfo$$Parcelable.read(parcel$$7, parcelContext$$8);
        approved_rules_accpeted$$1.add(cPSInfo$$17);
      }
    }
    apiTripReservation$$11.cpsInfos = approved_rules_accpeted$$1;
    // The reservation is also stored under the number read from the parcel, so later
    // back-references in this parcel resolve to it.
    parcelContext$$8.put(identity$$9, apiTripReservation$$11);
    return apiTripReservation$$11;
  }

  @Override
  public int describeContents() {
    return 0;
  }
}
