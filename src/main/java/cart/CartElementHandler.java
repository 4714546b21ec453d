package cart;

/** What handles a tap on an add-element row (the add-elements dialog). */
public interface CartElementHandler {
}
