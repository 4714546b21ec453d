/*
 * Parcels a single ApiPreloadPlaceContext by its constant name, behind an identity key like the
 * other wrappers. An enum constant has no fields, so read resolves it straight from the name
 * without reserving a slot first. A null context is written as a null string and read back as
 * null.
 */
package com.torretra.android.model.api.search;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class ApiPreloadPlaceContext$$Parcelable implements Parcelable, ParcelWrapper<com.torretra.android.model.api.search.ApiPreloadPlaceContext> {

	private com.torretra.android.model.api.search.ApiPreloadPlaceContext apiPreloadPlaceContext;

	public ApiPreloadPlaceContext$$Parcelable(com.torretra.android.model.api.search.ApiPreloadPlaceContext context) {
		apiPreloadPlaceContext = context;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel parcel, int flags) {
		write(apiPreloadPlaceContext, parcel, flags, new IdentityCollection());
	}

	public static void write(com.torretra.android.model.api.search.ApiPreloadPlaceContext context, Parcel parcel, int flags, IdentityCollection identityMap) {
		// Constants are tracked by identity too, so the same constant written twice in one pass
		// goes out the second time only as its key.
		int identity = identityMap.getKey(context);
		if (identity != -1) {
			parcel.writeInt(identity);
		} else {
			parcel.writeInt(identityMap.put(context));
			parcel.writeString((context == null) ? null : context.name());
		}
	}

	@Override
	public com.torretra.android.model.api.search.ApiPreloadPlaceContext getParcel() {
		return apiPreloadPlaceContext;
	}

	public static final Parcelable.Creator<ApiPreloadPlaceContext$$Parcelable> CREATOR = new Parcelable.Creator<ApiPreloadPlaceContext$$Parcelable>() {
		@Override
		public ApiPreloadPlaceContext$$Parcelable createFromParcel(Parcel parcel) {
			return new ApiPreloadPlaceContext$$Parcelable(read(parcel, new IdentityCollection()));
		}

		@Override
		public ApiPreloadPlaceContext$$Parcelable[] newArray(int size) {
			return new ApiPreloadPlaceContext$$Parcelable[size];
		}
	};

	public static com.torretra.android.model.api.search.ApiPreloadPlaceContext read(Parcel parcel, IdentityCollection identityMap) {
		int identity = parcel.readInt();
		if (identityMap.containsKey(identity)) {
			if (identityMap.isReserved(identity)) {
				throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
			}
			return (com.torretra.android.model.api.search.ApiPreloadPlaceContext) identityMap.get(identity);
		}
		// valueOf throws IllegalArgumentException for any name other than Search, Announce or
		// Member.
		String contextName = parcel.readString();
		com.torretra.android.model.api.search.ApiPreloadPlaceContext context;
		context = (contextName == null) ? null : Enum.valueOf(ApiPreloadPlaceContext.class, contextName);
		// Stored under the key from the parcel, so later references to that key return this
		// constant.
		identityMap.put(identity, context);
		return context;
	}
}
