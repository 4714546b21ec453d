package app.announce2;

/**
 * Marks the screen that deletes stops: a stop row's delete button reports to it.
 */
public interface DeletableStopCallbacks {
}
