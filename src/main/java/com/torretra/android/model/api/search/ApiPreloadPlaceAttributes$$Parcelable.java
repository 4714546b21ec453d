/*
 * Writes and reads ApiPreloadPlaceAttributes in a Parcel in Parceler's format: an identity key,
 * then the display name, then the context list. It is called through CREATOR on its own and also
 * from ApiPreloadPlace$$Parcelable, which passes in its own IdentityCollection so that keys stay
 * consistent across nested objects. Field order in write must match read exactly, because the
 * parcel carries no field names.
 */
package com.torretra.android.model.api.search;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class ApiPreloadPlaceAttributes$$Parcelable implements Parcelable, ParcelWrapper<com.torretra.android.model.api.search.ApiPreloadPlaceAttributes> {

	private com.torretra.android.model.api.search.ApiPreloadPlaceAttributes apiPreloadPlaceAttributes;

	public ApiPreloadPlaceAttributes$$Parcelable(com.torretra.android.model.api.search.ApiPreloadPlaceAttributes attributes) {
		apiPreloadPlaceAttributes = attributes;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel parcel, int flags) {
		write(apiPreloadPlaceAttributes, parcel, flags, new IdentityCollection());
	}

	public static void write(com.torretra.android.model.api.search.ApiPreloadPlaceAttributes attributes, Parcel parcel, int flags, IdentityCollection identityMap) {
		int identity = identityMap.getKey(attributes);
		if (identity != -1) {
			parcel.writeInt(identity);
		} else {
			parcel.writeInt(identityMap.put(attributes));
			// writeString accepts null, and readString gives that null back.
			parcel.writeString(attributes.name);
			List<ApiPreloadPlaceContext> contexts = attributes.contexts;
			// A null list is written as size -1, so read can restore null rather than an empty
			// list; each entry then follows as its enum constant name, or as a null string.
			if (contexts == null) {
				parcel.writeInt(-1);
			} else {
				parcel.writeInt(contexts.size());
				for (com.torretra.android.model.api.search.ApiPreloadPlaceContext context : attributes.contexts) {
					parcel.writeString((context == null) ? null : context.name());
				}
			}
		}
	}

	@Override
	public com.torretra.android.model.api.search.ApiPreloadPlaceAttributes getParcel() {
		return apiPreloadPlaceAttributes;
	}

	public static final Parcelable.Creator<ApiPreloadPlaceAttributes$$Parcelable> CREATOR = new Parcelable.Creator<ApiPreloadPlaceAttributes$$Parcelable>() {
		@Override
		public ApiPreloadPlaceAttributes$$Parcelable createFromParcel(Parcel parcel) {
			return new ApiPreloadPlaceAttributes$$Parcelable(read(parcel, new IdentityCollection()));
		}

		@Override
		public ApiPreloadPlaceAttributes$$Parcelable[] newArray(int size) {
			return new ApiPreloadPlaceAttributes$$Parcelable[size];
		}
	};

	public static com.torretra.android.model.api.search.ApiPreloadPlaceAttributes read(Parcel parcel, IdentityCollection identityMap) {
		int identity = parcel.readInt();
		if (identityMap.containsKey(identity)) {
			if (identityMap.isReserved(identity)) {
				throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
			}
			return (com.torretra.android.model.api.search.ApiPreloadPlaceAttributes) identityMap.get(identity);
		}
		// The object is registered before its fields are read, and stored again under the parcel's
		// key once it is complete.
		int reservation = identityMap.reserve();
		com.torretra.android.model.api.search.ApiPreloadPlaceAttributes attributes = new com.torretra.android.model.api.search.ApiPreloadPlaceAttributes();
		identityMap.put(reservation, attributes);
		attributes.name = parcel.readString();
		// A negative size leaves contexts null, while a size of 0 gives an empty list; for
		// example, size 2 followed by "Search" and null rebuilds the list [Search, null].
		int size = parcel.readInt();
		ArrayList<com.torretra.android.model.api.search.ApiPreloadPlaceContext> list = null;
		if (size >= 0) {
			list = new ArrayList<com.torretra.android.model.api.search.ApiPreloadPlaceContext>(size);
			for (int index = 0; index < size; index++) {
				String contextName = parcel.readString();
				// Enum.valueOf throws IllegalArgumentException for a name that is not a constant
				// of ApiPreloadPlaceContext, so the strings must be the constants' Java names, not
				// their JSON codes.
				list.add((contextName == null) ? null : Enum.valueOf(ApiPreloadPlaceContext.class, contextName));
			}
		}
		attributes.contexts = list;
		identityMap.put(identity, attributes);
		return attributes;
	}
}
