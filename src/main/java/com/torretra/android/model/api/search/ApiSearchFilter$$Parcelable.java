/*
 * Parcels an ApiSearchFilter in Parceler's format: an identity key, then the attributes through
 * ApiSearchFilterAttributes$$Parcelable with the same IdentityCollection, then a flagged id and
 * the type string. write and read must keep this exact order, since the parcel carries no field
 * names.
 */
package com.torretra.android.model.api.search;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class ApiSearchFilter$$Parcelable implements Parcelable, ParcelWrapper<com.torretra.android.model.api.search.ApiSearchFilter> {

	private com.torretra.android.model.api.search.ApiSearchFilter apiSearchFilter;

	public ApiSearchFilter$$Parcelable(com.torretra.android.model.api.search.ApiSearchFilter filter) {
		apiSearchFilter = filter;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel parcel, int flags) {
		write(apiSearchFilter, parcel, flags, new IdentityCollection());
	}

	public static void write(com.torretra.android.model.api.search.ApiSearchFilter filter, Parcel parcel, int flags, IdentityCollection identityMap) {
		int identity = identityMap.getKey(filter);
		if (identity != -1) {
			parcel.writeInt(identity);
		} else {
			parcel.writeInt(identityMap.put(filter));
			ApiSearchFilterAttributes$$Parcelable.write(filter.attributes, parcel, flags, identityMap);
			// A null id writes -1 only; otherwise 1 and then the value, so read tests the flag and
			// reads the value with a second readInt.
			if (filter.id == null) {
				parcel.writeInt(-1);
			} else {
				parcel.writeInt(1);
				parcel.writeInt(filter.id.intValue());
			}
			// A null type is written as a null string and read back as null.
			parcel.writeString(filter.type);
		}
	}

	@Override
	public com.torretra.android.model.api.search.ApiSearchFilter getParcel() {
		return apiSearchFilter;
	}

	public static final Parcelable.Creator<ApiSearchFilter$$Parcelable> CREATOR = new Parcelable.Creator<ApiSearchFilter$$Parcelable>() {
		@Override
		public ApiSearchFilter$$Parcelable createFromParcel(Parcel parcel) {
			return new ApiSearchFilter$$Parcelable(read(parcel, new IdentityCollection()));
		}

		@Override
		public ApiSearchFilter$$Parcelable[] newArray(int size) {
			return new ApiSearchFilter$$Parcelable[size];
		}
	};

	public static com.torretra.android.model.api.search.ApiSearchFilter read(Parcel parcel, IdentityCollection identityMap) {
		int identity = parcel.readInt();
		if (identityMap.containsKey(identity)) {
			if (identityMap.isReserved(identity)) {
				throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
			}
			return (com.torretra.android.model.api.search.ApiSearchFilter) identityMap.get(identity);
		}
		int reservation = identityMap.reserve();
		// The filter is registered under a reserved slot before its attributes are read, then
		// stored under the parcel's key once all three fields are set; if the key turns up again,
		// the branch above returns this same instance.
		com.torretra.android.model.api.search.ApiSearchFilter filter = new com.torretra.android.model.api.search.ApiSearchFilter();
		identityMap.put(reservation, filter);
		filter.attributes = ApiSearchFilterAttributes$$Parcelable.read(parcel, identityMap);
		filter.id = (parcel.readInt() < 0) ? null : Integer.valueOf(parcel.readInt());
		filter.type = parcel.readString();
		identityMap.put(identity, filter);
		return filter;
	}
}
