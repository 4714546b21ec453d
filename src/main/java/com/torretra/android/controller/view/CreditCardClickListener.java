/*
 * Click handler for the credit-card view: mode 0 opens its year/month picker, and any other mode
 * clears focus from views.tertiary and posts a mode-1 CreditCardFocusRunnable that focuses the
 * cart fragment's loading view and shows the keyboard.
 */
package com.torretra.android.controller.view;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import app.cart.seats.CartFragment;

public final class CreditCardClickListener implements View.OnClickListener {
	public final AEViewCreditCard creditCard;
	public final int mode;

	public CreditCardClickListener(AEViewCreditCard creditCard, int mode) {
		this.mode = mode;
		this.creditCard = creditCard;
	}

	@Override
	public void onClick(View view) {
		switch (mode) {
			case 0:
				creditCard.showYearMonthPicker();
				return;
			default:
				((EditText) creditCard.views.tertiary).clearFocus();
				TextView loading = creditCard.listener == null ? null : ((CartFragment) creditCard.listener).binding.loadingView;
				if (loading != null) loading.post(new CreditCardFocusRunnable(creditCard, loading, 1));
		}
	}
}
