/*
 * Turns an ApiPassengers list into a size int followed by one Parcelable per passenger, and back
 * again, with -1 standing for a null list.
 */
package com.torretra.android.model.api.general.passengers;

import android.os.Parcel;

import org.parceler.Parcels;
import org.parceler.ParcelConverter;

public class ApiPassengersParceler
    implements ParcelConverter<ApiPassengers>
{


    @Override
    public ApiPassengers fromParcel(Parcel parcel) {
        int size = parcel .readInt();
        // A negative size is the null marker written by toParcel. A size of 0 still returns an
        // empty list, not null.
        if (size < 0) {
            return null;
        }
        ApiPassengers passengers = new ApiPassengers();
        for (int i = 0; i < size; i++) {
            // Each element is read with Passenger's class loader and unwrapped back from its
            // Parcelable form.
            passengers .add(((Passenger) Parcels.unwrap(parcel .readParcelable(Passenger.class.getClassLoader())) ));
        }
        return passengers;
    }

    @Override
    public void toParcel(ApiPassengers passengers, Parcel parcel) {
        if (passengers == null) {
            parcel .writeInt(-1);
        } else {
            parcel .writeInt(passengers .size());
            for (Passenger passenger : passengers) {
                parcel .writeParcelable(Parcels.wrap(passenger), 0);
            }
        }
    }

}
