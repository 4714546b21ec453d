/*
 * Holds one saved-search row and looks up its filter summary view, erase button and bell icon
 * once, when the holder is created, so each later bind reuses them.
 */
package app.search.saved;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.torretra.android.R;
import com.torretra.android.controller.view.AEViewFilters;

public final class FilterViewHolder extends RecyclerView.ViewHolder {

    public final AEViewFilters filters ;
    public final ImageView eraseButton;
    public final ImageView bellIcon ;

    public FilterViewHolder(@NonNull View itemView) {
        super(itemView);

        filters = itemView.findViewById(R.id.filters);
        eraseButton = itemView.findViewById(R.id.imageview_erase) ;

        bellIcon = itemView.findViewById(R.id.bell) ;

    }
}
