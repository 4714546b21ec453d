/*
 * Converts an ApiTransnational and its list of conditions to and from a Parcel. write emits the
 * container's identity, then the list as a count followed by each condition, written by
 * ApiTransnationalCondition$$Parcelable with the same IdentityCollection. read mirrors this, so a
 * condition that sits at two positions is stored once and restored as one object. The count and
 * the element records must stay in step between write and read, because the stream has no other
 * delimiters.
 */
package com.torretra.android.model.api.cart.transnational;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;
import org.parceler.IdentityCollection;

public class ApiTransnational$$Parcelable implements Parcelable, ParcelWrapper<com.torretra.android.model.api.cart.transnational.ApiTransnational> {

  private com.torretra.android.model.api.cart.transnational.ApiTransnational transnational;

  public ApiTransnational$$Parcelable(com.torretra.android.model.api.cart.transnational.ApiTransnational transnational) {
    this.transnational = transnational;
  }

  @Override
  public com.torretra.android.model.api.cart.transnational.ApiTransnational getParcel() {
    return transnational;
  }

  @Override
  public void writeToParcel(Parcel parcel$$1, int flags) {
    write(transnational, parcel$$1, flags, new IdentityCollection());
  }

  public static void write(com.torretra.android.model.api.cart.transnational.ApiTransnational transnational$$1, Parcel parcel$$2, int flags$$1, IdentityCollection identityMap$$1) {
    int identity$$1 = identityMap$$1.getKey(transnational$$1);
    if (identity$$1 != -1) {
      parcel$$2.writeInt(identity$$1);
    } else {
      parcel$$2.writeInt(identityMap$$1.put(transnational$$1));
      // A null list writes a count of -1 and an empty list writes 0, so the two stay distinct
      // after a round trip.
      if (transnational$$1.conditions == null) {
        parcel$$2.writeInt(-1);
      } else {
        // For three conditions the stream holds 3 and then three condition records, and any of
        // them may be a bare id if that condition was written earlier in the pass.
        parcel$$2.writeInt(transnational$$1.conditions.size());
        for (com.torretra.android.model.api.cart.transnational.ApiTransnationalCondition apiTransnationalCondition$$1 : transnational$$1.conditions) {
          // Elements are written with this call's parcel and IdentityCollection, so their bytes follow directly
          // after the count, in list order.
          ApiTransnationalCondition$$Parcelable.write(apiTransnationalCondition$$1, parcel$$2, flags$$1, identityMap$$1);
        }
      }
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }

  public static com.torretra.android.model.api.cart.transnational.ApiTransnational read(Parcel parcel$$3, IdentityCollection identityMap$$2) {
    int identity$$2 = parcel$$3.readInt();
    if (identityMap$$2.containsKey(identity$$2)) {
      if (identityMap$$2.isReserved(identity$$2)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      } else {
        return (com.torretra.android.model.api.cart.transnational.ApiTransnational) identityMap$$2.get(identity$$2);
      }
    } else {
      int handle$$4 = identityMap$$2.reserve();
      com.torretra.android.model.api.cart.transnational.ApiTransnational transnational$$3 = new com.torretra.android.model.api.cart.transnational.ApiTransnational();
      identityMap$$2.put(handle$$4, transnational$$3);
      int size$$3 = parcel$$3.readInt();
      ArrayList<ApiTransnationalCondition> list$$3;
      // Any negative count restores null, while 0 yields an empty list rather than null.
      if (size$$3 < 0) {
        list$$3 = null;
      } else {
        // The capacity is the stored count, so the list does not grow while it is filled.
        list$$3 = new ArrayList<ApiTransnationalCondition>(size$$3);
        for (int i$$3 = 0; i$$3 < size$$3; i$$3++) {
          // Each call consumes one complete condition record and must receive the same IdentityCollection that is
          // used for the container.
          com.torretra.android.model.api.cart.transnational.ApiTransnationalCondition apiTransnationalCondition$$3 = ApiTransnationalCondition$$Parcelable.read(parcel$$3, identityMap$$2);
          list$$3.add(apiTransnationalCondition$$3);
        }
      }
      // The list is assigned only after every element is read, and the reserved handle stays in
      // place for the whole element loop.
      transnational$$3.conditions = list$$3;
      identityMap$$2.put(identity$$2, transnational$$3);
      return transnational$$3;
    }
  }

  public static final Parcelable.Creator<ApiTransnational$$Parcelable> CREATOR = new Parcelable.Creator<ApiTransnational$$Parcelable>() {

    @Override
    public ApiTransnational$$Parcelable createFromParcel(Parcel parcel) {
      // A fresh IdentityCollection is used here, so ids from earlier parcels never match.
      return new ApiTransnational$$Parcelable(read(parcel, new IdentityCollection()));
    }

    @Override
    public ApiTransnational$$Parcelable[] newArray(int size) {
      return new ApiTransnational$$Parcelable[size];
    }
  };
}
