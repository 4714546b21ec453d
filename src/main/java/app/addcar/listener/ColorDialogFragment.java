/*
 * Shows a single-choice dialog of car colours, each row drawn by ColorAdapter with a swatch.
 * newInstance stores the colour list and an optional current colour in the fragment's arguments
 * through Parceler. onCreateDialog reads them back, finds the row whose key matches the current
 * colour, and hands the list to a DialogActionListener that handles the pick.
 */
package app.addcar.listener;

import android.app.Dialog;
import android.os.Bundle;
import android.view.ContextThemeWrapper;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.torretra.android.R;
import com.torretra.android.model.api.car.ApiCarColor;

import java.util.ArrayList;

import app.dialog.DialogActionListener;
import org.parceler.Parcels;

public class ColorDialogFragment extends DialogFragment
{
    private static final String ARG_SELECTED = "ARG_SELECTED";
    private static final String ARG_COLORS = "ARG_COLORS";

    public static final int DEFAULT_INDEX = 0;

    public static ColorDialogFragment newInstance(ArrayList<ApiCarColor> items, ApiCarColor selectedItem)
    {
        ColorDialogFragment fragment = new ColorDialogFragment();
        Bundle args = new Bundle();

        // Fragment arguments are restored when the system recreates the fragment, so the list is
        // rebuilt from here rather than kept in fields.
        args.putParcelable(ARG_COLORS, Parcels.wrap(items));

        // Leaving out ARG_SELECTED means no current colour, which onCreateDialog turns into no
        // checked row.
        if (selectedItem != null)
        {
            args.putParcelable(ARG_SELECTED, Parcels.wrap(selectedItem));
        }

        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState)
    {
        // The themed wrapper gives the dialog the look of Announce_Theme instead of the host's
        // theme.
        AlertDialog.Builder builder = new AlertDialog.Builder(new ContextThemeWrapper(getContext(), R.style.Announce_Theme));

        // Without arguments the dialog shows an empty list and checks nothing.
        ArrayList<ApiCarColor> items = getArguments() == null ? new ArrayList<ApiCarColor>() : (ArrayList<ApiCarColor>) Parcels.unwrap(getArguments().getParcelable(ARG_COLORS));

        // -1 tells setSingleChoiceItems to check no row; it stays -1 when the current colour has
        // an empty key or matches no item, and the first matching key wins, so for items keyed
        // red, blue, green and a current key of blue the index becomes 1.
        int selectedIndex = -1;
        boolean hasSelected = getArguments() != null && getArguments().containsKey(ARG_SELECTED);

        if (hasSelected)
        {
            ApiCarColor selected = (ApiCarColor) Parcels.unwrap(getArguments().getParcelable(ARG_SELECTED));
            String seletedKey = selected == null ? "" : selected.getKey();
            hasSelected = !seletedKey.equals("");

            if (hasSelected)
            {
                for (int i = 0; i < items.size(); i++)
                {
                    String iKey = items.get(i).getKey();
                    if (seletedKey.equals(iKey))
                    {
                        selectedIndex = i;
                        break;
                    }
                }
            }
        }

        // Density is cast to int before multiplying, so at density 2.625 the swatch's outline is 2
        // wide and the swatch is 2 * 34 = 68 across.
        int strokeWidth = (int) getResources().getDisplayMetrics().density;
        int swatchSize = (int) getResources().getDisplayMetrics().density * 34;

        // The same list serves as both the adapter's row count and its row content, keeping them
        // aligned.
        builder.setSingleChoiceItems(new ColorAdapter(getContext(), items, items, strokeWidth, swatchSize), selectedIndex,
                new DialogActionListener(4, this, items));

        return builder.create();
    }
}
