/*
 * Holds the child views of a stop card layout, found by resource id in an inflated view tree. bind
 * looks the children up in a fixed order and builds the holder only when every lookup succeeds.
 * Otherwise it throws, naming the first missing view. Fields are typed Object, so callers must
 * cast them to the view class they expect.
 */
package app.announce2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torretra.android.R;

import views.ViewFinder;

public final class StopCardBinding {

    /**
     * Chooses the branch in getLayout; bind sets it to 10, and the no-argument constructor sets it
     * to 0.
     */
    public int viewType;
    public Object root;
    public Object contentContainer;
    public Object creditsSeparator;
    public Object discountDescription;
    public Object rootFrame;
    public Object productDescription;
    public Object creditAmount;
    public Object creditTitle;
    /** The stop form's city id (its arguments' city). */
    public Object discountGroup;
    /** The booking location screen's address, for the directions search (ClickDispatcher 25). */
    public View addressText;

    /**
     * Stores each argument as given; discountGroup and addressText are not set here and stay null.
     */
    public StopCardBinding(View root, Object contentContainer, View creditAmount, View creditTitle, View creditsSeparator,
                           View discountDescription, View rootFrame, Object productDescription, int viewType) {
        this.viewType = viewType;
        this.root = root;
        this.contentContainer = contentContainer;
        this.creditAmount = creditAmount;
        this.creditTitle = creditTitle;
        this.creditsSeparator = creditsSeparator;
        this.discountDescription = discountDescription;
        this.rootFrame = rootFrame;
        this.productDescription = productDescription;
    }

    /**
     * Empty holder: root is null, so getLayout returns null. rootFrame and productDescription both
     * hold Boolean.FALSE rather than views.
     */
    public StopCardBinding() {
        this.viewType = 0;
        this.root = null;
        this.contentContainer = null;
        this.creditsSeparator = null;
        this.discountDescription = null;
        this.productDescription = this.rootFrame = Boolean.FALSE;
        this.creditAmount = null;
        this.creditTitle = null;
    }

    /**
     * Every view type returns root cast to LinearLayout; bind's type 10 falls to the default
     * branch.
     */
    public LinearLayout getLayout() {
        switch (this.viewType) {
            case 1:
                return (LinearLayout) this.root;
            case 3:
                return (LinearLayout) this.root;
            case 8:
                return (LinearLayout) this.root;
            default:
                return (LinearLayout) this.root;
        }
    }

    /**
     * The view passed in must be a FrameLayout, or the cast before the last lookup throws
     * ClassCastException.
     */
    public static StopCardBinding bind(View view) {
        // content container
        int id = R.id.content_container;

        LinearLayout contentContainer = (LinearLayout) ViewFinder.findChildViewById(view, id);

        if (contentContainer != null) {

            // credit amount
            id = R.id.credit_amount_textview;

            TextView creditAmountTextView = (TextView) ViewFinder.findChildViewById(view, id);

            if (creditAmountTextView != null) {

                // credit title
                id = R.id.credit_title_textview;
                TextView creditTitleTextView = (TextView) ViewFinder.findChildViewById(view, id);

                if (creditTitleTextView != null) {

                    // credits separator
                    id = R.id.credits_seperator;
                    View creditsSeparator = ViewFinder.findChildViewById(view, id);

                    if (creditsSeparator != null) {

                        // discount description
                        id = R.id.discount_description_textview;
                        TextView discountDescriptionTextView = (TextView) ViewFinder.findChildViewById(view, id);

                        if (discountDescriptionTextView != null) {

                            FrameLayout rootLayout = (FrameLayout) view;

                            // product description
                            id = R.id.product_description_textview;
                            TextView productDescriptionTextView = (TextView) ViewFinder.findChildViewById(view, id);

                            if (productDescriptionTextView != null) {

                                return new StopCardBinding(rootLayout, contentContainer, creditAmountTextView, creditTitleTextView,
                                        creditsSeparator, discountDescriptionTextView, rootLayout, productDescriptionTextView, 10);
                            }
                        }
                    }
                }
            }
        }

        // Reached only when a lookup returned null. getResourceName turns the numeric id into its
        // full resource name for the message.
        String missingId = view.getResources().getResourceName(id);

        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
