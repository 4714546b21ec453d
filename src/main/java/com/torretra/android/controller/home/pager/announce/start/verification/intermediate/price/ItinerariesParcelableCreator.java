/*
 * Android's Parcelable.Creator for the Itineraries wrapper, which rebuilds the wrapper from a
 * parcel.
 */
package com.torretra.android.controller.home.pager.announce.start.verification.intermediate.price;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;

public final class ItinerariesParcelableCreator implements Parcelable.Creator {
    public Object createFromParcel(Parcel parcel) {
        // Each unparcel starts with a fresh IdentityCollection, matching the fresh collection that
        // writeToParcel starts with.
        return new AnnounceAddIntermediateStopPricesActivity$Itineraries$$Parcelable(AnnounceAddIntermediateStopPricesActivity$Itineraries$$Parcelable.read(parcel, new IdentityCollection()));
    }

    public Object[] newArray(int size) {
        // Creates the typed array that Android requests when it unparcels arrays of this wrapper.
        return new AnnounceAddIntermediateStopPricesActivity$Itineraries$$Parcelable[size];
    }
}
