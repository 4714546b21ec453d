/*
 * Shows a plain list of driver security-check texts, one DriverSecurityChecksViewHolder per string
 * in items.
 */
package com.torretra.android.controller.view;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import ui.ViewInflater;

import app.binding.SingleTextViewHolder;

import com.torretra.android.R;

import java.util.ArrayList;

public final class DriverSecurityChecksAdapter extends RecyclerView.Adapter {
    /**
     * Callers edit this list directly; each bound row reads items.get(position), so the list and
     * the displayed count must stay in step.
     */
    public final ArrayList<String> items = new ArrayList<>();

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        DriverSecurityChecksViewHolder viewHolder = (DriverSecurityChecksViewHolder) holder;
        String text = items.get(position);
        SingleTextViewHolder content = viewHolder.content;
        if (content != null) {
            // A null entry is shown as empty text rather than passed to setText as null.
            content.textView.setText(text == null ? "" : text);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View content = ViewInflater.inflate(parent, R.layout.viewholder_driver_security_checks, parent, false);
        return new DriverSecurityChecksViewHolder(content);
    }
}
