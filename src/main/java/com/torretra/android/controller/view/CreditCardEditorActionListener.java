/*
 * Reacts to the keyboard's Done action on the credit-card fields, with the mode choosing the step:
 * 0 opens the year/month picker, 1 moves focus to views.octonary, and anything else posts a mode-0
 * CreditCardFocusRunnable that focuses the cart fragment's loading view and hides the keyboard.
 */
package com.torretra.android.controller.view;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import app.cart.seats.CartFragment;

public final class CreditCardEditorActionListener implements TextView.OnEditorActionListener {
    public final AEViewCreditCard creditCard;
	public final int mode;

    public CreditCardEditorActionListener(AEViewCreditCard creditCard, int mode) {
        this.mode = mode;
        this.creditCard = creditCard;
    }

    @Override
    public boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
		switch (mode) {
            case 0:
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    creditCard.showYearMonthPicker();
                }
                // Every branch returns false, so the action is never reported as consumed and the
                // TextView's default handling for it still runs.
                return false;
            case 1:
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    ((EditText) creditCard.views.octonary).requestFocus();
                }
                return false;
            default:
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    TextView loading = creditCard.listener == null ? null : ((CartFragment) creditCard.listener).binding.loadingView;
                    if (loading != null) {
                        loading.post(new CreditCardFocusRunnable(creditCard, loading, 0));
                    }
                }
                return false;
		}
    }
}
