/*
 * Parcels ApiCarManufacturer.Attributes as an identity key followed by the name string, and
 * rebuilds it by reading the same two items. It is used on its own through CREATOR and
 * writeToParcel. It is also nested inside ApiCarManufacturer's wrapper, which calls the static
 * write and read with its own IdentityCollection, so a shared Attributes object is written once.
 */
package com.torretra.android.model.api.car;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelerRuntimeException;
import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

public class ApiCarManufacturer$Attributes$$Parcelable implements Parcelable, ParcelWrapper {

	private ApiCarManufacturer.Attributes attributes$$0;

	public ApiCarManufacturer$Attributes$$Parcelable(ApiCarManufacturer.Attributes attributes$$2) {
	    attributes$$0 = attributes$$2;
	}

	@Override
	public void writeToParcel(Parcel parcel$$0, int flags) {
	    // A fresh IdentityCollection is used only when Attributes is parcelled alone. ApiCarManufacturer's write
	    // passes its own instance.
	    write(attributes$$0, parcel$$0, flags, new IdentityCollection());
	}

	public static void write(ApiCarManufacturer.Attributes attributes$$1, Parcel parcel$$0, int flags, IdentityCollection parcelContext$$0) {
	    // A known instance writes only its earlier key; an unseen one gets a new key from put,
	    // followed by its name.
	    int id = parcelContext$$0.getKey(attributes$$1);
		if (id != -1) {
			parcel$$0.writeInt(id);
		} else {
			parcel$$0.writeInt(parcelContext$$0.put(attributes$$1));
			parcel$$0.writeString(attributes$$1.name);
		}
	}

	@Override
	public int describeContents() {
	  return 0;
	}

	@Override
	public ApiCarManufacturer.Attributes getParcel() {
		return attributes$$0;
	}

	public static final Parcelable.Creator<ApiCarManufacturer$Attributes$$Parcelable> CREATOR = new Parcelable.Creator<ApiCarManufacturer$Attributes$$Parcelable>() {
		@Override
	  	public ApiCarManufacturer$Attributes$$Parcelable createFromParcel(Parcel parcel$$1) {
	   	    return new ApiCarManufacturer$Attributes$$Parcelable(read(parcel$$1, new IdentityCollection()));
		}

		@Override
	 	public ApiCarManufacturer$Attributes$$Parcelable[] newArray(int size) {
	 	    return new ApiCarManufacturer$Attributes$$Parcelable[size];
		}
	};

	/**
	 * A key already in the collection returns the stored object, unless that key is only reserved,
	 * which signals a cycle and throws.
	 */
	public static ApiCarManufacturer.Attributes read(Parcel parcel$$1, IdentityCollection parcelContext$$1) {
	  	int id = parcel$$1.readInt();
		if (parcelContext$$1.containsKey(id)) {
			if (parcelContext$$1.isReserved(id)) {
				throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
			}
	   	 	return (ApiCarManufacturer.Attributes) parcelContext$$1.get(id);
		}
		// The object is stored under a reserved key before its name is read, then also under the
		// stream key, so later occurrences in this pass resolve to it.
		int id0 = parcelContext$$1.reserve();
		ApiCarManufacturer.Attributes attributes$$0 = new ApiCarManufacturer.Attributes();
		parcelContext$$1.put(id0, attributes$$0);
		attributes$$0.name = parcel$$1.readString();
		parcelContext$$1.put(id, attributes$$0);
		return attributes$$0;
	}

}
