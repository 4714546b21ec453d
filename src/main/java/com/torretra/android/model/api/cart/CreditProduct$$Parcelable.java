/*
 * Converts a CreditProduct to and from a Parcel. writeToParcel and CREATOR each make a fresh
 * IdentityCollection and delegate to the static write and read, which handle seven fields in the
 * same order: productId, price, priceFormatted, title, discountDescription, productDescription,
 * reservationCredits. The three boxed fields carry an int presence marker ahead of the value, and
 * the four strings are written directly. A product seen twice in one pass is stored once and
 * referenced by its id afterward.
 */
package com.torretra.android.model.api.cart;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;
import org.parceler.IdentityCollection;

public class CreditProduct$$Parcelable implements Parcelable, ParcelWrapper<com.torretra.android.model.api.cart.CreditProduct> {

  private com.torretra.android.model.api.cart.CreditProduct product;

  public CreditProduct$$Parcelable(com.torretra.android.model.api.cart.CreditProduct product) {
    this.product = product;
  }

  @Override
  public com.torretra.android.model.api.cart.CreditProduct getParcel() {
    return product;
  }

  @Override
  public void writeToParcel(Parcel parcel$$1, int flags) {
    write(product, parcel$$1, flags, new IdentityCollection());
  }

  public static void write(com.torretra.android.model.api.cart.CreditProduct product$$1, Parcel parcel$$2, int flags$$1, IdentityCollection identityMap$$1) {
    // The object is looked up by identity, and -1 means it has not been written in this pass.
    int identity$$1 = identityMap$$1.getKey(product$$1);
    if (identity$$1 != -1) {
      parcel$$2.writeInt(identity$$1);
    } else {
      // put assigns a new id, which is written before the fields and is the id read later
      // registers the instance under.
      parcel$$2.writeInt(identityMap$$1.put(product$$1));
      if (product$$1.productId == null) {
        parcel$$2.writeInt(-1);
      } else {
        parcel$$2.writeInt(1);
        parcel$$2.writeInt(product$$1.productId);
      }
      // The marker is an int even though the value is a double: a price of 9.5 writes 1 then 9.5,
      // and null writes -1 alone.
      if (product$$1.price == null) {
        parcel$$2.writeInt(-1);
      } else {
        parcel$$2.writeInt(1);
        parcel$$2.writeDouble(product$$1.price);
      }
      parcel$$2.writeString(product$$1.priceFormatted);
      parcel$$2.writeString(product$$1.title);
      parcel$$2.writeString(product$$1.discountDescription);
      parcel$$2.writeString(product$$1.productDescription);
      if (product$$1.reservationCredits == null) {
        parcel$$2.writeInt(-1);
      } else {
        parcel$$2.writeInt(1);
        parcel$$2.writeInt(product$$1.reservationCredits);
      }
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }

  public static com.torretra.android.model.api.cart.CreditProduct read(Parcel parcel$$3, IdentityCollection identityMap$$2) {
    int identity$$2 = parcel$$3.readInt();
    if (identityMap$$2.containsKey(identity$$2)) {
      if (identityMap$$2.isReserved(identity$$2)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      } else {
        return (com.torretra.android.model.api.cart.CreditProduct) identityMap$$2.get(identity$$2);
      }
    } else {
      // A handle is reserved before the fields are read, so a re-entry for this same record
      // reaches the reserved check above.
      int handle$$4 = identityMap$$2.reserve();
      com.torretra.android.model.api.cart.CreditProduct product$$3 = new com.torretra.android.model.api.cart.CreditProduct();
      identityMap$$2.put(handle$$4, product$$3);
      product$$3.productId = parcel$$3.readInt() < 0
          ? null : parcel$$3.readInt();
      // One int marker is read, then the double only when the marker is not negative, matching the
      // layout written for price.
      product$$3.price = parcel$$3.readInt() < 0
          ? null : parcel$$3.readDouble();
      product$$3.priceFormatted = parcel$$3.readString();
      product$$3.title = parcel$$3.readString();
      product$$3.discountDescription = parcel$$3.readString();
      product$$3.productDescription = parcel$$3.readString();
      product$$3.reservationCredits = parcel$$3.readInt() < 0
          ? null : parcel$$3.readInt();
      // Maps the stream id to the finished product for any later references in this pass.
      identityMap$$2.put(identity$$2, product$$3);
      return product$$3;
    }
  }

  public static final Parcelable.Creator<CreditProduct$$Parcelable> CREATOR = new Parcelable.Creator<CreditProduct$$Parcelable>() {

    @Override
    public CreditProduct$$Parcelable createFromParcel(Parcel parcel) {
      // A new IdentityCollection per unparcel, independent of any other parcel.
      return new CreditProduct$$Parcelable(read(parcel, new IdentityCollection()));
    }

    @Override
    public CreditProduct$$Parcelable[] newArray(int size) {
      return new CreditProduct$$Parcelable[size];
    }
  };
}
