/*
 * Writes the Itineraries holder to an Android Parcel and reads it back in the Parceler format.
 * Each object is tagged with an identity number from an IdentityCollection. The first time an
 * object appears its full contents follow; later appearances write only the number. For this
 * reason read must consume the values in exactly the order write produced them. The list is stored
 * as a size followed by each itinerary, and -1 marks a null list.
 */
package com.torretra.android.controller.home.pager.prisarel.ride.intermediate.price;

import android.os.Parcel;
import android.os.Parcelable;

import com.torretra.android.model.api.search.ApiSearchItinerary;
import com.torretra.android.model.api.search.ApiSearchItinerary$$Parcelable;

import java.util.ArrayList;
import java.util.Iterator;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class RideAddIntermediateStopPricesActivity$Itineraries$$Parcelable implements Parcelable, ParcelWrapper<RideAddIntermediateStopPricesActivity.Itineraries> {
    private RideAddIntermediateStopPricesActivity.Itineraries itineraries;

    public RideAddIntermediateStopPricesActivity$Itineraries$$Parcelable(RideAddIntermediateStopPricesActivity.Itineraries itineraries) {
        this.itineraries = itineraries;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        IdentityCollection identityCollection = new IdentityCollection();
        write(this.itineraries, parcel, flags, identityCollection);
    }

    public static void write(RideAddIntermediateStopPricesActivity.Itineraries itineraries, Parcel parcel, int flags, IdentityCollection identityCollection) {
        // -1 means this holder has not been written yet in this parcel; any other key means it
        // already was, and only that key goes out as a back reference.
        int identity = identityCollection.getKey(itineraries);
        if (identity != -1) {
            parcel.writeInt(identity);
            return;
        }
        // Registering the holder before its contents makes a nested reference back to it come out
        // as a key instead of recursing.
        parcel.writeInt(identityCollection.put(itineraries));
        if (itineraries.data == null) {
            parcel.writeInt(-1);
            return;
        }
        // For a list of three itineraries the parcel gets the identity, then 3, then three
        // itinerary records, each written by its own Parcelable class with the shared identity
        // collection.
        parcel.writeInt(itineraries.data.size());
        Iterator<ApiSearchItinerary> iterator = itineraries.data.iterator();
        while (iterator.hasNext()) {
            ApiSearchItinerary$$Parcelable.write(iterator.next(), parcel, flags, identityCollection);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public RideAddIntermediateStopPricesActivity.Itineraries getParcel() {
        return this.itineraries;
    }

    public static RideAddIntermediateStopPricesActivity.Itineraries read(Parcel parcel, IdentityCollection identityCollection) {
        int id = parcel.readInt();
        if (identityCollection.containsKey(id)) {
            // A reserved id belongs to an object still being built, so meeting it again means a
            // reference loop that cannot be resolved.
            if (identityCollection.isReserved(id)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (RideAddIntermediateStopPricesActivity.Itineraries) identityCollection.get(id);
        }
        // The empty holder goes into a reserved slot before the list is read, so itineraries that
        // point back to it during the read get this same instance.
        int index = identityCollection.reserve();
        RideAddIntermediateStopPricesActivity.Itineraries itineraries = new RideAddIntermediateStopPricesActivity.Itineraries();
        identityCollection.put(index, itineraries);
        int size = parcel.readInt();
        // A negative size restores a null list; with size -1 the loop below does not run, so the
        // null list is never used.
        ArrayList<ApiSearchItinerary> list = size < 0 ? null : new ArrayList<ApiSearchItinerary>(size);
        int i = 0;
        while (i < size) {
            list.add(ApiSearchItinerary$$Parcelable.read(parcel, identityCollection));
            i++;
        }
        itineraries.data = list;
        // Also stores the holder under the id read from the parcel, which is the key that later
        // back references use.
        identityCollection.put(id, itineraries);
        return itineraries;
    }

    public static final Parcelable.Creator<RideAddIntermediateStopPricesActivity$Itineraries$$Parcelable> CREATOR = new ItinerariesParcelCreator();
}
