/*
 * Gathers the profile tab's views into final fields so the tab's code reads each one directly;
 * every field is set straight from the constructor argument in the same position, with no lookup
 * or check of its own.
 */
package binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatRatingBar;

import com.torretra.android.controller.view.AEViewButtonGroupProfile;
import com.torretra.android.controller.view.AEViewButtonSupport;
import com.torretra.android.controller.view.AEViewLetterImage;

/**
 * Views of the profile tab (fragment_profile), in the order the constructor receives them.
 */
public final class ProfileFragmentBinding {
    public final LinearLayout root;
    public final AEViewButtonSupport logout;
    public final AEViewButtonSupport settings;
    public final AEViewButtonSupport support;
    public final AEViewLetterImage letterImage;
    public final AppCompatRatingBar ratingBar;
    public final LinearLayout creditsLayout;
    public final TextView creditsText;
    public final LinearLayout infoLayout;
    public final AEViewButtonSupport cashIns;
    public final AEViewButtonSupport statistics;
    public final AEViewButtonGroupProfile statisticsGroup;
    /**
     * progressBar is typed ImageView, not ProgressBar, so code showing loading through it works
     * with an ImageView's methods, such as its visibility or image.
     */
    public final ImageView progressBar;
    public final TextView email;
    public final TextView firstName;

    /**
     * Callers must pass the views in exactly this order: five parameters are AEViewButtonSupport,
     * three are TextView and three are LinearLayout, so a swapped pair of the same type still
     * compiles and only shows at run time as the wrong view being driven.
     */
    public ProfileFragmentBinding(LinearLayout root, AEViewButtonSupport logout, AEViewButtonSupport settings,
            AEViewButtonSupport support, AEViewLetterImage letterImage, AppCompatRatingBar ratingBar,
            LinearLayout creditsLayout, TextView creditsText, LinearLayout infoLayout, AEViewButtonSupport cashIns,
            AEViewButtonSupport statistics, AEViewButtonGroupProfile statisticsGroup, ImageView progressBar,
            TextView email, TextView firstName) {
        this.root = root;
        this.logout = logout;
        this.settings = settings;
        this.support = support;
        this.letterImage = letterImage;
        this.ratingBar = ratingBar;
        this.creditsLayout = creditsLayout;
        this.creditsText = creditsText;
        this.infoLayout = infoLayout;
        this.cashIns = cashIns;
        this.statistics = statistics;
        this.statisticsGroup = statisticsGroup;
        this.progressBar = progressBar;
        this.email = email;
        this.firstName = firstName;
    }
}
