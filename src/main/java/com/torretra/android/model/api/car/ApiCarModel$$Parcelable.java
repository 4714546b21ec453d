/*
 * Parcels an ApiCarModel through a static write and read pair that must keep the same field order.
 * Attributes is handled by its own wrapper inside the same IdentityCollection pass. CREATOR
 * rebuilds the model into a new wrapper, and getParcel hands back the wrapped instance.
 */
package com.torretra.android.model.api.car;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelerRuntimeException;
import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

public class ApiCarModel$$Parcelable implements Parcelable, ParcelWrapper {

	private ApiCarModel apiCarModel$$0;

	public ApiCarModel$$Parcelable(ApiCarModel apiCarModel$$2) {
	    apiCarModel$$0 = apiCarModel$$2;
	}

	@Override
	public void writeToParcel(Parcel parcel$$0, int flags) {
	    // A new IdentityCollection for each top-level write keeps keys from separate parcels
	    // apart.
	    write(apiCarModel$$0, parcel$$0, flags, new IdentityCollection());
	}

	/**
	 * Order is attributes, id, then type, matching read. The nested write receives the same IdentityCollection as
	 * this one.
	 */
	public static void write(ApiCarModel apiCarModel$$1, Parcel parcel$$0, int flags, IdentityCollection parcelContext$$0) {
	    // An instance already written in this pass is emitted as its key only; otherwise a new key
	    // comes before the fields.
	    int id = parcelContext$$0.getKey(apiCarModel$$1);
		if (id != -1) {
			parcel$$0.writeInt(id);
		} else {
			parcel$$0.writeInt(parcelContext$$0.put(apiCarModel$$1));
			ApiCarModel$Attributes$$Parcelable.write(apiCarModel$$1.attributes, parcel$$0, flags, parcelContext$$0);
			// A null id becomes the single int -1; otherwise 1 is written and then the value, so 7
			// gives 1, 7.
			if (apiCarModel$$1.id == null) {
				parcel$$0.writeInt(-1);
			} else {
				parcel$$0.writeInt(1);
				parcel$$0.writeInt(apiCarModel$$1.id);
			}
			parcel$$0.writeString(apiCarModel$$1.type);
		}
	}

	@Override
	public int describeContents() {
	  return 0;
	}

	@Override
	public ApiCarModel getParcel() {
		return apiCarModel$$0;
	}

	public static final Parcelable.Creator<ApiCarModel$$Parcelable> CREATOR = new Parcelable.Creator<ApiCarModel$$Parcelable>() {
		@Override
	  	public ApiCarModel$$Parcelable createFromParcel(Parcel parcel$$1) {
	   	    return new ApiCarModel$$Parcelable(read(parcel$$1, new IdentityCollection()));
		}

		@Override
	 	public ApiCarModel$$Parcelable[] newArray(int size) {
	 	    return new ApiCarModel$$Parcelable[size];
		}
	};

	public static ApiCarModel read(Parcel parcel$$1, IdentityCollection parcelContext$$1) {
	  	int id = parcel$$1.readInt();
		if (parcelContext$$1.containsKey(id)) {
			if (parcelContext$$1.isReserved(id)) {
				throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
			}
	   	 	return (ApiCarModel) parcelContext$$1.get(id);
		}
		// Reserving a key and storing the empty model before reading the nested Attributes lets
		// back-references resolve to it, while a key that is still only reserved throws.
		int id0 = parcelContext$$1.reserve();
		ApiCarModel apiCarModel$$0 = new ApiCarModel();
		parcelContext$$1.put(id0, apiCarModel$$0);
		apiCarModel$$0.attributes = ApiCarModel$Attributes$$Parcelable.read(parcel$$1, parcelContext$$1);
		// A non-negative marker means a value int follows.
		apiCarModel$$0.id = parcel$$1.readInt() < 0 ? null : parcel$$1.readInt();
		apiCarModel$$0.type = parcel$$1.readString();
		parcelContext$$1.put(id, apiCarModel$$0);
		return apiCarModel$$0;
	}

}
