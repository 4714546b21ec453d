package androidx.fragment.app;

import app.form.currency.CurrencyTextWatcher;
import mask.MaskedTextFormatter;

/**
 * The app's listener of a masked field's value (kind 5: a card number field), which keeps the
 * digits in the field's watcher. Not a Fragment class, despite its package.
 */
public final class d_2 implements MaskedTextFormatter.ValueListener {
    public final int kind;
    public final Object owner;
    public final Object callback;

    public d_2(int kind, Object owner, Object callback) {
        this.kind = kind;
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void onTextChanged(boolean maskFilled, String extractedValue, String formattedValue) {
        ((CurrencyTextWatcher) owner).lastText = extractedValue;
    }
}
