/*
 * Copies a Passenger to and from an Android Parcel field by field, and wraps one Passenger as a
 * Parcelable. write and read must visit the fields in exactly the same order: identity int, note,
 * reservationId, logged, member, name, reservedBy, reservationPrice, itinerary, isFriend,
 * cpsConfirmed and nameProvided. Nullable Integer and Boolean fields go out as a marker int,
 * followed by a value int unless they are null. The IdentityCollection is passed on to ApiMember's
 * read and write, so nested members share one numbering per pass.
 */
package com.torretra.android.model.api.general.passengers;

import android.os.Parcel;
import android.os.Parcelable;

import com.torretra.android.model.api.general.ApiMember$$Parcelable;

import org.parceler.ParcelerRuntimeException;
import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

public class Passenger$$Parcelable
    implements Parcelable, ParcelWrapper<Passenger>
{

    public final static Creator<Passenger$$Parcelable> CREATOR = new Creator<Passenger$$Parcelable>() {


        @Override
        public Passenger$$Parcelable createFromParcel(Parcel parcel) {
            // A fresh IdentityCollection per parcel, matching the fresh one that writeToParcel
            // uses.
            return new Passenger$$Parcelable(Passenger$$Parcelable.read(parcel, new IdentityCollection()));
        }

        @Override
        public Passenger$$Parcelable[] newArray(int size) {
            return new Passenger$$Parcelable[size] ;
        }

    }
    ;
    private Passenger passenger;

    public Passenger$$Parcelable(Passenger passenger) {
        this.passenger = passenger;
    }

    /**
     * The identity int comes first; a number already seen in this pass returns the earlier
     * Passenger, so two references written once come back as one object.
     */
    public static Passenger read(Parcel parcel, IdentityCollection identityMap) {
        Passenger passenger;
        int identity = parcel.readInt();
        if (identityMap .containsKey(identity)) {
            // A number whose slot is still only reserved points into an object that is not yet
            // stored, so there is nothing to return and reading stops.
            if (identityMap .isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return ((Passenger) identityMap .get(identity) );
        }
        int reservation = identityMap .reserve();
        passenger = new Passenger();
        // The new Passenger fills its slot before any field is read, so the slot is no longer just
        // reserved while member is read below.
        identityMap .put(reservation, passenger);
        // The fields are assigned directly, which works because they are package-private and this
        // class is in the same package.
        passenger .note = ((String) parcel .readString());
        // A negative marker means the nullable value was written as null
        int reservationIdFlag;
        reservationIdFlag = parcel .readInt();
        // For example, the ints 1 then 42 give 42. A single -1 gives null, and no value int
        // follows it.
        passenger .reservationId =((reservationIdFlag < 0)?((Integer) null):((Integer)parcel .readInt()));
        int loggedFlag;
        loggedFlag = parcel .readInt();
        // The ints 1 then 1 give true and 1 then 0 give false; any value other than 1 after the
        // marker also reads as false.
        passenger .logged =((loggedFlag < 0)?((Boolean) null):((Boolean)(parcel .readInt() == 1)));
        // The member is read with the same map, so a member already read in this pass is reused
        // instead of being built again.
        passenger .member = ApiMember$$Parcelable.read(parcel, identityMap);
        passenger .name = ((String) parcel .readString());
        int reservedByFlag;
        reservedByFlag = parcel .readInt();
        passenger .reservedBy =((reservedByFlag < 0)?((Integer) null):((Integer)parcel .readInt()));
        // reservationPrice is a primitive, so it is always exactly one int with no marker.
        passenger .reservationPrice = parcel .readInt();
        passenger .itinerary = ((String) parcel .readString());
        int isFriendFlag;
        isFriendFlag = parcel .readInt();
        passenger .isFriend =((isFriendFlag < 0)?((Boolean) null):((Boolean)(parcel .readInt() == 1)));
        int cpsConfirmedFlag;
        cpsConfirmedFlag = parcel .readInt();
        passenger .cpsConfirmed =((cpsConfirmedFlag < 0)?((Boolean) null):((Boolean)(parcel .readInt() == 1)));
        int nameProvidedFlag;
        nameProvidedFlag = parcel .readInt();
        passenger .nameProvided =((nameProvidedFlag < 0)?((Boolean) null):((Boolean)(parcel .readInt() == 1)));
        // The object is also recorded under the number read from the stream, so later references
        // with that number resolve to it.
        identityMap .put(identity, passenger);
        return passenger;
    }

    public static void write(Passenger passenger, Parcel parcel, int flags, IdentityCollection identityMap) {
        // getKey gives -1 for a Passenger not yet written in this pass; otherwise only its number
        // is written.
        int key = identityMap .getKey(passenger);
        if (key != -1) {
            parcel .writeInt(key);
        } else {
            // put hands out a new number. It is written before the fields so that read can
            // register the object before reading them.
            parcel .writeInt(identityMap .put(passenger));
            parcel .writeString(passenger .note);
            if (passenger .reservationId == null) {
                parcel .writeInt(-1);
            } else {
                parcel .writeInt(1);
                parcel .writeInt(passenger .reservationId);
            }
            if (passenger .logged == null) {
                parcel .writeInt(-1);
            } else {
                parcel .writeInt(1);
                parcel .writeInt(passenger .logged?1 :0);
            }
            ApiMember$$Parcelable.write(passenger .member, parcel, flags, identityMap);
            parcel .writeString(passenger .name);
            if (passenger .reservedBy == null) {
                parcel .writeInt(-1);
            } else {
                parcel .writeInt(1);
                parcel .writeInt(passenger .reservedBy);
            }
            // A single int with no marker, as read expects.
            parcel .writeInt(passenger .reservationPrice);
            parcel .writeString(passenger .itinerary);
            if (passenger .isFriend == null) {
                parcel .writeInt(-1);
            } else {
                parcel .writeInt(1);
                parcel .writeInt(passenger .isFriend?1 :0);
            }
            if (passenger .cpsConfirmed == null) {
                parcel .writeInt(-1);
            } else {
                parcel .writeInt(1);
                parcel .writeInt(passenger .cpsConfirmed?1 :0);
            }
            if (passenger .nameProvided == null) {
                parcel .writeInt(-1);
            } else {
                parcel .writeInt(1);
                parcel .writeInt(passenger .nameProvided?1 :0);
            }
        }
    }

    @Override
    public Passenger getParcel() {
        return passenger;
    }

    @Override
    public int describeContents() {
        return  0 ;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Each top-level write starts its own numbering.
        Passenger$$Parcelable.write(passenger, parcel, flags, new IdentityCollection());
    }

}
