package app.search.calendar;

import android.os.Bundle;

import android.content.Context;

import androidx.appcompat.app.AppCompatDialog;

import com.torretra.android.R;

/**
 * Dialog with the fullscreen theme. It keeps the owning filter fragment.
 */
public final class FullscreenDialog extends AppCompatDialog {
    public final FilterDialogFragment owner;

    public FullscreenDialog(FilterDialogFragment filterDialogFragment, Context context) {
        super(context, R.style.FullscreenDialogTheme);
        this.owner = filterDialogFragment;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        // The base dialog is created; back is handled by onBackPressed.
        super.onCreate(bundle);
    }

    /** Back closes the dialog as its close button does: the filter is kept, with no search. */
    @Override
    public final void onBackPressed() {
        new FilterClickListener(owner, 0).onClick(null);
    }
}
