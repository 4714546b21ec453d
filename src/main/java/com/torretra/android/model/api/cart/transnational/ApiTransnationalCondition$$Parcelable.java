/*
 * Converts an ApiTransnationalCondition to and from a Parcel. It works on its own through
 * writeToParcel and CREATOR, and as an element of ApiTransnational's list, where the caller passes
 * in its own IdentityCollection. Each record is an identity int, the description string, a
 * nullable id and a nullable status, in that order on both sides. A condition already written in
 * the same pass becomes a single id int.
 */
package com.torretra.android.model.api.cart.transnational;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;
import org.parceler.IdentityCollection;

public class ApiTransnationalCondition$$Parcelable implements Parcelable, ParcelWrapper<com.torretra.android.model.api.cart.transnational.ApiTransnationalCondition> {

  private com.torretra.android.model.api.cart.transnational.ApiTransnationalCondition condition;

  public ApiTransnationalCondition$$Parcelable(com.torretra.android.model.api.cart.transnational.ApiTransnationalCondition condition) {
    this.condition = condition;
  }

  @Override
  public com.torretra.android.model.api.cart.transnational.ApiTransnationalCondition getParcel() {
    return condition;
  }

  @Override
  public void writeToParcel(Parcel parcel$$1, int flags) {
    write(condition, parcel$$1, flags, new IdentityCollection());
  }

  public static void write(com.torretra.android.model.api.cart.transnational.ApiTransnationalCondition condition$$1, Parcel parcel$$2, int flags$$1, IdentityCollection identityMap$$1) {
    int identity$$1 = identityMap$$1.getKey(condition$$1);
    // This is a reference to an earlier record, so only the id is written and none of the fields.
    if (identity$$1 != -1) {
      parcel$$2.writeInt(identity$$1);
    } else {
      parcel$$2.writeInt(identityMap$$1.put(condition$$1));
      parcel$$2.writeString(condition$$1.description);
      // An id of 7 writes 1 then 7, and null writes -1 only.
      if (condition$$1.id == null) {
        parcel$$2.writeInt(-1);
      } else {
        parcel$$2.writeInt(1);
        parcel$$2.writeInt(condition$$1.id);
      }
      // A status of true writes 1 then 1, false writes 1 then 0, and null writes -1, so all three
      // states survive the round trip.
      if (condition$$1.status == null) {
        parcel$$2.writeInt(-1);
      } else {
        parcel$$2.writeInt(1);
        parcel$$2.writeInt(condition$$1.status ? 1 : 0);
      }
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }

  public static com.torretra.android.model.api.cart.transnational.ApiTransnationalCondition read(Parcel parcel$$3, IdentityCollection identityMap$$2) {
    int identity$$2 = parcel$$3.readInt();
    // A known id returns the existing instance without reading further bytes, matching the bare id
    // the writer emitted.
    if (identityMap$$2.containsKey(identity$$2)) {
      if (identityMap$$2.isReserved(identity$$2)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      } else {
        return (com.torretra.android.model.api.cart.transnational.ApiTransnationalCondition) identityMap$$2.get(identity$$2);
      }
    } else {
      // The handle is held while the fields are read and is replaced by the stream id at the end.
      int handle$$4 = identityMap$$2.reserve();
      com.torretra.android.model.api.cart.transnational.ApiTransnationalCondition condition$$3 = new com.torretra.android.model.api.cart.transnational.ApiTransnationalCondition();
      identityMap$$2.put(handle$$4, condition$$3);
      condition$$3.description = parcel$$3.readString();
      condition$$3.id = parcel$$3.readInt() < 0
          ? null : parcel$$3.readInt();
      // Any value other than 1 in the second int reads back as false.
      condition$$3.status = parcel$$3.readInt() < 0
          ? null : parcel$$3.readInt() == 1;
      identityMap$$2.put(identity$$2, condition$$3);
      return condition$$3;
    }
  }

  public static final Parcelable.Creator<ApiTransnationalCondition$$Parcelable> CREATOR = new Parcelable.Creator<ApiTransnationalCondition$$Parcelable>() {

    @Override
    public ApiTransnationalCondition$$Parcelable createFromParcel(Parcel parcel) {
      // A new IdentityCollection per unparcel, so nothing is shared with other parcels.
      return new ApiTransnationalCondition$$Parcelable(read(parcel, new IdentityCollection()));
    }

    @Override
    public ApiTransnationalCondition$$Parcelable[] newArray(int size) {
      return new ApiTransnationalCondition$$Parcelable[size];
    }
  };
}
