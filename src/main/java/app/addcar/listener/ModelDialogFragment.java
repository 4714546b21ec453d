/*
 * Shows a single-choice dialog that lists car models by name. newInstance stores the model list
 * and an optional current model in the fragment's arguments through Parceler. onCreateDialog
 * restores them, checks the row whose id equals the current model's id, and passes the list with a
 * DialogActionListener that handles the pick.
 */
package app.addcar.listener;

import android.app.Dialog;
import android.os.Bundle;
import android.view.ContextThemeWrapper;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.torretra.android.R;
import com.torretra.android.model.api.car.ApiCarModel;

import java.util.ArrayList;

import app.dialog.DialogActionListener;
import org.parceler.Parcels;

public class ModelDialogFragment extends DialogFragment
{
    private static final String ARG_SELECTED = "ARG_SELECTED";
    private static final String ARG_MODELS = "ARG_MODELS";

    public static final int DEFAULT_INDEX = 0;

    public static ModelDialogFragment newInstance(ArrayList<ApiCarModel> items, ApiCarModel selectedItem)
    {
        Bundle args = new Bundle();

        // Storing the list in the arguments lets it come back after the system recreates the
        // fragment.
        args.putParcelable(ARG_MODELS, Parcels.wrap(items));

        if (selectedItem != null)
        {
            args.putParcelable(ARG_SELECTED, Parcels.wrap(selectedItem));
        }

        ModelDialogFragment fragment = new ModelDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState)
    {
        AlertDialog.Builder builder = new AlertDialog.Builder(new ContextThemeWrapper(getContext(), R.style.Announce_Theme));

        // Missing arguments give an empty list, so the dialog then shows no rows.
        ArrayList<ApiCarModel> items = getArguments() == null ? new ArrayList<ApiCarModel>() : (ArrayList<ApiCarModel>) Parcels.unwrap(getArguments().getParcelable(ARG_MODELS));

        // -1 leaves every row unchecked; it changes only when the current model has a non-null id
        // that some item shares, for example id 12 found at position 3 gives 3.
        int selectedIndex = -1;
        boolean hasSelected = getArguments() != null && getArguments().containsKey(ARG_SELECTED);

        if (hasSelected)
        {
            ApiCarModel selected = (ApiCarModel) Parcels.unwrap(getArguments().getParcelable(ARG_SELECTED));
            Integer seletedId = selected == null ? null : selected.getId();
            hasSelected = seletedId != null;

            if (hasSelected)
            {
                for (int i = 0; i < items.size(); i++)
                {
                    boolean hasId = items.get(i).getId() != null;
                    // Boxed ids are compared with equals rather than ==, items without an id are
                    // skipped, and the break keeps the first match.
                    if (hasId && seletedId.equals(items.get(i).getId()))
                    {
                        selectedIndex = i;
                        break;
                    }
                }
            }
        }

        // Names are built in item order so a picked position maps straight back to the same model
        // in items.
        final String[] itemNames = new String[items.size()];
        for (int i = 0; i < items.size(); i++)
        {
            itemNames[i] = items.get(i).getName();
        }

        builder.setSingleChoiceItems(itemNames, selectedIndex,
                new DialogActionListener(6, this, items));

        return builder.create();
    }
}
