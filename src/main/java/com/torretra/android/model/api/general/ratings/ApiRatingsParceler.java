/*
 * Converts an ApiRatings list to and from a Parcel as an int count followed by one Parcelable per
 * element, with -1 written for a null list. ApiRatings$$Parcelable calls it right after writing
 * the list's id, and fromParcel must read in the order toParcel writes.
 */
package com.torretra.android.model.api.general.ratings;

import android.os.Parcel;

import org.parceler.ParcelConverter;
import org.parceler.Parcels;

public class ApiRatingsParceler
    implements ParcelConverter<com.torretra.android.model.api.general.ratings.ApiRatings>
{


    @Override
    public void toParcel(com.torretra.android.model.api.general.ratings.ApiRatings input, Parcel parcel) {
        if (input == null) {
            parcel .writeInt(-1);
        } else {
            // The size goes first so fromParcel knows how many elements follow. An empty list
            // writes 0 and reads back as an empty list, not as null.
            parcel .writeInt(input.size());
            for (com.torretra.android.model.api.general.ratings.Rating rating : input) {
                // Each element is wrapped and written through its own writeParcelable call, so the
                // list's identity map is not passed down to it.
                parcel .writeParcelable(Parcels.wrap(rating), 0);
            }
        }
    }

    @Override
    public com.torretra.android.model.api.general.ratings.ApiRatings fromParcel(Parcel parcel) {
        int count = parcel .readInt();
        // Any negative count, including the -1 written for a null list, yields null.
        if (count < 0) {
            return null;
        }
        com.torretra.android.model.api.general.ratings.ApiRatings ratings = new com.torretra.android.model.api.general.ratings.ApiRatings();
        for (int i = 0; i < count; i++) {
            // The Rating class loader is passed so readParcelable can resolve the wrapper class
            // that wrote each element.
            ratings .add(((com.torretra.android.model.api.general.ratings.Rating) Parcels.unwrap(parcel .readParcelable(com.torretra.android.model.api.general.ratings.Rating.class.getClassLoader()))));
        }
        return ratings;
    }

}
