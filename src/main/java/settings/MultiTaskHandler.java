/*
 * Asks for confirmation before acting on a phone when a preference is clicked. The three
 * constructor objects are read as the settings fragment, the content display and the phone. The
 * dialog's message comes from the display, and its OK button hands the fragment and phone to a
 * DialogActionListener.
 */
package settings;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.preference.Preference;

import app.dialog.DialogActionListener;

import com.torretra.android.R;
import com.torretra.android.model.api.general.phones.Phone;
import com.torretra.android.model.content.AEContentDisplay;

public final class MultiTaskHandler implements Preference.OnPreferenceClickListener {
    public final Object first;
    public final Object second;
    public final Object third;
    public final int kind;

    public MultiTaskHandler(Object o, Object o2, Object o3, int n) {
        this.kind = n;
        this.first = o;
        this.second = o2;
        this.third = o3;
    }

    @Override
    public final boolean onPreferenceClick(Preference preference) {
        // These casts throw ClassCastException if the constructor got objects of other types.
        Fragment fragment = (SettingsFragment) first;
        AEContentDisplay display = (AEContentDisplay) this.second;
        Phone phone = (Phone) this.third;

        AlertDialog.Builder builder = new AlertDialog.Builder(fragment.getActivity());
        builder.setTitle(R.string.dialog_warning_title);
        String message = display.getNestedString("verify-phone", "will send code");
        builder.setMessage(message);
        builder.setPositiveButton(R.string.dialog_ok, new DialogActionListener(9, fragment, phone));
        builder.setNegativeButton(R.string.dialog_cancel, null);
        builder.show();
        // Returning false marks the click as not consumed by this listener.
        return false;
    }
}
