/*
 * Reacts to checkbox changes on two screens, chosen by kind. Kinds 0 and 1 pair the cash and
 * transfer boxes of the car fragment: checking one unchecks its partner and fills the payment mode
 * and explanation texts. For transfer, the explanation also opens an info dialog when clicked. Any
 * other kind records a transnational condition's status, then enables the activity's confirm
 * button only when every condition is present and checked. owner and partner are untyped and cast
 * by kind, so a kind that does not match them throws ClassCastException.
 */
package announce.ui;

import android.widget.CompoundButton;

import app.adapter.TransnationalConditionListener;
import app.adapter.TransnationalConditionViewHolder;

import com.torretra.android.controller.home.filters.transnational.TransnationalActivity;
import com.torretra.android.controller.view.AEViewCheckBoxSearch;
import com.torretra.android.model.api.cart.transnational.ApiTransnational;
import com.torretra.android.model.api.cart.transnational.ApiTransnationalCondition;

import java.util.ArrayList;
import java.util.Iterator;

public final class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener {

    public final Object owner;
    public final Object partner;
    public final int kind;

    /**
     * The arguments set kind, owner and partner in that order, and their types must match what
     * onCheckedChanged casts them to for that kind.
     */
    public CheckedChangeListener(int type, Object feedback, Object colors) {
        this.kind = type;
        this.owner = feedback;
        this.partner = colors;
    }

    @Override
    public final void onCheckedChanged(CompoundButton v, boolean z) {
        boolean z2 = false;
        switch (kind) {
            case 0: {
                AnnounceCarFragment self = (AnnounceCarFragment) owner;
                AEViewCheckBoxSearch peer = (AEViewCheckBoxSearch) partner;
                // Unchecking does nothing, so the texts change only when a box becomes checked.
                // The partner's own unchecked callback is then a no-op.
                if (z) {
                    peer.setChecked(false);
                    self.binding.paymentMode.setText(self.announce.getString("announce.payment cash"));
                    self.binding.paymentExplanation.setText(self.announce.getString("announce.payment cash info"));
                    // Removes the info-dialog click that transfer may have set earlier.
                    self.binding.paymentExplanation.setOnClickListener(null);
                }
                break;
            }

            case 1: {
                AnnounceCarFragment self = (AnnounceCarFragment) owner;
                AEViewCheckBoxSearch peer = (AEViewCheckBoxSearch) partner;
                if (z) {
                    peer.setChecked(false);
                    self.binding.paymentMode.setText(self.announce.getString("announce.payment cps"));
                    self.binding.paymentExplanation.setText(self.announce.getSpannableString("announce.payment cps info"));
                    // Kind 2 makes a click on the explanation open the payment info dialog.
                    self.binding.paymentExplanation.setOnClickListener(new AnnounceClickListener(self, 2));
                }
                break;
            }

            default: {
                TransnationalConditionViewHolder self = (TransnationalConditionViewHolder) owner;
                ApiTransnationalCondition holder = (ApiTransnationalCondition) partner;
                // Stores the new state on the condition before all conditions are checked again.
                holder.setStatus(z);
                TransnationalConditionListener listener = (TransnationalConditionListener) self.adapter.listener;
                if (listener != null) {
                    TransnationalActivity listenerActivity = (TransnationalActivity) listener;
                    if (listenerActivity.binding != null) {
                        ApiTransnational transnational = listenerActivity.transnational;
                        // A missing transnational object counts as having no conditions.
                        ArrayList<ApiTransnationalCondition> conditions = transnational == null ? new ArrayList<>() : transnational.getConditions();
                        // The flag starts true only when there is at least one condition, so an
                        // empty list leaves the button disabled. For example, three conditions
                        // with one unchecked give false.
                        z2 = conditions.size() > 0;
                        Iterator<ApiTransnationalCondition> it2 = conditions.iterator();
                        // Enabled only when every condition is present and checked
                        while (true) {
                            if (!it2.hasNext()) {
                                break;
                            }
                            ApiTransnationalCondition item = it2.next();
                            if (item == null || !item.getStatus()) {
                                z2 = false;
                                break;
                            }
                        }
                        listenerActivity.binding.confirmButton.setEnabled(z2);
                    }
                }
                break;
            }
        }
    }
}
