/*
 * Shows a single-choice dialog that lists car types by name. newInstance stores the type list and
 * an optional current type in the fragment's arguments through Parceler. onCreateDialog restores
 * them, checks the row whose key equals the current type's key, and passes the list with a
 * DialogActionListener that handles the pick.
 */
package app.addcar.listener;

import android.app.Dialog;
import android.os.Bundle;
import android.view.ContextThemeWrapper;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.torretra.android.R;
import com.torretra.android.model.api.car.ApiCarType;

import java.util.ArrayList;

import app.dialog.DialogActionListener;
import org.parceler.Parcels;

public class TypeDialogFragment extends DialogFragment
{
    private static final String ARG_SELECTED = "ARG_SELECTED";
    private static final String ARG_TYPES = "ARG_TYPES";

    public static final int DEFAULT_INDEX = 0;

    public static TypeDialogFragment newInstance(ArrayList<ApiCarType> items, ApiCarType selectedItem)
    {
        Bundle args = new Bundle();

        // Arguments survive recreation of the fragment by the system, so the list is rebuilt from
        // them each time the dialog is created.
        args.putParcelable(ARG_TYPES, Parcels.wrap(items));

        if (selectedItem != null)
        {
            args.putParcelable(ARG_SELECTED, Parcels.wrap(selectedItem));
        }

        TypeDialogFragment fragment = new TypeDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState)
    {
        AlertDialog.Builder builder = new AlertDialog.Builder(new ContextThemeWrapper(getContext(), R.style.Announce_Theme));

        // Without arguments the list is empty and no row is checked.
        ArrayList<ApiCarType> items = getArguments() == null ? new ArrayList<ApiCarType>() : (ArrayList<ApiCarType>) Parcels.unwrap(getArguments().getParcelable(ARG_TYPES));

        int selectedIndex = -1;
        boolean hasSelected = getArguments() != null && getArguments().containsKey(ARG_SELECTED);

        if (hasSelected)
        {
            ApiCarType selected = (ApiCarType) Parcels.unwrap(getArguments().getParcelable(ARG_SELECTED));
            String seletedKey = selected == null ? "" : selected.getKey();
            // A current type with an empty key counts as no selection, leaving selectedIndex at -1
            // so no row is checked.
            hasSelected = !seletedKey.equals("");

            if (hasSelected)
            {
                for (int i = 0; i < items.size(); i++)
                {
                    String iKey = items.get(i).getKey();
                    // Matching by key finds an item equal in value to the selection even if it is
                    // a different object; the first equal key wins.
                    if (iKey.equals(seletedKey))
                    {
                        selectedIndex = i;
                        break;
                    }
                }
            }
        }

        // Labels follow item order, so the picked position indexes the same type in items.
        final String[] itemNames = new String[items.size()];

        for (int i = 0; i < items.size(); i++)
        {
            itemNames[i] = items.get(i).getName();
        }

        builder.setSingleChoiceItems(itemNames, selectedIndex,
                new DialogActionListener(3, this, items));

        return builder.create();
    }
}
