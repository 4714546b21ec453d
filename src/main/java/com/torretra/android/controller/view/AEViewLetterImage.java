package com.torretra.android.controller.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import compat.DrawableLoader;

import com.torretra.android.R;
import com.google.android.material.imageview.ShapeableImageView;

import app.binding.LetterImageBinding;
import app.glide.GlideRequests;
import app.glide.StyleableAttrs;
import announce.ui.ImageCallback;
import views.ViewFinder;

/**
 * Circle that shows an image loaded from a url, an icon, or the first letter of a text, with an
 * optional border and an absent mask.
 */
public class AEViewLetterImage extends FrameLayout {
    /** Current binding to the layout aeview_letterimage.xml */
    public final LetterImageBinding binding;

    public AEViewLetterImage(Context context, AttributeSet attrs) {
        super(context, attrs);

        LayoutInflater.from(getContext()).inflate(R.layout.aeview_letterimage, this);

        // Find every required child view, remembering the id of the one that may be missing
        int missingId = R.id.circleimageview_aeletterimage;
        ShapeableImageView circleImage = (ShapeableImageView) ViewFinder.findChildViewById(this, R.id.circleimageview_aeletterimage);
        if(circleImage != null) {
            missingId = R.id.imageview_aeletterimage;
            ImageView image = (ImageView) ViewFinder.findChildViewById(this, R.id.imageview_aeletterimage);
            if(image != null) {
                missingId = R.id.imageview_aeletterimage_absent_mask;
                ImageView absentMask = (ImageView) ViewFinder.findChildViewById(this, R.id.imageview_aeletterimage_absent_mask);
                if(absentMask != null) {
                    // missingId is updated before each lookup so the exception names the first
                    // view not found.
                    missingId = R.id.textview_aeletterimage;
                    TextView letterText = (TextView) ViewFinder.findChildViewById(this, R.id.textview_aeletterimage);
                    if(letterText != null) {
                        binding = new LetterImageBinding(this, circleImage, image, absentMask, letterText);


                        // Lets the children draw outside this frame and its padding.
                        setClipChildren(false);
                        setClipToPadding(false);

                        TypedArray xAttrs = getContext().obtainStyledAttributes(attrs, StyleableAttrs.attrGroupN);
                        // Attribute index 0 is the icon, -1 when absent. When no drawable loads,
                        // setIcon changes nothing.
                        setIcon(xAttrs.getResourceId(0, -1));
                        // Attribute index 1 is the letter; a null string gives empty text.
                        setLetter(xAttrs.getString(1));
                        xAttrs.recycle();
                        return;
                    }
                }
            }
        }
        String resourceName = getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    // Setters ---------------------------------------------------------------------------------------------------------
    /** Set a letter to display in the circle image. */
    private void setLetter(String letter) {
        // Only the first char is kept, e.g. "Marie" gives "M"; null or empty clears the text.
        if(binding != null) ((TextView) binding.extra).setText(TextUtils.isEmpty(letter) ? "" : letter.substring(0,1));
    }

    // Helpers methods -------------------------------------------------------------------------------------------------
    /** Set visibility for the letter. */
    private void setLetterVisibility (boolean visible) {
        // INVISIBLE, not GONE, so the letter keeps its space in the layout.
        if(binding != null) ((TextView) binding.extra).setVisibility(visible? View.VISIBLE : View.INVISIBLE);
    }

    public void setCircleImageAbsentTint (boolean visible) {
        // The absent mask is removed from layout (GONE) when not visible.
        if(binding != null) ((ImageView) binding.quaternary).setVisibility(visible? View.VISIBLE : View.GONE);
    }

    // Public methods ----------------------------------------------------------------------------------------------------
    /** Hide the letter and show the icon. */
    public final void showIcon(int iconResId) {
        // The letter is hidden even when no icon loads.
        setLetterVisibility(false);
        setIcon(iconResId);
    }

    /** Set the letter and the icon, then show the letter. */
    public final void showIconOrLetter(int iconResId, String letter) {
        // The letter is made visible last because setIcon hides it when an icon loads; this way
        // the letter shows over the icon.
        setLetter(letter);
        setIcon(iconResId);
        setLetterVisibility(true);
    }

    /** Hide the letter of the given view. */
    public static void hideLetter(AEViewLetterImage image) {
        image.setLetterVisibility(false);
    }

    /**
     * Load the image from the url and set it to the image view.
     * @param url - url to the image
     * @param hasBorder - if true, the circle image view will get a border
     */
    public final void setImageUrl(String url, boolean hasBorder) {
        // The border is set before the load so the padding matches the stroke.
        if(binding == null) return;

        ((ShapeableImageView) binding.imageView).setStrokeWidth(
                hasBorder? TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2, getResources().getDisplayMetrics()) : 0
        );
        // Padding is half the stroke, e.g. 2dp at density 2 is a 4px stroke and 2px padding; no
        // border gives no padding.
        int border = Math.round(((ShapeableImageView) binding.imageView).getStrokeWidth() / 2);
        ((ShapeableImageView) binding.imageView).setPadding(border, border, border, border);

        ((GlideRequests) com.bumptech.glide.Glide.with(this)).load(url)
                .listener(new ImageCallback(this, 3))
                .into(((ShapeableImageView) binding.imageView));
    }

    /** Set a color to the image border */
    public void setBorderColor (int colorResId) {
        if(binding != null) ((ShapeableImageView) binding.imageView).setStrokeColorResource(colorResId);
    }

    /** Hide the letter and show the given drawable in the icon view. */
    public final void setLayerDrawable(LayerDrawable layerDrawable) {
        // The letter is hidden even when the drawable is null.
        setLetterVisibility(false);
        if(binding != null) ((ImageView) binding.tertiary).setImageDrawable(layerDrawable);
    }

    /**
     * Failed or null loads are ignored and leave the current icon and letter as they were; the
     * letter is hidden only when an icon loads.
     */
    public void setIcon (int iconResId) {
        if(binding == null) return;

        Drawable icon = null;
        try { icon = DrawableLoader.load(getContext(), iconResId); }
        catch (Exception ignore){}

        if(icon != null) {
            setLetterVisibility(false);
            ((ImageView) binding.tertiary).setImageDrawable(icon);
        }
    }
}
