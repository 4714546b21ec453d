package cart;

/** The screen that lists the cart's payable products. */
public interface CartPayablesListener {
}
