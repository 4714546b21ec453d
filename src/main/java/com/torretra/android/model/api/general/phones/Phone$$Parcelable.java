/*
 * Copies a Phone to and from an Android Parcel and wraps one Phone as a Parcelable. The field
 * order must match between write and read: identity int, phoneNumber, formattedSMS, isSMSVerified,
 * isVerified, privacy, formattedString, id, type. Nullable Boolean and Integer fields go out as a
 * marker int, followed by a value int unless they are null. A Phone already written in the same
 * pass is sent again as its number alone.
 */
package com.torretra.android.model.api.general.phones;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelerRuntimeException;
import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

public class Phone$$Parcelable
    implements Parcelable, ParcelWrapper<Phone>
{

    public final static Creator<Phone$$Parcelable> CREATOR = new Creator<Phone$$Parcelable>() {


        @Override
        public Phone$$Parcelable createFromParcel(Parcel parcel) {
            // A fresh IdentityCollection per parcel, matching the fresh one that writeToParcel
            // uses.
            return new Phone$$Parcelable(Phone$$Parcelable.read(parcel, new IdentityCollection()));
        }

        @Override
        public Phone$$Parcelable[] newArray(int size) {
            return new Phone$$Parcelable[size] ;
        }

    }
    ;
    private Phone phone;

    public Phone$$Parcelable(Phone phone) {
        this.phone = phone;
    }

    public static Phone read(Parcel parcel, IdentityCollection identityMap) {
        Phone phone;
        int identity = parcel.readInt();
        if (identityMap .containsKey(identity)) {
            // A number whose slot is still only reserved has no stored object yet, so read stops
            // here.
            if (identityMap .isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return ((Phone) identityMap .get(identity) );
        }
        int reservation = identityMap .reserve();
        phone = new Phone();
        // The new Phone fills its reserved slot before any field is read.
        identityMap .put(reservation, phone);
        phone .phoneNumber = ((String) parcel .readString());
        phone .formattedSMS = ((String) parcel .readString());
        // A negative marker means the nullable value was written as null
        int isSMSVerifiedFlag;
        isSMSVerifiedFlag = parcel .readInt();
        // The ints 1 then 1 give true and 1 then 0 give false. A single -1 gives null, and no
        // value int follows it.
        phone .isSMSVerified =((isSMSVerifiedFlag < 0)?((Boolean) null):((Boolean)(parcel .readInt() == 1)));
        int isVerifiedFlag;
        isVerifiedFlag = parcel .readInt();
        phone .isVerified =((isVerifiedFlag < 0)?((Boolean) null):((Boolean)(parcel .readInt() == 1)));
        int privacyFlag;
        privacyFlag = parcel .readInt();
        phone .privacy =((privacyFlag < 0)?((Boolean) null):((Boolean)(parcel .readInt() == 1)));
        phone .formattedString = ((String) parcel .readString());
        int idFlag;
        idFlag = parcel .readInt();
        // For example, 1 then 12 gives 12, while -1 gives null, which getIdString later turns into
        // "".
        phone .id =((idFlag < 0)?((Integer) null):((Integer)parcel .readInt()));
        phone .type = ((String) parcel .readString());
        // The object is also recorded under the number read from the stream, for later references
        // with that number.
        identityMap .put(identity, phone);
        return phone;
    }

    public static void write(Phone phone, Parcel parcel, int flags, IdentityCollection identityMap) {
        // -1 means the Phone is new in this pass; otherwise only its number is written.
        int key = identityMap .getKey(phone);
        if (key != -1) {
            parcel .writeInt(key);
        } else {
            // put hands out a new number, and it is written ahead of the fields.
            parcel .writeInt(identityMap .put(phone));
            parcel .writeString(phone .phoneNumber);
            parcel .writeString(phone .formattedSMS);
            if (phone .isSMSVerified == null) {
                parcel .writeInt(-1);
            } else {
                parcel .writeInt(1);
                parcel .writeInt(phone .isSMSVerified?1 :0);
            }
            if (phone .isVerified == null) {
                parcel .writeInt(-1);
            } else {
                parcel .writeInt(1);
                parcel .writeInt(phone .isVerified?1 :0);
            }
            if (phone .privacy == null) {
                parcel .writeInt(-1);
            } else {
                parcel .writeInt(1);
                parcel .writeInt(phone .privacy?1 :0);
            }
            parcel .writeString(phone .formattedString);
            if (phone .id == null) {
                parcel .writeInt(-1);
            } else {
                parcel .writeInt(1);
                parcel .writeInt(phone .id);
            }
            parcel .writeString(phone .type);
        }
    }

    @Override
    public Phone getParcel() {
        return phone;
    }

    @Override
    public int describeContents() {
        return  0 ;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        Phone$$Parcelable.write(phone, parcel, flags, new IdentityCollection());
    }

}
