/*
 * On each global layout, consumes the keyboardShown flag set by CreditCardFocusRunnable: the first
 * layout after the keyboard changed state clears it and focuses views.tertiary, once per change.
 */
package com.torretra.android.controller.view;

import android.view.ViewTreeObserver;
import android.widget.EditText;

public final class CreditCardLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final AEViewCreditCard creditCard;

    public CreditCardLayoutListener(AEViewCreditCard creditCard) {
        this.creditCard = creditCard;
    }

    @Override
    public void onGlobalLayout() {
        if (creditCard.keyboardShown && creditCard.views != null) {
            creditCard.keyboardShown = false;
            ((EditText) creditCard.views.tertiary).requestFocus();
        }
    }
}
