/*
 * Wraps a row whose item view is itself an AEViewButton, or the cast throws; the button's own
 * clickability is switched off.
 */
package app.search;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.torretra.android.controller.view.AEViewButton;

public final class ButtonViewHolder extends RecyclerView.ViewHolder {

    public final AEViewButton button;

    public ButtonViewHolder(final View view) {
        super(view);
        this.button = (AEViewButton) view;

        button.setClickable(false);
    }
}
