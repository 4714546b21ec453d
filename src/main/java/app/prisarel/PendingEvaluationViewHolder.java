/*
 * The row shows the number of pending evaluations. The constructor resolves the image and number
 * views, wraps them with the root ConstraintLayout, and makes the whole row clickable through a
 * ClickDispatcher built with this holder and code 21. PrisaRelAdapter.onBindViewHolder writes the
 * count into the number view.
 */
package app.prisarel;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.torretra.android.R;

import app.callback.ClickDispatcher;
import views.ViewFinder;

public final class PendingEvaluationViewHolder extends RecyclerView.ViewHolder {

    public final PrisaRelAdapter adapter;
    public final app.binding.PendingEvaluationBinding binding;

    public PendingEvaluationViewHolder(PrisaRelAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        // id tracks the view being looked up, so the exception names the first one missing.
        int id = R.id.imageView;
        ImageView imageView = (ImageView) ViewFinder.findChildViewById(itemView, R.id.imageView);
        if (imageView != null) {
            id = R.id.viewholder_my_departure_pending_evaluation_number;
            TextView numberView = (TextView) ViewFinder.findChildViewById(itemView,
                    R.id.viewholder_my_departure_pending_evaluation_number);
            if (numberView != null) {
                binding = new app.binding.PendingEvaluationBinding((ConstraintLayout) itemView, imageView, numberView, 21);
                // The listener is installed once at creation, not on each bind, and stays with the
                // holder across recycling.
                itemView.setOnClickListener(new ClickDispatcher(this, 21));
                return;
            }
        }
        String resourceName = itemView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
