/*
 * Carries an ApiPreloadPlace through an Android Parcel in Parceler's format. write and read mirror
 * each other: first an identity key, then the nested attributes through their own wrapper, then a
 * presence flag and the id. A shared IdentityCollection maps each instance to an int, so an object
 * met twice is written once and afterwards only referenced by its key.
 */
package com.torretra.android.model.api.search;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class ApiPreloadPlace$$Parcelable implements Parcelable, ParcelWrapper<com.torretra.android.model.api.search.ApiPreloadPlace> {

	private com.torretra.android.model.api.search.ApiPreloadPlace apiPreloadPlace;

	public ApiPreloadPlace$$Parcelable(com.torretra.android.model.api.search.ApiPreloadPlace place) {
		apiPreloadPlace = place;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel parcel, int flags) {
		write(apiPreloadPlace, parcel, flags, new IdentityCollection());
	}

	public static void write(com.torretra.android.model.api.search.ApiPreloadPlace place, Parcel parcel, int flags, IdentityCollection identityMap) {
		// If the place was already written in this pass, only its key goes out; otherwise a new
		// key is assigned and the fields follow in the order read expects.
		int identity = identityMap.getKey(place);
		if (identity != -1) {
			parcel.writeInt(identity);
		} else {
			parcel.writeInt(identityMap.put(place));
			ApiPreloadPlaceAttributes$$Parcelable.write(place.attributes, parcel, flags, identityMap);
			// A null id is written as -1 with no value; otherwise 1 and then the int, so read
			// tests the flag with one readInt and takes the value with a second.
			if (place.id == null) {
				parcel.writeInt(-1);
			} else {
				parcel.writeInt(1);
				parcel.writeInt(place.id.intValue());
			}
		}
	}

	@Override
	public com.torretra.android.model.api.search.ApiPreloadPlace getParcel() {
		return apiPreloadPlace;
	}

	public static final Parcelable.Creator<ApiPreloadPlace$$Parcelable> CREATOR = new Parcelable.Creator<ApiPreloadPlace$$Parcelable>() {
		@Override
		public ApiPreloadPlace$$Parcelable createFromParcel(Parcel parcel) {
			return new ApiPreloadPlace$$Parcelable(read(parcel, new IdentityCollection()));
		}

		@Override
		public ApiPreloadPlace$$Parcelable[] newArray(int size) {
			return new ApiPreloadPlace$$Parcelable[size];
		}
	};

	public static com.torretra.android.model.api.search.ApiPreloadPlace read(Parcel parcel, IdentityCollection identityMap) {
		int identity = parcel.readInt();
		if (identityMap.containsKey(identity)) {
			if (identityMap.isReserved(identity)) {
				throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
			}
			return (com.torretra.android.model.api.search.ApiPreloadPlace) identityMap.get(identity);
		}
		int reservation = identityMap.reserve();
		// The new place is registered under a reserved slot before its nested attributes are read,
		// then stored under the parcel's key once its fields are set, so a later reference to that
		// key returns this same instance.
		com.torretra.android.model.api.search.ApiPreloadPlace place = new com.torretra.android.model.api.search.ApiPreloadPlace();
		identityMap.put(reservation, place);
		place.attributes = ApiPreloadPlaceAttributes$$Parcelable.read(parcel, identityMap);
		place.id = (parcel.readInt() < 0) ? null : Integer.valueOf(parcel.readInt());
		identityMap.put(identity, place);
		return place;
	}
}
