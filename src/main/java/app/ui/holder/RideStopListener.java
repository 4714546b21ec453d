package app.ui.holder;

/**
 * Marks the screen that lists an announce's stops: a stop row's tap opens that stop's editor
 * through it.
 */
public interface RideStopListener {
}
