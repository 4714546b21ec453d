/*
 * One class holds the views of three layouts: the cart bill totals, the user-warnings screen and
 * the search form. The bill constructor sets every final field. The other two constructors call it
 * with nulls first and then fill their own mutable fields, so a binding built for one layout
 * leaves every other layout's fields null.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.torretra.android.controller.view.AEViewSearchFilter;
import com.torretra.android.controller.view.AEViewTextViewClear;

/**
 * Views of R.layout.aeview_cartbill; the user-warnings screen uses root, tertiary (its confirm button)
 * and progressContainer; the search form (R.layout.fragment_search) has its own fields.
 */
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
    /**
     * Not final, so the delegating constructors can set these after their this(...) call.
     */
    public View tertiary;
    public View progressContainer;
    // Search form: the start and end fields are read under three names each.
    public View filterView;
    public View searchButton;
    public View dateView;
    public View endView;
    public View startView;
    public View invertView;
    public View progressBar;
    public View savedSearchesButton;
    public View savedFiltersCount;
    public View primaryText;
    public View secondaryText;
    public View departureInput;
    public View destinationInput;
    public View savedFiltersContainer;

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
        // Nine nulls leave every bill view null, so only root, tertiary and progressContainer hold
        // views.
        this(root, null, null, null, null, null, null, null, null, null);
        this.tertiary = tertiary;
        this.progressContainer = progressContainer;
    }

    public CartBillBinding(LinearLayout root, AEViewSearchFilter filterView, Button searchButton, AEViewTextViewClear dateView, AEViewTextViewClear endView, AEViewTextViewClear startView, ImageView invertView, ProgressBar progressBar, LinearLayout savedSearchesButton, TextView savedFiltersCount) {
        // Casting the first null to View rules this constructor out, so the call resolves to the
        // ten-View bill constructor instead of to itself.
        this(root, (View) null, null, null, null, null, null, null, null, null);
        this.filterView = filterView;
        this.searchButton = searchButton;
        this.dateView = dateView;
        // The end view is stored under three names, and the start view is too on the next line;
        // editing one name's assignment alone would leave the names pointing at different views.
        this.endView = this.secondaryText = this.destinationInput = endView;
        this.startView = this.primaryText = this.departureInput = startView;
        this.invertView = invertView;
        this.progressBar = progressBar;
        // The saved-searches button is also stored as savedFiltersContainer.
        this.savedSearchesButton = this.savedFiltersContainer = savedSearchesButton;
        this.savedFiltersCount = savedFiltersCount;
    }

    /**
     * Returns root, which every constructor sets from its first argument.
     */
    public View getRoot() {
        return root;
    }
}
