/*
 * Shows a single-choice dialog that lists car model titles plus a final "add" entry, with the
 * model whose id matches the current one already checked. newInstance stores the model list
 * (wrapped with Parceler) and the current model id in the arguments, and onCreateDialog reads them
 * back; with no arguments at all, only the add entry appears. Clicks go to a DialogActionListener
 * built from this fragment and the same list. On dismissal the parent fragment, if it implements
 * CarModelListener, gets onDialogDismissed.
 */
package announce.ui;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.ContextThemeWrapper;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.torretra.android.R;
import com.torretra.android.model.api.general.ApiCar;

import app.dialog.DialogActionListener;

import java.util.ArrayList;

import org.parceler.Parcels;

public class CarModelDialogFragment extends DialogFragment {

    /**
     * A null list is stored as an empty one and a null model as id -1, which onCreateDialog reads
     * as "nothing checked". For example, models [A id 5, B id 9] with current model B store the
     * wrapped list and the id 9.
     */
    public static CarModelDialogFragment newInstance(@Nullable ArrayList<ApiCar> availableModels, @Nullable ApiCar carModel) {
        CarModelDialogFragment carModelDialogFragment = new CarModelDialogFragment();
        Bundle args = new Bundle();
        args.putParcelable("ARG_AVAILABLE_MODELS", Parcels.wrap(
                availableModels == null ? new ArrayList<ApiCar>() : availableModels));
        args.putInt("ARG_CURRENT_MODEL", carModel == null ? -1 : carModel.getId());
        carModelDialogFragment.setArguments(args);
        return carModelDialogFragment;
    }

// The title is shown as a custom title view, and the available car models
// plus an "add" entry are listed as single-choice items.

    @Override
    public final @NonNull Dialog onCreateDialog(android.os.Bundle savedInstanceState) {
        // The themed wrapper makes the dialog and its rows use the Announce theme rather than the
        // host's theme.
        final AlertDialog.Builder builder = new AlertDialog.Builder(new ContextThemeWrapper(getContext(), R.style.Announce_Theme));
        final LinearLayout view = new LinearLayout(getContext());
        view.setOrientation(LinearLayout.VERTICAL);
        final int space = getResources().getDimensionPixelSize(R.dimen.Space_Medium);
        // The top padding is three quarters of the medium space, cast down to whole pixels: a 16
        // px space gives 12 px at the top and none at the bottom.
        view.setPaddingRelative(space, (int)(space * 0.75), space, 0);
        final TextView textView = new TextView(new ContextThemeWrapper(getContext(), R.style.TextView_Black_Title));
        textView.setTextSize(20);
        textView.setText(R.string.announce_car_model_prompt);
        view.addView(textView);
        builder.setCustomTitle(view);
        final ArrayList<ApiCar> availableModels = getArguments() == null ?
                new ArrayList<ApiCar>() :
                (ArrayList<ApiCar>) Parcels.unwrap(getArguments().getParcelable("ARG_AVAILABLE_MODELS"));

        // The array has one more slot than the list, and that last slot holds the add label. With
        // two models the length is 3, rows 0 and 1 match list indexes 0 and 1, and row 2 is "add",
        // an index just past the list's end.
        final String[] availableModelsTitles = new String[availableModels.size() + 1];
        for (int index = 0; index < availableModels.size(); index++) {
            availableModelsTitles[index] = availableModels.get(index).getTitle();
        }
        availableModelsTitles[availableModels.size()] = getString(R.string.announce_car_add);
        final int currentCarId = getArguments() == null ? -1 : getArguments().getInt("ARG_CURRENT_MODEL", -1);

        // The value stays -1, meaning no row is checked, when no id matches. Null entries and id
        // -1 are skipped, so a model whose id really is -1 is never checked. The first match wins
        // if two models share an id.
        int availableModelIndex = -1;
        for (int index = 0; index < availableModels.size(); index++) {
            final ApiCar carModel = availableModels.get(index);
            if (carModel != null && carModel.getId() != -1 && carModel.getId() == currentCarId) {
                availableModelIndex = index;
                break;
            }
        }
        // The listener gets the same list the titles came from, so every row except the last lines
        // up with a list index.
        builder.setSingleChoiceItems(new android.widget.ArrayAdapter<>(getContext(), android.R.layout.select_dialog_singlechoice, availableModelsTitles), availableModelIndex, new DialogActionListener(2, this, availableModels));
        return builder.create();
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        // Only the parent fragment is notified, not the activity. It is told before
        // super.onDismiss runs, and nothing is reported if the parent is missing or doesn't
        // implement the interface.
        Fragment parentFragment = getParentFragment();
        CarModelListener carModelListener = parentFragment instanceof CarModelListener ?
                (CarModelListener)parentFragment :
                null;
        if (carModelListener != null) {
            carModelListener.onDialogDismissed();
        }
        super.onDismiss(dialog);
    }
}
