/*
 * Lets Android carry an ApiSecurityBadges list inside a Parcel, and leaves the element format to
 * ApiSecurityBadgesParceler. writeToParcel and the CREATOR each begin with a new
 * IdentityCollection, which the static write and read share to turn object identity into int ids.
 * A list already written is therefore sent as its id only and rebuilt as one shared instance. read
 * has to mirror write step for step.
 */
package com.torretra.android.model.api.general.securitybadges;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Parcelable wrapper for ApiSecurityBadges. The parcel carries an int id per list, followed the
 * first time by the elements as ApiSecurityBadgesParceler writes them, so both sides must change
 * together.
 */
public class ApiSecurityBadges$$Parcelable
    implements Parcelable, ParcelWrapper<com.torretra.android.model.api.general.securitybadges.ApiSecurityBadges>
{

    private com.torretra.android.model.api.general.securitybadges.ApiSecurityBadges apiSecurityBadges;

    public ApiSecurityBadges$$Parcelable(com.torretra.android.model.api.general.securitybadges.ApiSecurityBadges badges) {
        apiSecurityBadges = badges;
    }

    @Override
    public int describeContents() {
        return  0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(apiSecurityBadges, parcel, flags, new IdentityCollection());
    }

    /**
     * On the first encounter the parcel holds a new id followed by the converter's output. On
     * later encounters with the same identity map it holds only the id.
     */
    public static void write(com.torretra.android.model.api.general.securitybadges.ApiSecurityBadges badges, Parcel parcel, int flags, IdentityCollection identityMap) {
        // -1 from getKey means this list has no id yet in this identity map.
        int id = identityMap .getKey(badges);
        if (id != -1) {
            parcel .writeInt(id);
        } else {
            // The id must come before the elements, because read takes it first and uses it to
            // register the rebuilt list.
            parcel .writeInt(identityMap .put(badges));
            new ApiSecurityBadgesParceler().toParcel(badges, parcel);
        }
    }

    @Override
    public com.torretra.android.model.api.general.securitybadges.ApiSecurityBadges getParcel() {
        return apiSecurityBadges;
    }

    public static final Parcelable.Creator<ApiSecurityBadges$$Parcelable> CREATOR = new Parcelable.Creator<com.torretra.android.model.api.general.securitybadges.ApiSecurityBadges$$Parcelable>() {


        @Override
        public com.torretra.android.model.api.general.securitybadges.ApiSecurityBadges$$Parcelable createFromParcel(Parcel parcel) {
            return new com.torretra.android.model.api.general.securitybadges.ApiSecurityBadges$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public com.torretra.android.model.api.general.securitybadges.ApiSecurityBadges$$Parcelable[] newArray(int size) {
            return new com.torretra.android.model.api.general.securitybadges.ApiSecurityBadges$$Parcelable[size];
        }

    }
    ;

    public static com.torretra.android.model.api.general.securitybadges.ApiSecurityBadges read(Parcel parcel, IdentityCollection identityMap) {
        int id = parcel .readInt();
        // A known id is either a finished object or a reserved slot for one that is still being
        // read.
        if (identityMap .containsKey(id)) {
            // A reserved id here means the list is being requested from inside its own rebuilding.
            // No complete instance exists yet, so reading is aborted.
            if (identityMap .isReserved(id)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            } else {
                // Returns the instance rebuilt earlier for this id, without reading any elements
                // again.
                return ((com.torretra.android.model.api.general.securitybadges.ApiSecurityBadges) identityMap .get(id));
            }
        } else {
            // The reservation marks this list as in progress for the duration of fromParcel.
            int placeholderId = identityMap .reserve();
            com.torretra.android.model.api.general.securitybadges.ApiSecurityBadges badges = new ApiSecurityBadgesParceler().fromParcel(parcel);
            identityMap .put(placeholderId, badges);
            // Maps the id from the parcel to the rebuilt list so later occurrences return this
            // same object.
            identityMap .put(id, badges);
            return badges;
        }
    }

}
