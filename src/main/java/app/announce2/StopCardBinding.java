package app.announce2;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Paint;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.n4_2;

import attrs.AttributeResolver;

import com.torretra.android.R;
import com.google.android.material.datepicker.t_2;

import component.AppComponent;

import details.ItemDetails;

import indexed.IndexedProvider;

import java.util.ArrayList;

import memo.MemoizedProvider;

import provision.ObjectProvider;

import resutils.ResourceUtils;

import styleables.StyleableIds;

import views.ViewFinder;

/**
 * Field types depend on the constructor that filled them, and viewType records which one did: 10
 * from bind, 13 from a Context, 14 from strings, 15 from an AppComponent, and 0 from the empty
 * constructor.
 */
public final class StopCardBinding {

    public int viewType;
    public Object root;
    public Object contentContainer;
    public Object creditsSeparator;
    public Object discountDescription;
    public Object rootFrame;
    public Object productDescription;
    public Object creditAmount;
    public Object creditTitle;

    /**
     * Fields are stored exactly as given; the caller chooses viewType.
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
     * arg is ignored; the result matches the single-argument constructor.
     */
    public StopCardBinding(AppComponent source, int arg) {
        this(source);
        this.viewType = 15;
    }

    /**
     * Each field becomes a provider for a fixed index of the source, and productDescription
     * becomes one memoized provider built from all seven.
     */
    public StopCardBinding(AppComponent source) {
        this.viewType = 15;
        this.root = new IndexedProvider(source, 2);
        this.contentContainer = new IndexedProvider(source, 4);
        this.creditAmount = new IndexedProvider(source, 3);
        this.creditTitle = new IndexedProvider(source, 7);
        this.creditsSeparator = new IndexedProvider(source, 5);
        this.discountDescription = new IndexedProvider(source, 1);
        this.rootFrame = new IndexedProvider(source, 6);
        IndexedProvider rootProvider = (IndexedProvider) this.root;
        IndexedProvider contentProvider = (IndexedProvider) this.contentContainer;
        IndexedProvider creditAmountProvider = (IndexedProvider) this.creditAmount;
        IndexedProvider creditTitleProvider = (IndexedProvider) this.creditTitle;
        IndexedProvider separatorProvider = (IndexedProvider) this.creditsSeparator;
        IndexedProvider discountProvider = (IndexedProvider) this.discountDescription;
        IndexedProvider rootFrameProvider = (IndexedProvider) this.rootFrame;
        // The seven index providers go in this order; reordering them changes which index each
        // slot reads.
        ObjectProvider provider = new n4_2(rootProvider, contentProvider, creditAmountProvider, creditTitleProvider,
                separatorProvider, discountProvider, rootFrameProvider, 27);
        // EMPTY marks a memoized value that has not been created yet.
        Object empty = MemoizedProvider.EMPTY;
        // wrap the provider so that its value is created only once
        if (!(provider instanceof MemoizedProvider)) {
            MemoizedProvider memoized = new MemoizedProvider();
            memoized.instance = empty;
            memoized.source = provider;
            provider = memoized;
        }

        this.productDescription = provider;
    }

    public StopCardBinding() {
        this.viewType = 0;
        this.root = null;
        this.contentContainer = null;
        this.creditsSeparator = null;
        this.discountDescription = null;
        // Both fields share Boolean.FALSE, and every other reference field stays null.
        this.productDescription = this.rootFrame = Boolean.FALSE;
        this.creditAmount = null;
        this.creditTitle = null;
    }

    public StopCardBinding(Context context) {
        this.viewType = 13;
        // Throws when the theme does not resolve materialCalendarStyle.
        int calendarStyle = AttributeResolver.resolveOrThrow(R.attr.materialCalendarStyle, context, t_2.class.getCanonicalName()).data;
        int[] calendarAttrs = StyleableIds.CALENDAR_ATTRS;
        TypedArray attributes = context.obtainStyledAttributes(calendarStyle, calendarAttrs);
        // Indices are positions in CALENDAR_ATTRS. A missing attribute gives resource id 0.
        int resId = attributes.getResourceId(4, 0);
        this.root = androidx.appcompat.widget.t_2.b(context, resId);

        resId = attributes.getResourceId(2, 0);
        this.rootFrame = androidx.appcompat.widget.t_2.b(context, resId);

        resId = attributes.getResourceId(3, 0);
        this.contentContainer = androidx.appcompat.widget.t_2.b(context, resId);

        resId = attributes.getResourceId(5, 0);
        this.creditAmount = androidx.appcompat.widget.t_2.b(context, resId);

        // Its default colour becomes the Paint colour below.
        ColorStateList colorList = ResourceUtils.getColorStateList(context, attributes, 7);

        resId = attributes.getResourceId(9, 0);
        this.creditTitle = androidx.appcompat.widget.t_2.b(context, resId);

        resId = attributes.getResourceId(8, 0);
        this.creditsSeparator = androidx.appcompat.widget.t_2.b(context, resId);

        resId = attributes.getResourceId(10, 0);
        this.discountDescription = androidx.appcompat.widget.t_2.b(context, resId);

        Paint paint = new Paint();
        this.productDescription = paint;
        paint.setColor(colorList.getDefaultColor());
        // Recycled only after every value has been read; the typed array must not be used after
        // this.
        attributes.recycle();
    }

    public StopCardBinding(String contentContainer, String creditAmount, ArrayList root, String creditTitle,
                           String creditsSeparator, String discountDescription, String rootFrame, ItemDetails productDescription) {
        // Plain value holder: root holds the list and productDescription the item details.
        this.viewType = 14;
        this.contentContainer = contentContainer;
        this.creditAmount = creditAmount;
        this.root = root;
        this.creditTitle = creditTitle;
        this.creditsSeparator = creditsSeparator;
        this.discountDescription = discountDescription;
        this.rootFrame = rootFrame;
        this.productDescription = productDescription;
    }

    /**
     * root is cast to LinearLayout whatever the viewType.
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
     * Looks up the required children in order and stops at the first missing one. id then still
     * holds that child's id, which names it in the exception.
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

                            // The view passed in must itself be a FrameLayout, or this cast throws
                            // ClassCastException.
                            FrameLayout rootLayout = (FrameLayout) view;

                            // product description
                            id = R.id.product_description_textview;
                            TextView productDescriptionTextView = (TextView) ViewFinder.findChildViewById(view, id);

                            if (productDescriptionTextView != null) {

                                // The same frame fills both root and rootFrame; viewType 10 marks
                                // a binding built from views.
                                return new StopCardBinding(rootLayout, contentContainer, creditAmountTextView, creditTitleTextView,
                                        creditsSeparator, discountDescriptionTextView, rootLayout, productDescriptionTextView, 10);
                            }
                        }
                    }
                }
            }
        }

        // Reached only when a lookup returned null; id is the last one tried.
        String missingId = view.getResources().getResourceName(id);

        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
