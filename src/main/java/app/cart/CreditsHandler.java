package app.cart;

/** The screen that adds a tapped credit product to the cart (the credits screen). */
public interface CreditsHandler {
}
