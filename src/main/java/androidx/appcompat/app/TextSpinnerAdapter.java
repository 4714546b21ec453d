package androidx.appcompat.app;

import android.content.Context;
import android.widget.ArrayAdapter;

import java.util.List;

/**
 * The app's spinner adapter of plain texts (the reasons of "did not ride with"). Not an AppCompat
 * class, despite its package.
 */
public final class TextSpinnerAdapter extends ArrayAdapter<String> {
    public TextSpinnerAdapter(Context context, List<String> items) {
        super(context, android.R.layout.simple_spinner_item, items);
        setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
    }
}
