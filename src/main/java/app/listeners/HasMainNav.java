package app.listeners;

/**
 * Marks the main screen, whose tab pager the tabs' fragments may drive.
 */
public interface HasMainNav {
}
