/*
 * Handles two taps on the pickup search screen: kind 0 empties the fragment's search text field,
 * and any other kind hands over to the map through the fragment.
 */
package app.search.pickup;

import android.view.View;
import android.widget.EditText;

import androidx.appcompat.widget.SixViewBinding;

public final class PickupSearchClickListener implements View.OnClickListener {

    public final int kind;
    public final PickupSearchFragment owner;

    public PickupSearchClickListener(PickupSearchFragment owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        if (kind == 0) {
            SixViewBinding binding = owner.binding;
            // The binding is null after onDestroyView, so a tap that arrives late is ignored.
            if (binding != null) {
                ((EditText) binding.o).setText("");
            }
        } else {
            owner.onSwitchToMapClick();
        }
    }
}
