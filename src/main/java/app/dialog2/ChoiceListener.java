package app.dialog2;

/** Marks the listener that a SingleChoiceDialog hands the picked choice to (ActionClickListener 4). */
public interface ChoiceListener {
}
