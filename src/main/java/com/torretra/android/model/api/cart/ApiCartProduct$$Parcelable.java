/*
 * Converts an ApiCartProduct to and from an Android Parcel under Parceler's ParcelWrapper
 * contract. writeToParcel and CREATOR each start a fresh IdentityCollection and pass it to the
 * static write or read, which handle the five fields in one fixed order: removable,
 * priceFormatted, description, type, title. A product met twice in one pass is written once and
 * later referenced by its id, and read restores the same shared instance. Any change to the order
 * in write must be made in read too, or every later value is misread.
 */
package com.torretra.android.model.api.cart;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;
import org.parceler.IdentityCollection;

public class ApiCartProduct$$Parcelable implements Parcelable, ParcelWrapper<com.torretra.android.model.api.cart.ApiCartProduct> {

  private com.torretra.android.model.api.cart.ApiCartProduct product;

  public ApiCartProduct$$Parcelable(com.torretra.android.model.api.cart.ApiCartProduct product) {
    this.product = product;
  }

  @Override
  public com.torretra.android.model.api.cart.ApiCartProduct getParcel() {
    return product;
  }

  @Override
  public void writeToParcel(Parcel parcel$$1, int flags) {
    write(product, parcel$$1, flags, new IdentityCollection());
  }

  public static void write(com.torretra.android.model.api.cart.ApiCartProduct product$$1, Parcel parcel$$2, int flags$$1, IdentityCollection identityMap$$1) {
    // Any result other than -1 means this object was already written in this pass, so only its id
    // goes out and the reader resolves it to the earlier instance.
    int identity$$1 = identityMap$$1.getKey(product$$1);
    if (identity$$1 != -1) {
      parcel$$2.writeInt(identity$$1);
    } else {
      parcel$$2.writeInt(identityMap$$1.put(product$$1));
      // The nullable Boolean uses a marker int: true writes 1 then 1, false writes 1 then 0, and
      // null writes -1 alone.
      if (product$$1.removable == null) {
        parcel$$2.writeInt(-1);
      } else {
        parcel$$2.writeInt(1);
        parcel$$2.writeInt(product$$1.removable ? 1 : 0);
      }
      parcel$$2.writeString(product$$1.priceFormatted);
      parcel$$2.writeString(product$$1.description);
      parcel$$2.writeString(product$$1.type);
      parcel$$2.writeString(product$$1.title);
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }

  public static com.torretra.android.model.api.cart.ApiCartProduct read(Parcel parcel$$3, IdentityCollection identityMap$$2) {
    int identity$$2 = parcel$$3.readInt();
    if (identityMap$$2.containsKey(identity$$2)) {
      if (identityMap$$2.isReserved(identity$$2)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      } else {
        return (com.torretra.android.model.api.cart.ApiCartProduct) identityMap$$2.get(identity$$2);
      }
    } else {
      // The handle is reserved before any field is read, so the reserved check above can detect a
      // re-entry for this same product.
      int handle$$4 = identityMap$$2.reserve();
      com.torretra.android.model.api.cart.ApiCartProduct product$$3 = new com.torretra.android.model.api.cart.ApiCartProduct();
      identityMap$$2.put(handle$$4, product$$3);
      // The marker is read first, and a second int is read only when the marker is not negative,
      // so null consumes one int and a value consumes two.
      product$$3.removable = parcel$$3.readInt() < 0
          ? null : parcel$$3.readInt() == 1;
      product$$3.priceFormatted = parcel$$3.readString();
      product$$3.description = parcel$$3.readString();
      product$$3.type = parcel$$3.readString();
      product$$3.title = parcel$$3.readString();
      // Registers the finished product under the stream id so later references with that id return
      // this instance.
      identityMap$$2.put(identity$$2, product$$3);
      return product$$3;
    }
  }

  public static final Parcelable.Creator<ApiCartProduct$$Parcelable> CREATOR = new Parcelable.Creator<ApiCartProduct$$Parcelable>() {

    @Override
    public ApiCartProduct$$Parcelable createFromParcel(Parcel parcel) {
      // Each unparcel starts with a new IdentityCollection, so nothing is shared with other parcels.
      return new ApiCartProduct$$Parcelable(read(parcel, new IdentityCollection()));
    }

    @Override
    public ApiCartProduct$$Parcelable[] newArray(int size) {
      return new ApiCartProduct$$Parcelable[size];
    }
  };
}
