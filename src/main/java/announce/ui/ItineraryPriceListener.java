package announce.ui;

/**
 * Told when a price of the itinerary list changes, so its screen re-checks its form. Screens name
 * the reaction refresh or retry; the list calls refresh.
 */
public interface ItineraryPriceListener {

    default void refresh() {
        retry();
    }

    default void retry() {
    }
}
