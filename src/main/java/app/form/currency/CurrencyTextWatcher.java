/*
 * Attaches to an EditText as both its text watcher and its focus listener, and forwards every
 * callback to a MaskedTextFormatter. The formatter is built from the given mask string in
 * whole-string mode, with a ValueChangeListener that carries the caller's callback. Around each
 * forwarded text callback this watcher removes itself from the view and adds itself back. This
 * keeps edits made during formatting from calling back into it.
 */
package app.form.currency;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.ValueChangeListener;

import java.util.Collections;

import maskmodel.MaskMode;
import mask.MaskedTextFormatter;
import app.driverlicense.DriveLicenseCallback;

public final class CurrencyTextWatcher implements TextWatcher, View.OnFocusChangeListener {
    public final EditText editText;
    public final MaskedTextFormatter formatter;
    public String lastText = "";
    public boolean updating;

    public CurrencyTextWatcher(EditText editText, String maskString, DriveLicenseCallback callback) {
        this.editText = editText;
        // The formatter receives the EditText itself and an empty list alongside the mask.
        this.formatter = new MaskedTextFormatter(maskString, Collections.emptyList(), MaskMode.WHOLE_STRING, editText, new ValueChangeListener(5, this, callback));
        // The constructor registers both listeners itself, so callers must not add this object
        // again.
        editText.addTextChangedListener(this);
        editText.setOnFocusChangeListener(this);
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        TextView textView = this.editText;
        // Removing this watcher first means any change the formatter makes to the Editable does
        // not re-enter afterTextChanged.
        textView.removeTextChangedListener(this);
        MaskedTextFormatter maskedTextFormatter = this.formatter;
        maskedTextFormatter.afterTextChanged(editable);
        // Makes sure the formatter is not registered on the view directly, so it gets text events
        // only through this class.
        textView.removeTextChangedListener(maskedTextFormatter);
        textView.addTextChangedListener(this);
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        TextView textView = this.editText;
        textView.removeTextChangedListener(this);
        MaskedTextFormatter maskedTextFormatter = this.formatter;
        maskedTextFormatter.beforeTextChanged(charSequence, i, i2, i3);
        textView.addTextChangedListener(this);
    }

    @Override
    public final void onFocusChange(View view, boolean z) {
        // Focus changes are passed straight through; no detaching is needed because no text
        // listener fires here.
        this.formatter.onFocusChange(view, z);
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        TextView textView = this.editText;
        textView.removeTextChangedListener(this);
        MaskedTextFormatter maskedTextFormatter = this.formatter;
        maskedTextFormatter.onTextChanged(charSequence, i, i2, i3);
        textView.addTextChangedListener(this);
    }
}
