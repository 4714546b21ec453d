/*
 * Draws a search-filter checkbox whose button is an icon drawn at 20dp and tinted. When checked,
 * the icon is white over a rounded square filled with the configured colour. When unchecked, it is
 * tinted announce_blue over a transparent square of the same size. The constructor reads the
 * colour and icon from styled attributes, builds both drawables once, then reapplies the current
 * state, and setChecked swaps between them on each change. If the icon cannot be loaded, both
 * drawables are null and the checkbox keeps its default button.
 */
package com.torretra.android.controller.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PorterDuff;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatCheckBox;

import compat.ColorResolver;

import com.torretra.android.R;

import compat.DrawableLoader;

import app.glide.StyleableAttrs;

import androidx.core.graphics.drawable.DrawableCompat;

public class AEViewCheckBoxSearch extends AppCompatCheckBox {

	/**
	 * Built once in the constructor and never rebuilt; either is null when getOriginalDrawable
	 * failed.
	 */
	public final Drawable normalDrawable, checkedDrawable;
	public final int color, iconResId;

	public AEViewCheckBoxSearch(Context context, AttributeSet attrs) {
		super(context, attrs);

		TypedArray a = getContext().obtainStyledAttributes(attrs, StyleableAttrs.attrGroupL);
		// Index 0 of attrGroupL is the fill colour of the checked square; index 1 is the icon
		// resource, -1 when the attribute is absent.
		color = a.getColor(0, ColorResolver.getColor(getContext(), R.color.ae_blue)); // blue
		iconResId = a.getResourceId(1, -1);
		a.recycle();

		// Both builders read color and iconResId, so they must run after the attributes are read.
		normalDrawable = getNormalDrawable();
		checkedDrawable = getCheckedDrawable();

		// Any setChecked call made while the superclass constructor runs sees null drawables and
		// is skipped by the guard below, so the current state is applied again here once both
		// exist.
		setChecked(isChecked());
	}

	@Override
	public void setChecked(boolean checked) {
		super.setChecked(checked);

		Drawable d = checked ? checkedDrawable : normalDrawable;
		// A null drawable leaves the button as it is rather than clearing it.
		if (d != null) setButtonDrawable(d);
	}

	private Drawable getOriginalDrawable() {

		try {

			Drawable d = DrawableLoader.getDrawable(getContext(), iconResId);

			// The target is 20dp in pixels; taking the larger ratio makes the shorter side equal
			// that size. Example: a 40x20 px icon at density 2 gives size 40 and scale max(1, 2) =
			// 2, so the bitmap is 80x40.
			float size = 20 * getResources().getDisplayMetrics().density;
			float scale = Math.max(size / d.getIntrinsicWidth(), size / d.getIntrinsicHeight());

			Bitmap b = Bitmap.createBitmap(Math.round(scale * d.getIntrinsicWidth()), Math.round(scale * d.getIntrinsicHeight()), Bitmap.Config.ARGB_8888);
			Canvas c = new Canvas(b);
			d.setBounds(0, 0, c.getWidth(), c.getHeight());
			d.draw(c);

			BitmapDrawable bD = new BitmapDrawable(getResources(), b);
			// Centre gravity keeps the bitmap unscaled and centred when the layer it sits in is
			// larger.
			bD.setGravity(Gravity.CENTER);

			d = DrawableLoader.wrap(bD.mutate());
			// SRC_IN keeps the icon's alpha shape and replaces its colours with the tint set by
			// each caller.
			DrawableCompat.setTintMode(d, PorterDuff.Mode.SRC_IN);

			return d;
		} catch (Exception e) {
			return null;
		}
	}

	private Drawable getCheckedDrawable() {

		Drawable d = getOriginalDrawable();
		if (d == null) return null;

		DrawableCompat.setTint(d, ColorResolver.getColor(getContext(), R.color.white));

		GradientDrawable g = new GradientDrawable();
		g.setShape(GradientDrawable.RECTANGLE);
		g.setColor(color);
		g.setCornerRadius(getResources().getDimension(R.dimen.Search_Filter_Corner));

		// The square's size makes the layer's intrinsic size, so the background and the centred
		// icon share one box.
		int size = (int) getResources().getDimension(R.dimen.Search_Filter_Corner_Double);
		g.setSize(size, size);

		LayerDrawable l = new LayerDrawable(new Drawable[] { g, d });

		return l;
	}

	private Drawable getNormalDrawable() {

		Drawable d = getOriginalDrawable();
		if (d == null) return null;

		DrawableCompat.setTint(d, ColorResolver.getColor(getContext(), R.color.announce_blue));

		// An uncoloured gradient draws nothing but has the same size as the checked square, so the
		// button does not change size between states.
		GradientDrawable g = new GradientDrawable();

		int size = (int)(getResources().getDimension(R.dimen.Search_Filter_Corner_Double));
		g.setSize(size, size);

		LayerDrawable l = new LayerDrawable(new Drawable[] { g, d });

		return l;
	}
}
