/*
 * Stores up to five views in public slots, which are filled field by field, by either constructor,
 * or by bind. bind looks up four children of an app bar view in a fixed order and throws
 * NullPointerException naming the first missing ID. Otherwise it wraps the view and those children
 * through the five-argument View constructor.
 */
package app.binding;

import android.accounts.Account;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.torretra.android.R;
import com.google.android.material.appbar.AppBarLayout;

import java.util.List;

import views.ViewFinder;

/**
 * Five untyped slots shared by unrelated constructors. Each reader casts a slot to the type its
 * constructor stored, so a slot holding another type fails with ClassCastException only when read.
 */
public final class PropertyBuilder {
    public Object extra;
    public Object primary;
    public Object secondary;
    public Object tertiary;
    public Object quaternary;

    /**
     * Leaves every slot null for callers that fill them one at a time.
     */
    public PropertyBuilder() {

    }

    /**
     * Puts the layout in primary, the triangle image in secondary, the left and right texts in
     * tertiary and quaternary, and the toolbar in extra.
     */
    public PropertyBuilder(View appbarlayout,
            View imageviewAppbarlayoutTriangle,
            View textviewAppbarlayoutLeft,
            View textviewAppbarlayoutRight,
            View toolbarAppbarlayout) {
        this.primary = appbarlayout;
        this.secondary = imageviewAppbarlayoutTriangle;
        this.tertiary = textviewAppbarlayoutLeft;
        this.quaternary = textviewAppbarlayoutRight;
        this.extra = toolbarAppbarlayout;
    }

    /**
     * Here tertiary takes the TwoViewBinding and secondary the second header, the reverse of their
     * parameter order.
     */
    public PropertyBuilder(ViewGroup favoriteButton,
            androidx.appcompat.app.TwoViewBinding header,
            ViewGroup header2,
            View imageview16,
            ViewGroup applyFilterButton) {
        this.primary = favoriteButton;
        this.tertiary = header;
        this.secondary = header2;
        this.quaternary = imageview16;
        this.extra = applyFilterButton;
    }

    public static PropertyBuilder bind(View view) {
        // id tracks the ID being looked up, so the message after the nested checks names whichever
        // child was missing first.
        int id = R.id.imageview_double_textview_appbarlayout_triangle;
        ImageView imageviewDoubleTextviewAppbarlayoutTriangle = (ImageView) ViewFinder.findView(view, R.id.imageview_double_textview_appbarlayout_triangle);
        if (imageviewDoubleTextviewAppbarlayoutTriangle != null) {
            id = R.id.textview_double_textview_appbarlayout_left;
            TextView textviewDblTextviewAppbarlayoutLeft = (TextView) ViewFinder.findView(view, R.id.textview_double_textview_appbarlayout_left);
            if (textviewDblTextviewAppbarlayoutLeft != null) {
                id = R.id.textview_double_textview_appbarlayout_right;
                TextView textviewDblTextviewAppbarlayoutRight = (TextView) ViewFinder.findView(view, R.id.textview_double_textview_appbarlayout_right);
                if (textviewDblTextviewAppbarlayoutRight != null) {
                    id = R.id.toolbar_double_textview_appbarlayout;
                    Toolbar toolbarDblTextviewAppbarlayout = (Toolbar) ViewFinder.findView(view, R.id.toolbar_double_textview_appbarlayout);
                    if (toolbarDblTextviewAppbarlayout != null) {
                        // Because of this cast, bind must receive the AppBarLayout itself, not a
                        // parent holding it; any other type throws ClassCastException after the
                        // children are found.
                        return new PropertyBuilder((AppBarLayout) view, imageviewDoubleTextviewAppbarlayoutTriangle, textviewDblTextviewAppbarlayoutLeft, textviewDblTextviewAppbarlayoutRight, toolbarDblTextviewAppbarlayout);
                    }
                }
            }
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
