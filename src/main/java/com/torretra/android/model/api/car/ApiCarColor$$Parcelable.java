/*
 * Wraps an ApiCarColor so it can cross an Android Parcel. write emits an identity key and then
 * code, name and key as strings, and read consumes the same sequence in the same order. An
 * IdentityCollection shared across one write or read pass lets an instance seen earlier be written
 * as its key alone and restored as the same object.
 */
package com.torretra.android.model.api.car;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelerRuntimeException;
import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

public class ApiCarColor$$Parcelable implements Parcelable, ParcelWrapper {

	private ApiCarColor apiCarColor$$0;

	public ApiCarColor$$Parcelable(ApiCarColor apiCarColor$$2) {
	    apiCarColor$$0 = apiCarColor$$2;
	}

	@Override
	public void writeToParcel(Parcel parcel$$0, int flags) {
	    // Each top-level write starts with a new IdentityCollection; nested writes must be passed that same
	    // instance.
	    write(apiCarColor$$0, parcel$$0, flags, new IdentityCollection());
	}

	public static void write(ApiCarColor apiCarColor$$1, Parcel parcel$$0, int flags, IdentityCollection parcelContext$$0) {
	    // getKey returns -1 when this instance has not yet been written in this pass. Otherwise
	    // only its earlier key goes out, so a second reference in the same pass writes one int and
	    // no strings.
	    int id = parcelContext$$0.getKey(apiCarColor$$1);
		if (id != -1) {
			parcel$$0.writeInt(id);
		} else {
			parcel$$0.writeInt(parcelContext$$0.put(apiCarColor$$1));
			parcel$$0.writeString(apiCarColor$$1.code);
			parcel$$0.writeString(apiCarColor$$1.name);
			parcel$$0.writeString(apiCarColor$$1.key);
		}
	}

	@Override
	public int describeContents() {
	  return 0;
	}

	@Override
	public ApiCarColor getParcel() {
		return apiCarColor$$0;
	}

	public static final Parcelable.Creator<ApiCarColor$$Parcelable> CREATOR = new Parcelable.Creator<ApiCarColor$$Parcelable>() {
		@Override
	  	public ApiCarColor$$Parcelable createFromParcel(Parcel parcel$$1) {
	   	    return new ApiCarColor$$Parcelable(read(parcel$$1, new IdentityCollection()));
		}

		@Override
	 	public ApiCarColor$$Parcelable[] newArray(int size) {
	 	    return new ApiCarColor$$Parcelable[size];
		}
	};

	public static ApiCarColor read(Parcel parcel$$1, IdentityCollection parcelContext$$1) {
	  	int id = parcel$$1.readInt();
		if (parcelContext$$1.containsKey(id)) {
			if (parcelContext$$1.isReserved(id)) {
				throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
			}
	   	 	return (ApiCarColor) parcelContext$$1.get(id);
		}
		// The new object is stored under a reserved slot before its fields are read, so a later
		// lookup of that slot finds it instead of looping. The closing put files it under the key
		// read from the stream, so later references in this pass resolve to it.
		int id0 = parcelContext$$1.reserve();
		ApiCarColor apiCarColor$$0 = new ApiCarColor();
		parcelContext$$1.put(id0, apiCarColor$$0);
		apiCarColor$$0.code = parcel$$1.readString();
		apiCarColor$$0.name = parcel$$1.readString();
		apiCarColor$$0.key = parcel$$1.readString();
		parcelContext$$1.put(id, apiCarColor$$0);
		return apiCarColor$$0;
	}

}
