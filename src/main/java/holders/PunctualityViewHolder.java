package holders;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.torretra.android.R;
import com.torretra.android.model.api.evaluation.UserToEvaluate;

import adapters.PunctualityOptions;
import app.binding.PunctualityRowBinding;
import app.prisarel.ActionClickListener;

/**
 * A person to evaluate at a stop, with the punctuality picked for them: a tap opens the list of
 * options (ActionClickListener 1), the pick comes back through PickerDialogClickListener 1.
 */
public final class PunctualityViewHolder extends RecyclerView.ViewHolder {
    public static final int DEFAULT_STATE = 0;
    public final PunctualityOptions adapter;
    public final PunctualityRowBinding binding;

    public PunctualityViewHolder(PunctualityOptions adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        binding = new PunctualityRowBinding(itemView, itemView.findViewById(R.id.viewholder_punctuality_name),
                itemView.findViewById(R.id.viewholder_punctuality_value));
    }

    public void bind(UserToEvaluate user, int position) {
        ((TextView) binding.nameView).setText(user.getName());
        ((TextView) binding.punctualityView).setText(user.getEvaluationPunctualityOptions() == null ? "" : user.getEvaluationPunctualityOptions().getName());
        binding.punctualityView.setOnClickListener(new ActionClickListener(this, user, position, 1));
    }
}
