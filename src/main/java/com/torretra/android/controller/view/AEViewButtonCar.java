/*
 * Adds a car colour circle to the standard button's icon container. Tinting follows the tintColor
 * read by AEViewButton.
 */
package com.torretra.android.controller.view;

import android.content.Context;
import android.graphics.PorterDuff;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.torretra.android.model.api.general.ApiCar;

public class AEViewButtonCar extends AEViewButton {

    public AEViewButtonCar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public final void addCarCircle(ApiCar apiCar) {
        if (binding != null) {
            // The circle fills the creditTitle frame and is bound to apiCar after being added;
            // when a tint is set, the car image is tinted, its background and border are hidden,
            // and the letter image is then brought in front of the circle.
            AEViewCarColorCircle view = new AEViewCarColorCircle(getContext());
            view.setLayoutParams(new FrameLayout.LayoutParams(-1, -1));
            ((FrameLayout) binding.creditTitle).addView(view);
            view.bindCar(apiCar);
            if (tintColor != -1) {
                ((ImageView) view.binding.car).setColorFilter(getResources().getColor(tintColor), PorterDuff.Mode.SRC_IN);
                view.setCarIconTint(tintColor);
                ((ImageView) view.binding.background).setVisibility(GONE);
                ((ImageView) view.binding.border).setVisibility(GONE);
            }
            ((AEViewLetterImage) binding.contentContainer).bringToFront();
        }
    }
}
