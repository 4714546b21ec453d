/*
 * Composite view that inflates a layout of six AEViewCategory rating rows and fills each with a
 * looked-up title and a rating value. The constructor finds all six by id, stores them in a
 * RatingsBinding and then calls setRatings with nulls, so every row starts with the not-rated
 * text. Later setRatings calls replace titles and ratings together. A missing row makes
 * construction fail with a NullPointerException naming its id.
 */
package com.torretra.android.controller.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import app.binding.RatingsBinding;

import com.torretra.android.R;
import com.torretra.android.model.api.general.ratings.ApiRatings;
import com.torretra.android.model.content.AEContentDisplay;

import views.ViewFinder;

/**
 * Custom view class to hold several {@link AEViewCategory} views to show the breakdown
 * of a rating.
 */

public class AEViewRatings extends LinearLayout
{
    /**
     * Set once in the constructor; holds the inflated root and the six category views.
     */
    public final RatingsBinding ratingViews;

    public AEViewRatings(Context context, AttributeSet attr)
    {
        super(context, attr);

        this.setOrientation(LinearLayout.VERTICAL);
        // Inflated without attaching, so its layout params come from this LinearLayout, then added
        // as this view's single child.
        View mainView = LayoutInflater.from(this.getContext()).inflate(R.layout.aeview_ratings,this,false);
        this.addView(mainView);

        // missingId follows the lookup chain, so the exception names the first absent view; if the
        // first four are found but the security view is not, the message names
        // aecategoryview_aeratingsview_security.
        int missingId = R.id.aecategoryview_aeratingsview_comfort;
        AEViewCategory comfort = (AEViewCategory) ViewFinder.findChildView(mainView, R.id.aecategoryview_aeratingsview_comfort);
        if (comfort != null) {
            missingId = R.id.aecategoryview_aeratingsview_courtesy;
            AEViewCategory courtesy = (AEViewCategory) ViewFinder.findChildView(mainView, R.id.aecategoryview_aeratingsview_courtesy);
            if (courtesy != null) {
                missingId = R.id.aecategoryview_aeratingsview_fiability;
                AEViewCategory reliability = (AEViewCategory) ViewFinder.findChildView(mainView, R.id.aecategoryview_aeratingsview_fiability);
                if (reliability != null) {
                    missingId = R.id.aecategoryview_aeratingsview_punctuality;
                    AEViewCategory punctuality = (AEViewCategory) ViewFinder.findChildView(mainView,
                            R.id.aecategoryview_aeratingsview_punctuality);
                    if (punctuality != null) {
                        missingId = R.id.aecategoryview_aeratingsview_security;
                        AEViewCategory security = (AEViewCategory) ViewFinder.findChildView(mainView,
                                R.id.aecategoryview_aeratingsview_security);
                        if (security != null) {
                            missingId = R.id.aecategoryview_aeratingsview_total;
                            AEViewCategory overall = (AEViewCategory) ViewFinder.findChildView(mainView,
                                    R.id.aecategoryview_aeratingsview_total);
                            if (overall != null) {
                                // The root of the inflated layout must be a LinearLayout for this
                                // cast to succeed.
                                ratingViews = new RatingsBinding((LinearLayout) mainView, comfort, courtesy, reliability,
                                        punctuality, security, overall);
                                // Nulls give default display strings and pass the not-rated text
                                // and a null rating to every row.
                                setRatings(null, null);
                                return;
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(mainView.getResources().getResourceName(missingId)));
    }

    public final void setRatings(ApiRatings ratings, AEContentDisplay display)
    {
        // A null display uses a new default AEContentDisplay for all lookups.
        if (display == null) display = new AEContentDisplay();

        // Looked up once and passed to every row, together with a rating that is null whenever
        // ratings is null.
        String notRatedText = display.getString("rating.not rated");

        // Each of the six category views held in the binding gets a title looked up by its rating
        // key and the value from the matching ratings getter, or null when ratings is null.
        if (ratingViews != null) {
            ((AEViewCategory) ratingViews.q).setTitleText(display.getString("rating.punctuality"));
            ((AEViewCategory) ratingViews.q).updateRating((ratings == null ? null : ratings.getPunctualityRating()), notRatedText);

            ((AEViewCategory) ratingViews.m).setTitleText(display.getString("rating.courtesy"));
            ((AEViewCategory) ratingViews.m).updateRating((ratings == null ? null : ratings.getCourtesyRating()), notRatedText);

            ((AEViewCategory) ratingViews.r).setTitleText(display.getString("rating.security"));
            ((AEViewCategory) ratingViews.r).updateRating((ratings == null ? null : ratings.getSecurityRating()), notRatedText);

            ((AEViewCategory) ratingViews.o).setTitleText(display.getString("rating.comfort"));
            ((AEViewCategory) ratingViews.o).updateRating((ratings == null ? null : ratings.getComfortRating()), notRatedText);

            ((AEViewCategory) ratingViews.p).setTitleText(display.getString("rating.reliability"));
            ((AEViewCategory) ratingViews.p).updateRating((ratings == null ? null : ratings.getReliabilityRating()), notRatedText);

            ((AEViewCategory) ratingViews.s).setTitleText(display.getString("rating.overall"));
            ((AEViewCategory) ratingViews.s).updateRating((ratings == null ? null : ratings.getOverallRating()), notRatedText);
        }
    }
}
