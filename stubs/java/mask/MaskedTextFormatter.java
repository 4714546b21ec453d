// Stand-in for the input-mask library (com.redmadrobot:input-mask-android), which no registry here
// serves: formats a field's digits with a mask such as "[0000] [0000]" ('0' inside brackets is a
// digit, other characters are written as they are) and reports the digits to a ValueListener.
package mask;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import java.util.List;

import maskmodel.MaskMode;

public class MaskedTextFormatter implements TextWatcher, View.OnFocusChangeListener {

    public interface ValueListener {
        void onTextChanged(boolean maskFilled, String extractedValue, String formattedValue);
    }

    private final String format;
    private final EditText field;
    private final ValueListener listener;
    private boolean editing;

    /**
     * affineFormats and mode are ignored, so the one format is always applied; the library picks
     * among the primary and affine formats by which fits the text best.
     */
    public MaskedTextFormatter(String format, List<String> affineFormats, MaskMode mode, EditText field, ValueListener listener) {
        this.format = format;
        this.field = field;
        this.listener = listener;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable editable) {
        if (editing) return;
        StringBuilder digits = new StringBuilder();
        for (int i = 0; i < editable.length(); i++) {
            if (Character.isDigit(editable.charAt(i))) digits.append(editable.charAt(i));
        }
        StringBuilder formatted = new StringBuilder();
        StringBuilder value = new StringBuilder();
        int next = 0;
        boolean inBrackets = false;
        boolean filled = true;
        for (int i = 0; i < format.length(); i++) {
            char c = format.charAt(i);
            if (c == '[') { inBrackets = true; continue; }
            if (c == ']') { inBrackets = false; continue; }
            // Only '0' is read as a slot; the library's other mask characters, such as optional
            // digits or letters, are copied as plain text here.
            if (inBrackets && c == '0') {
                if (next < digits.length()) {
                    formatted.append(digits.charAt(next));
                    value.append(digits.charAt(next++));
                } else {
                    filled = false;
                    break;
                }
            } else if (next < digits.length()) {
                formatted.append(c);
            }
        }
        if (!formatted.toString().equals(editable.toString())) {
            editing = true;
            editable.replace(0, editable.length(), formatted);
            editing = false;
        }
        if (listener != null) listener.onTextChanged(filled, value.toString(), formatted.toString());
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
    }
}
