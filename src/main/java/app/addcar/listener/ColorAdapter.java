/*
 * Renders each car colour as a list row showing its name and a swatch drawable, for the
 * single-choice list of a colour dialog.
 */
package app.addcar.listener;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.torretra.android.R;
import com.torretra.android.model.api.car.ApiCarColor;

import java.util.ArrayList;

public final class ColorAdapter extends ArrayAdapter
{
    /**
     * Row content is read from this list by position, while the row count comes from the list
     * given to super, so both must have the same order and length; ColorDialogFragment passes one
     * list for both.
     */
    public final ArrayList colors;
    public final int strokeWidth;
    public final int swatchSize;

    public ColorAdapter(Context context, ArrayList<ApiCarColor> colorNames, ArrayList<ApiCarColor> colors, int strokeWidth, int swatchSize)
    {
        super(context, R.layout.item_color, colorNames);

        this.colors = colors;
        this.strokeWidth = strokeWidth;
        this.swatchSize = swatchSize;
    }

    @NonNull
    @Override
    public final View getView(int position, View convertView, @NonNull ViewGroup parent)
    {
        if (convertView == null)
        {
            // Inflates only when no recycled row is offered, so rows scrolled out of view are
            // reused.
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.item_color, parent, false);
        }

        TextView colorName = (TextView) convertView.findViewById(R.id.textview_color_item);
        colorName.setText(((ApiCarColor) colors.get(position)).getName());

        ImageView colorSwatch = (ImageView) convertView.findViewById(R.id.imageview_color_item);
        // strokeWidth and swatchSize arrive in pixels, already scaled by screen density in the
        // dialog.
        colorSwatch.setImageDrawable(((ApiCarColor) colors.get(position)).createDrawable(this.strokeWidth, this.swatchSize));

        return convertView;
    }
}
