package app.ui.itinerary;

/** The screen that opens a tapped search result (the results screen). */
public interface ItemListener {
}
