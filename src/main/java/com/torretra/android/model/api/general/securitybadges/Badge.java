/*
 * Holds one named boolean badge, filled from JSON or a parcel, and maps its name to an icon
 * constant. For the licence name, the value decides between two constants.
 */
package com.torretra.android.model.api.general.securitybadges;

import com.torretra.android.model.api.base.AEBaseSerializer;

import org.parceler.Parcel;

import com.google.gson.annotations.SerializedName;

@Parcel
public class Badge extends AEBaseSerializer {

    @SuppressWarnings("unused")
    public Badge(){}

    @SerializedName("name")
    String name;

    @SerializedName("value")
    Boolean value;

    // Drawable resource id for the badge, or -1 when there is none
    public int getIcon() {

        // This check has to come before the switch, because switching on a null String throws a
        // NullPointerException.
        if (this.name == null) return -1;

        int result;
        // The default branch sits between the cases but runs only for names that match none of
        // them. Each case ends with break, so the order of the cases does not affect the result.
        switch (this.name) {
            case "emailAccess":
                result = 2131231170;
                break;
            default:
                result = -1;
                break;
            case "phoneAccess":
                result = 2131231174;
                break;
            case "licenceValid":
                // A true value picks the first constant. False or null picks the second.
                result = this.isValue() ? 2131230968 : 2131230967;
                break;
        }

        return result;
    }

    /**
     * True only when the name matches exactly and the value is true. A null value counts as false.
     */
    public boolean isNameValue(String name) {
        return this.getName().equals(name) && this.isValue();
    }

    public boolean isValue() {
        // The null check runs before unboxing, so a missing value gives false instead of throwing.
        return this.value != null && this.value;
    }

    public String getName() {
        return this.name == null ? "" : this.name;
    }
}
