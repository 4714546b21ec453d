/*
 * Shows the announce-preferences step: a bag-size slider plus pets, caged, smoke, bike-rack and
 * ski-rack toggles. Their texts come from an AEContentDisplay and their starting values from a
 * PreferencesProvider. bindContent and bindPreferences store their argument first and touch views
 * only while a binding exists, and onCreateView replays both stored values, so either can be
 * called before the view is built. The checked getters and getBagSizeIndex read live view state
 * and return false or 0 once onDestroyView has cleared the binding.
 */
package app.announce5;

import android.animation.LayoutTransition;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;

import com.torretra.android.R;
import com.torretra.android.controller.view.AEViewAnnouncePreference;
import com.torretra.android.model.api.general.preferences.ApiPreferences;
import com.torretra.android.model.api.general.preferences.Preference;
import com.torretra.android.model.content.AEContentDisplay;

import app.announce3.AnnounceFragment;
import app.binding.AnnouncePreferencesBinding;
import app.callback.CheckedChangeListener;

import io.apptik.widget.MultiSlider;


import views.ViewFinder;

public class AnnouncePreferencesFragment extends AnnounceFragment {
    /**
     * Holds the views found in onCreateView; it is null before that and after onDestroyView, and
     * the other methods check it before touching views.
     */
    public AnnouncePreferencesBinding binding;
    /**
     * Last content given to bindContent, re-applied when the view is created.
     */
    public AEContentDisplay contentDisplay = null;
    /**
     * Last provider given to bindPreferences, re-applied when the view is created; may be null.
     */
    public PreferencesProvider provider;

    @NonNull
    @Override
    public final View onCreateView(
            @NonNull LayoutInflater layoutInflater,
            @Nullable ViewGroup containerViewGroup,
            @Nullable Bundle savedInstanceState) {

        View view = layoutInflater.inflate(R.layout.fragment_announce_preferences, containerViewGroup, false);
        // missingId is set to the id of each lookup before it runs, so if a find returns null the
        // exception below names that view. For example, if bike and caged are found but pets is
        // not, the message names the pets resource.
        int missingId = R.id.aeviewannouncepreference_announce_preferences_fragment_bike;
        AEViewAnnouncePreference bike = (AEViewAnnouncePreference) ViewFinder.findChildView(view,
                R.id.aeviewannouncepreference_announce_preferences_fragment_bike);
        if (bike != null) {
            missingId = R.id.aeviewannouncepreference_announce_preferences_fragment_caged;
            AEViewAnnouncePreference caged = (AEViewAnnouncePreference) ViewFinder.findChildView(view,
                    R.id.aeviewannouncepreference_announce_preferences_fragment_caged);
            if (caged != null) {
                missingId = R.id.aeviewannouncepreference_announce_preferences_fragment_pets;
                AEViewAnnouncePreference pets = (AEViewAnnouncePreference) ViewFinder.findChildView(view,
                        R.id.aeviewannouncepreference_announce_preferences_fragment_pets);
                if (pets != null) {
                    missingId = R.id.aeviewannouncepreference_announce_preferences_fragment_ski;
                    AEViewAnnouncePreference ski = (AEViewAnnouncePreference) ViewFinder.findChildView(view,
                            R.id.aeviewannouncepreference_announce_preferences_fragment_ski);
                    if (ski != null) {
                        missingId = R.id.aeviewannouncepreference_announce_preferences_fragment_smoke;
                        AEViewAnnouncePreference smoke = (AEViewAnnouncePreference) ViewFinder.findChildView(view,
                                R.id.aeviewannouncepreference_announce_preferences_fragment_smoke);
                        if (smoke != null) {
                            missingId = R.id.linearlayout_announce_preferences_fragment_caged;
                            LinearLayout cagedLayout = (LinearLayout) ViewFinder.findChildView(view,
                                    R.id.linearlayout_announce_preferences_fragment_caged);
                            if (cagedLayout != null) {
                                // The inflated root must be a LinearLayout; it is passed as two of
                                // the binding's arguments.
                                LinearLayout rootLayout = (LinearLayout) view;
                                missingId = R.id.multislider_announce_preferences_fragment_bag;
                                MultiSlider bagSlider = (MultiSlider) ViewFinder.findChildView(view,
                                        R.id.multislider_announce_preferences_fragment_bag);
                                if (bagSlider != null) {
                                    missingId = R.id.textview_announce_preferences_fragment_header;
                                    TextView header = (TextView) ViewFinder.findChildView(view,
                                            R.id.textview_announce_preferences_fragment_header);
                                    if (header != null) {
                                        missingId = R.id.textview_announce_preferences_fragment_legal_chart;
                                        TextView legalChart = (TextView) ViewFinder.findChildView(view,
                                                R.id.textview_announce_preferences_fragment_legal_chart);
                                        if (legalChart != null) {
                                            binding = new AnnouncePreferencesBinding(rootLayout, bike, caged, pets, ski,
                                                    smoke, cagedLayout, rootLayout, bagSlider, header, legalChart);
                                            // The title comes from string resources. The caged
                                            // layout then has CHANGING turned on, so it animates
                                            // layout changes that are not caused by adding or
                                            // removing children, such as resizing.
                                            setToolbarTitle(getString(R.string.announce_preference_toolbar_title));

                                            ((LinearLayout) binding.linearlayoutAnnouncePreferencesFragmentCaged).getLayoutTransition().enableTransitionType(LayoutTransition.CHANGING);
                                            // The pets toggle is the only preference that gets a
                                            // checked-change listener here.
                                            CheckedChangeListener petsCheckedChangeListener = new CheckedChangeListener(this, 2);
                                            ((AEViewAnnouncePreference) binding.aeviewannouncepreferenceAnnouncePreferencesFragmentPets).setOnCheckedChangeListener(petsCheckedChangeListener);

                                            LayoutTransition layoutTransition = ((LinearLayout) binding.linearlayoutAnnouncePreferencesFragmentCaged).getLayoutTransition();
                                            // Disappearing and change-disappearing animations are
                                            // turned off, so a child leaving the caged layout, and
                                            // the shifts that follow, are not animated.
                                            if (layoutTransition != null) {
                                                layoutTransition.disableTransitionType(LayoutTransition.DISAPPEARING);
                                                layoutTransition.disableTransitionType(LayoutTransition.CHANGE_DISAPPEARING);
                                            }
                                            // Replays values stored by calls made before the view
                                            // existed. Both calls must run after binding is
                                            // assigned, because they skip all view work while it
                                            // is null.
                                            bindPreferences(provider);
                                            bindContent(contentDisplay);

                                            return binding.getRoot();
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName turns the id into its resource
        // name for the message.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void setInputEnabled(boolean enabled) {
        // With no view this does nothing; otherwise the slider and the five toggles all follow
        // enabled.
        if (binding != null) {
            ((MultiSlider) binding.multisliderAnnouncePreferencesFragmentBag).setEnabled(enabled);

            AEViewAnnouncePreference pets = (AEViewAnnouncePreference) binding.aeviewannouncepreferenceAnnouncePreferencesFragmentPets;
            // Each toggle is null-checked on its own, so a missing toggle is skipped without
            // stopping the rest.
            if (pets != null) {
                pets.setEnabled(enabled);
            }
            AEViewAnnouncePreference caged = (AEViewAnnouncePreference) binding.aeviewannouncepreferenceAnnouncePreferencesFragmentCaged;
            if (caged != null) {
                caged.setEnabled(enabled);
            }
            AEViewAnnouncePreference smoke = (AEViewAnnouncePreference) binding.aeviewannouncepreferenceAnnouncePreferencesFragmentSmoke;
            if (smoke != null) {
                smoke.setEnabled(enabled);
            }
            AEViewAnnouncePreference bikeRack = (AEViewAnnouncePreference) binding.aeviewannouncepreferenceAnnouncePreferencesFragmentBike;
            if (bikeRack != null) {
                bikeRack.setEnabled(enabled);
            }
            AEViewAnnouncePreference skiRack = (AEViewAnnouncePreference) binding.aeviewannouncepreferenceAnnouncePreferencesFragmentSki;
            if (skiRack != null) {
                skiRack.setEnabled(enabled);
            }
        }
    }

    @Override
    public final boolean isValid() {
        // Any combination of preferences is accepted, so this step never reports itself invalid.
        return true;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Once the binding is cleared, the getters return defaults and the bind methods only store
        // values until the next onCreateView.
        binding = null;
    }

    public final int getBagSizeIndex() {
        // Reads the first slider thumb and gives 0 when there is no view or no thumb.
        // bindPreferences sets 0 for handbag or no value, 1 for small and 2 for big.
        MultiSlider.Thumb bagSize = binding == null ? null : ((MultiSlider) binding.multisliderAnnouncePreferencesFragmentBag).getThumb(0);
        return bagSize == null ? 0 : bagSize.getValue();
    }

    public static boolean isPreferenceChecked(@Nullable AEViewAnnouncePreference preferenceView) {
        // A toggle counts as checked only when the view and its inner binding exist and its
        // quaternary switch is on; null at any step gives false.
        return preferenceView != null && preferenceView.binding != null && ((SwitchCompat) preferenceView.binding.quaternary).isChecked();
    }

    public final boolean isSmokeChecked() {
        // Each of these getters returns false when the fragment has no view.
        return binding != null && isPreferenceChecked((AEViewAnnouncePreference) binding.aeviewannouncepreferenceAnnouncePreferencesFragmentSmoke);
    }

    public final boolean isCagedChecked() {
        return binding != null && isPreferenceChecked((AEViewAnnouncePreference) binding.aeviewannouncepreferenceAnnouncePreferencesFragmentCaged);
    }

    public final boolean isBikeRackChecked() {
        return binding != null && isPreferenceChecked((AEViewAnnouncePreference) binding.aeviewannouncepreferenceAnnouncePreferencesFragmentBike);
    }

    public final boolean isPetsChecked() {
        return binding != null && isPreferenceChecked((AEViewAnnouncePreference) binding.aeviewannouncepreferenceAnnouncePreferencesFragmentPets);
    }

    public final boolean isSkiRackChecked() {
        return binding != null && isPreferenceChecked((AEViewAnnouncePreference) binding.aeviewannouncepreferenceAnnouncePreferencesFragmentSki);
    }

    public final void bindContent(AEContentDisplay contentDisplay) {
        this.contentDisplay = contentDisplay;
        // A null argument is replaced by an empty AEContentDisplay, so the text lookups below run
        // against empty content rather than null.
        if (this.contentDisplay == null) {
            this.contentDisplay = new AEContentDisplay();
        }

        // Bind view text
        if (binding != null) {
            ((TextView) binding.textviewAnnouncePreferencesFragmentHeader).setText(this.contentDisplay.getString("announce.preferences.bagSize"));
            // Each text is fetched before its view is checked, and a missing view skips only its
            // own setText.
            AEViewAnnouncePreference pets = (AEViewAnnouncePreference) binding.aeviewannouncepreferenceAnnouncePreferencesFragmentPets;
            String petsText = this.contentDisplay.getString("announce.preferences.pets");
            if (pets != null) {
                pets.setText(petsText);
            }
            AEViewAnnouncePreference caged = (AEViewAnnouncePreference) binding.aeviewannouncepreferenceAnnouncePreferencesFragmentCaged;
            // Keys must match the content exactly, including the ones that contain spaces.
            String cagedText = this.contentDisplay.getString("announce.preferences.pets caged");

            if (caged != null) {
                caged.setText(cagedText);
            }
            AEViewAnnouncePreference smoke = (AEViewAnnouncePreference) binding.aeviewannouncepreferenceAnnouncePreferencesFragmentSmoke;
            String smokeText = this.contentDisplay.getString("announce.preferences.smoke");
            if (smoke != null) {
                smoke.setText(smokeText);
            }
            AEViewAnnouncePreference bikeRack = (AEViewAnnouncePreference) binding.aeviewannouncepreferenceAnnouncePreferencesFragmentBike;
            String bikeRackText = this.contentDisplay.getString("announce.preferences.bikeRack");
            if (bikeRack != null) {
                bikeRack.setText(bikeRackText);
            }
            AEViewAnnouncePreference skiRack = (AEViewAnnouncePreference) binding.aeviewannouncepreferenceAnnouncePreferencesFragmentSki;
            String skiRackText = this.contentDisplay.getString("announce.preferences.skiRack");
            if (skiRack != null) {
                skiRack.setText(skiRackText);
            }
            String legalChart = this.contentDisplay.getString("announce.preferences.pets acceptation guide dog");
            ((TextView) binding.textviewAnnouncePreferencesFragmentLegalChart).setText(legalChart);
        }
    }

    public final void bindPreferences(@Nullable PreferencesProvider newProvider) {
        this.provider = newProvider;
        // A null provider is stored as given and yields no preferences. The slider then goes to 0,
        // pets, smoke, bike rack and ski rack end unchecked, and caged ends checked.
        ApiPreferences preferences = newProvider == null ? null : newProvider.getPreferences();
        if (binding != null) {
            // Bind view state
            Preference bagSize = preferences == null ? null : preferences.getPreference("bagSize");
            // A missing preference and a missing string value both become null here.
            String bagSizeValue = bagSize == null ? null : bagSize.getValueString();

            // Missing or "handbag" puts the thumb at 0, "small" at 1 and "big" at 2. Any other
            // string, such as "medium", matches no branch and leaves the thumb where it was.
            if (bagSizeValue != null && !"handbag".equals(bagSizeValue)) {
                if ("small".equals(bagSizeValue)) {
                    ((MultiSlider) binding.multisliderAnnouncePreferencesFragmentBag).getThumb(0).setValue(1);
                } else if ("big".equals(bagSizeValue)) {
                    ((MultiSlider) binding.multisliderAnnouncePreferencesFragmentBag).getThumb(0).setValue(2);
                }
            } else {
                ((MultiSlider) binding.multisliderAnnouncePreferencesFragmentBag).getThumb(0).setValue(0);
            }

            ((AEViewAnnouncePreference) binding.aeviewannouncepreferenceAnnouncePreferencesFragmentPets).setChecked(true);
            ((AEViewAnnouncePreference) binding.aeviewannouncepreferenceAnnouncePreferencesFragmentPets).setChecked(false);

            // The pets toggle has already been set on and then off, so it passes through both
            // states before the stored value is applied below.
            Preference pets = preferences == null ? null : preferences.getPreference("pets");
            String petsType = pets == null ? null : pets.getValueString();
            // Pets is on for the "caged" type or a true boolean. Caged is on for "caged", or when
            // the boolean is false or missing. For example, true gives pets on and caged off, and
            // no pets preference gives pets off and caged on.
            Boolean petsValue = pets == null ? null : pets.getValueBoolean();

            ((AEViewAnnouncePreference) binding.aeviewannouncepreferenceAnnouncePreferencesFragmentPets).setChecked("caged".equals(petsType) || (petsValue != null && petsValue));
            ((AEViewAnnouncePreference) binding.aeviewannouncepreferenceAnnouncePreferencesFragmentCaged).setChecked("caged".equals(petsType) || petsValue == null || !petsValue);

            // Smoke, bike rack and ski rack are checked only for an explicit true; false or a
            // missing value leaves them unchecked.
            Preference smoke = preferences == null ? null : preferences.getPreference("smoke");
            Boolean smokeValue = smoke == null ? null : smoke.getValueBoolean();
            ((AEViewAnnouncePreference) binding.aeviewannouncepreferenceAnnouncePreferencesFragmentSmoke).setChecked(smokeValue != null && smokeValue);

            Preference bikeRack = preferences == null ? null : preferences.getPreference("bikeRack");
            Boolean bikeRackValue = bikeRack == null ? null : bikeRack.getValueBoolean();
            ((AEViewAnnouncePreference) binding.aeviewannouncepreferenceAnnouncePreferencesFragmentBike).setChecked(bikeRackValue != null && bikeRackValue);

            Preference skiRack = preferences == null ? null : preferences.getPreference("skiRack");
            Boolean skiRackValue = skiRack == null ? null : skiRack.getValueBoolean();
            ((AEViewAnnouncePreference) binding.aeviewannouncepreferenceAnnouncePreferencesFragmentSki).setChecked(skiRackValue != null && skiRackValue);
        }
    }
}
