/*
 * Shows a single-choice dialog that lists car years. newInstance stores the year list and an
 * optional current year in the fragment's arguments through Parceler. onCreateDialog restores
 * them, checks the row whose value equals the current year's value, labels each row with the
 * year's toString, and passes the list with a DialogActionListener that handles the pick.
 */
package app.addcar.listener;

import android.app.Dialog;
import android.os.Bundle;
import android.view.ContextThemeWrapper;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.torretra.android.R;
import com.torretra.android.model.api.car.ApiCarYear;

import java.util.ArrayList;

import app.dialog.DialogActionListener;
import org.parceler.Parcels;

public class YearDialogFragment extends DialogFragment
{
    private static final String ARG_SELECTED = "ARG_SELECTED";
    private static final String ARG_YEARS = "ARG_YEARS";

    public static final int DEFAULT_INDEX = 0;

    public static YearDialogFragment newInstance(ArrayList<ApiCarYear> items, ApiCarYear selectedItem)
    {
        Bundle args = new Bundle();

        // Kept in the arguments so the list is restored when the system recreates the fragment.
        args.putParcelable(ARG_YEARS, Parcels.wrap(items));

        if (selectedItem != null)
        {
            args.putParcelable(ARG_SELECTED, Parcels.wrap(selectedItem));
        }

        YearDialogFragment fragment = new YearDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState)
    {
        AlertDialog.Builder builder = new AlertDialog.Builder(new ContextThemeWrapper(getContext(), R.style.Announce_Theme));

        // With no arguments the list is empty and the dialog shows no rows.
        ArrayList<ApiCarYear> items = getArguments() == null ? new ArrayList<ApiCarYear>() : (ArrayList<ApiCarYear>) Parcels.unwrap(getArguments().getParcelable(ARG_YEARS));

        // Remains -1, meaning no checked row, if there is no current year, its value is null, or
        // no item has the same value.
        int selectedIndex = -1;
        boolean hasSelected = getArguments() != null && getArguments().containsKey(ARG_SELECTED);

        if (hasSelected)
        {
            ApiCarYear selected = (ApiCarYear) Parcels.unwrap(getArguments().getParcelable(ARG_SELECTED));
            Integer seletedId = selected == null ? null : selected.getValue();
            hasSelected = seletedId != null;

            if (hasSelected)
            {
                for (int i = 0; i < items.size(); i++)
                {
                    boolean hasId = items.get(i).getValue() != null;
                    // Boxed values are compared with equals, since == would compare Integer
                    // references; items with a null value are skipped and the first match wins.
                    if (hasId && seletedId.equals(items.get(i).getValue()))
                    {
                        selectedIndex = i;
                        break;
                    }
                }
            }
        }

        final String[] itemNames = new String[items.size()];
        for (int i = 0; i < items.size(); i++)
        {
            // Row labels come from toString and share indexes with items, so a picked position
            // maps back to the same year.
            itemNames[i] = items.get(i).toString();
        }

        builder.setSingleChoiceItems(itemNames, selectedIndex,
                new DialogActionListener(7, this, items));

        return builder.create();
    }
}
