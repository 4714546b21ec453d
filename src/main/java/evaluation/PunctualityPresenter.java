package evaluation;

/**
 * Told of the punctuality picked in a list of options (PunctualityOptions.listener): the pick comes
 * back through PickerDialogClickListener 1, which hands it to the PunctualityDialog's evaluation.
 */
public interface PunctualityPresenter {
}
