package app.selection;

/**
 * Told when a masked entry changes: its displayed text, its extracted value, its tag, and whether
 * the value is complete.
 */
public interface SelectionListener {

    void onItemSelected(String name, String value, String tag, boolean hidden);
}
