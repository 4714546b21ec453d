/*
 * Sells reservation-credit packs and forwards add-element choices back to the cart. onCreate
 * unwraps the cart and texts, shows the user's current credit count and adds one button per PACKS
 * entry. Each button calls startHandleClick, which shows the loading dialog and sends
 * addReservationCredits; TaskCallback 19 handles the answer. The "add an item" button goes through
 * ClickDispatcher 20, and a chosen element reaches onAddElementClicked, which returns it and
 * finishes.
 */
package com.torretra.android.controller.home.pager.cart.credits;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.torretra.android.R;
import com.torretra.android.model.api.cart.AddElement;
import com.torretra.android.model.api.cart.ApiCart;
import com.torretra.android.model.api.cart.CreditProduct;
import com.torretra.android.model.content.AEContentDisplay;
import com.torretra.android.model.requests.RequestCartCreditsAdd;

import org.parceler.Parcels;

import app.base.BaseActivity;
import app.callback.ClickDispatcher;
import app.callback.TaskCallback;
import app.cart.CreditsHandler;
import app.cart.seats.AddElementListener;
import app.cart.seats.AddElementsDialog;
import app.network.SettingsApiHolder;

/**
 * Reservation credits (EXTRA_CART, EXTRA_CONTENT_DISPLAY): a pack of credits goes into the cart
 * (TaskCallback 19 returns the new cart with RESULT_OK); "add an item" offers the other
 * add-element choices, handed back to the cart with result 64 and EXTRA_ELEMENT_CLICKED.
 */
public class BookingCreditsActivity extends BaseActivity implements AddElementListener, CreditsHandler {
    /** The packs offered, in reservation credits. */
    public static final int[] PACKS = {1, 5, 10};

    /**
     * The cart passed in; its user supplies the credit count shown on top.
     */
    public ApiCart cart;
    public AEContentDisplay resources;
    public AddElementsDialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_booking_credits);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        cart = Parcels.unwrap(getIntent().getParcelableExtra("EXTRA_CART"));
        resources = Parcels.unwrap(getIntent().getParcelableExtra("EXTRA_CONTENT_DISPLAY"));
        // Falls back to an empty AEContentDisplay, so the getString call for the add-element label
        // never runs on null.
        if (resources == null) resources = new AEContentDisplay();
        setToolbarTitle(getString(R.string.credits_title));
        // The count is written only when both the cart and its user are present; otherwise the
        // layout's own text remains.
        if (cart != null && cart.getUser() != null) {
            ((TextView) findViewById(R.id.textview_booking_credits_count)).setText(getString(R.string.credits_count, cart.getUser().reservationCredits));
        }
        LinearLayout products = findViewById(R.id.linearlayout_booking_credits_products);
        // Each pack builds its own CreditProduct. For the pack 5, the plural form is chosen by 5
        // and 5 is also the format argument, giving the five-credit title.
        for (int credits : PACKS) {
            CreditProduct product = new CreditProduct();
            product.reservationCredits = credits;
            product.title = getResources().getQuantityString(R.plurals.credits_pack, credits, credits);
            Button button = new Button(this);
            button.setText(product.title);
            // The lambda captures this iteration's product, so each button sends its own credit
            // count.
            button.setOnClickListener(v -> startHandleClick(product));
            products.addView(button);
        }
        Button addElement = findViewById(R.id.button_booking_credits_add_element);
        addElement.setText(resources.getString("cart.add item"));
        addElement.setOnClickListener(new ClickDispatcher(this, 20));
    }

    /** Adds the product's credits to the cart. */
    public void startHandleClick(CreditProduct product) {
        showLoadingDialog(Boolean.TRUE);
        SettingsApiHolder.getApi().addReservationCredits(new RequestCartCreditsAdd(product.reservationCredits))
                .enqueue(new TaskCallback(this, 19));
    }

    @Override
    public void onAddElementClicked(AddElement element) {
        // The element is wrapped with Parcels so the caller can unwrap it from
        // EXTRA_ELEMENT_CLICKED; result code 64 tells the cart which path was taken.
        setResult(64, new Intent().putExtra("EXTRA_ELEMENT_CLICKED", Parcels.wrap(element)));
        finish();
    }
}
