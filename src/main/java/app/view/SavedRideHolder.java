/*
 * ViewHolder for one saved-ride row. It finds the image and two text views once when constructed
 * and keeps them in an ImageTwoTextBinding. If any child is missing it throws at construction, so
 * a broken layout fails at once rather than during binding.
 */
package app.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.torretra.android.R;

import app.binding.ImageTwoTextBinding;

import views.ViewFinder;

public final class SavedRideHolder extends RecyclerView.ViewHolder {
    public final ImageTwoTextBinding binding;
    public static final int viewType = 0;

    public SavedRideHolder(View view) {
        super(view);
        // i is updated before each lookup, so the exception names the first missing view. For
        // example, a missing subtitle leaves i at textview_saved_ride_subtitle.
        int i = R.id.imageview_saved_ride;
        ImageView imageView = (ImageView) ViewFinder.findChildView(view, R.id.imageview_saved_ride);
        if (imageView != null) {
            i = R.id.textview_saved_ride_subtitle;
            TextView textView = (TextView) ViewFinder.findChildView(view, R.id.textview_saved_ride_subtitle);
            if (textView != null) {
                i = R.id.textview_saved_ride_title;
                TextView textView2 = (TextView) ViewFinder.findChildView(view, R.id.textview_saved_ride_title);
                if (textView2 != null) {
                    // The root must be a LinearLayout, or this cast throws ClassCastException.
                    LinearLayout linearLayout = (LinearLayout) view;
                    // Arguments go in the order image, subtitle, title.
                    this.binding = new ImageTwoTextBinding(imageView, textView, textView2);
                    return;
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
