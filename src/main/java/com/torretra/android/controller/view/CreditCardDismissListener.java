/*
 * When the card's picker dialog closes, clears the view's reference to it and posts a mode-1
 * CreditCardFocusRunnable onto the cart fragment's loading view to refocus it and show the
 * keyboard.
 */
package com.torretra.android.controller.view;

import android.content.DialogInterface;
import android.widget.TextView;

import app.cart.seats.CartFragment;

public final class CreditCardDismissListener implements DialogInterface.OnDismissListener {
	public final AEViewCreditCard creditCard;

	public CreditCardDismissListener(AEViewCreditCard creditCard) {
		this.creditCard = creditCard;
	}

	@Override
	public void onDismiss(DialogInterface dialog) {
		creditCard.dialog = null;
		TextView loading = creditCard.listener == null ? null : ((CartFragment) creditCard.listener).binding.loadingView;
		if (loading != null) loading.post(new CreditCardFocusRunnable(creditCard, loading, 1));
	}
}
