/*
 * Holds one named preference whose value is a Boolean, a String or something else, and maps the
 * name and value to a drawable resource id. Fields are filled by Gson through the serialized
 * names, by the constructor, or by Preference$$Parcelable. getIcon relies on the typed getters,
 * which return null for any other value type, and it returns -1 when no icon applies.
 */
package com.torretra.android.model.api.general.preferences;

import com.torretra.android.R;
import com.torretra.android.model.api.base.AEBaseSerializer;

import org.parceler.Parcel;

import com.google.gson.annotations.SerializedName;

@Parcel
public class Preference extends AEBaseSerializer {

    public static final String BAGGAGE_TYPE_BIG = "big";
    public static final String BAGGAGE_TYPE_SMALL = "small";
    public static final String BAGGAGE_TYPE_HANDBAG = "handbag";
    public static final String PETS_CAGED = "caged";

    @SerializedName("name")
    String name;

    @SerializedName("value")
    Object value;

    public Preference() { }

    public Preference(String name, Object value) {
        this.name = name;
        this.value = value;
    }

    public String getName() {
        // Never null, so callers such as ApiPreferences.getPreference can call equals on the
        // result.
        return name == null ? "" : name;
    }

    public Boolean getValueBoolean() {
        return value != null && value instanceof Boolean ? (Boolean) value : null;
    }

    public String getValueString() {
        return value != null && value instanceof String ? (String) value : null;
    }

    //Icons
    public int getIcon() {
        // -1 means no icon; ApiPreferences.getRulesIcons filters it out.
        int iconRes = -1;

        // The null check is needed because switching on a null String throws NullPointerException.
        // bag defaults to "" for the same reason, since it feeds the inner switches.
        if (name != null) {
            // pref is true only for a Boolean TRUE value, so a String "true" or a missing value
            // counts as false. For example, Preference("smoke", false) gives rules_no_smoking, and
            // Preference("phoneAccess", "yes") gives -1.
            final boolean pref = (getValueBoolean() != null && getValueBoolean());
            String bag = getValueString() == null ? "" : getValueString();

            switch (name) {
                case ApiPreferences.KEY_SMOKE:
                    iconRes = pref ? R.drawable.rules_smoke : R.drawable.rules_no_smoking;
                    break;

                case ApiPreferences.KEY_PHONE_ACCESS:
                    iconRes = pref ? R.drawable.rules_phone : -1;
                    break;

                case ApiPreferences.KEY_EMAIL_ACCESS:
                    iconRes = pref ? R.drawable.rules_message : -1;
                    break;

                case ApiPreferences.KEY_PETS:
                    // A String "caged" wins. Otherwise a Boolean true gives the pets icon, and
                    // every other value, including null, gives the no-pets icon.
                    iconRes = bag.equals(Preference.PETS_CAGED) ? R.drawable.rules_cage : pref ? R.drawable.rules_pets : R.drawable.rules_no_pets;
                    break;

                case ApiPreferences.KEY_BAG_SIZE:
                    // An unknown or non-String bag size leaves -1, and so does an unmatched
                    // payment method below.
                    switch (bag) {
                        case Preference.BAGGAGE_TYPE_BIG:
                            iconRes = R.drawable.rules_travel_bag_large;
                            break;

                        case Preference.BAGGAGE_TYPE_SMALL:
                            iconRes = R.drawable.rules_travel_bag_small;
                            break;

                        case Preference.BAGGAGE_TYPE_HANDBAG:
                            iconRes = R.drawable.rules_hand_bag;
                            break;
                    }
                    break;

                case ApiPreferences.KEY_BIKE_RACK:
                    iconRes = pref ? R.drawable.rules_bike_rack : -1;
                    break;

                case ApiPreferences.KEY_SKI_RACK:
                    iconRes = pref ? R.drawable.rules_ski_rack : -1;
                    break;

                case ApiPreferences.KEY_AIR_CONDITIONER:
                    iconRes = pref ? R.drawable.rules_aircon : -1;
                    break;

                case ApiPreferences.KEY_ELECTRIC:
                    iconRes = pref ? R.drawable.vc_electric_car : -1;
                    break;

                case ApiPreferences.KEY_PAYMENT_METHOD:
                    switch (bag) {
                        case "cash":
                            iconRes = R.drawable.rules_cash;
                            break;

                        case "transfer":
                            iconRes = R.drawable.rules_card;
                            break;
                    }
                    break;

                case ApiPreferences.KEY_INTERMEDIATE_CITIES:
                    iconRes = pref ? R.drawable.vc_intermediate : -1;
                    break;
            }
        }

        return iconRes;
    }
}
