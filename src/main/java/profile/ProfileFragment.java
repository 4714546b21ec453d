/*
 * Shows the member's profile and the entry points to statistics, cash-ins, settings, support and
 * logout, fetching profile and settings data from the API. onCreateView looks up every required
 * child view, builds the binding and re-applies any cached data; onViewCreated then attaches the
 * click listeners. loadData enqueues the two requests, whose results come back through the two
 * ProfileCallback fields into bindProfile and bindSettings. Each request field also guards against
 * duplicates: non-null means a call is in flight, the callbacks reset it to null, and
 * onDestroyView cancels and clears both. Binding is null whenever no view exists, so the bind
 * methods always store data first and update views only when a binding is present.
 */
package profile;

import app.network.SettingsApiHolder;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatRatingBar;

import app.base.BaseFragment;

import retrofit2.Call;

import com.torretra.android.R;
import com.torretra.android.controller.view.AEViewButtonGroupProfile;
import com.torretra.android.controller.view.AEViewButtonSupport;
import com.torretra.android.controller.view.AEViewLetterImage;
import com.torretra.android.model.api.profileinfo.ApiProfileInfo;
import com.torretra.android.model.api.settings.ApiSettings;
import com.torretra.android.model.content.AEContentDisplay;

import binding.ProfileFragmentBinding;

import views.ViewFinder;

import java.util.Locale;

/**
 * The ProfileFragment shows the internal data of the Person / Member
 */
public class ProfileFragment extends BaseFragment {
    public static final int DEFAULT_INDEX = 0;

    /**
     * The binding class to the ProfileFragment XML
     */
    public ProfileFragmentBinding binding;

    /**
     * The profile information of the member
     */
    public ApiProfileInfo profileInfo = null;

    /**
     * The display data
     */
    public AEContentDisplay profileDisplay = null;

    /**
     * The ApiSettings used for the Settings
     */
    public ApiSettings settings = null;

    /**
     * The displayed attributes of the Settings
     */
    public AEContentDisplay settingsDisplay = null;

    /**
     * The currently running API call for the profile / member information
     */
    public Call profileRequest = null;

    /**
     * Index 0 routes profile results; one instance serves every profile request this fragment
     * makes.
     */
    public final ProfileCallback profileCallback = new ProfileCallback(this, 0);

    /**
     * The currently running API call for the settings
     */
    public Call settingsRequest = null;

    /**
     * Index 1 sends settings results through the callback's default branches.
     */
    public final ProfileCallback settingsCallback = new ProfileCallback(this, 1);

    /**
     * Depending on whether the information is currently being fetched through an API call or not,
     * the view will be showing different elements
     */
    public final void setLoading(boolean loading) {
        // Binding is null after onDestroyView, so results arriving then only change fields and
        // leave views alone.
        ProfileFragmentBinding profileFragmentBinding = binding;
        if (profileFragmentBinding != null) {
            // Android visibility values: 4 is INVISIBLE, which hides the info layout but keeps its
            // space, and 0 is VISIBLE.
            profileFragmentBinding.infoLayout.setVisibility(
                    loading
                            ? 4
                            : 0
            );
            // Glide loads the animated GIF into the progress image on every call, whether loading
            // is turning on or off.
            com.bumptech.glide.Glide.with(
                    this
            ).asGif().load(
                    R.raw.kangoblue
            ).into(
                    binding.progressBar
            );
            ProfileFragmentBinding currentBinding = binding;
            // 0 is VISIBLE while loading and 8 is GONE otherwise, so the progress image takes no
            // space once loading ends.
            currentBinding.progressBar.setVisibility(
                    loading
                            ? 0
                            : 8
            );
        }
    }

    /**
     * Load the data that will be bound to the view
     */
    public final void loadData() {
        // The loading state is ended only by the profile callback, in each of its branches; the
        // settings result never changes it.
        setLoading(true);
        // An in-flight profile request is not duplicated; its pending callback will still bind the
        // result and end loading.
        if (profileRequest == null) {
            profileRequest = SettingsApiHolder.getApi().getProfile();
            profileRequest.enqueue(
                    profileCallback
            );
        }
        // Clearing settings first disables the settings button until new settings arrive, even
        // when a settings request is already running.
        bindSettings(null, null);
        if (settingsRequest == null) {
            settingsRequest = SettingsApiHolder.getApi().getSettings();
            settingsRequest.enqueue(
                    settingsCallback
            );
        }
    }

    /**
     * Bind the prvided data to the internal Profile attributes
     *
     * @param aProfileInfo The information that will be bound
     * @param aDisplay     The display object that will replace the local one
     */
    public final void bindProfile(ApiProfileInfo aProfileInfo, AEContentDisplay aDisplay) {
        // A null profile is accepted: it produces an empty name and email, a rating of 0 and a
        // hidden credits row.
        profileInfo = aProfileInfo;
        if (aDisplay == null) {
            // Substituting an empty AEContentDisplay keeps profileDisplay non-null for the title
            // lookup below and for the statistics click listener.
            aDisplay = new AEContentDisplay();
        }
        profileDisplay = aDisplay;
        if (binding != null) {
            // The letter falls back to an empty string when there is no profile.
            binding.letterImage.showIconOrLetter(
                    R.drawable.letter_background_blue_border,
                    profileInfo == null
                            ? ""
                            : profileInfo.getPreferredNameInitial()
            );
            // The image URL is only applied when a profile exists; with null the letter image
            // receives no URL call.
            if (profileInfo != null) {
                binding.letterImage.setImageUrl(
                        profileInfo.getProfileImageUrl(),
                        true
                );
            }
            binding.firstName.setText(
                    profileInfo == null
                            ? ""
                            : profileInfo.getPreferredName()
            );
            binding.email.setText(
                    profileInfo == null
                            ? ""
                            : profileInfo.getEmailAddress()
            );
            binding.ratingBar.setRating(
                    profileInfo == null
                            ? 0.0f
                            : (float) profileInfo.getOverallRating()
            );
            if (profileInfo != null) {
                binding.creditsLayout.setVisibility(
                        View.VISIBLE
                );
                // The credits count is formatted into the credits_count string with the Canada
                // French locale, so digit formatting follows that locale rather than the device's.
                binding.creditsText.setText(
                        String.format(
                                Locale.CANADA_FRENCH,
                                getString(
                                        R.string.credits_count
                                ),
                                profileInfo.getReservationCredits()
                        )
                );
            } else {
                // INVISIBLE rather than GONE keeps the credits row's space, so the header does not
                // shift when the profile is missing.
                binding.creditsLayout.setVisibility(
                        View.INVISIBLE
                );
            }
        }
        // The title is read even without a view so profileDisplay is always consulted; an empty
        // title hides the whole statistics group, and a non-empty one is shown in upper case.
        String str = profileDisplay.getString("profile.statistics.page title");
        if (binding != null) {
            binding.statisticsGroup.setVisibility(
                    str.isEmpty()
                            ? View.GONE
                            : View.VISIBLE
            );
            binding.statistics.setText(
                    str.toUpperCase()
            );
        }
    }

    /**
     * Bind the provided data to the internal Settings attributes
     *
     * @param anSettings The settings that will be bound
     * @param aDisplay   The display object that will replace the local one
     */
    public final void bindSettings(ApiSettings anSettings, AEContentDisplay aDisplay) {
        // A null settings value disables the settings button, so after loadData or a failed
        // settings request the button stays disabled until settings are bound.
        settings = anSettings;
        if (aDisplay == null) {
            aDisplay = new AEContentDisplay();
        }
        settingsDisplay = aDisplay;
        if (binding != null) {
            binding.settings.setEnabled(settings != null);
        }
    }

    @Override
    public final void onActivityResult(int i, int i2, Intent intent) {
        super.onActivityResult(i, i2, intent);
        // Returning from the settings screen reloads the data
        if (i == 40) {
            loadData();
        }
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // Inflated with attachToRoot false because the fragment framework attaches the returned
        // view itself.
        View view = layoutInflater.inflate(R.layout.fragment_profile, viewGroup, false);
        // The variable i holds the ID currently being looked up; when a lookup returns null the
        // nested checks are left with i still naming that view, for the exception below.
        int i = R.id.aeviewbuttonsupport_profile_fragment_logout;
        AEViewButtonSupport logoutButton = (AEViewButtonSupport) ViewFinder.findChildViewById(
                view,
                R.id.aeviewbuttonsupport_profile_fragment_logout
        );
        if (logoutButton != null) {
            i = R.id.aeviewbuttonsupport_profile_fragment_settings;
            AEViewButtonSupport settingsButton = (AEViewButtonSupport) ViewFinder.findChildViewById(
                    view,
                    R.id.aeviewbuttonsupport_profile_fragment_settings
            );
            if (settingsButton != null) {
                i = R.id.aeviewbuttonsupport_profile_fragment_support;
                AEViewButtonSupport supportButton = (AEViewButtonSupport) ViewFinder.findChildViewById(
                        view,
                        R.id.aeviewbuttonsupport_profile_fragment_support
                );
                if (supportButton != null) {
                    i = R.id.aeviewletterimage_profile_fragment;
                    AEViewLetterImage letterImage = (AEViewLetterImage) ViewFinder.findChildViewById(
                            view,
                            R.id.aeviewletterimage_profile_fragment
                    );
                    if (letterImage != null) {
                        i = R.id.appcompatratingbar_profile_fragment;
                        AppCompatRatingBar ratingBar = (AppCompatRatingBar) ViewFinder.findChildViewById(
                                view,
                                R.id.appcompatratingbar_profile_fragment
                        );
                        if (ratingBar != null) {
                            i = R.id.credits_toolbar_layout;
                            LinearLayout creditsLayout = (LinearLayout) ViewFinder.findChildViewById(
                                    view,
                                    R.id.credits_toolbar_layout
                            );
                            if (creditsLayout != null) {
                                i = R.id.credits_toolbar_textview;
                                TextView creditsText = (TextView) ViewFinder.findChildViewById(
                                        view,
                                        R.id.credits_toolbar_textview
                                );
                                if (creditsText != null) {
                                    i = R.id.linearlayout_profile_fragment_info;
                                    LinearLayout infoLayout = (LinearLayout) ViewFinder.findChildViewById(
                                            view,
                                            R.id.linearlayout_profile_fragment_info
                                    );
                                    if (infoLayout != null) {
                                        i = R.id.profile_fragment_cash_ins;
                                        AEViewButtonSupport cashInsButton = (AEViewButtonSupport) ViewFinder.findChildViewById(
                                                view,
                                                R.id.profile_fragment_cash_ins
                                        );
                                        if (cashInsButton != null) {
                                            i = R.id.profile_fragment_statistics;
                                            AEViewButtonSupport statisticsButton = (AEViewButtonSupport) ViewFinder.findChildViewById(
                                                    view,
                                                    R.id.profile_fragment_statistics
                                            );
                                            if (statisticsButton != null) {
                                                i = R.id.profile_fragment_statistics_group;
                                                AEViewButtonGroupProfile statisticsGroup = (AEViewButtonGroupProfile) ViewFinder.findChildViewById(
                                                        view,
                                                        R.id.profile_fragment_statistics_group
                                                );
                                                if (statisticsGroup != null) {
                                                    i = R.id.progressbar_profile_fragment_info;
                                                    ImageView progressImage = (ImageView) ViewFinder.findChildViewById(
                                                            view,
                                                            R.id.progressbar_profile_fragment_info
                                                    );
                                                    if (progressImage != null) {
                                                        i = R.id.textview_profile_fragment_email;
                                                        TextView emailText = (TextView) ViewFinder.findChildViewById(
                                                                view,
                                                                R.id.textview_profile_fragment_email
                                                        );
                                                        if (emailText != null) {
                                                            i = R.id.textview_profile_fragment_firstname;
                                                            TextView firstNameText = (TextView) ViewFinder.findChildViewById(
                                                                    view,
                                                                    R.id.textview_profile_fragment_firstname
                                                            );
                                                            if (firstNameText != null) {
                                                                // The root is cast to LinearLayout, so the layout's
                                                                // root element must be a LinearLayout.
                                                                binding = new ProfileFragmentBinding(
                                                                        (LinearLayout) view,
                                                                        logoutButton,
                                                                        settingsButton,
                                                                        supportButton,
                                                                        letterImage,
                                                                        ratingBar,
                                                                        creditsLayout,
                                                                        creditsText,
                                                                        infoLayout,
                                                                        cashInsButton,
                                                                        statisticsButton,
                                                                        statisticsGroup,
                                                                        progressImage,
                                                                        emailText,
                                                                        firstNameText
                                                                );
                                                                // Re-applying the cached fields lets a recreated
                                                                // view show what was fetched earlier; with nothing
                                                                // cached it shows the blank state and a disabled
                                                                // settings button.
                                                                bindProfile(
                                                                        profileInfo,
                                                                        profileDisplay
                                                                );
                                                                bindSettings(
                                                                        settings,
                                                                        settingsDisplay
                                                                );
                                                                return binding.root;
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null; for example, if the credits text view were
        // absent, i would still be credits_toolbar_textview and the message would name that
        // resource.
        String resourceName = view.getResources().getResourceName(i);
        throw new NullPointerException(
                "Missing required view with ID: ".concat(resourceName)
        );
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // With binding null, setLoading and both bind methods skip all view work until
        // onCreateView builds a new binding.
        binding = null;
        // Cancelling and nulling each request lets the next loadData start fresh calls instead of
        // treating the cancelled ones as still running.
        if (profileRequest != null) {
            profileRequest.cancel();
            profileRequest = null;
        }
        if (settingsRequest != null) {
            settingsRequest.cancel();
            settingsRequest = null;
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Re-enables the buttons that ProfileClickListener made unclickable before launching
        // another screen, so they work again once this screen is resumed.
        if (binding != null) {
            binding.statistics.setClickable(true);
            binding.cashIns.setClickable(true);
            binding.settings.setClickable(true);
            binding.support.setClickable(true);
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        // The indices must match the switch in ProfileClickListener; binding is non-null here
        // because onCreateView either assigns it or throws.
        binding.statistics.setOnClickListener(new ProfileClickListener(this, 0));
        binding.cashIns.setOnClickListener(new ProfileClickListener(this, 1));
        binding.settings.setOnClickListener(new ProfileClickListener(this, 2));
        binding.support.setOnClickListener(new ProfileClickListener(this, 3));
        binding.logout.setOnClickListener(new ProfileClickListener(this, 4));
    }
}
