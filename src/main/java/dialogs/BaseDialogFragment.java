package dialogs;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

/** The app's dialog fragments: E shows one under a tag, F dismisses it. */
public class BaseDialogFragment extends DialogFragment {

    public void E(FragmentManager manager, String tag) {
        show(manager, tag);
    }

    public void F() {
        dismiss();
    }
}
