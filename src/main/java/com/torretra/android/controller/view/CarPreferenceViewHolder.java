/*
 * RecyclerView holder for a car preference row. It finds the row's image and text views and keeps
 * them, with the row itself, in a CarPreferenceBinding. The item view must be a LinearLayout that
 * contains both ids.
 */
package com.torretra.android.controller.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.binding.CarPreferenceBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.torretra.android.R;

import views.ViewFinder;

/**
 * View holder to display a car preference inside a list.
 */

public final class CarPreferenceViewHolder extends RecyclerView.ViewHolder
{
    public final CarPreferenceBinding views;

    public CarPreferenceViewHolder(View itemView)
    {
        super(itemView);

        // missingId names the lookup in progress, so a row without its image view reports the
        // image id, and a row missing only the text view reports the text id.
        int missingId = R.id.imageview_car_preference_viewholder;
        ImageView imageView = (ImageView) ViewFinder.findChildView(itemView, R.id.imageview_car_preference_viewholder);
        if (imageView != null)
        {
            missingId = R.id.textview_car_preference_viewholder;
            TextView textView = (TextView) ViewFinder.findChildView(itemView, R.id.textview_car_preference_viewholder);
            if (textView != null)
            {
                views = new CarPreferenceBinding((LinearLayout) itemView, imageView, textView);
                return;
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(itemView.getResources().getResourceName(missingId)));
    }
}
