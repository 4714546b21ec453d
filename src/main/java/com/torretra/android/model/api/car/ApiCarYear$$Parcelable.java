/*
 * Parcels an ApiCarYear, whose only field is a nullable Integer value, as an identity key plus a
 * marker-prefixed int, and read rebuilds it from the same sequence. The IdentityCollection created
 * for each top-level write or read maps repeated instances to one key.
 */
package com.torretra.android.model.api.car;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelerRuntimeException;
import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

public class ApiCarYear$$Parcelable implements Parcelable, ParcelWrapper {

	private ApiCarYear apiCarYear$$0;

	public ApiCarYear$$Parcelable(ApiCarYear apiCarYear$$2) {
	    apiCarYear$$0 = apiCarYear$$2;
	}

	@Override
	public void writeToParcel(Parcel parcel$$0, int flags) {
	    write(apiCarYear$$0, parcel$$0, flags, new IdentityCollection());
	}

	public static void write(ApiCarYear apiCarYear$$1, Parcel parcel$$0, int flags, IdentityCollection parcelContext$$0) {
	    // A year already seen in this pass is written as its key alone.
	    int id = parcelContext$$0.getKey(apiCarYear$$1);
		if (id != -1) {
			parcel$$0.writeInt(id);
		} else {
			parcel$$0.writeInt(parcelContext$$0.put(apiCarYear$$1));
			// Null is encoded as the single int -1; a value such as 2015 is encoded as the ints 1
			// and 2015.
			if (apiCarYear$$1.value == null) {
				parcel$$0.writeInt(-1);
			} else {
				parcel$$0.writeInt(1);
				parcel$$0.writeInt(apiCarYear$$1.value);
			}
		}
	}

	@Override
	public int describeContents() {
	  return 0;
	}

	@Override
	public ApiCarYear getParcel() {
		return apiCarYear$$0;
	}

	public static final Parcelable.Creator<ApiCarYear$$Parcelable> CREATOR = new Parcelable.Creator<ApiCarYear$$Parcelable>() {
		@Override
	  	public ApiCarYear$$Parcelable createFromParcel(Parcel parcel$$1) {
	   	    return new ApiCarYear$$Parcelable(read(parcel$$1, new IdentityCollection()));
		}

		@Override
	 	public ApiCarYear$$Parcelable[] newArray(int size) {
	 	    return new ApiCarYear$$Parcelable[size];
		}
	};

	public static ApiCarYear read(Parcel parcel$$1, IdentityCollection parcelContext$$1) {
	  	int id = parcel$$1.readInt();
		if (parcelContext$$1.containsKey(id)) {
			if (parcelContext$$1.isReserved(id)) {
				throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
			}
	   	 	return (ApiCarYear) parcelContext$$1.get(id);
		}
		// Stores the new object under a reserved key first, then under the stream key once value
		// is read.
		int id0 = parcelContext$$1.reserve();
		ApiCarYear apiCarYear$$0 = new ApiCarYear();
		parcelContext$$1.put(id0, apiCarYear$$0);
		// The marker is read first; only a non-negative marker causes the second readInt for the
		// value.
		apiCarYear$$0.value = parcel$$1.readInt() < 0 ? null : parcel$$1.readInt();
		parcelContext$$1.put(id, apiCarYear$$0);
		return apiCarYear$$0;
	}

}
