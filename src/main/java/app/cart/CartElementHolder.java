/*
 * Keeps a row's view, cast to TextView, beside the PunctualityOptions adapter that made it, so a
 * row handler can reach both.
 */
package app.cart;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import adapters.PunctualityOptions;

/** One add-element row of the add-elements dialog. */
public final class CartElementHolder extends RecyclerView.ViewHolder {
    public final PunctualityOptions adapter;
    public final TextView textView;

    public CartElementHolder(PunctualityOptions adapter, View view) {
        super(view);
        this.adapter = adapter;
        // The cast requires the row layout's root to be a TextView; any other root throws
        // ClassCastException.
        this.textView = (TextView) view;
    }
}
