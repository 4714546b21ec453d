package cart;

/** The screen that holds a card form (the cart): its buy button follows the form's fields. */
public interface CartCreditCardListener {
}
