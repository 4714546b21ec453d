package app.search.calendar;

import android.os.Bundle;

import androidx.activity.o_2;
import androidx.fragment.app.c0_2;
import androidx.fragment.app.n0_2;

import com.torretra.android.R;

/**
 * Dialog with the fullscreen theme. It keeps the owning filter fragment.
 */
public final class FullscreenDialog extends o_2 {
    public final FilterDialogFragment owner;

    public FullscreenDialog(FilterDialogFragment filterDialogFragment, c0_2 c0_2) {
        super(c0_2, R.style.FullscreenDialogTheme);
        this.owner = filterDialogFragment;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        // The base dialog is created before the extra setup below is applied.
        super.onCreate(bundle);
        n0_2 n0_2 = new n0_2(15, this, true);
        n.a(this, n0_2);
    }
}
