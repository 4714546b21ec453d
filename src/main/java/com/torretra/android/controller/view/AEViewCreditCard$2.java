package com.torretra.android.controller.view;

import android.os.Bundle;
import android.os.ResultReceiver;
import android.util.Log;

class AEViewCreditCard$2 extends ResultReceiver {

	public final AEViewCreditCard card;

	public AEViewCreditCard$2(AEViewCreditCard card) {
		super(null);
		this.card = card;
	}

	/**
	 * Marks the keyboard as shown whatever resultCode is received.
	 */
	@Override public final void onReceiveResult(int resultCode, Bundle resultData) {
		Log.i("CartTesting", "keyboard show result : " + resultCode);
		card.keyboardShown = true;
	}
}
