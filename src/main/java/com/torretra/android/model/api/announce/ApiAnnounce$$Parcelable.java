/*
 * Moves an ApiAnnounce across Android Parcels through Parceler's ParcelWrapper contract. write and
 * read walk the fields in one fixed order, handing nested cities, pickup and drop points, car,
 * itineraries and stops to their own parcelable helpers and preferences to ApiPreferencesParceler,
 * all sharing one IdentityCollection per parcel. Each announce is prefixed by an identity id, so
 * an instance met twice is written once and read back as the same object. Nullable numbers,
 * booleans and lists carry a leading int where -1 means null.
 */
package com.torretra.android.model.api.announce;

import android.os.Parcelable;

import com.torretra.android.model.api.general.ApiCar$$Parcelable;
import com.torretra.android.model.api.general.preferences.ApiPreferencesParceler;
import com.torretra.android.model.api.search.ApiSearchItinerary$$Parcelable;
import com.torretra.android.model.api.search.ApiSearchPickupPoint$$Parcelable;
import com.torretra.android.model.api.trip.ApiTripStop$$Parcelable;
import com.torretra.android.model.requests.RequestAnnounceSeats;

import org.parceler.IdentityCollection;
import org.parceler.ParcelerRuntimeException;
import org.parceler.ParcelWrapper;

public class ApiAnnounce$$Parcelable
    implements Parcelable, ParcelWrapper<com.torretra.android.model.api.announce.ApiAnnounce>
{

    /**
     * The wrapped announce, written by writeToParcel and returned by getParcel.
     */
    private com.torretra.android.model.api.announce.ApiAnnounce announce$$2;

    /**
     * Android calls this to rebuild the wrapper; each createFromParcel starts an empty
     * IdentityCollection, matching the fresh one writeToParcel uses, so ids only have meaning
     * within one parcel.
     */
    public final static Parcelable.Creator<com.torretra.android.model.api.announce.ApiAnnounce$$Parcelable> CREATOR = new Parcelable.Creator<com.torretra.android.model.api.announce.ApiAnnounce$$Parcelable>() {


        @Override
        public ApiAnnounce$$Parcelable createFromParcel(android.os.Parcel parcel$$2) {
            return new com.torretra.android.model.api.announce.ApiAnnounce$$Parcelable(read(parcel$$2, new IdentityCollection()));
        }

        @Override
        public ApiAnnounce$$Parcelable[] newArray(int size) {
            return new com.torretra.android.model.api.announce.ApiAnnounce$$Parcelable[size];
        }

    }
    ;

    public ApiAnnounce$$Parcelable(com.torretra.android.model.api.announce.ApiAnnounce announce$$2) {
        this.announce$$2 = announce$$2;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    @Override
    public ApiAnnounce getParcel() {
        return announce$$2;
    }

    @Override
    public void writeToParcel(android.os.Parcel parcel$$2, int i) {
        write(announce$$2, parcel$$2, i, new IdentityCollection());
    }

    /**
     * Reads one announce as write laid it out. The leading int is an identity id: if it is known
     * and complete the same instance is returned, so two references to one announce stay one
     * object; if it is only reserved, the announce is still being built and a loop is reported.
     */
    public static com.torretra.android.model.api.announce.ApiAnnounce read(android.os.Parcel parcel$$2, IdentityCollection identityMap$$1) {
        int id$$2 = parcel$$2 .readInt();
        if (identityMap$$1.containsKey(id$$2)) {
            if (identityMap$$1.isReserved(id$$2)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            } else {
                return ((com.torretra.android.model.api.announce.ApiAnnounce) identityMap$$1 .get(id$$2));
            }
        } else {
            // A slot is reserved and the empty instance stored in it before any field is read; the
            // fields then follow in exactly the order write emits them, and reading one out of
            // order would shift every later value.
            int id$$3 = identityMap$$1 .reserve();
            com.torretra.android.model.api.announce.ApiAnnounce announce$$3 = new com.torretra.android.model.api.announce.ApiAnnounce();
            identityMap$$1 .put(id$$3, (java.lang.Object) announce$$3);
            ((com.torretra.android.model.api.announce.ApiAnnounce) announce$$3).date = parcel$$2 .readString();
            ((com.torretra.android.model.api.announce.ApiAnnounce) announce$$3).preferences = (new ApiPreferencesParceler()).fromParcel(parcel$$2);
            ((com.torretra.android.model.api.announce.ApiAnnounce) announce$$3).departureCity = (ApiAnnounceCity$$Parcelable.read(parcel$$2 , identityMap$$1));
            ((com.torretra.android.model.api.announce.ApiAnnounce) announce$$3).otherDetails = parcel$$2 .readString();
            ((com.torretra.android.model.api.announce.ApiAnnounce) announce$$3).pickupPointAttributes = (ApiSearchPickupPoint$$Parcelable.read(parcel$$2 , identityMap$$1));
            ((com.torretra.android.model.api.announce.ApiAnnounce) announce$$3).destination = parcel$$2 .readString();
            // Nullable Integer: a negative marker means null, otherwise the value follows; seats
            // of 3 is stored as 1 then 3, null as -1 alone.
            int ii$$3;
            ii$$3 = parcel$$2 .readInt();
            if (ii$$3 < 0) {
                ((com.torretra.android.model.api.announce.ApiAnnounce) announce$$3).seats = null;
            } else {
                ((com.torretra.android.model.api.announce.ApiAnnounce) announce$$3).seats = parcel$$2 .readInt();
            }
            ((com.torretra.android.model.api.announce.ApiAnnounce) announce$$3).datetimeFormatted = parcel$$2 .readString();
            ((com.torretra.android.model.api.announce.ApiAnnounce) announce$$3).destinationCity = (ApiAnnounceCity$$Parcelable.read(parcel$$2 , identityMap$$1));
            ((com.torretra.android.model.api.announce.ApiAnnounce) announce$$3).dropPointAttributes = (ApiSearchPickupPoint$$Parcelable.read(parcel$$2 , identityMap$$1));
            // Same marker scheme for the Boolean, with the value stored as 1 for true and 0 for
            // false.
            int ii$$31;
            ii$$31 = parcel$$2 .readInt();
            if (ii$$31 < 0) {
                ((com.torretra.android.model.api.announce.ApiAnnounce) announce$$3).canDeleteStops = null;
            } else {
                ((com.torretra.android.model.api.announce.ApiAnnounce) announce$$3).canDeleteStops = (parcel$$2 .readInt() == 1);
            }
            ((com.torretra.android.model.api.announce.ApiAnnounce) announce$$3).car = (ApiCar$$Parcelable.read(parcel$$2 , identityMap$$1));
            // price uses the Integer scheme, so null stays apart from any real number, including
            // the -1 that ApiAnnounce.getPrice reports for null.
            int ii$$32;
            ii$$32 = parcel$$2 .readInt();
            if (ii$$32 < 0) {
                ((com.torretra.android.model.api.announce.ApiAnnounce) announce$$3).price = null;
            } else {
                ((com.torretra.android.model.api.announce.ApiAnnounce) announce$$3).price = parcel$$2 .readInt();
            }
            // A non-negative marker is the element count: 0 rebuilds an empty list, while -1
            // leaves the field null, so empty and missing lists stay distinct after the round
            // trip.
            int ii$$33;
            ii$$33 = parcel$$2 .readInt();
            if (ii$$33 < 0) {
                ((com.torretra.android.model.api.announce.ApiAnnounce) announce$$3).itineraries = null;
            } else {
                java.util.ArrayList<com.torretra.android.model.api.search.ApiSearchItinerary> list$$2 = new java.util.ArrayList<com.torretra.android.model.api.search.ApiSearchItinerary>(ii$$33);
                int ii$$34 = 0;
                for (; ii$$34 <ii$$33; ii$$34++) {
                    com.torretra.android.model.api.search.ApiSearchItinerary i$$5;
                    i$$5 = (ApiSearchItinerary$$Parcelable.read(parcel$$2 , identityMap$$1));
                    list$$2 .add((com.torretra.android.model.api.search.ApiSearchItinerary) i$$5);
                }
                ((com.torretra.android.model.api.announce.ApiAnnounce) announce$$3).itineraries = (list$$2);
            }
            // The payment method travels as its enum constant name; a null string restores null,
            // and a name with no matching constant makes Enum.valueOf throw
            // IllegalArgumentException.
            RequestAnnounceSeats.PaymentMethod paymentMethod;
            String name$$2 = parcel$$2 .readString();
            if (name$$2 == null) {
                paymentMethod = null;
            } else {
                paymentMethod = ((RequestAnnounceSeats.PaymentMethod) Enum.valueOf(RequestAnnounceSeats.PaymentMethod.class , ((java.lang.String) name$$2)));
            }
            ((com.torretra.android.model.api.announce.ApiAnnounce) announce$$3).paymentMethod = paymentMethod;
            ((com.torretra.android.model.api.announce.ApiAnnounce) announce$$3).departure = parcel$$2 .readString();
            ((com.torretra.android.model.api.announce.ApiAnnounce) announce$$3).time = parcel$$2 .readString();
            int ii$$35;
            ii$$35 = parcel$$2 .readInt();
            if (ii$$35 < 0) {
                ((com.torretra.android.model.api.announce.ApiAnnounce) announce$$3).stops = null;
            } else {
                // Stops use the same count-or-minus-one list scheme as itineraries.
                java.util.ArrayList<com.torretra.android.model.api.trip.ApiTripStop> list$$3 = new java.util.ArrayList<com.torretra.android.model.api.trip.ApiTripStop>(ii$$35);
                int ii$$36 = 0;
                for (; ii$$36 <ii$$35; ii$$36++) {
                    com.torretra.android.model.api.trip.ApiTripStop i$$6;
                    i$$6 = (ApiTripStop$$Parcelable.read(parcel$$2 , identityMap$$1));
                    list$$3 .add((com.torretra.android.model.api.trip.ApiTripStop) i$$6);
                }
                ((com.torretra.android.model.api.announce.ApiAnnounce) announce$$3).stops = (list$$3);
            }
            // The finished announce is also stored under the id read from the parcel, the id any
            // later reference to it in the same parcel carries.
            identityMap$$1 .put(id$$2, (java.lang.Object) announce$$3);
            return announce$$3;
        }
    }

    /**
     * Writes the identity id first; when this announce was already written into the same parcel,
     * the id is all that is written, and read returns the earlier instance for it.
     */
    public static void write(com.torretra.android.model.api.announce.ApiAnnounce announce$$2, android.os.Parcel parcel$$2, int flags$$2, IdentityCollection identityMap$$1) {
        int id$$2 = identityMap$$1 .getKey(announce$$2);
        if (id$$2 != -1) {
            parcel$$2 .writeInt(id$$2);
        } else {
            // First sighting: put assigns a new id, which is written before the fields in the
            // order read consumes them.
            parcel$$2 .writeInt(identityMap$$1 .put(announce$$2));
            parcel$$2 .writeString(announce$$2.date);
            (new ApiPreferencesParceler()).toParcel(announce$$2.preferences, parcel$$2);
            // Nested objects go through their helpers with the same flags and identity map,
            // keeping ids consistent across the whole parcel.
            ApiAnnounceCity$$Parcelable.write(announce$$2.departureCity, parcel$$2 , flags$$2, identityMap$$1);
            parcel$$2 .writeString(announce$$2.otherDetails);
            ApiSearchPickupPoint$$Parcelable.write(announce$$2.pickupPointAttributes, parcel$$2 , flags$$2, identityMap$$1);
            parcel$$2 .writeString(announce$$2.destination);
            // read treats any negative marker as null, so the 1 written here is only a presence
            // flag before the value.
            if (announce$$2.seats == null) {
                parcel$$2 .writeInt(-1);
            } else {
                parcel$$2 .writeInt(1);
                parcel$$2 .writeInt(announce$$2.seats.intValue());
            }
            parcel$$2 .writeString(announce$$2.datetimeFormatted);
            ApiAnnounceCity$$Parcelable.write(announce$$2.destinationCity, parcel$$2 , flags$$2, identityMap$$1);
            ApiSearchPickupPoint$$Parcelable.write(announce$$2.dropPointAttributes, parcel$$2 , flags$$2, identityMap$$1);
            // true and false become 1 and 0 after the presence flag; read turns 1 back into true
            // and anything else into false.
            if (announce$$2.canDeleteStops == null) {
                parcel$$2 .writeInt(-1);
            } else {
                parcel$$2 .writeInt(1);
                parcel$$2 .writeInt(announce$$2.canDeleteStops? 1 : 0);
            }
            ApiCar$$Parcelable.write(announce$$2.car, parcel$$2 , flags$$2, identityMap$$1);
            if (announce$$2.price == null) {
                parcel$$2 .writeInt(-1);
            } else {
                parcel$$2 .writeInt(1);
                parcel$$2 .writeInt(announce$$2.price.intValue());
            }
            // The list size doubles as the presence marker, so an empty list writes 0 and no
            // elements.
            if (announce$$2.itineraries == null) {
                parcel$$2 .writeInt(-1);
            } else {
                parcel$$2 .writeInt(announce$$2.itineraries.size());
                for (com.torretra.android.model.api.search.ApiSearchItinerary i$$2 : announce$$2.itineraries) {
                    ApiSearchItinerary$$Parcelable.write(i$$2, parcel$$2 , flags$$2, identityMap$$1);
                }
            }
            // Only the constant's name() is stored, so renaming a constant breaks reading parcels
            // written with the old name.
            RequestAnnounceSeats.PaymentMethod name$$2;
            if (announce$$2.paymentMethod == null) {
                name$$2 = null;
            } else {
                name$$2 = announce$$2.paymentMethod;
            }
            parcel$$2 .writeString(name$$2 == null? (java.lang.String) null : name$$2.name());
            parcel$$2 .writeString(announce$$2.departure);
            parcel$$2 .writeString(announce$$2.time);
            // stops follow the same size-or-minus-one layout and are written last, matching the
            // end of read.
            if (announce$$2.stops == null) {
                parcel$$2 .writeInt(-1);
            } else {
                parcel$$2 .writeInt(announce$$2.stops.size());
                for (com.torretra.android.model.api.trip.ApiTripStop i$$3 : announce$$2.stops) {
                    ApiTripStop$$Parcelable.write(i$$3, parcel$$2 , flags$$2, identityMap$$1);
                }
            }
        }
    }
}
