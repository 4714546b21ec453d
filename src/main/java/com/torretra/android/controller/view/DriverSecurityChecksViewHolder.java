/*
 * Wraps one driver security-check row: finds its text view by id and keeps it in a
 * SingleTextViewHolder that the adapter fills on bind.
 */
package com.torretra.android.controller.view;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.SingleTextViewHolder;

import com.torretra.android.R;

import views.ViewFinder;

public final class DriverSecurityChecksViewHolder extends RecyclerView.ViewHolder {
    public final SingleTextViewHolder content;

    public DriverSecurityChecksViewHolder(View view) {
        super(view);
        View contentView = ViewFinder.findChildViewById(view, R.id.textview_driver_security_checks_viewholder);
        // Fails at construction, naming the missing id's resource, instead of a later null
        // dereference during binding.
        if (contentView == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.textview_driver_security_checks_viewholder));
        }
        LinearLayout layout = (LinearLayout) view;
        content = new SingleTextViewHolder((TextView) contentView);
    }
}
