package app.cart.seats;

import android.util.Log;
import android.view.View;

/** Logs the focus changes of the cart's secure-payment note. */
public final class FocusLogListener implements View.OnFocusChangeListener {
    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        Log.d("CartFragment", "secure note focus: " + hasFocus);
    }
}
