/*
 * Shows ratings, three security badges, a licence note and a list of security-check texts for
 * either a driver or a member. The constructor inflates the layout as a single child and looks up
 * the required views inside it. If one is missing, it fails with a NullPointerException naming the
 * first one not found. Otherwise it gives the list a linear layout manager and an empty adapter.
 * bindDriver and bindMember set the ratings and badges from the model and from strings looked up
 * in AEContentDisplay. Both finish in bindSecurityChecks, which refills that adapter with the
 * non-empty check texts.
 */
package com.torretra.android.controller.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.binding.DriverInfoBinding;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.torretra.android.R;
import com.torretra.android.model.api.general.ApiDriver;
import com.torretra.android.model.api.general.ApiMember;
import com.torretra.android.model.api.general.ratings.ApiRatings;
import com.torretra.android.model.api.general.securitybadges.Badge;
import com.torretra.android.model.api.general.securitychecks.ApiSecurityChecks;
import com.torretra.android.model.api.general.securitychecks.SecurityCheck;
import com.torretra.android.model.content.AEContentDisplay;

import java.util.ArrayList;
import java.util.Iterator;

import views.ViewFinder;

public class AEViewDriverInfo extends LinearLayout {

	public final DriverInfoBinding views;

	public AEViewDriverInfo(Context context, AttributeSet attrs) {
		super(context, attrs);

		// Inflated without attaching and then added, so the layout root becomes this view's only
		// child and is passed to the binding as a LinearLayout.
		View v = LayoutInflater.from(getContext()).inflate(	R.layout.aeview_driverinfo, this, false);
		addView(v);

		// Look up the required child views; the first missing one is reported by its id
		int missingId = R.id.aeviewratings_aeviewdriverinfo;
		AEViewRatings ratings = (AEViewRatings) ViewFinder.findChildViewById(v, R.id.aeviewratings_aeviewdriverinfo);
		if (ratings != null) {
			missingId = R.id.aeviewsecuritybadge_aeviewdriverinfo_license;
			AEViewSecurityBadge licenseBadge = (AEViewSecurityBadge) ViewFinder.findChildViewById(v,
					R.id.aeviewsecuritybadge_aeviewdriverinfo_license);
			if (licenseBadge != null) {
				missingId = R.id.aeviewsecuritybadge_aeviewdriverinfo_mail;
				AEViewSecurityBadge mailBadge = (AEViewSecurityBadge) ViewFinder.findChildViewById(v,
						R.id.aeviewsecuritybadge_aeviewdriverinfo_mail);
				if (mailBadge != null) {
					missingId = R.id.aeviewsecuritybadge_aeviewdriverinfo_phone;
					AEViewSecurityBadge phoneBadge = (AEViewSecurityBadge) ViewFinder.findChildViewById(v,
							R.id.aeviewsecuritybadge_aeviewdriverinfo_phone);
					if (phoneBadge != null) {
						missingId = R.id.recyclerview_aeviewdriverinfo_security_checks;
						RecyclerView securityChecksList = (RecyclerView) ViewFinder.findChildViewById(v,
								R.id.recyclerview_aeviewdriverinfo_security_checks);
						if (securityChecksList != null) {
							missingId = R.id.textview_aeviewdriverinfo_license_message;
							TextView licenseMessage = (TextView) ViewFinder.findChildViewById(v,
									R.id.textview_aeviewdriverinfo_license_message);
							if (licenseMessage != null) {
								// The binding is assigned only when every lookup succeeded; any
								// other path reaches the throw below.
								views = new DriverInfoBinding((LinearLayout) v, ratings, licenseBadge, mailBadge, phoneBadge,
										securityChecksList, licenseMessage);

								setOrientation(LinearLayout.VERTICAL);

								LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
								((RecyclerView) views.s).setLayoutManager(layoutManager);

								DriverSecurityChecksAdapter adapter = new DriverSecurityChecksAdapter();
								((RecyclerView) views.s).setAdapter(adapter);
								((RecyclerView) views.s).setNestedScrollingEnabled(false);
								return;
							}
						}
					}
				}
			}
		}
		// missingId names the view whose lookup returned null, resolved through the inflated
		// child's resources.
		String s = "Missing required view with ID: ".concat(v.getResources().getResourceName(missingId));
		throw new NullPointerException(s);
	}

	/**
	 * A null driver clears the ratings and the security checks. contentDisplay is read whenever
	 * views is set, so it must not be null. Flag b shows or hides the two badges given the email
	 * and phone access subtitles.
	 */
	public final void bindDriver(	final ApiDriver d,
	                         	final AEContentDisplay contentDisplay, boolean b) {

		ApiRatings r = d == null ? null : d.getRatings();
		if (views != null) ((AEViewRatings) views.o).setRatings(r, contentDisplay);

		if (views != null) {
			((AEViewSecurityBadge) views.q).setSubtitle(contentDisplay.getString("securityBadge.emailAccess"));
			((AEViewSecurityBadge) views.q).setVisibility(b ? VISIBLE : GONE);

			((AEViewSecurityBadge) views.r).setSubtitle(contentDisplay.getString("securityBadge.phoneAccess"));
			((AEViewSecurityBadge) views.r).setVisibility(b ? VISIBLE : GONE);

			// DRIVER BADGES
			Badge b1 = null;

			if (d != null && d.getSecurityBadges() != null) {
				b1 = d.getSecurityBadges().getBadgeLicence();
			}

			((AEViewSecurityBadge) views.p).setSubtitle(contentDisplay.getString("securityBadge.licenceValid"));
			// Without a licence badge on the driver, the badge keeps whatever icon it already had.
			if (b1 != null) ((AEViewSecurityBadge) views.p).setIcon(b1.getIcon());

			String str = contentDisplay.getString("driver.licenceStatusNote");
			((TextView) views.m).setText(str);
			((TextView) views.m).setVisibility(str.equals("") ? GONE : VISIBLE);
		}

		ApiSecurityChecks s1 = d == null ? null : d.getSecurityChecks();
		bindSecurityChecks(s1, contentDisplay);
	}

	/**
	 * A member shows only ratings and security checks; the three badges and the licence note are
	 * hidden.
	 */
	public final void bindMember(final ApiMember m, final AEContentDisplay contentDisplay) {
		ApiRatings r = m == null ? null : m.getRatings();
		if (views != null) ((AEViewRatings) views.o).setRatings(r, contentDisplay);

		if (views != null) {
			((AEViewSecurityBadge) views.q).setVisibility(GONE);
			((AEViewSecurityBadge) views.r).setVisibility(GONE);
			((AEViewSecurityBadge) views.p).setVisibility(GONE);
			((TextView) views.m).setVisibility(GONE);
		}

		ApiSecurityChecks s1 = m == null ? null : m.getSecurityChecks();
		bindSecurityChecks(s1, contentDisplay);
	}

	public final void bindSecurityChecks(ApiSecurityChecks s1, AEContentDisplay contentDisplay) {
		// Does nothing unless the list still holds the adapter set in the constructor.
		if (views != null && ((RecyclerView) views.s).getAdapter() instanceof DriverSecurityChecksAdapter) {
			DriverSecurityChecksAdapter adapter = (DriverSecurityChecksAdapter) (((RecyclerView) views.s).getAdapter());

			// Only checks that have a display text are listed
			ArrayList<String> texts = new ArrayList<>();
			// A null ApiSecurityChecks is treated as an empty list. Example: three valid checks,
			// one of which resolves to "", leave two texts.
			for (Iterator iterator = (s1 == null ? new ArrayList<>() : s1.getValidSecurityChecks()).iterator(); iterator.hasNext();) {
				SecurityCheck check = (SecurityCheck) iterator.next();
				String text = contentDisplay.getString(check.getContentDisplayKey());
				if (!text.equals("")) {
					texts.add(text);
				}
			}
			// The old items are replaced rather than appended to, so binding again does not
			// duplicate entries.
			adapter.items.clear();
			adapter.items.addAll(texts);
			adapter.notifyDataSetChanged();

			((RecyclerView) views.s)
				.setVisibility(adapter.items.size() > 0 ? VISIBLE : GONE);
		}
	}
}
