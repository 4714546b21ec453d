/*
 * Converts an ApiSecurityChecks list to and from an Android Parcel. The list is written as a
 * count, or -1 for a null list, followed by each element wrapped through Parceler. fromParcel must
 * read exactly what toParcel wrote, in the same order.
 */
package com.torretra.android.model.api.general.securitychecks;

import android.os.Parcel;

import org.parceler.ParcelConverter;
import org.parceler.Parcels;

public class ApiSecurityChecksParceler implements ParcelConverter<ApiSecurityChecks> {
    @Override
    public ApiSecurityChecks fromParcel(Parcel parcel) {
        int len = parcel.readInt();
        // -1 is the marker toParcel writes for a null list, so null comes back rather than an
        // empty list.
        if (len < 0)
            return null;

        ApiSecurityChecks target = new ApiSecurityChecks();
        for (int i = 0; i < len; i++)
            target.add((SecurityCheck) Parcels.unwrap(parcel.readParcelable(SecurityCheck.class.getClassLoader())));
        return target;
    }

    @Override
    public void toParcel(ApiSecurityChecks input, Parcel parcel) {
        if (input == null) {
            parcel.writeInt(-1);
            return;
        }

        // An empty list writes 0 and reads back as an empty list, which keeps it distinct from the
        // -1 null marker.
        parcel.writeInt(input.size());
        for (SecurityCheck item : input)
            parcel.writeParcelable(Parcels.wrap(item), 0);
    }
}
