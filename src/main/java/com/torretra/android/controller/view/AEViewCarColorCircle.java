/*
 * Shows a car as stacked image views: a tinted background circle, a ring border, a tinted car
 * icon, and a badge visible only for Communauto cars. bindCar is the main entry point; it picks
 * the icon, the background from the car's color code and whether the icon border is shown, then
 * redraws the ring. The ring's stroke width is set in onMeasure, so nothing is stroked before the
 * first measure. carBackgroundColor, carIconTint and carIconBorderShown are shared by the setters.
 * The ring and border image use the icon tint while the border is shown, and the background color
 * otherwise.
 */
package com.torretra.android.controller.view;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;


import com.torretra.android.R;
import com.torretra.android.model.api.general.ApiCar;

import app.binding.CarColorCircleBinding;
import compat.ColorResolver;
import compat.DrawableLoader;
import androidx.core.widget.ImageViewCompat;
import app.glide.StyleableAttrs;
import androidx.core.graphics.drawable.DrawableCompat;
import views.ViewFinder;

/**
 * Used to display car color circle
 */
public class AEViewCarColorCircle extends FrameLayout {

    public CarColorCircleBinding binding;
    public int carBackgroundColor = Color.parseColor("#ffffff");
    /**
     * Stroke width in pixels for the border ring. It stays -1 until the first onMeasure, and
     * updateBorder does nothing while it is -1.
     */
    public int borderWidth = -1;

    // Shows the border of the "car" icon
    public boolean carIconBorderShown = true;
    /**
     * Current tint of the car icon. setCarBackgroundColor overwrites it with gray or translucent
     * white, and it doubles as the border color while the icon border is shown.
     */
    public int carIconTint = Color.parseColor("#707070");

    /**
     * A single oval drawable reused as the border ring background. init sets its fill to
     * transparent, so only the stroke added by updateBorder is visible.
     */
    public final GradientDrawable circleDrawable = new GradientDrawable();

    public AEViewCarColorCircle(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public AEViewCarColorCircle(Context context) {
        super(context);
        init(null);
    }

    public final void init(@Nullable AttributeSet attrs) {
        LayoutInflater.from(getContext()).inflate(R.layout.aeview_carcolorcircle, this);

        // Id of the child view being looked up, reported if it is missing
        int missingId = R.id.imageview_carcolorcircle_background;
        ImageView backgroundImageView = (ImageView) ViewFinder.findChildViewById(this, R.id.imageview_carcolorcircle_background);
        if(backgroundImageView != null) {
            missingId = R.id.imageview_carcolorcircle_border;
            ImageView borderImageView = (ImageView) ViewFinder.findChildViewById(this, R.id.imageview_carcolorcircle_border);
            if(borderImageView != null) {
                missingId = R.id.imageview_carcolorcircle_car;
                ImageView carImageView = (ImageView) ViewFinder.findChildViewById(this, R.id.imageview_carcolorcircle_car);
                if(carImageView != null) {
                    missingId = R.id.imageview_carcolorcircle_commmunauto;
                    ImageView communautoImageView = (ImageView) ViewFinder.findChildViewById(this, R.id.imageview_carcolorcircle_commmunauto);
                    if(communautoImageView != null) {
                        binding = new CarColorCircleBinding(this, backgroundImageView, borderImageView, carImageView, communautoImageView);

                        setClipChildren(false);
                        setClipToPadding(false);

                        circleDrawable.setShape(GradientDrawable.OVAL);
                        circleDrawable.setColor(ColorResolver.getColor(getContext(), R.color.transparent));

                        TypedArray styles = getContext().obtainStyledAttributes(attrs, StyleableAttrs.carColorCircle);

                        // -1 when no icon attribute is given. If loading it throws, setCarIcon
                        // falls back to a fixed drawable id.
                        @DrawableRes int carIcon = styles.getResourceId(0, -1);

                        setCarIcon(carIcon);
                        // Attribute defaults are the current field values, so absent attributes
                        // keep the gray tint and the shown border.
                        setCarIconTint(styles.getColor(1, carIconTint));
                        setShowCarIconBorder(styles.getBoolean(2, carIconBorderShown));

                        styles.recycle();
                        return;
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(getResources().getResourceName(missingId)));
    }

    /**
     * Restrokes the shared ring with the current width and border color, reinstalls it, then
     * reapplies the border image tint. For example, a height of 150 px gives a 10 px stroke.
     */
    public final void updateBorder() {
        if(borderWidth != -1 && binding != null) {
            int borderColor = getCarBorderColor();
            circleDrawable.setStroke(borderWidth, borderColor);
            ImageView borderImageView = (ImageView)binding.border;
            borderImageView.setBackground(circleDrawable);

            setShowCarIconBorder(carIconBorderShown);
        }
    }

    /**
     * Tints a mutated copy of the circle drawable so the tint does not reach other users of that
     * resource. It then picks the icon tint from the new color: gray only for exactly opaque
     * white, and translucent white for anything else, including transparent.
     */
    private void setCarBackgroundColor(int carBackgroundColor) {
        this.carBackgroundColor = carBackgroundColor;
        if(binding != null) {
            final Drawable drawable = DrawableLoader.getDrawable(getContext(), R.drawable.circle_color);
            if(drawable != null) {
                Drawable background = DrawableLoader.wrap(drawable.mutate());
                ImageView backgroundImageView = (ImageView)binding.background;
                backgroundImageView.setImageDrawable(background);
                DrawableCompat.setTint(background, this.carBackgroundColor);
            }
        }

        if(Color.parseColor("#ffffff") == this.carBackgroundColor) {
            setCarIconTint("#707070");
        } else {
            setCarIconTint("#ddffffff");
        }

        // Reapplied because the border color may now come from the new background or the new tint.
        setShowCarIconBorder(carIconBorderShown);
    }

    private void setCarBackgroundColor(@Nullable String carBackgroundColor) {
        int color;
        try {
            // Any parse failure, such as an empty or null code, falls back to opaque white.
            color = Color.parseColor(carBackgroundColor);
        } catch(Exception ex) {
            color = Color.parseColor("#ffffff");
        }

        setCarBackgroundColor(color);
    }

    private void setCarIcon(@DrawableRes int carIcon) {
        if(binding != null) {
            Drawable icon;
            try {
                icon = DrawableLoader.getDrawable(getContext(), carIcon);
            } catch(Exception ex) {
                icon = DrawableLoader.getDrawable(getContext(), 2131230918);
            }

            if(icon != null) {
                ImageView carImageView = (ImageView)binding.car;
                carImageView.setImageDrawable(icon);
            }
        }
    }

    private int getCarBorderColor() {
        return carIconBorderShown ? carIconTint : carBackgroundColor;
    }

    /**
     * Stores the flag and tints the border image with getCarBorderColor; tinting errors are
     * ignored.
     */
    private void setShowCarIconBorder(boolean selectedCarPreviouslyWhite) {
        carIconBorderShown = selectedCarPreviouslyWhite;
        ImageView borderImageView = (ImageView)binding.border;
        final int borderColor = getCarBorderColor();
        if(borderImageView != null) {
            try {
                ImageViewCompat.setImageTintList(
                        borderImageView,
                        ColorStateList.valueOf(borderColor)
                );
            } catch(Exception ignored) {}
        }
    }

    public void setCarIconTint(@ColorInt int tint) {
        this.carIconTint = tint;
        ImageView carImageView = (ImageView)binding.car;
        if(carImageView != null) {
            try {
                ImageViewCompat.setImageTintList(
                        carImageView,
                        ColorStateList.valueOf(tint)
                );
            } catch (Exception ignored) {}
        }
    }

    public void setCarIconTint(@Nullable String tint) {
        int color;
        try {
            color = Color.parseColor(tint);
        } catch (Exception ignored) {
            color = Color.parseColor("#707070"); // Default
        }

        setCarIconTint(color);
    }

    /**
     * Order matters here. The border flag is set first because setCarBackgroundColor reapplies it,
     * and updateBorder runs last to stroke with the final colors. With no car: fixed icon, empty
     * code, border shown, white background, gray tint. With code #ff0000: the border is hidden, so
     * the ring takes the red background, and the icon tint is translucent white. A Communauto car
     * gets a transparent background, a hidden border and a visible badge.
     */
    public final void bindCar(@Nullable ApiCar car) {
        setCarIcon(car != null ? car.getCarIcon(true) : 2131230918);
        String colorCode = car == null ? "" : car.getColorCode();
        boolean isCommunauto = car != null && car.isCommunauto();
        boolean selectedCarCircleWhite = !colorCode.equals("") || isCommunauto;
        setShowCarIconBorder(!selectedCarCircleWhite);
        setCarBackgroundColor(isCommunauto ? "#00000000" : colorCode);
        updateBorder();

        if(binding != null)
            ((ImageView)binding.communauto).setVisibility(isCommunauto ? VISIBLE : INVISIBLE);
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int height = MeasureSpec.getSize(heightMeasureSpec);
        // Uses the size from the height spec, not the measured height. Integer division means 60
        // px gives 4, and anything under 15 gives 0.
        borderWidth = height / 15;

        updateBorder();
    }
}
