/*
 * Posted by the credit-card listeners, it runs after they return, moving focus onto a target view
 * and then hiding or showing the soft keyboard.
 */
package com.torretra.android.controller.view;

import android.content.Context;
import android.os.Bundle;
import android.os.ResultReceiver;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

public final class CreditCardFocusRunnable implements Runnable {
	public final View target;
	public final AEViewCreditCard creditCard;
	public final int mode;

	public CreditCardFocusRunnable(AEViewCreditCard creditCard, TextView target, int mode) {
		this.mode = mode;
		this.creditCard = creditCard;
		this.target = target;
	}

	@Override
	public void run() {
		// mode 0 focuses the target and hides the keyboard, other modes show it
		switch (mode) {
			case 0: {
				target.requestFocus();
				InputMethodManager imm = (InputMethodManager) creditCard.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
				if (imm != null) imm.hideSoftInputFromWindow(target.getWindowToken(), 0);
				return;
			}
			default: {
				target.requestFocus();
				InputMethodManager imm = (InputMethodManager) creditCard.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
				// The ResultReceiver reports, through the card view's handler, whether showing the
				// keyboard changed its state.
				if (imm != null) imm.showSoftInput(target, 0, new ResultReceiver(creditCard.getHandler()) {
					@Override
					protected void onReceiveResult(int resultCode, Bundle resultData) {
						super.onReceiveResult(resultCode, resultData);
						// keyboardShown becomes true for any result other than the two UNCHANGED
						// codes; if the keyboard was already up the result is
						// RESULT_UNCHANGED_SHOWN, the flag stays false and
						// CreditCardLayoutListener does not refocus.
						creditCard.keyboardShown = resultCode != InputMethodManager.RESULT_UNCHANGED_SHOWN && resultCode != InputMethodManager.RESULT_UNCHANGED_HIDDEN;
					}
				});
			}
		}
	}
}
