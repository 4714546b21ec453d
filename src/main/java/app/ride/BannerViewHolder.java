/*
 * Binds a ride list banner row by finding its title TextView and wrapping just that view in a
 * SingleTextViewHolder; the root is still cast to LinearLayout, so a root of another type throws
 * ClassCastException.
 */
package app.ride;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.SingleTextViewHolder;

import com.torretra.android.R;

import views.ViewFinder;

public final class BannerViewHolder extends RecyclerView.ViewHolder {
    public final SingleTextViewHolder binding;

    public BannerViewHolder(View itemView) {
        super(itemView);

        TextView titleText = (TextView) ViewFinder.findChildViewById(itemView, R.id.textview_ride_banner_viewholder_title);
        if (titleText == null) {
            // A missing title view throws a NullPointerException naming the resource, before any
            // binding exists.
            throw new NullPointerException("Missing required view with ID: ".concat(itemView.getResources().getResourceName(R.id.textview_ride_banner_viewholder_title)));
        }
        // The root view must be a LinearLayout
        LinearLayout root = (LinearLayout) itemView;
        binding = new SingleTextViewHolder(titleText);
    }

}
