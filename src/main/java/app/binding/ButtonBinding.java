package app.binding;

import android.view.View;

/**
 * Views of R.layout.aeview_button, under the slot names AEViewButton reads: contentContainer the
 * letter image, creditAmount the rating bar, creditTitle the letter image frame, creditsSeparator
 * the arrow, discountDescription/rootFrame/productDescription the bottom/middle/top texts.
 */
public final class ButtonBinding {
    public final View root;
    public final View contentContainer;
    public final View creditAmount;
    public final View creditTitle;
    public final View creditsSeparator;
    public final View discountDescription;
    public final View rootFrame;
    public final View productDescription;

    public ButtonBinding(View root, View contentContainer, View creditAmount, View creditTitle, View creditsSeparator, View discountDescription, View rootFrame, View productDescription) {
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
