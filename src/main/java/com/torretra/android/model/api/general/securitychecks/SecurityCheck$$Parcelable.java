/*
 * Writes a SecurityCheck into a Parcel and rebuilds it from one. It uses an IdentityCollection so
 * that an instance already written in the same pass is stored as just its id. Each record is the
 * identity int, then checked as either -1 for null or 1 followed by 0 or 1, then key as a string.
 * read must consume the fields in the same order that write produces them. writeToParcel and
 * CREATOR each start a fresh IdentityCollection for a top-level parcel, while callers that nest
 * this type pass in their shared one.
 */
package com.torretra.android.model.api.general.securitychecks;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;
import org.parceler.IdentityCollection;

public class SecurityCheck$$Parcelable
        implements Parcelable, ParcelWrapper<com.torretra.android.model.api.general.securitychecks.SecurityCheck> {

    /**
     * The wrapped instance that getParcel returns; CREATOR fills it with the object rebuilt by
     * read.
     */
    private SecurityCheck securityCheck;

    public SecurityCheck$$Parcelable(SecurityCheck securityCheck) {
        this.securityCheck = securityCheck;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(securityCheck, parcel, flags, new IdentityCollection());
    }

    public static void write(SecurityCheck securityCheck, Parcel parcel, int flags,
            IdentityCollection context) {
        // -1 means this instance has not been written yet in this pass, so its full record
        // follows.
        int identity = context.getKey(securityCheck);
        if (identity != -1) {
            // already written: only its id is stored
            parcel.writeInt(identity);
        } else {
            identity = context.put(securityCheck);
            parcel.writeInt(identity);
            // A Boolean needs three states, so -1 stands for null and 1 announces that a value int
            // follows; true writes 1 then 1, false writes 1 then 0, and null writes only -1.
            if (securityCheck.checked == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(1);
                parcel.writeInt(securityCheck.checked ? 1 : 0);
            }
            parcel.writeString(securityCheck.key);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<SecurityCheck$$Parcelable> CREATOR = new Parcelable.Creator<SecurityCheck$$Parcelable>() {
        @Override
        public SecurityCheck$$Parcelable createFromParcel(Parcel parcel) {
            // Each top-level parcel gets its own identity scope, so ids from other parcels never
            // collide with these.
            return new SecurityCheck$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public SecurityCheck$$Parcelable[] newArray(int size) {
            return new SecurityCheck$$Parcelable[size];
        }
    };

    public static SecurityCheck read(Parcel parcel, IdentityCollection context) {
        int identity = parcel.readInt();
        // A known id is a back-reference to an instance that is already rebuilt; if that id is
        // still only reserved, the instance is still being built and cannot be returned.
        if (context.containsKey(identity)) {
            if (context.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            } else {
                return (SecurityCheck) context.get(identity);
            }
        } else {
            // reserve an id while the instance is being built
            int assignedId = context.reserve();
            SecurityCheck securityCheck;
            securityCheck = new SecurityCheck();
            // The new object is registered under the reserved id before its fields are read, and
            // under the parcel's id only once they are all set.
            context.put(assignedId, securityCheck);
            // The marker int is read first and the value is read only when the marker is not
            // negative, so a null consumes one int and a set value consumes two, matching write.
            securityCheck.checked = parcel.readInt() < 0
                    ? null
                    : parcel.readInt() == 1;
            securityCheck.key = parcel.readString();
            // Later back-references in the same parcel carry this id and resolve to this instance.
            context.put(identity, securityCheck);
            return securityCheck;
        }
    }

    @Override
    public com.torretra.android.model.api.general.securitychecks.SecurityCheck getParcel() {
        return securityCheck;
    }
}
