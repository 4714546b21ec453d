/*
 * Parcels an ApiCarManufacturer by writing an identity key, then its Attributes through the
 * Attributes wrapper's static write, then the nullable id and the type string; read follows the
 * same order. Both nested calls share one IdentityCollection, so an Attributes object already
 * written in the same pass is emitted as a key only and restored as the same instance. Any change
 * to the field order must be made in write and read together, or every later field in the parcel
 * is misread.
 */
package com.torretra.android.model.api.car;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelerRuntimeException;
import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

public class ApiCarManufacturer$$Parcelable implements Parcelable, ParcelWrapper {

	private ApiCarManufacturer apiCarManufacturer$$0;

	public ApiCarManufacturer$$Parcelable(ApiCarManufacturer apiCarManufacturer$$2) {
	    apiCarManufacturer$$0 = apiCarManufacturer$$2;
	}

	@Override
	public void writeToParcel(Parcel parcel$$0, int flags) {
	    // Each top-level write uses a new IdentityCollection. The nested Attributes write below receives the same
	    // instance.
	    write(apiCarManufacturer$$0, parcel$$0, flags, new IdentityCollection());
	}

	public static void write(ApiCarManufacturer apiCarManufacturer$$1, Parcel parcel$$0, int flags, IdentityCollection parcelContext$$0) {
	    // -1 means this instance has not been seen in this pass; a repeat reference writes only
	    // its key.
	    int id = parcelContext$$0.getKey(apiCarManufacturer$$1);
		if (id != -1) {
			parcel$$0.writeInt(id);
		} else {
			parcel$$0.writeInt(parcelContext$$0.put(apiCarManufacturer$$1));
			ApiCarManufacturer$Attributes$$Parcelable.write(apiCarManufacturer$$1.attributes, parcel$$0, flags, parcelContext$$0);
			// A nullable Integer takes a marker int first: -1 for null, or 1 followed by the
			// value, so id 42 becomes the ints 1, 42.
			if (apiCarManufacturer$$1.id == null) {
				parcel$$0.writeInt(-1);
			} else {
				parcel$$0.writeInt(1);
				parcel$$0.writeInt(apiCarManufacturer$$1.id);
			}
			parcel$$0.writeString(apiCarManufacturer$$1.type);
		}
	}

	@Override
	public int describeContents() {
	  return 0;
	}

	@Override
	public ApiCarManufacturer getParcel() {
		return apiCarManufacturer$$0;
	}

	public static final Parcelable.Creator<ApiCarManufacturer$$Parcelable> CREATOR = new Parcelable.Creator<ApiCarManufacturer$$Parcelable>() {
		@Override
	  	public ApiCarManufacturer$$Parcelable createFromParcel(Parcel parcel$$1) {
	   	    return new ApiCarManufacturer$$Parcelable(read(parcel$$1, new IdentityCollection()));
		}

		@Override
	 	public ApiCarManufacturer$$Parcelable[] newArray(int size) {
	 	    return new ApiCarManufacturer$$Parcelable[size];
		}
	};

	/**
	 * Reads attributes, id and type in the order write emitted them, passing the same IdentityCollection to the
	 * nested read.
	 */
	public static ApiCarManufacturer read(Parcel parcel$$1, IdentityCollection parcelContext$$1) {
	  	int id = parcel$$1.readInt();
		if (parcelContext$$1.containsKey(id)) {
			if (parcelContext$$1.isReserved(id)) {
				throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
			}
	   	 	return (ApiCarManufacturer) parcelContext$$1.get(id);
		}
		// The fresh object is stored under a reserved slot before the nested Attributes read. A
		// key found still in its reserved state throws instead of returning an unfinished object.
		int id0 = parcelContext$$1.reserve();
		ApiCarManufacturer apiCarManufacturer$$0 = new ApiCarManufacturer();
		parcelContext$$1.put(id0, apiCarManufacturer$$0);
		apiCarManufacturer$$0.attributes = ApiCarManufacturer$Attributes$$Parcelable.read(parcel$$1, parcelContext$$1);
		// Reads the marker, then reads the value only when the marker is not negative, matching
		// the -1 or 1-plus-value pair from write.
		apiCarManufacturer$$0.id = parcel$$1.readInt() < 0 ? null : parcel$$1.readInt();
		apiCarManufacturer$$0.type = parcel$$1.readString();
		parcelContext$$1.put(id, apiCarManufacturer$$0);
		return apiCarManufacturer$$0;
	}

}
