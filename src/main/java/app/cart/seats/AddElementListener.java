/*
 * Callback for a user picking one of the cart's add-element options.
 */
package app.cart.seats;

import com.torretra.android.model.api.cart.AddElement;

public interface AddElementListener
{
    void onAddElementClicked(AddElement element);
}
