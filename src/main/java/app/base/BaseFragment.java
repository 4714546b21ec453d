/*
 * Fragment base with a keyboard-hiding helper and a title setter that forwards to the host
 * activity only when that host is a BaseActivity.
 */
package app.base;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

import androidx.fragment.app.Fragment;

public class BaseFragment extends Fragment {
    public final void hideKeyboard() {
        Context context = getContext();
        // Both the context and the view are needed, because the view supplies the window token.
        // Before the view exists or after detach the call does nothing.
        if (!(context == null || getView() == null)) {
            InputMethodManager inputMethodManager = (InputMethodManager) context.getSystemService("input_method");
            if (inputMethodManager != null) {
                inputMethodManager.hideSoftInputFromWindow(getView().getWindowToken(), 0);
            }
        }
    }

    public final void setToolbarTitle(String str) {
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).setToolbarTitle(str);
        }
    }
}
