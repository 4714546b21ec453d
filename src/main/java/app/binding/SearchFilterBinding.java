package app.binding;

import android.view.View;

/**
 * Views of R.layout.aeview_searchfilter, under the slot names AEViewSearchFilter reads:
 * contentContainer the filters, creditAmount the filters block, creditTitle the chevron,
 * creditsSeparator the header icon, discountDescription the header, rootFrame the root,
 * productDescription the header text.
 */
public final class SearchFilterBinding {
    public final View root;
    public final View contentContainer;
    public final View creditAmount;
    public final View creditTitle;
    public final View creditsSeparator;
    public final View discountDescription;
    public final View rootFrame;
    public final View productDescription;

    public SearchFilterBinding(View root, View contentContainer, View creditAmount, View creditTitle, View creditsSeparator, View discountDescription, View rootFrame, View productDescription) {
        this.root = root;
        this.contentContainer = contentContainer;
        this.creditAmount = creditAmount;
        this.creditTitle = creditTitle;
        this.creditsSeparator = creditsSeparator;
        this.discountDescription = discountDescription;
        this.rootFrame = rootFrame;
        this.productDescription = productDescription;
    }
}
