package com.torretra.android.controller.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torretra.android.R;
import com.torretra.android.model.api.general.ApiDriver;
import com.torretra.android.model.api.general.ApiMember;
import com.torretra.android.model.content.AEContentDisplay;

import app.binding.MemberInfoBinding;
import views.ViewFinder;

/**
 * Profile note, member-since note and profile info of a member or driver; the whole view is GONE
 * when none is bound.
 */
public class AEViewMemberInfo extends LinearLayout {
    /** Current binding to the layout aeview_memberinfo.xml */
    public final MemberInfoBinding binding;

    public AEViewMemberInfo(Context context, AttributeSet attrs) {
        super(context, attrs);

        LayoutInflater.from(getContext()).inflate(R.layout.aeview_memberinfo, this);

        // Find every required child view, remembering the id of the one that may be missing
        int missingId = R.id.aeviewprofileinfo_aeviewmemberinfo;
        AEViewProfileInfo profileInfo = (AEViewProfileInfo) ViewFinder.findChildViewById(this, R.id.aeviewprofileinfo_aeviewmemberinfo);
        if(profileInfo != null) {
            missingId = R.id.textview_aeviewmemberinfo_a_driver_from;
            TextView driverFrom = (TextView) ViewFinder.findChildViewById(this, R.id.textview_aeviewmemberinfo_a_driver_from);
            if(driverFrom != null) {
                missingId = R.id.textview_aeviewmemberinfo_member_since;
                TextView memberSince = (TextView) ViewFinder.findChildViewById(this, R.id.textview_aeviewmemberinfo_member_since);
                if(memberSince != null) {
                    missingId = R.id.view_aeviewmemberinfo_divider;
                    View divider = ViewFinder.findChildViewById(this, R.id.view_aeviewmemberinfo_divider);
                    if(divider != null) {
                        // missingId names the first missing view when the chain stops.
                        binding = new MemberInfoBinding(this, profileInfo, driverFrom, memberSince, divider);

                        setOrientation(LinearLayout.VERTICAL);
                        // Starts empty and hidden until a member is bound.
                        bindMember(null, null);
                        return;
                    }
                }
            }
        }
        String resourceName = getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Set the profile note and set the visibility of the text view.
     * Will set it to GONE if note got empty (note == "")
     * @param text_view - text view to work on
     * @param note - note to set to the text view
     */
    public static void setTextOrHide(TextView text_view, String note) {
        // A null view is ignored, and a null note counts as empty and hides the view.
        if(text_view == null) return;

        if(note == null) note = "";
        text_view.setVisibility(note.equals("") ? GONE : VISIBLE);
        text_view.setText(note);
    }

    /** Bind the info of the member to the view. */
    public final void bindMember(ApiMember member, AEContentDisplay contentDisplay){
        if(binding == null) return;

        // Profile note
        setVisibility(member == null ? GONE : VISIBLE);
        setTextOrHide((TextView) binding.tertiary, member == null ? "" : member.getProfileNote());

        // Member since
        setTextOrHide((TextView) binding.quaternary, member == null ? "" : member.getMemberSinceNote());

        ((AEViewProfileInfo) binding.secondary).setProfile(
                member == null? null :member.getProfile(),
                contentDisplay
        );
    }

    /** Bind the info of the driver to the view. */
    public void setDriver(ApiDriver driver) {
        if(binding == null) return;

        // The profile info is always cleared for a driver; only the two notes are shown.
        setVisibility(driver == null ? GONE : VISIBLE);

        // Profile note
        setTextOrHide((TextView) binding.tertiary, driver == null? "" : driver.getProfileNote());

        // Member since
        setTextOrHide((TextView) binding.quaternary, driver == null ? "" : driver.getMemberSinceNote());

        // Clear the profile info
        ((AEViewProfileInfo) binding.secondary).setProfile(null, null);
    }
}
