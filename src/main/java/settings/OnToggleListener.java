/*
 * Receives a switch's boolean on/off state.
 */
package settings;

public interface OnToggleListener {
    void onToggled(boolean enabled);
}
