/*
 * Lets the Android Parcelable machinery rebuild the itineraries wrapper from a parcel, and
 * allocates typed arrays of it. Each read uses a new IdentityCollection, so shared references are
 * resolved only within that one parcel.
 */
package com.torretra.android.controller.home.pager.prisarel.ride.intermediate.price;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;

public final class ItinerariesParcelCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel parcel) {
        return new RideAddIntermediateStopPricesActivity$Itineraries$$Parcelable(RideAddIntermediateStopPricesActivity$Itineraries$$Parcelable.read(parcel, new IdentityCollection()));
    }

    @Override
    public final Object[] newArray(int size) {
        return new RideAddIntermediateStopPricesActivity$Itineraries$$Parcelable[size];
    }
}
