/*
 * Holds the views of a yes/no question screen so callers reach them as fields instead of looking
 * each one up; the constructor stores each view as given, with no lookup or check of its own.
 */
package app.yesno.databinding;

import android.view.View;
import android.widget.LinearLayout;

/** Views of R.layout.fragment_yes_no_question. */
public final class FragmentYesNoQuestionBinding {
    public final LinearLayout root;
    public final View buttonNo;
    public final View buttonSkip;
    public final View buttonYes;
    public final View imageviewUser;
    public final View textviewTitle;

    public FragmentYesNoQuestionBinding(LinearLayout root, View buttonNo, View buttonSkip, View buttonYes, View imageviewUser, View textviewTitle, int kind) {
        this.root = root;
        this.buttonNo = buttonNo;
        this.buttonSkip = buttonSkip;
        this.buttonYes = buttonYes;
        this.imageviewUser = imageviewUser;
        this.textviewTitle = textviewTitle;
    }

    /**
     * Returns the same LinearLayout that the constructor received as root.
     */
    public LinearLayout getRoot() {
        return root;
    }
}
