/*
 * Writes an Itineraries object to an Android Parcel and rebuilds it, using Parceler's
 * IdentityCollection so each instance is written once and later references are stored only as its
 * key. The layout is an int key and, for an instance not seen before, the list length (-1 for a
 * null list) followed by each ApiSearchItinerary written by its own wrapper. read mirrors write in
 * the same order: a known key returns the object already built, and any other key builds a new
 * Itineraries and fills its list. Android finds the CREATOR field to unparcel the wrapper.
 */
package com.torretra.android.controller.home.pager.announce.start.verification.intermediate.price;

import android.os.Parcel;
import android.os.Parcelable;

import com.torretra.android.model.api.search.ApiSearchItinerary;
import com.torretra.android.model.api.search.ApiSearchItinerary$$Parcelable;

import java.util.ArrayList;

import org.parceler.ParcelerRuntimeException;
import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

@SuppressWarnings("unchecked")
public class AnnounceAddIntermediateStopPricesActivity$Itineraries$$Parcelable
    implements Parcelable, ParcelWrapper<AnnounceAddIntermediateStopPricesActivity.Itineraries>
{
    private AnnounceAddIntermediateStopPricesActivity.Itineraries itineraries;

    /**
     * Android looks up this static field by name to unparcel the wrapper; the work is done in
     * ItinerariesParcelableCreator.
     */
    public static final Creator<AnnounceAddIntermediateStopPricesActivity$Itineraries$$Parcelable> CREATOR
                    = new ItinerariesParcelableCreator();

    public AnnounceAddIntermediateStopPricesActivity$Itineraries$$Parcelable( AnnounceAddIntermediateStopPricesActivity.Itineraries itineraries)
    {
        this.itineraries = itineraries;
    }

    public int describeContents()
    {
        return 0;
    }

    public void writeToParcel( Parcel parcel, int flags )
    {
        // Each top-level write starts a fresh IdentityCollection, so keys are numbered from
        // scratch for every parcel.
        write( itineraries, parcel, flags, new IdentityCollection());
    }

    public static void write( AnnounceAddIntermediateStopPricesActivity.Itineraries itineraries, Parcel parcel, int flags, IdentityCollection identityCollection )
    {
        int key = identityCollection.getKey( itineraries);
        // An instance written earlier in this parcel is stored only as its key, and read resolves
        // that key back to the same object.
        if (key != -1) {
            parcel.writeInt(key);
        } else {
            parcel.writeInt( identityCollection.put( itineraries) );
            if (itineraries.data == null) {
                // A length of -1 marks a null list, which keeps it apart from an empty list,
                // written as 0.
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(itineraries.data.size());
                for (ApiSearchItinerary apiSearchItinerary : itineraries.data) {
                    // The items share this identity collection, so an itinerary that appears twice
                    // is written in full only once.
                    ApiSearchItinerary$$Parcelable.write( (ApiSearchItinerary) apiSearchItinerary, parcel, flags, identityCollection);
                }
            }
        }
    }

    public AnnounceAddIntermediateStopPricesActivity.Itineraries getParcel()
    {
        return itineraries;
    }

    public static AnnounceAddIntermediateStopPricesActivity.Itineraries read( Parcel parcel, IdentityCollection identityCollection )
    {
        int key = parcel.readInt();
        if ( identityCollection.containsKey(key) )
        {
            // A reserved key belongs to an object whose build has not finished, so meeting it
            // again means the object graph loops back on itself.
            if ( identityCollection.isReserved(key) )
            {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (AnnounceAddIntermediateStopPricesActivity.Itineraries) identityCollection.get(key);
        }
        AnnounceAddIntermediateStopPricesActivity.Itineraries itineraries = new AnnounceAddIntermediateStopPricesActivity.Itineraries();
        int reservedKey = identityCollection.reserve();
        // The new instance is registered before its list is read, and it is registered again under
        // the written key at the end, so later occurrences of that key resolve to this object.
        identityCollection.put( reservedKey, itineraries);
        int size = parcel.readInt();
        // A negative length yields a null list and skips the loop; for example, -1 gives data ==
        // null, and 0 gives an empty list.
        ArrayList<ApiSearchItinerary> list = size < 0 ? null : new ArrayList<ApiSearchItinerary>( size );
        for ( int i = 0; i < size; i++ )
        {
            list.add(ApiSearchItinerary$$Parcelable.read( parcel, identityCollection));
        }
        itineraries.data = list;
        identityCollection.put(key, itineraries);
        return itineraries;
    }
}
