/*
 * Writes and reads one Badge through Parcel, tracking instances by id like the other wrappers. The
 * name goes as a string. The Boolean value goes as a presence flag, -1 or 1, followed when present
 * by 1 for true or 0 for false. The read order in read must match this write order exactly.
 */
package com.torretra.android.model.api.general.securitybadges;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class Badge$$Parcelable
    implements Parcelable, ParcelWrapper<com.torretra.android.model.api.general.securitybadges.Badge>
{

    private com.torretra.android.model.api.general.securitybadges.Badge badge;

    public Badge$$Parcelable(com.torretra.android.model.api.general.securitybadges.Badge badge) {
        this.badge = badge;
    }

    @Override
    public int describeContents() {
        return  0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(badge, parcel, flags, new IdentityCollection());
    }

    public static void write(com.torretra.android.model.api.general.securitybadges.Badge badge, Parcel parcel, int flags, IdentityCollection identityMap) {
        int id = identityMap .getKey(badge);
        if (id != -1) {
            // A badge already written with this identity map is sent as its id only.
            parcel .writeInt(id);
        } else {
            parcel .writeInt(identityMap .put(badge));
            parcel .writeString(badge .name);
            if (badge .value == null) {
                parcel .writeInt(-1);
            } else {
                parcel .writeInt(1);
                // The boolean becomes 1 or 0 so it can travel as an int.
                parcel .writeInt(((badge .value).booleanValue() ? 1 : 0));
            }
        }
    }

    @Override
    public com.torretra.android.model.api.general.securitybadges.Badge getParcel() {
        return badge;
    }

    public static final Parcelable.Creator<Badge$$Parcelable> CREATOR = new Parcelable.Creator<com.torretra.android.model.api.general.securitybadges.Badge$$Parcelable>() {


        @Override
        public com.torretra.android.model.api.general.securitybadges.Badge$$Parcelable createFromParcel(Parcel parcel) {
            return new com.torretra.android.model.api.general.securitybadges.Badge$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public com.torretra.android.model.api.general.securitybadges.Badge$$Parcelable[] newArray(int size) {
            return new com.torretra.android.model.api.general.securitybadges.Badge$$Parcelable[size];
        }

    }
    ;

    public static com.torretra.android.model.api.general.securitybadges.Badge read(Parcel parcel, IdentityCollection identityMap) {
        int id = parcel .readInt();
        if (identityMap .containsKey(id)) {
            if (identityMap .isReserved(id)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            } else {
                return ((com.torretra.android.model.api.general.securitybadges.Badge) identityMap .get(id));
            }
        } else {
            int placeholderId = identityMap .reserve();
            // The new instance is registered under the placeholder before its fields are filled
            // in.
            com.torretra.android.model.api.general.securitybadges.Badge badge = new com.torretra.android.model.api.general.securitybadges.Badge();
            identityMap .put(placeholderId, badge);
            // readString returns null if a null name was written, so no flag is needed.
            badge .name = parcel .readString();
            // The first readInt is the flag and the second is the value, read only when the flag
            // is not negative. Written -1 reads as null, written 1 then 0 reads as false, and
            // written 1 then 1 reads as true.
            badge .value = ((parcel .readInt() < 0) ? null : ((parcel .readInt() == 1) ? true : false));
            identityMap .put(id, badge);
            return badge;
        }
    }

}
