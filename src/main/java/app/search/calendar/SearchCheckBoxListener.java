/*
 * Makes a pair of search check boxes mutually exclusive. Each box gets a listener holding the
 * other box, which it unchecks when its own box becomes checked.
 */
package app.search.calendar;

import android.widget.CompoundButton;

import com.torretra.android.controller.view.AEViewCheckBoxSearch;

public final class SearchCheckBoxListener implements CompoundButton.OnCheckedChangeListener {
    public final int action;
    public final AEViewCheckBoxSearch checkBox;

    public SearchCheckBoxListener(AEViewCheckBoxSearch aEViewCheckBoxSearch, int i) {
        this.action = i;
        this.checkBox = aEViewCheckBoxSearch;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        // Checking one box unchecks the other
        switch (this.action) {
            case 0:
                if (isChecked) {
                    this.checkBox.setChecked(false);
                }
                return;
            default:
                if (isChecked) {
                    this.checkBox.setChecked(false);
                }
                return;
        }
    }
}
