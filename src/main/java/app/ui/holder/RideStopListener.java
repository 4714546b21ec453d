package app.ui.holder;

/** The screen that opens a tapped stop of a ride being announced (the review screen). */
public interface RideStopListener {
}
