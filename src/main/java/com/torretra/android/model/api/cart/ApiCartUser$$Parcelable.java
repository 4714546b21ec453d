/*
 * Converts an ApiCartUser to and from a Parcel: writeToParcel and CREATOR create a fresh
 * IdentityCollection and call the static write or read. Each record is an identity int, then
 * firstName, lastName and a nullable reservationCredits, and read consumes them in that same
 * order. A user already seen in the same pass is written as just its id and read back as the same
 * instance.
 */
package com.torretra.android.model.api.cart;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;
import org.parceler.IdentityCollection;

public class ApiCartUser$$Parcelable implements Parcelable, ParcelWrapper<com.torretra.android.model.api.cart.ApiCartUser> {

  private com.torretra.android.model.api.cart.ApiCartUser user;

  public ApiCartUser$$Parcelable(com.torretra.android.model.api.cart.ApiCartUser user) {
    this.user = user;
  }

  @Override
  public com.torretra.android.model.api.cart.ApiCartUser getParcel() {
    return user;
  }

  @Override
  public void writeToParcel(Parcel parcel$$1, int flags) {
    write(user, parcel$$1, flags, new IdentityCollection());
  }

  public static void write(com.torretra.android.model.api.cart.ApiCartUser user$$1, Parcel parcel$$2, int flags$$1, IdentityCollection identityMap$$1) {
    // A result of -1 means this user has not been written in this pass yet.
    int identity$$1 = identityMap$$1.getKey(user$$1);
    if (identity$$1 != -1) {
      parcel$$2.writeInt(identity$$1);
    } else {
      parcel$$2.writeInt(identityMap$$1.put(user$$1));
      parcel$$2.writeString(user$$1.firstName);
      parcel$$2.writeString(user$$1.lastName);
      // A null Integer writes only -1, while a value such as 3 writes 1 then 3, so the reader
      // knows whether a second int follows.
      if (user$$1.reservationCredits == null) {
        parcel$$2.writeInt(-1);
      } else {
        parcel$$2.writeInt(1);
        parcel$$2.writeInt(user$$1.reservationCredits);
      }
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }

  public static com.torretra.android.model.api.cart.ApiCartUser read(Parcel parcel$$3, IdentityCollection identityMap$$2) {
    int identity$$2 = parcel$$3.readInt();
    if (identityMap$$2.containsKey(identity$$2)) {
      // Reached only while this user's own read is still in progress, which is treated as a loop
      // that cannot be resolved.
      if (identityMap$$2.isReserved(identity$$2)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      } else {
        return (com.torretra.android.model.api.cart.ApiCartUser) identityMap$$2.get(identity$$2);
      }
    } else {
      int handle$$4 = identityMap$$2.reserve();
      com.torretra.android.model.api.cart.ApiCartUser user$$3 = new com.torretra.android.model.api.cart.ApiCartUser();
      identityMap$$2.put(handle$$4, user$$3);
      user$$3.firstName = parcel$$3.readString();
      user$$3.lastName = parcel$$3.readString();
      // A negative marker restores null, not the field's initial 0, because this assignment
      // replaces the default set by the constructor.
      user$$3.reservationCredits = parcel$$3.readInt() < 0
          ? null : parcel$$3.readInt();
      // Maps the stream id to this user so later back-references in the same pass resolve to it.
      identityMap$$2.put(identity$$2, user$$3);
      return user$$3;
    }
  }

  public static final Parcelable.Creator<ApiCartUser$$Parcelable> CREATOR = new Parcelable.Creator<ApiCartUser$$Parcelable>() {

    @Override
    public ApiCartUser$$Parcelable createFromParcel(Parcel parcel) {
      // A new IdentityCollection per unparcel; nothing carries over from earlier parcels.
      return new ApiCartUser$$Parcelable(read(parcel, new IdentityCollection()));
    }

    @Override
    public ApiCartUser$$Parcelable[] newArray(int size) {
      return new ApiCartUser$$Parcelable[size];
    }
  };
}
