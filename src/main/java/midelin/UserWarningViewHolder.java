/*
 * Holds one row of the warnings list and binds its three text views (date info, details and ride
 * info) into a MainBinding. Construction fails if any of them is absent.
 */
package midelin;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.torretra.android.R;

import bindings.MainBinding;

import views.ViewFinder;

public final class UserWarningViewHolder extends RecyclerView.ViewHolder {
    public final MainBinding binding;

    public UserWarningViewHolder(View view) {
        super(view);
        // i is set to each id before its lookup, so when a lookup returns null the exception names
        // that view; for example, a missing details view reports the resource name of
        // textview_midelin_viewholder_details.
        int i = R.id.textview_midelin_viewholder_date_info;
        TextView nativeView = (TextView) ViewFinder.findChildViewById(view, R.id.textview_midelin_viewholder_date_info);
        if (nativeView != null) {
            i = R.id.textview_midelin_viewholder_details;
            TextView nativeView2 = (TextView) ViewFinder.findChildViewById(view, R.id.textview_midelin_viewholder_details);
            if (nativeView2 != null) {
                i = R.id.textview_midelin_viewholder_ride_info;
                TextView nativeView3 = (TextView) ViewFinder.findChildViewById(view, R.id.textview_midelin_viewholder_ride_info);
                if (nativeView3 != null) {
                    // The row's root view must be a LinearLayout, or this cast throws.
                    this.binding = new MainBinding((LinearLayout) view, nativeView, nativeView2, nativeView3, 23);
                    return;
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
