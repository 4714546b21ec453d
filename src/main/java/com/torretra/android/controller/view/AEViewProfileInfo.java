/*
 * Builds a vertical list of title and message rows from a profile. setProfile clears the list and
 * calls addItem once per profile field, in a fixed order, pairing a label looked up in the
 * AEContentDisplay with the profile's text. addItem inflates one row into a new AEMessageView,
 * binds its two text views, fills them and appends the row. Rows whose title or message ends up
 * empty stay in the list but are set to GONE.
 */
package com.torretra.android.controller.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torretra.android.R;
import com.torretra.android.model.api.general.ApiProfile;
import com.torretra.android.model.content.AEContentDisplay;

import app.binding.TwoTextBinding;
import views.ViewFinder;

/**
 * Custom view to show the text fields of a profile.
 */

public class AEViewProfileInfo extends LinearLayout
{
    /**
     * Children are stacked vertically, so each added row takes its own line.
     */
    public AEViewProfileInfo(Context context, AttributeSet attrs)
    {
        super(context, attrs);

        this.setOrientation(LinearLayout.VERTICAL);
    }

    public final void addItem(String title, String message)
    {
        Context context = getContext();
        AEMessageView messageView = new AEMessageView(context);
        // The row is inflated with attachToRoot false, so messageView generates its layout params,
        // and then it is added explicitly.
        View itemView = LayoutInflater.from(messageView.getContext()).inflate(R.layout.aeview_profiletext, messageView, false);
        messageView.addView(itemView);

        // missingId tracks the lookup in progress, so the exception below names the first view not
        // found, checking the message first and then the title; a row layout with the message view
        // but no title view reports textview_profiletext_title.
        int missingId = R.id.textview_profiletext_message;
        TextView messageText = (TextView) ViewFinder.findChildView(itemView, R.id.textview_profiletext_message);
        if (messageText != null)
        {
            missingId = R.id.textview_profiletext_title;
            TextView titleText = (TextView) ViewFinder.findChildView(itemView, R.id.textview_profiletext_title);
            if (titleText != null)
            {
                messageView.holder = new TwoTextBinding(messageText, titleText);
                messageView.setOrientation(LinearLayout.VERTICAL);
                messageView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                // Title and message are set before the emptiness check below, which reads the text
                // back from the bound views rather than from the arguments.
                messageView.setTitle(title);
                messageView.setMessage(message);

                // Items with an empty title or an empty message are hidden.
                TwoTextBinding views = messageView.holder;
                boolean emptyTitle = views != null && views.titleView.getText().equals("");
                boolean emptyMessage = views != null && views.messageView.getText().equals("");
                messageView.setVisibility(emptyTitle || emptyMessage ? View.GONE : View.VISIBLE);
                this.addView(messageView);
                return;
            }
        }
        // Reached only when a required view is missing; getResourceName turns the id in missingId
        // into its full resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(itemView.getResources().getResourceName(missingId)));
    }

    public final void setProfile(ApiProfile profile, AEContentDisplay display)
    {
        // A null display falls back to a new default AEContentDisplay, so labels are still looked
        // up.
        if (display == null) display = new AEContentDisplay();

        // Rebuild the entire list by removing all previous children and adding
        // the new items.
        this.removeAllViews();

        // A null profile leaves the list empty after the removal above.
        if (profile != null)
        {
            // Ten rows are added for a non-null profile, in this order; fields with empty text are
            // still added but hidden by addItem.
            this.addItem(display.getString("profile.mission"), profile.getMission());
            this.addItem(display.getString("profile.occupation"), profile.getOccupation());
            this.addItem(display.getString("profile.education"), profile.getEducation());
            this.addItem(display.getString("profile.aboutMe"), profile.getAboutMe());
            this.addItem(display.getString("profile.why"), profile.getWhy());
            this.addItem(display.getString( "profile.interests"), profile.getInterests());
            this.addItem(display.getString("profile.music"), profile.getMusic());
            this.addItem(display.getString("profile.movies"), profile.getMovies());
            this.addItem(display.getString("profile.favoriteMovies"), profile.getFavoriteMovies());
            this.addItem(display.getString("profile.testimonial"), profile.getTestimonial());
        }
    }
}
