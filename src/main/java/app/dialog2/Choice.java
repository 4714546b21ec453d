/*
 * Abstract item with an Integer id, which callers allow to be null, and a display name.
 */
package app.dialog2;

public abstract class Choice {
    public abstract Integer getId();

    public abstract String getName();
}
