package com.torretra.android.controller.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatRatingBar;

import app.binding.CategoryBinding;

import compat.ColorResolver;

import com.torretra.android.R;
import com.torretra.android.model.api.general.ratings.Rating;

import compat.DrawableLoader;

import app.glide.StyleableAttrs;

import androidx.core.graphics.drawable.DrawableCompat;

import views.ViewFinder;

public class AEViewCategory extends LinearLayout {

	public final CategoryBinding views;

	public boolean useBoldTitle = false;

	public AEViewCategory(Context context, AttributeSet attrs) {
		super(context, attrs);

		int blueColor = ColorResolver.getColor(getContext(), R.color.ae_blue);

		setOrientation(LinearLayout.VERTICAL);
		setGravity(Gravity.CENTER);
		// Raw pixels, not dp.
		setPaddingRelative(0, 20, 0, 20);

		LayoutInflater.from(context).inflate(R.layout.aeview_category, this);

		// Look up the required child views; the first missing one is reported by its id
		int missingId = R.id.appcompatratingbar_aecategoryview;
		AppCompatRatingBar ratingBar = (AppCompatRatingBar) ViewFinder.findChildViewById(this, R.id.appcompatratingbar_aecategoryview);
		if (ratingBar != null) {
			missingId = R.id.appcompatratingbar_aecategoryview_blue;
			AppCompatRatingBar blueRatingBar = (AppCompatRatingBar) ViewFinder.findChildViewById(this, R.id.appcompatratingbar_aecategoryview_blue);
			if (blueRatingBar != null) {
				missingId = R.id.framelayout_aecategoryview;
				FrameLayout frameLayout = (FrameLayout) ViewFinder.findChildViewById(this, R.id.framelayout_aecategoryview);
				if (frameLayout != null) {
					missingId = R.id.textview_aecategoryview_not_evaluated;
					TextView notEvaluatedText = (TextView) ViewFinder.findChildViewById(this, R.id.textview_aecategoryview_not_evaluated);
					if (notEvaluatedText != null) {
						missingId = R.id.textview_aecategoryview_title;
						TextView titleText = (TextView) ViewFinder.findChildViewById(this, R.id.textview_aecategoryview_title);
						if (titleText != null) {
							views = new CategoryBinding(this, ratingBar, blueRatingBar, frameLayout, notEvaluatedText, titleText);
							// The wrapped drawable is installed on views.tertiary before tinting,
							// so the tint reaches the drawable that bar actually draws.
							Drawable drawable = DrawableLoader.wrap(blueRatingBar.getProgressDrawable());
							((AppCompatRatingBar) views.tertiary).setProgressDrawable(drawable);
							DrawableCompat.setTint(drawable, blueColor);

							// Without attrs the bold flag stays false and neither bar's visibility
							// is set here, so both keep their layout values.
							if (attrs != null) {

								TypedArray a = getContext().obtainStyledAttributes(attrs, StyleableAttrs.attrGroupK);
								boolean useBoldTitle = a.getBoolean(0, false);

								// The flag must be set before setRatingBarVisibility below, which
								// reads it to pick the bar.
								if (useBoldTitle) {
									this.useBoldTitle = true;
									((TextView) views.quinary).setTextColor(blueColor);
									((TextView) views.senary).setTextColor(blueColor);

									TextView title = (TextView) views.senary;
									title.setTypeface(title.getTypeface(), Typeface.BOLD);
								}

								a.recycle();

								setRatingBarVisibility(true);
							}
							return;
						}
					}
				}
			}
		}
		// Thrown from the constructor, so a layout lacking any required child fails at inflation,
		// naming the first missing id.
		String resourceName = getResources().getResourceName(missingId);
		throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
	}

	public void setTitleText(String title) {
		Log.d("AECategoryView", "Use title : " + title);
		if (views != null) ((TextView) views.senary).setText(title);
	}

	public void setNotEvaluatedText(String text) {
		if (views != null) ((TextView) views.quinary).setText(text);
	}

	/**
	 * Exactly one bar is ever in use: views.tertiary in bold mode, views.secondary otherwise. The
	 * unused bar is GONE, while a hidden used bar is INVISIBLE and keeps its space.
	 */
	public void setRatingBarVisibility(boolean show) {
		if (views != null) {
			if (useBoldTitle) {
				((AppCompatRatingBar) views.secondary).setVisibility(GONE);
				((AppCompatRatingBar) views.tertiary).setVisibility(show ? VISIBLE : INVISIBLE);
			}
			else {
				((AppCompatRatingBar) views.secondary).setVisibility(show ? VISIBLE : INVISIBLE);
				((AppCompatRatingBar) views.tertiary).setVisibility(GONE);
			}
		}
	}

	/**
	 * The not-evaluated text is the inverse of the bars, visible exactly when they are hidden.
	 */
	public void setShowRatingBar(boolean show) {
		if (views != null) ((TextView) views.quinary).setVisibility(show ? INVISIBLE : VISIBLE);
		setRatingBarVisibility(show);
	}

	/**
	 * Both bars get the same value so that switching mode keeps the shown rating.
	 */
	public void setRatingBarValue(double value) {
		if (views != null) {
			((AppCompatRatingBar) views.secondary).setRating((float) value);
			((AppCompatRatingBar) views.tertiary).setRating((float) value);
		}
	}

	/**
	 * A null rating counts as value 0. The bars show when there are reviews or the value is
	 * non-zero; otherwise the not-evaluated text shows instead.
	 */
	public final void updateRating(Rating rating, String notEvaluatedText) {

		if (rating != null) rating.logJson();

		double value = rating == null ? 0 : rating.getValue();

		Log.d("AECategoryView", "Not Evaluated text : " + notEvaluatedText);
		Log.d("AECategoryView", "ratingbar value : " + (rating == null ? "null=0" : rating.getValue()));
		Log.d("AECategoryView", "show rating bar : " + ((rating != null && rating.getReviews() > 0) || value == 0));

		setNotEvaluatedText(notEvaluatedText);
		setRatingBarValue(value);
		setShowRatingBar((rating != null && rating.getReviews() > 0) || value != 0);

		// The count is appended to the title currently displayed, so each call with reviews adds
		// another suffix, e.g. "Comfort (3)" becomes "Comfort (3) (3)".
		if (rating != null && rating.getReviews() > 0) {
			setTitleText(((TextView) views.senary).getText().toString() + " (" + rating.getReviews() + ")");
		}
	}
}
