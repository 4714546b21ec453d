package com.torretra.android.controller.view;

/**
 * Told by AEViewTextViewClear when its erase button is tapped.
 */
public interface CreditCardCallback {
    void onRunnableCallback();
}
