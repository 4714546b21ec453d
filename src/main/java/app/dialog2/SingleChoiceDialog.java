/*
 * Shows an alert dialog that lists the names of the Choice objects in choices and pre-checks the
 * entry whose id matches selected. Set choices and selected before onCreateDialog runs; the list
 * order fixes each item's index.
 */
package app.dialog2;

import android.app.Dialog;
import android.content.Context;
import android.view.ContextThemeWrapper;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.torretra.android.R;

import app.network.ActionClickListener;

import java.util.ArrayList;

public class SingleChoiceDialog<T extends Choice> extends DialogFragment {
    public ChoiceListener listener;
    public Choice selected;
    /**
     * Raw list. Every element is cast to Choice, so any other object fails when the dialog is
     * built.
     */
    public ArrayList choices = new ArrayList();

    @Override
    public final Dialog onCreateDialog(android.os.Bundle savedInstanceState) {
        Integer selectedId;
        Context context = getContext();
        int themeRes = R.style.Announce_Theme;
        ContextThemeWrapper contextThemeWrapper = new ContextThemeWrapper(context, themeRes);
        AlertDialog.Builder builder = new AlertDialog.Builder(contextThemeWrapper);
        Choice choice = this.selected;
        if (choice == null) {
            selectedId = null;
        } else {
            selectedId = choice.getId();
        }
        int i = 0;
        int checkedItem = -1;
        // checkedItem stays -1, which checks no item, when nothing is selected, the list is empty
        // or no id matches. equals compares Integer values, and a choice with a null id is never
        // matched.
        if (!(selectedId == null || this.choices.size() <= 0)) {
            int index = 0;
            while (true) {
                if (index >= this.choices.size()) {
                    break;
                } else if (((Choice) this.choices.get(index)).getId() != null && selectedId.equals(((Choice) this.choices.get(index)).getId())) {
                    checkedItem = index;
                    break;
                } else {
                    index++;
                }
            }
        }
        String[] names = new String[this.choices.size()];
        while (i < this.choices.size()) {
            names[i] = ((Choice) this.choices.get(i)).getName();
            i++;
        }
        builder.setSingleChoiceItems(names, checkedItem, new ActionClickListener(this, 4));
        return builder.create();
    }
}
