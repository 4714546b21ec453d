package app.announce;

/**
 * A screen that saves from its toolbar; a form's own save button asks it to save. Screens name the
 * action triggerSave or save.
 */
public interface ToolbarSaveHost {

    default void save() {
        triggerSave();
    }

    default void triggerSave() {
    }
}
