/*
 * Inflates the intermediate-prices layout and hands its required children to a SettingsApiHolder
 * built with variant 4. Children are looked up one at a time in a fixed order, and each lookup
 * runs only after the previous view was found. The app bar view is wrapped by
 * TwoViewBinding.bindAppBar before the lookups go on, and the holder gets that wrapper, not the
 * raw view. A missing child stops the chain and ends in a NullPointerException that names the
 * resource of that child.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.network.SettingsApiHolder;

import com.torretra.android.R;
import com.torretra.android.controller.view.AEViewProgressContainer;

import views.ViewFinder;

/**
 * The intermediate-prices screen binding (SettingsApiHolder variant 4), moved out of
 * SettingsApiHolder so that the network holder builds before the custom views and the app bar
 * binding that this layout needs.
 */
public final class IntermediatePricesBinding {
    /**
     * Inflating with a null parent and attachToRoot false leaves the root detached and without
     * parent layout parameters, so the caller decides where it goes.
     */
    public static SettingsApiHolder inflateIntermediatePrices(LayoutInflater layoutInflater) {
        View inflate = layoutInflater.inflate(R.layout.activity_intermediate_prices, null, false);
        // i always holds the ID being looked up, so the exception names the first missing view.
        int i = R.id.aeviewprogresscontainer_intermediate_prices_activity_cancel;
        AEViewProgressContainer aEViewProgressContainer = (AEViewProgressContainer) ViewFinder.findChildViewById(inflate, R.id.aeviewprogresscontainer_intermediate_prices_activity_cancel);
        if (aEViewProgressContainer != null) {
            i = R.id.aeviewprogresscontainer_intermediate_prices_activity_next;
            AEViewProgressContainer aEViewProgressContainer2 = (AEViewProgressContainer) ViewFinder.findChildViewById(inflate, R.id.aeviewprogresscontainer_intermediate_prices_activity_next);
            if (aEViewProgressContainer2 != null) {
                i = R.id.appBarLayout;
                View appBarView = ViewFinder.findChildViewById(inflate, R.id.appBarLayout);
                if (appBarView != null) {
                    // bindAppBar is called only after the null check above, so it never receives a
                    // missing app bar view.
                    androidx.appcompat.app.TwoViewBinding appBar = androidx.appcompat.app.TwoViewBinding.bindAppBar(appBarView);
                    i = R.id.button_intermediate_prices_activity_cancel;
                    Button button = (Button) ViewFinder.findChildViewById(inflate, R.id.button_intermediate_prices_activity_cancel);
                    if (button != null) {
                        i = R.id.button_intermediate_prices_activity_next;
                        Button button2 = (Button) ViewFinder.findChildViewById(inflate, R.id.button_intermediate_prices_activity_next);
                        if (button2 != null) {
                            i = R.id.linearlayout_intermediate_prices_activity_buttons;
                            LinearLayout linearLayout = (LinearLayout) ViewFinder.findChildViewById(inflate, R.id.linearlayout_intermediate_prices_activity_buttons);
                            if (linearLayout != null) {
                                i = R.id.recyclerview_intermediate_prices_activity;
                                RecyclerView recyclerView = (RecyclerView) ViewFinder.findChildViewById(inflate, R.id.recyclerview_intermediate_prices_activity);
                                if (recyclerView != null) {
                                    i = R.id.textview_intermediate_prices_activity_description;
                                    TextView textView = (TextView) ViewFinder.findChildViewById(inflate, R.id.textview_intermediate_prices_activity_description);
                                    if (textView != null) {
                                        // The root is cast to LinearLayout, so a different root
                                        // type in the layout throws ClassCastException here. The
                                        // trailing 4 is the variant number this screen passes to
                                        // SettingsApiHolder.
                                        return new SettingsApiHolder((LinearLayout) inflate, aEViewProgressContainer, aEViewProgressContainer2, appBar, button, button2, linearLayout, recyclerView, textView, 4);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a required child view is absent from the inflated layout.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

}
