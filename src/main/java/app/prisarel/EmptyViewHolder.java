/*
 * The placeholder row holds one required text view, which is wrapped with the root LinearLayout in
 * an EmptyDepartureBinding. The constructor throws a NullPointerException naming the view's
 * resource id when the view is absent. The adapter reference is kept because
 * PrisaRelAdapter.onBindViewHolder reads the welcome text through holder.adapter.contentDisplay.
 */
package app.prisarel;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.torretra.android.R;
import com.torretra.android.controller.view.AETextViewWithImageMyDeparture;
import app.binding.EmptyDepartureBinding;

import views.ViewFinder;

public final class EmptyViewHolder extends RecyclerView.ViewHolder {

    public final PrisaRelAdapter adapter;
    public final EmptyDepartureBinding binding;

    public EmptyViewHolder(PrisaRelAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        AETextViewWithImageMyDeparture departure = (AETextViewWithImageMyDeparture) ViewFinder.findChildViewById(itemView,
                R.id.textview_my_departures_fragment_empty_viewholder);
        if (departure == null) {
            String resourceName = itemView.getResources()
                    .getResourceName(R.id.textview_my_departures_fragment_empty_viewholder);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        binding = new EmptyDepartureBinding(17, (LinearLayout) itemView, departure);
    }
}
