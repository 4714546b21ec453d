/*
 * Parcels the AddElement enum by its constant name. writeToParcel and CREATOR each start a new
 * IdentityCollection and call the static write and read. Other wrappers can also call these with
 * their shared map, so a value already written appears again only as its identity key. read must
 * consume exactly what write produced, in the same order.
 */
package com.torretra.android.model.api.cart;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class AddElement$$Parcelable implements Parcelable, ParcelWrapper<com.torretra.android.model.api.cart.AddElement> {

	private com.torretra.android.model.api.cart.AddElement addElement;

	public AddElement$$Parcelable(com.torretra.android.model.api.cart.AddElement element) {
		addElement = element;
	}

	@Override
	public int describeContents() {
		// Returns 0 because no file descriptors are written.
		return 0;
	}

	@Override
	public void writeToParcel(Parcel parcel, int flags) {
		write(addElement, parcel, flags, new IdentityCollection());
	}

	/**
	 * Writes the identity key, then the constant name. A null element also gets an identity and is
	 * written as a null string.
	 */
	public static void write(com.torretra.android.model.api.cart.AddElement element, Parcel parcel, int flags, IdentityCollection identityMap) {
		int identity = identityMap.getKey(element);
		// A value already in the map is written as its key alone, with no name after it.
		if (identity != -1) {
			parcel.writeInt(identity);
		} else {
			parcel.writeInt(identityMap.put(element));
			parcel.writeString((element == null) ? null : element.name());
		}
	}

	@Override
	public com.torretra.android.model.api.cart.AddElement getParcel() {
		return addElement;
	}

	public static final Parcelable.Creator<AddElement$$Parcelable> CREATOR = new Parcelable.Creator<AddElement$$Parcelable>() {
		@Override
		public AddElement$$Parcelable createFromParcel(Parcel parcel) {
			return new AddElement$$Parcelable(read(parcel, new IdentityCollection()));
		}

		@Override
		public AddElement$$Parcelable[] newArray(int size) {
			return new AddElement$$Parcelable[size];
		}
	};

	public static com.torretra.android.model.api.cart.AddElement read(Parcel parcel, IdentityCollection identityMap) {
		int identity = parcel.readInt();
		// A known key returns the stored value; a reserved key means that value is still being
		// built, which this reader reports as a loop.
		if (identityMap.containsKey(identity)) {
			if (identityMap.isReserved(identity)) {
				throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
			}
			return (com.torretra.android.model.api.cart.AddElement) identityMap.get(identity);
		}
		// No reservation is made because an enum constant has no fields that could refer back to
		// it. The value is registered under its identity once read.
		String elementName = parcel.readString();
		com.torretra.android.model.api.cart.AddElement element;
		// Enum.valueOf throws IllegalArgumentException when the name matches no constant of
		// AddElement.
		element = (elementName == null) ? null : Enum.valueOf(AddElement.class, elementName);
		identityMap.put(identity, element);
		return element;
	}
}
