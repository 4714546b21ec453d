/*
 * Routes clicks on the welcome screen's two buttons. The fragment tags each listener with a kind,
 * and a click starts the matching activity through the owning fragment so that the fragment's
 * onActivityResult receives the outcome.
 */
package app.callback;

import android.content.Intent;
import android.view.View;

import com.torretra.android.controller.base.login.LoginActivity;
import com.torretra.android.controller.base.login.RegisterActivity;

public final class NavigationClickListener implements View.OnClickListener {
    public final int kind;
    public final WelcomeFragment owner;

    public NavigationClickListener(WelcomeFragment Parent, int kind) {
        this.kind = kind;
        this.owner = Parent;
    }

    @Override
    public final void onClick(View view) {
        // Kind 0 opens registration and every other kind opens login, both with request code 1.
        switch (this.kind) {
            case 0:
                owner.startActivityForResult(new Intent(owner.getActivity(), RegisterActivity.class), 1);
                break;
            default:
                owner.startActivityForResult(new Intent(owner.getActivity(), LoginActivity.class), 1);
                break;
        }
    }
}
