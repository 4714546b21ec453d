/*
 * A RecyclerView adapter with one row per entry in messages. Each row shows a message's date info,
 * ride info and its details joined into a single string.
 */
package midelin;

import ui.ViewInflater;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.torretra.android.R;
import com.torretra.android.model.api.midelin.ApiUserWarningMessage;

import java.util.ArrayList;

import bindings.MainBinding;

public final class MideLinAdapter extends RecyclerView.Adapter {
    /**
     * Filled from outside the adapter; its size is the item count.
     */
    public final ArrayList<ApiUserWarningMessage> messages = new ArrayList<>();

    public MideLinAdapter() {

    }

    @Override
    public int getItemCount() {
        return messages.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        UserWarningViewHolder userWarningViewHolder = (UserWarningViewHolder) viewHolder;
        // Entries may be null, and a null entry shows empty text in all three fields.
        ApiUserWarningMessage apiUserWarningMessage = messages.get(i);
        // firstView gets the date info, thirdView the ride info and secondView the details.
        MainBinding mainBinding = userWarningViewHolder.binding;
        ((TextView) mainBinding.firstView).setText(apiUserWarningMessage == null ? "" : apiUserWarningMessage.getDateInfo());
        ((TextView) mainBinding.thirdView).setText(apiUserWarningMessage == null ? "" : apiUserWarningMessage.getRideInfo());
        ((TextView) mainBinding.secondView).setText(apiUserWarningMessage == null ? "" : apiUserWarningMessage.getDetailsAsSingleString());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // The view type is ignored; every row is the same layout, and UserWarningViewHolder throws
        // if one of its text views is missing.
        return new UserWarningViewHolder(ViewInflater.inflate(viewGroup, R.layout.viewholder_midelin, viewGroup, false));
    }
}
