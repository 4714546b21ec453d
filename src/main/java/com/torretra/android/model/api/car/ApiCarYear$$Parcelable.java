package com.torretra.android.model.api.car;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelerRuntimeException;
import org.parceler.a_2;
import org.parceler.g0_2;

public class ApiCarYear$$Parcelable implements Parcelable, g0_2 {

	private ApiCarYear apiCarYear$$0;

	public ApiCarYear$$Parcelable(ApiCarYear apiCarYear$$2) {
	    apiCarYear$$0 = apiCarYear$$2;
	}

	@Override
	public void writeToParcel(Parcel parcel$$0, int flags) {
	    write(apiCarYear$$0, parcel$$0, flags, new a_2());
	}

	public static void write(ApiCarYear apiCarYear$$1, Parcel parcel$$0, int flags, a_2 parcelContext$$0) {
	    int id = parcelContext$$0.c(apiCarYear$$1);
		if (id != -1) {
			parcel$$0.writeInt(id);
		} else {
			parcel$$0.writeInt(parcelContext$$0.e(apiCarYear$$1));
			// The nullable Integer gets a marker. For example, year 2015 writes 1, 2015, and null
			// writes just -1.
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
	   	    return new ApiCarYear$$Parcelable(read(parcel$$1, new a_2()));
		}

		@Override
	 	public ApiCarYear$$Parcelable[] newArray(int size) {
	 	    return new ApiCarYear$$Parcelable[size];
		}
	};

	/**
	 * Reads the leading int, then, unless a(id) is true, the marker and optional value written
	 * above.
	 */
	public static ApiCarYear read(Parcel parcel$$1, a_2 parcelContext$$1) {
	  	int id = parcel$$1.readInt();
		if (parcelContext$$1.a(id)) {
			if (parcelContext$$1.d(id)) {
				throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
			}
	   	 	return (ApiCarYear) parcelContext$$1.b(id);
		}
		int id0 = parcelContext$$1.e(a_2.b);
		ApiCarYear apiCarYear$$0 = new ApiCarYear();
		parcelContext$$1.f(id0, apiCarYear$$0);
		// The first readInt is the marker. A second int is read only when it is non-negative.
		apiCarYear$$0.value = parcel$$1.readInt() < 0 ? null : parcel$$1.readInt();
		parcelContext$$1.f(id, apiCarYear$$0);
		return apiCarYear$$0;
	}

}
