/*
 * Notifies the missing-info activity on every text change in a watched field through the static
 * MissingInfoActivity.onInputChanged. The before and after hooks do nothing.
 */
package app.dialog;

import android.text.Editable;
import android.text.TextWatcher;

import com.torretra.android.controller.home.filters.missinginfo.MissingInfoActivity;

public final class MissingInfoTextWatcher implements TextWatcher {

    public final int mode;
    public final MissingInfoActivity activity;

    //--

    public MissingInfoTextWatcher(MissingInfoActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    //--

    @Override
    public final void afterTextChanged(Editable s) {
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        // Both branches make the same call, so the mode does not change behavior.
        switch(mode) {
            case 0:
                MissingInfoActivity.onInputChanged(activity);
                break;
            default:
                MissingInfoActivity.onInputChanged(activity);
                break;
        }
    }
}
