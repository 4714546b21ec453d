/*
 * Turns an ApiPhones list into a size int followed by one Parcelable per phone, and back again,
 * with -1 standing for a null list.
 */
package com.torretra.android.model.api.general.phones;

import android.os.Parcel;

import org.parceler.Parcels;
import org.parceler.ParcelConverter;

public class ApiPhonesParceler
    implements ParcelConverter<ApiPhones>
{


    @Override
    public ApiPhones fromParcel(Parcel parcel) {
        int size = parcel .readInt();
        // A negative size is toParcel's null marker. A size of 0 still gives an empty list.
        if (size < 0) {
            return null;
        }
        ApiPhones phones = new ApiPhones();
        for (int i = 0; i < size; i++) {
            // Each element is read with Phone's class loader and unwrapped back to a Phone.
            phones .add(((Phone) Parcels.unwrap(parcel .readParcelable(Phone.class.getClassLoader())) ));
        }
        return phones;
    }

    @Override
    public void toParcel(ApiPhones phones, Parcel parcel) {
        if (phones == null) {
            parcel .writeInt(-1);
        } else {
            parcel .writeInt(phones .size());
            for (Phone phone : phones) {
                parcel .writeParcelable(Parcels.wrap(phone), 0);
            }
        }
    }

}
