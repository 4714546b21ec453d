/*
 * Converts an ApiSecurityBadges list to and from a Parcel as an int count followed by one
 * Parcelable per badge, with -1 for a null list. ApiSecurityBadges$$Parcelable runs it after
 * writing the list id, and fromParcel must consume what toParcel wrote in the same order.
 */
package com.torretra.android.model.api.general.securitybadges;

import android.os.Parcel;

import org.parceler.ParcelConverter;
import org.parceler.Parcels;

public class ApiSecurityBadgesParceler
    implements ParcelConverter<com.torretra.android.model.api.general.securitybadges.ApiSecurityBadges>
{


    @Override
    public void toParcel(com.torretra.android.model.api.general.securitybadges.ApiSecurityBadges input, Parcel parcel) {
        if (input == null) {
            parcel .writeInt(-1);
        } else {
            // Writing the size first tells fromParcel how many badges to read. A list of three
            // writes 3 and then three wrapped badges.
            parcel .writeInt(input.size());
            for (com.torretra.android.model.api.general.securitybadges.Badge badge : input) {
                // Each badge is wrapped with Parcels.wrap and written separately, so its id
                // tracking does not share the list's identity map.
                parcel .writeParcelable(Parcels.wrap(badge), 0);
            }
        }
    }

    @Override
    public com.torretra.android.model.api.general.securitybadges.ApiSecurityBadges fromParcel(Parcel parcel) {
        int count = parcel .readInt();
        // A negative count, such as the -1 written for null, gives back null. A count of 0 gives
        // an empty list.
        if (count < 0) {
            return null;
        }
        com.torretra.android.model.api.general.securitybadges.ApiSecurityBadges badges = new com.torretra.android.model.api.general.securitybadges.ApiSecurityBadges();
        for (int i = 0; i < count; i++) {
            // The Badge class loader lets readParcelable find the wrapper class that wrote each
            // entry.
            badges .add(((com.torretra.android.model.api.general.securitybadges.Badge) Parcels.unwrap(parcel .readParcelable(com.torretra.android.model.api.general.securitybadges.Badge.class.getClassLoader()))));
        }
        return badges;
    }

}
