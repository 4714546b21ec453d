/*
 * Gathers the cart screen's views into typed final fields, so callers can use Button, RecyclerView
 * and the custom cart view methods without casting. The single constructor takes one argument for
 * each field and stores it as given. No view is looked up or checked here, so a null argument
 * stays null in its field.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.torretra.android.controller.view.AEScrollView;
import com.torretra.android.controller.view.AEViewCartBill;
import com.torretra.android.controller.view.AEViewCreditCard;

/** Views of R.layout.fragment_cart, in the order CartFragment finds them. */
public final class CartBinding {
    /**
     * Typed as LinearLayout, unlike the plain View roots of most other bindings in this package.
     */
    public final LinearLayout root;
    public final Button addBankCreditsButton;
    public final Button addElementsButton;
    public final AEScrollView scrollView;
    public final AEViewCartBill cartBill;
    public final AEViewCreditCard creditCard;
    public final Button buyButton;
    public final LinearLayout creditsToolbarLayout;
    public final TextView creditsToolbarText;
    public final TextView emptyCartDescription;
    public final LinearLayout emptyCartContainer;
    public final TextView emptyCartText;
    public final Button findCarpoolingButton;
    public final FrameLayout fullscreenLoading;
    public final LinearLayout payablesContainer;
    public final ImageView progressImage;
    /**
     * The itineraries and payables lists are separate RecyclerViews, so each needs its own adapter
     * and layout manager.
     */
    public final RecyclerView itinerariesRecycler;
    public final RecyclerView payablesRecycler;
    public final TextView messageText;
    public final TextView secureText;
    public final TextView titleText;
    public final View itinerariesSeparator;
    /** The card form's loading text: this layout has none, so the card listeners find null. */
    public final TextView loadingView = null;

    /**
     * Twenty-two views in field order; several parameters share a type (Button, TextView,
     * LinearLayout, RecyclerView), so swapping two of the same type at the call site still
     * compiles but binds the wrong views.
     */
    public CartBinding(LinearLayout root, Button addBankCreditsButton, Button addElementsButton, AEScrollView scrollView,
            AEViewCartBill cartBill, AEViewCreditCard creditCard, Button buyButton, LinearLayout creditsToolbarLayout,
            TextView creditsToolbarText, TextView emptyCartDescription, LinearLayout emptyCartContainer, TextView emptyCartText,
            Button findCarpoolingButton, FrameLayout fullscreenLoading, LinearLayout payablesContainer, ImageView progressImage,
            RecyclerView itinerariesRecycler, RecyclerView payablesRecycler, TextView messageText, TextView secureText,
            TextView titleText, View itinerariesSeparator) {
        // Only plain assignments, unlike BookingInfoPassengerBinding.bind: a missing view is not
        // found or reported here but simply stays null in its field.
        this.root = root;
        this.addBankCreditsButton = addBankCreditsButton;
        this.addElementsButton = addElementsButton;
        this.scrollView = scrollView;
        this.cartBill = cartBill;
        this.creditCard = creditCard;
        this.buyButton = buyButton;
        this.creditsToolbarLayout = creditsToolbarLayout;
        this.creditsToolbarText = creditsToolbarText;
        this.emptyCartDescription = emptyCartDescription;
        this.emptyCartContainer = emptyCartContainer;
        this.emptyCartText = emptyCartText;
        this.findCarpoolingButton = findCarpoolingButton;
        this.fullscreenLoading = fullscreenLoading;
        this.payablesContainer = payablesContainer;
        this.progressImage = progressImage;
        this.itinerariesRecycler = itinerariesRecycler;
        this.payablesRecycler = payablesRecycler;
        this.messageText = messageText;
        this.secureText = secureText;
        this.titleText = titleText;
        this.itinerariesSeparator = itinerariesSeparator;
    }
}
