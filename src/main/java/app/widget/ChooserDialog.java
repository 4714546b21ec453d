package app.widget;

import android.content.Context;

import androidx.appcompat.app.AppCompatDialog;

/** A plain dialog around the content view that its caller sets. */
public final class ChooserDialog extends AppCompatDialog {
    public ChooserDialog(Context context) {
        super(context);
    }
}
