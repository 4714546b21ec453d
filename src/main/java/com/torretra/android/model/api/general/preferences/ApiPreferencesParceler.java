/*
 * Converts an ApiPreferences list to and from a Parcel as a size int followed by each Preference
 * wrapped by Parcels; a null list is encoded as size -1.
 */
package com.torretra.android.model.api.general.preferences;

import android.os.Parcel;

import org.parceler.ParcelConverter;
import org.parceler.Parcels;

public class ApiPreferencesParceler implements ParcelConverter<ApiPreferences> {

    @Override
    public void toParcel(ApiPreferences input, Parcel parcel) {
        if (input == null) {
            parcel.writeInt(-1);

        } else {
            parcel.writeInt(input.size());

            for (Preference preference : input) {
                parcel.writeParcelable(Parcels.wrap(preference), 0);
            }
        }
    }

    @Override
    public ApiPreferences fromParcel(Parcel parcel) {
        int size = parcel.readInt();

        // Any negative size reads back as null, while an empty list writes 0 and reads back as an
        // empty list. Reads must follow toParcel's order.
        if (size < 0) {
            return null;
        }

        ApiPreferences preferences = new ApiPreferences();

        for (int i = 0; i < size; i++) {
            Preference unwrapped = Parcels.unwrap(parcel.readParcelable(Preference.class.getClassLoader()));

            preferences.add(unwrapped);
        }

        return preferences;
    }
}
