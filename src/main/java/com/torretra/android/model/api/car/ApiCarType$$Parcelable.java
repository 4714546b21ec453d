/*
 * Parcels an ApiCarType as an identity key followed by the name and key strings, and read restores
 * them in that order into a new object. Within one IdentityCollection pass, a repeated instance is
 * written as its key only and read back as the same object.
 */
package com.torretra.android.model.api.car;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelerRuntimeException;
import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

public class ApiCarType$$Parcelable implements Parcelable, ParcelWrapper {

	private ApiCarType apiCarType$$0;

	public ApiCarType$$Parcelable(ApiCarType apiCarType$$2) {
	    apiCarType$$0 = apiCarType$$2;
	}

	@Override
	public void writeToParcel(Parcel parcel$$0, int flags) {
	    write(apiCarType$$0, parcel$$0, flags, new IdentityCollection());
	}

	public static void write(ApiCarType apiCarType$$1, Parcel parcel$$0, int flags, IdentityCollection parcelContext$$0) {
	    // -1 from getKey means the instance is unseen, so put assigns the key that is written
	    // before the two strings.
	    int id = parcelContext$$0.getKey(apiCarType$$1);
		if (id != -1) {
			parcel$$0.writeInt(id);
		} else {
			parcel$$0.writeInt(parcelContext$$0.put(apiCarType$$1));
			parcel$$0.writeString(apiCarType$$1.name);
			parcel$$0.writeString(apiCarType$$1.key);
		}
	}

	@Override
	public int describeContents() {
	  return 0;
	}

	@Override
	public ApiCarType getParcel() {
		return apiCarType$$0;
	}

	public static final Parcelable.Creator<ApiCarType$$Parcelable> CREATOR = new Parcelable.Creator<ApiCarType$$Parcelable>() {
		@Override
	  	public ApiCarType$$Parcelable createFromParcel(Parcel parcel$$1) {
	   	    return new ApiCarType$$Parcelable(read(parcel$$1, new IdentityCollection()));
		}

		@Override
	 	public ApiCarType$$Parcelable[] newArray(int size) {
	 	    return new ApiCarType$$Parcelable[size];
		}
	};

	public static ApiCarType read(Parcel parcel$$1, IdentityCollection parcelContext$$1) {
	  	int id = parcel$$1.readInt();
		// A known key returns the stored instance; a key that is still only reserved throws to
		// stop an instance loop.
		if (parcelContext$$1.containsKey(id)) {
			if (parcelContext$$1.isReserved(id)) {
				throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
			}
	   	 	return (ApiCarType) parcelContext$$1.get(id);
		}
		// The object is registered under a reserved key before its strings are read, and under the
		// stream key afterwards.
		int id0 = parcelContext$$1.reserve();
		ApiCarType apiCarType$$0 = new ApiCarType();
		parcelContext$$1.put(id0, apiCarType$$0);
		apiCarType$$0.name = parcel$$1.readString();
		apiCarType$$0.key = parcel$$1.readString();
		parcelContext$$1.put(id, apiCarType$$0);
		return apiCarType$$0;
	}

}
