package androidx.appcompat.app;

import android.view.View;

import com.torretra.android.R;

import views.ViewFinder;

/**
 * The app's own binding of a root and two child views (n, o), shared by several layouts; kind
 * tells which layout built it. bindAppBar(View) binds the app bar include: n its title, o its Toolbar.
 * Not an AppCompat class, despite its package.
 */
public final class TwoViewBinding {
    public final View root;
    public final Object n;
    public final Object o;
    public final int kind;
    public final Object title;
    public final Object toolbar;

    public TwoViewBinding(View root, Object n, Object o, int kind) {
        this.root = root;
        this.n = this.title = n;
        this.o = this.toolbar = o;
        this.kind = kind;
    }

    public View getRoot() {
        return root;
    }

    public static TwoViewBinding bindAppBar(View appBar) {
        int missingId = R.id.textview_single_textview_appbarlayout;
        View title = ViewFinder.findChildViewById(appBar, R.id.textview_single_textview_appbarlayout);
        if (title != null) {
            missingId = R.id.toolbar;
            View toolbar = ViewFinder.findChildViewById(appBar, R.id.toolbar);
            if (toolbar != null) {
                return new TwoViewBinding(appBar, title, toolbar, 0);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(appBar.getResources().getResourceName(missingId)));
    }
}
