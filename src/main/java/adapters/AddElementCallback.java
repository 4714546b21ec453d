package adapters;

/** The screen that lists the cart's reservations. */
public interface AddElementCallback {
}
