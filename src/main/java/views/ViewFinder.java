package views;

import android.view.View;
import android.view.ViewGroup;

/** Looks up a view of an inflated layout by id, as a view binding does: among the root's children. */
public final class ViewFinder {

    private ViewFinder() { }

    /** The first view with this id under one of rootView's children, or null. */
    public static <T extends View> T findChildViewById(View rootView, int id) {
        if (!(rootView instanceof ViewGroup)) return null;
        ViewGroup root = (ViewGroup) rootView;
        for (int i = 0; i < root.getChildCount(); i++) {
            T view = root.getChildAt(i).findViewById(id);
            if (view != null) return view;
        }
        return null;
    }

    public static <T extends View> T findChildView(View rootView, int id) { return findChildViewById(rootView, id); }

    public static <T extends View> T find(View rootView, int id) { return findChildViewById(rootView, id); }

    public static <T extends View> T findView(View rootView, int id) { return findChildViewById(rootView, id); }

    public static <T extends View> T findViewById(View rootView, int id) { return findChildViewById(rootView, id); }
}
