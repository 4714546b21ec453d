package com.torretra.android.model.api.car;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelerRuntimeException;
import org.parceler.a_2;
import org.parceler.g0_2;

public class ApiCarManufacturer$Attributes$$Parcelable implements Parcelable, g0_2 {

	private ApiCarManufacturer.Attributes attributes$$0;

	public ApiCarManufacturer$Attributes$$Parcelable(ApiCarManufacturer.Attributes attributes$$2) {
	    attributes$$0 = attributes$$2;
	}

	@Override
	public void writeToParcel(Parcel parcel$$0, int flags) {
	    // A fresh a_2 is used only when Attributes is parcelled alone. ApiCarManufacturer's write
	    // passes its own instance.
	    write(attributes$$0, parcel$$0, flags, new a_2());
	}

	/**
	 * Writes the leading int, then only name when c returned -1. The read method below must
	 * consume exactly this layout. Otherwise the enclosing manufacturer's id and type are read
	 * from the wrong position.
	 */
	public static void write(ApiCarManufacturer.Attributes attributes$$1, Parcel parcel$$0, int flags, a_2 parcelContext$$0) {
	    int id = parcelContext$$0.c(attributes$$1);
		if (id != -1) {
			parcel$$0.writeInt(id);
		} else {
			parcel$$0.writeInt(parcelContext$$0.e(attributes$$1));
			parcel$$0.writeString(attributes$$1.name);
		}
	}

	@Override
	public int describeContents() {
	  return 0;
	}

	@Override
	public ApiCarManufacturer.Attributes getParcel() {
		return attributes$$0;
	}

	public static final Parcelable.Creator<ApiCarManufacturer$Attributes$$Parcelable> CREATOR = new Parcelable.Creator<ApiCarManufacturer$Attributes$$Parcelable>() {
		@Override
	  	public ApiCarManufacturer$Attributes$$Parcelable createFromParcel(Parcel parcel$$1) {
	   	    return new ApiCarManufacturer$Attributes$$Parcelable(read(parcel$$1, new a_2()));
		}

		@Override
	 	public ApiCarManufacturer$Attributes$$Parcelable[] newArray(int size) {
	 	    return new ApiCarManufacturer$Attributes$$Parcelable[size];
		}
	};

	/**
	 * If a(id) is true, no string follows and nothing more is consumed. Otherwise exactly one
	 * string, name, is read.
	 */
	public static ApiCarManufacturer.Attributes read(Parcel parcel$$1, a_2 parcelContext$$1) {
	  	int id = parcel$$1.readInt();
		if (parcelContext$$1.a(id)) {
			// Throws instead of returning an instance whose fields have not been read yet.
			if (parcelContext$$1.d(id)) {
				throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
			}
	   	 	return (ApiCarManufacturer.Attributes) parcelContext$$1.b(id);
		}
		int id0 = parcelContext$$1.e(a_2.b);
		ApiCarManufacturer.Attributes attributes$$0 = new ApiCarManufacturer.Attributes();
		parcelContext$$1.f(id0, attributes$$0);
		attributes$$0.name = parcel$$1.readString();
		parcelContext$$1.f(id, attributes$$0);
		return attributes$$0;
	}

}
