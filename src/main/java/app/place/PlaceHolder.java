/*
 * Holds a place row, whose root view must itself be a TextView, and the PlaceAdapter that created
 * it, so a click handler can reach both.
 */
package app.place;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/** One row of a place list. */
public final class PlaceHolder extends RecyclerView.ViewHolder {
    public final PlaceAdapter adapter;
    public final TextView textView;

    public PlaceHolder(PlaceAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
        this.textView = (TextView) view;
    }
}
