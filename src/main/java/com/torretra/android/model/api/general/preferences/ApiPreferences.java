package com.torretra.android.model.api.general.preferences;

import com.torretra.android.R;

import ui.ViewInflater;

import java.util.ArrayList;

import org.parceler.Parcel;

@Parcel
public class ApiPreferences extends ArrayList<Preference> {

    public static final String KEY_SMOKE = "smoke";
    public static final String KEY_PHONE_ACCESS = "phoneAccess";
    public static final String KEY_EMAIL_ACCESS = "emailAccess";
    public static final String KEY_BAG_SIZE = "bagSize";
    public static final String KEY_AIR_CONDITIONER = "airConditioner";
    public static final String KEY_PETS = "pets";
    public static final String KEY_BIKE_RACK = "bikeRack";
    public static final String KEY_SKI_RACK = "skiRack";
    public static final String KEY_ELECTRIC = "electricCar";
    public static final String KEY_PAYMENT_METHOD = "paymentMethod";
    public static final String KEY_INTERMEDIATE_CITIES = "intermediateCities";

    /**
     * Returns null for a null or empty key, or when nothing matches. The empty key has to be
     * rejected because getName reports a null name as "", so "" would otherwise match nameless
     * entries.
     */
    public Preference getPreference(String key) {
        if (key != null && !key.equals("")) {
            for (Preference preference : this) {
                if (preference.getName().equals(key)) {
                    return preference;
                }
            }
        }
        return null;
    }

    /**
     * Icons come out in this fixed order whatever the list order is: smoke, phone, email, pets,
     * bag, air conditioner, bike, ski, electric, payment, intermediate cities. Preferences that
     * are absent are skipped.
     */
    public ArrayList<Integer> getRulesIcons() {

        ArrayList<Integer> icons = new ArrayList<>();

        Preference smoke = getPreference(KEY_SMOKE);
        Preference phoneAccess = getPreference(KEY_PHONE_ACCESS);
        Preference emailAccess = getPreference(KEY_EMAIL_ACCESS);
        Preference pets = getPreference(KEY_PETS);
        Preference bagSize = getPreference(KEY_BAG_SIZE);
        Preference bikeRack = getPreference(KEY_BIKE_RACK);
        Preference skiRack = getPreference(KEY_SKI_RACK);
        Preference airConditioner = getPreference(KEY_AIR_CONDITIONER);
        Preference electricCar = getPreference(KEY_ELECTRIC);
        Preference paymentMethod = getPreference(KEY_PAYMENT_METHOD);
        Preference intermediateCities = getPreference(KEY_INTERMEDIATE_CITIES);

        if (smoke != null) {
            ViewInflater.addIcon(smoke, icons);
        }

        if (phoneAccess != null) {
            ViewInflater.addIcon(phoneAccess, icons);
        }

        if (emailAccess != null) {
            ViewInflater.addIcon(emailAccess, icons);
        }

        if (pets != null) {
            ViewInflater.addIcon(pets, icons);
        }

        if (bagSize != null && bagSize.getValueString() != null) {
            // Small and hand bags get an extra icon, placed before the bag-size icon itself.
            if (bagSize.getValueString().equals(Preference.BAGGAGE_TYPE_SMALL) || bagSize.getValueString().equals(Preference.BAGGAGE_TYPE_HANDBAG)) {
                icons.add(R.drawable.amigo_info_6);
            }

            ViewInflater.addIcon(bagSize, icons);
        }

        if (airConditioner != null) {
            ViewInflater.addIcon(airConditioner, icons);
        }

        if (bikeRack != null) {
            ViewInflater.addIcon(bikeRack, icons);
        }

        if (skiRack != null) {
            ViewInflater.addIcon(skiRack, icons);
        }

        if (electricCar != null) {
            ViewInflater.addIcon(electricCar, icons);
        }

        // A payment method whose value is not a String is skipped here.
        if (paymentMethod != null && paymentMethod.getValueString() != null) {
            ViewInflater.addIcon(paymentMethod, icons);
        }

        if (intermediateCities != null) {
            ViewInflater.addIcon(intermediateCities, icons);
        }

        // Drop entries without an icon
        for (int i = icons.size() - 1; i >= 0; i--) {
            // Walking from the end means removing index i never shifts an index still to be
            // visited.
            if (icons.get(i) == -1) {
                icons.remove(i);
            }
        }

        return icons;
    }
}
