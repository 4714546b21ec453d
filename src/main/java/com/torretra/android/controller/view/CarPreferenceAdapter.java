/*
 * Lists car preferences in a RecyclerView, each row an optional icon and a label taken from a
 * (drawable resource, text) pair. Callers fill items directly; onCreateViewHolder inflates one row
 * layout and wraps it, and onBindViewHolder copies the pair at the row's position into that
 * holder's binding.
 */
package com.torretra.android.controller.view;

import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.CarPreferenceBinding;

import ui.ViewInflater;

import compat.DrawableLoader;

import com.torretra.android.R;

import java.util.ArrayList;

public final class CarPreferenceAdapter extends RecyclerView.Adapter {
    /**
     * Callers edit this list in place; each bound row reads items.get(position), so the list and
     * the shown item count must stay in step.
     */
    public final ArrayList<Pair<Integer, String>> items = new ArrayList<>();

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        CarPreferenceViewHolder viewHolder = (CarPreferenceViewHolder) holder;
        Pair<Integer, String> pair = items.get(position);
        // -1 means the preference has no icon
        int iconRes = pair != null && pair.first != null ? pair.first : -1;
        String text = pair != null && pair.second != null ? pair.second : "";
        CarPreferenceBinding binding = viewHolder.views;
        if (binding != null) {
            ((ImageView) binding.n).setVisibility(iconRes == -1 ? View.INVISIBLE : View.VISIBLE);
            if (iconRes != -1) {
                ((ImageView) binding.n).setImageDrawable(DrawableLoader.getDrawable(viewHolder.itemView.getContext(), iconRes));
            }
            ((TextView) binding.o).setText(text);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = ViewInflater.inflate(parent, R.layout.viewholder_car_preference, parent, false);
        return new CarPreferenceViewHolder(view);
    }
}
