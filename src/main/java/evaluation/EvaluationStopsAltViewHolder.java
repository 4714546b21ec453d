/*
 * Fills a stop row: the title joins the time and the name with a space, then one punctuality row
 * is inflated into the people container for each person evaluated there. All of those rows share
 * one PunctualityOptions whose options list is the adapter's auxiliary list, and each row's own
 * PunctualityViewHolder binds the person with their index.
 */
package evaluation;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.torretra.android.R;
import com.torretra.android.model.api.evaluation.EvaluationStop;

import adapters.PunctualityOptions;
import app.adapter.MultiTypeAdapter;
import holders.PunctualityViewHolder;

/**
 * A stop of the punctuality step (MultiTypeAdapter 6): its time and name, and for each person
 * there a punctuality picker over the trip's options (the adapter's auxiliary list).
 */
public final class EvaluationStopsAltViewHolder extends RecyclerView.ViewHolder {
    public final MultiTypeAdapter adapter;
    public final Context context;

    public EvaluationStopsAltViewHolder(MultiTypeAdapter adapter, View itemView, Context context) {
        super(itemView);
        this.adapter = adapter;
        this.context = context;
    }

    public void bind(EvaluationStop stop, int count) {
        ((TextView) itemView.findViewById(R.id.evaluation_stop_title)).setText(stop.time + " " + stop.name);
        LinearLayout people = itemView.findViewById(R.id.evaluation_stop_people);
        // The holder is reused, so old rows are removed first; without this step a recycled holder
        // would also show the previous stop's people.
        people.removeAllViews();
        if (stop.evaluations == null) {
            return;
        }
        PunctualityOptions options = new PunctualityOptions(1);
        options.options = adapter.auxiliary;
        for (int i = 0; i < stop.evaluations.size(); i++) {
            // The row is inflated against people without being attached, so its layout params fit
            // the container, and addView attaches it afterwards.
            View row = LayoutInflater.from(context).inflate(R.layout.viewholder_punctuality, people, false);
            new PunctualityViewHolder(options, row).bind(stop.evaluations.get(i), i);
            people.addView(row);
        }
    }
}
