/*
 * A vertical layout hosting a three-column grid RecyclerView of icon and label pairs about a car
 * and its preferences. The constructor binds the list and installs a CarPreferenceAdapter.
 * populate then rebuilds that adapter's items from an ApiCar, an ApiPreferences and localized
 * strings from AEContentDisplay. The car cell comes first, followed by up to six preference cells
 * in a fixed order. Each preference cell is kept only when buildPreferenceItem resolves both an
 * icon and a label.
 */
package com.torretra.android.controller.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Pair;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.torretra.android.R;
import com.torretra.android.model.api.general.ApiCar;
import com.torretra.android.model.api.general.preferences.ApiPreferences;
import com.torretra.android.model.api.general.preferences.Preference;
import com.torretra.android.model.content.AEContentDisplay;
import app.binding.CarPreferencesBinding;

import java.util.ArrayList;
import java.util.List;

import views.ViewFinder;

public class AEViewCarPreferences extends LinearLayout {

    public final CarPreferencesBinding binding;

    public AEViewCarPreferences(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(getContext()).inflate(R.layout.aeview_carpreferences, this);
        RecyclerView recyclerView = (RecyclerView) ViewFinder.findChildViewById(this, R.id.recyclerview_aeviewcarpreferences);
        if(recyclerView == null) {
            String message = "Missing required view with ID: "
                    .concat(getResources().getResourceName(R.id.recyclerview_aeviewcarpreferences));
            throw new NullPointerException(message);
        }
        binding = new CarPreferencesBinding(this, recyclerView);

        setOrientation(LinearLayout.VERTICAL);

        // The span count of 1 passed here is replaced by 3, so the grid shows three columns.
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 1);
        layoutManager.setOrientation(GridLayoutManager.VERTICAL);
        layoutManager.setSpanCount(3);

        ((RecyclerView)binding.n).setLayoutManager(layoutManager);
        ((RecyclerView)binding.n).setAdapter(new CarPreferenceAdapter());
        ((RecyclerView)binding.n).setNestedScrollingEnabled(false);

    }

    /**
     * Returns null when the preference is null, its icon is -1, or its localized label is empty.
     * For example, a preference named pets is looked up under preferences.pets. A null preference
     * looks up the empty key.
     */
    @Nullable
    public static Pair<Integer, String> buildPreferenceItem(final @Nullable Preference preference, final @NonNull AEContentDisplay content) {
        @DrawableRes int icon = preference == null ? -1 : preference.getIcon();
        String text = content.getString(preference == null ? "" : "preferences." + preference.getName());
        return icon != -1 && !text.equals("") ? new Pair<>(icon, text) : null;
    }

    public final void populate(@Nullable ApiPreferences preferences, @Nullable ApiCar car, @NonNull AEContentDisplay content) {
        // Does nothing unless the adapter is still the CarPreferenceAdapter installed by the
        // constructor.
        if(binding != null && ((RecyclerView)binding.n).getAdapter() instanceof CarPreferenceAdapter) {
            List<Pair<Integer, String>> list = new ArrayList<>();

            // The car cell is always added, even with no car; in that case a fixed icon id and the
            // string for the bare key car.bodyStyle. are used.
            final @DrawableRes int carIcon = car == null ? 2131230917 : car.getCarIcon(false);
            String bodyStyle = car == null ? "" : car.getBodyStyle();
            bodyStyle = content.getString("car.bodyStyle." + bodyStyle);
            // A year of -1 means none. Otherwise the year is appended on a new line in
            // parentheses.
            if(car != null && car.getYear() != -1)
                bodyStyle += "\n(" + car.getYear() + ")";
            list.add(new Pair<>(carIcon, bodyStyle));

            // With null preferences all six lookups are null, so only the car cell remains.
            final Preference smoke = preferences == null ? null : preferences.getPreference("smoke");
            final Preference bagSize = preferences == null ? null: preferences.getPreference("bagSize");
            final Preference pets = preferences == null ? null: preferences.getPreference("pets");
            final Preference airConditioner = preferences == null ? null: preferences.getPreference("airConditioner");
            final Preference bikeRack = preferences == null ? null: preferences.getPreference("bikeRack");
            final Preference skiRack = preferences == null ? null: preferences.getPreference("skiRack");

            list.add(buildPreferenceItem(smoke, content));
            list.add(buildPreferenceItem(bagSize, content));
            list.add(buildPreferenceItem(pets, content));
            list.add(buildPreferenceItem(airConditioner, content));
            list.add(buildPreferenceItem(bikeRack, content));
            list.add(buildPreferenceItem(skiRack, content));

            // Nulls are removed back to front so each removal does not shift entries still to be
            // checked.
            for(int i = list.size() - 1; i >= 0; i--) {
                if(list.get(i) == null)
                    list.remove(i);
            }

            CarPreferenceAdapter adapter = (CarPreferenceAdapter)((RecyclerView)binding.n).getAdapter();
            // The adapter's contents are replaced, and the whole list is reported as changed.
            adapter.items.clear();
            adapter.items.addAll(list);
            adapter.notifyDataSetChanged();
        }
    }
}
