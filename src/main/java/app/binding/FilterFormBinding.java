/*
 * Holds direct references to the views of a form with sliders, price texts, buttons and
 * containers, so callers reach each view through a field instead of repeated lookups. Neither
 * constructor looks anything up, so the caller supplies every view. Both constructors fill the
 * same final fields from different argument lists. The six slider and label fields after them are
 * plain mutable fields that only the second constructor sets.
 */
package app.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.torretra.android.controller.view.AEScrollView;
import com.torretra.android.controller.view.AEViewCartBill;
import com.torretra.android.controller.view.AEViewCheckBoxSearch;
import com.torretra.android.controller.view.AEViewCreditCard;

import io.apptik.widget.MultiSlider;

public final class FilterFormBinding {
    public final TextView titleText;

    public final LinearLayout rootLayout;
    public final Button applyButton;
    public final TextView maxPriceText;

    public final Button doneButton;

    public final TextView minPriceText;
    public final View slider2;
    public final View slider1;
    public final View slider4;
    public final View scrollView;

    public final Button resetButton;

    public final ViewGroup checkboxContainer;
    public final View slider3;
    public final View cartBill;
    public final View creditCard;
    public final LinearLayout filtersLayout;
    public final View searchBox;
    public final TextView label2Text;
    public final TextView label3Text;
    public final TextView label1Text;
    public final Button cancelButton;
    /**
     * Declared as Object because the two constructors pass different types here, so a reader must
     * cast it to the type its constructor supplied.
     */
    public final Object frame;
    // The filter dialog's sliders and their labels, under the names the slider listener reads.
    public View timeSlider;
    /**
     * These six are not final, so they may be reassigned after construction. They stay null on
     * instances built by the first constructor.
     */
    public View seatsSlider;
    public View priceSlider;
    public TextView timeLabel;
    public TextView seatsLabel;
    public TextView priceLabel;

    /**
     * Assigns every final field and none of the six mutable slider and label fields. The
     * AEScrollView argument goes to scrollView, while the trailing View parameter, despite its
     * name, is stored in slider4.
     */
    public FilterFormBinding(LinearLayout rootLayout,
            Button buttonFilterFormApply,
            Button resetButton,
            AEScrollView scrollview,
            AEViewCartBill cartBill,
            AEViewCreditCard creditCard,
            Button buttonFilterFormCancel,
            LinearLayout filtersLayout,
            TextView maxPriceText,
            TextView minPriceText,
            LinearLayout checkboxContainer,
            TextView titleText,
            Button doneButton,
            FrameLayout frame,
            LinearLayout searchBox,
            ImageView slider1,
            RecyclerView slider_2,
            RecyclerView slider_3,
            TextView label1Text,
            TextView label2Text,
            TextView label3Text,
            View scrollView) {
        this.rootLayout = rootLayout;
        this.applyButton = buttonFilterFormApply;
        this.resetButton = resetButton;
        this.scrollView = scrollview;
        this.cartBill = cartBill;
        this.creditCard = creditCard;
        this.cancelButton = buttonFilterFormCancel;
        this.filtersLayout = filtersLayout;
        this.maxPriceText = maxPriceText;
        this.minPriceText = minPriceText;
        this.checkboxContainer = checkboxContainer;
        this.titleText = titleText;
        this.doneButton = doneButton;
        this.frame = frame;
        this.searchBox = searchBox;
        this.slider1 = slider1;
        this.slider2 = slider_2;
        this.slider3 = slider_3;
        this.label1Text = label1Text;
        this.label2Text = label2Text;
        this.label3Text = label3Text;
        this.slider4 = scrollView;
    }

    /**
     * Fills fields by argument position, not by matching names: for example, the scrollview
     * argument becomes doneButton and rootLayout becomes label1Text, so read the assignments below
     * before passing a view.
     */
    public FilterFormBinding(ScrollView rootView,
            AEViewCheckBoxSearch buttonFilterFormCancel,
            AEViewCheckBoxSearch buttonFilterFormApply,
            AEViewCheckBoxSearch scrollview,
            AEViewCheckBoxSearch filtersLayout,
            AEViewCheckBoxSearch checkboxContainer,
            AEViewCheckBoxSearch titleText,
            AEViewCheckBoxSearch rootLayout,
            AEViewCheckBoxSearch maxPriceText,
            AEViewCheckBoxSearch minPriceText,
            androidx.appcompat.app.TwoViewBinding frame,
            Button doneButton,
            Button searchBox,
            LinearLayout slider1,
            LinearLayout slider2,
            MultiSlider slider3,
            MultiSlider slider4,
            MultiSlider label1Text,
            MultiSlider label2Text,
            TextView label3Text,
            TextView minPriceTextView,
            TextView titleTextView) {
        // The ScrollView root is kept only as checkboxContainer.
        this.checkboxContainer = rootView;
        this.searchBox = buttonFilterFormCancel;
        this.cancelButton = buttonFilterFormApply;
        this.doneButton = scrollview;
        this.scrollView = filtersLayout;
        this.cartBill = checkboxContainer;
        this.creditCard = titleText;
        this.label1Text = rootLayout;
        this.label2Text = maxPriceText;
        this.label3Text = minPriceText;
        // frame is an Object so that it can hold either the FrameLayout from the first constructor
        // or the TwoViewBinding given here.
        this.frame = frame;
        this.resetButton = doneButton;
        this.applyButton = searchBox;
        this.rootLayout = slider1;
        this.filtersLayout = slider2;
        // The four MultiSlider arguments fill slider1 to slider4 in order.
        this.slider1 = slider3;
        this.slider2 = slider4;
        this.slider3 = label1Text;
        this.slider4 = label2Text;
        this.minPriceText = minPriceTextView;
        this.maxPriceText = label3Text;
        this.titleText = titleTextView;
        // The named fields alias views already stored: timeSlider is the same object as slider4,
        // seatsSlider as slider3 and priceSlider as slider2, so a change made through either name
        // shows under both.
        this.timeSlider = label2Text;
        this.seatsSlider = label1Text;
        this.priceSlider = slider4;
        // Likewise, timeLabel is titleText, seatsLabel is minPriceText and priceLabel is
        // maxPriceText.
        this.timeLabel = titleTextView;
        this.seatsLabel = minPriceTextView;
        this.priceLabel = label3Text;
    }
}
