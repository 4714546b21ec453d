package app.binding;

import android.view.View;

/** Views of R.layout.aeview_cartbill; the user-warnings screen uses root, tertiary (its confirm button) and progressContainer. */
public final class CartBillBinding {
    public final View root;
    public final View preauthorizationProduct;
    public final View subTotalLabel;
    public final View subTotalValue;
    public final View totalLabel;
    public final View totalValue;
    public final View gstLabel;
    public final View gstValue;
    public final View qstLabel;
    public final View qstValue;
    public View tertiary;
    public View progressContainer;

    public CartBillBinding(View root, View preauthorizationProduct, View subTotalLabel, View subTotalValue, View totalLabel, View totalValue, View gstLabel, View gstValue, View qstLabel, View qstValue) {
        this.root = root;
        this.preauthorizationProduct = preauthorizationProduct;
        this.subTotalLabel = subTotalLabel;
        this.subTotalValue = subTotalValue;
        this.totalLabel = totalLabel;
        this.totalValue = totalValue;
        this.gstLabel = gstLabel;
        this.gstValue = gstValue;
        this.qstLabel = qstLabel;
        this.qstValue = qstValue;
    }

    public CartBillBinding(View root, View tertiary, View progressContainer) {
        this(root, null, null, null, null, null, null, null, null, null);
        this.tertiary = tertiary;
        this.progressContainer = progressContainer;
    }
}
