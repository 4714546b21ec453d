/*
 * Builds a stop row with its title (the time, a space, then the name) and one rating row for each
 * person in the stop's evaluations, showing the name and the stored courtesy. A rating the user
 * changes is sent as an EvaluationRate with that person's reservation id, but only when the
 * adapter's data is an EvaluationRateListener; otherwise the change goes nowhere.
 */
package evaluation;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.torretra.android.R;
import com.torretra.android.model.api.evaluation.EvaluationRate;
import com.torretra.android.model.api.evaluation.EvaluationStop;
import com.torretra.android.model.api.evaluation.UserToEvaluate;

import app.adapter.MultiTypeAdapter;
import listener.EvaluationRateListener;

/**
 * A stop of the courtesy step (MultiTypeAdapter 5): its time and name, and a rating for each
 * passenger who boarded there; each rating goes to the adapter's data, the EvaluationRateListener.
 */
public final class EvaluationStopsViewHolder extends RecyclerView.ViewHolder {
    public final MultiTypeAdapter adapter;
    public final Context context;

    public EvaluationStopsViewHolder(MultiTypeAdapter adapter, View itemView, Context context) {
        super(itemView);
        this.adapter = adapter;
        this.context = context;
    }

    public void bind(EvaluationStop stop, int count) {
        ((TextView) itemView.findViewById(R.id.evaluation_stop_title)).setText(stop.time + " " + stop.name);
        LinearLayout people = itemView.findViewById(R.id.evaluation_stop_people);
        // Rows left on a reused holder are cleared first, so a stop never shows the people of the
        // stop bound before it.
        people.removeAllViews();
        // A stop without evaluations keeps its title and an empty container.
        if (stop.evaluations == null) {
            return;
        }
        for (UserToEvaluate user : stop.evaluations) {
            View row = LayoutInflater.from(context).inflate(R.layout.viewholder_evaluation_rate, people, false);
            ((TextView) row.findViewById(R.id.evaluation_rate_name)).setText(user.getName());
            RatingBar ratingBar = row.findViewById(R.id.evaluation_rate_bar);
            // The stored value is set before the listener is attached, so showing it sends no
            // update.
            ratingBar.setRating(user.getCourtesy());
            ratingBar.setOnRatingBarChangeListener((bar, rating, fromUser) -> {
                // fromUser filters out changes made in code, so only a user's touch reports a
                // rate; a user who sets 3.5 sends EvaluationRate(reservationId, 3.5).
                if (fromUser && adapter.data instanceof EvaluationRateListener) {
                    ((EvaluationRateListener) adapter.data).onRateUpdated(new EvaluationRate(user.geReservationId(), rating));
                }
            });
            people.addView(row);
        }
    }
}
