package androidx.appcompat.widget;

import android.text.Editable;
import android.text.TextWatcher;

import com.torretra.android.controller.view.AEViewCreditCard;

import app.cart.seats.CartFragment;
import app.search.pickup.PickupSearchFragment;
import app.form.currency.CurrencyUtils;

import evaluation2.CourtesyFragment;

/**
 * The app's text watcher of several screens; kind picks the screen. Kind 16, the card form of the
 * cart: the buy button is enabled once every card field is filled. Kind 9, the pickup point search:
 * the typed text is searched. Kind 12, the courtesy step's comment: kept, and Send rechecked. Not an AppCompat class,
 * despite its package.
 */
public final class FormTextWatcher implements TextWatcher {
    public final Object owner;
    public final int kind;

    public FormTextWatcher(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable editable) {
        switch (kind) {
            case 16:
                AEViewCreditCard card = (AEViewCreditCard) owner;
                if (card.listener instanceof CartFragment && ((CartFragment) card.listener).binding != null) {
                    boolean complete = !CurrencyUtils.isEmpty(card.getFirstName()) && !CurrencyUtils.isEmpty(card.getLastName())
                            && card.getCardNumber() != -1 && card.getMonth() != -1 && card.getYear() != -1
                            && !CurrencyUtils.isEmpty(card.getCvv()) && !CurrencyUtils.isEmpty(card.getPostalCode());
                    ((CartFragment) card.listener).binding.buyButton.setEnabled(complete);
                }
                return;
            case 9:
                ((PickupSearchFragment) owner).search(editable.toString());
                return;
            case 12:
                ((CourtesyFragment) owner).comment = editable.toString();
                ((CourtesyFragment) owner).updateSendButton();
                return;
            default:
        }
    }
}
