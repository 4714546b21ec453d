/*
 * Parcels ApiCarModel.Attributes as an identity key and one name string, read back in that order.
 * CREATOR and writeToParcel serve the case where Attributes is parcelled alone, while
 * ApiCarModel's wrapper calls the static methods directly.
 */
package com.torretra.android.model.api.car;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelerRuntimeException;
import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

public class ApiCarModel$Attributes$$Parcelable implements Parcelable, ParcelWrapper {

	private ApiCarModel.Attributes attributes$$0;

	public ApiCarModel$Attributes$$Parcelable(ApiCarModel.Attributes attributes$$2) {
	    attributes$$0 = attributes$$2;
	}

	@Override
	public void writeToParcel(Parcel parcel$$0, int flags) {
	    // Only used when Attributes is parcelled alone. ApiCarModel's write passes its own IdentityCollection.
	    write(attributes$$0, parcel$$0, flags, new IdentityCollection());
	}

	public static void write(ApiCarModel.Attributes attributes$$1, Parcel parcel$$0, int flags, IdentityCollection parcelContext$$0) {
	    // getKey returns -1 for an object not yet written with this collection. A repeat writes
	    // just its key, so two models sharing one Attributes put its name in the parcel once.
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
	public ApiCarModel.Attributes getParcel() {
		return attributes$$0;
	}

	public static final Parcelable.Creator<ApiCarModel$Attributes$$Parcelable> CREATOR = new Parcelable.Creator<ApiCarModel$Attributes$$Parcelable>() {
		@Override
	  	public ApiCarModel$Attributes$$Parcelable createFromParcel(Parcel parcel$$1) {
	   	    return new ApiCarModel$Attributes$$Parcelable(read(parcel$$1, new IdentityCollection()));
		}

		@Override
	 	public ApiCarModel$Attributes$$Parcelable[] newArray(int size) {
	 	    return new ApiCarModel$Attributes$$Parcelable[size];
		}
	};

	/**
	 * The first int is the key. If the collection already holds it, the stored object is returned,
	 * and a key still in its reserved state throws because the object it names is unfinished.
	 */
	public static ApiCarModel.Attributes read(Parcel parcel$$1, IdentityCollection parcelContext$$1) {
	  	int id = parcel$$1.readInt();
		if (parcelContext$$1.containsKey(id)) {
			if (parcelContext$$1.isReserved(id)) {
				throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
			}
	   	 	return (ApiCarModel.Attributes) parcelContext$$1.get(id);
		}
		// Storing the new object under a reserved key before reading, then under the stream key,
		// makes later occurrences of that key resolve to this instance.
		int id0 = parcelContext$$1.reserve();
		ApiCarModel.Attributes attributes$$0 = new ApiCarModel.Attributes();
		parcelContext$$1.put(id0, attributes$$0);
		attributes$$0.name = parcel$$1.readString();
		parcelContext$$1.put(id, attributes$$0);
		return attributes$$0;
	}

}
