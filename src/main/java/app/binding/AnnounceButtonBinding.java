package app.binding;

import android.view.View;

/**
 * Views of R.layout.aeview_announcebutton, under the slot names AEViewAnnounceButton reads:
 * contentContainer the arrow, creditAmount the icon, creditTitle the icon row, creditsSeparator the
 * text column, discountDescription/rootFrame/productDescription the subsubtitle/subtitle/title.
 */
public final class AnnounceButtonBinding {
    public final View root;
    public final View contentContainer;
    public final View creditAmount;
    public final View creditTitle;
    public final View creditsSeparator;
    public final View discountDescription;
    public final View rootFrame;
    public final View productDescription;

    public AnnounceButtonBinding(View root, View contentContainer, View creditAmount, View creditTitle, View creditsSeparator,
                                 View discountDescription, View rootFrame, View productDescription) {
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
