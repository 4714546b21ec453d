package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

/**
 * View binding of the add-car screen (activity_add_car): the photo, the type field, the group of
 * listed models (manufacturer, year, model) or the free-text model group, the colour, the plate
 * and the submit button.
 */
public final class AddCarLayout {

    public final LinearLayout root;
    public final View carImage, typeField, manufacturerField, yearField, modelField, customButton, standardButton, colorField, submitButton;
    /** The listed-model group, also read as modelList. */
    public final View standardGroup, modelList;
    public final View customGroup;
    public final EditText modelInput, licensePlateInput;

    public AddCarLayout(LinearLayout root, View carImage, View typeField, View standardGroup, View manufacturerField, View yearField,
            View modelField, View customButton, View customGroup, EditText modelInput, View standardButton, View colorField,
            EditText licensePlateInput, View submitButton) {
        this.root = root;
        this.carImage = carImage;
        this.typeField = typeField;
        this.standardGroup = this.modelList = standardGroup;
        this.manufacturerField = manufacturerField;
        this.yearField = yearField;
        this.modelField = modelField;
        this.customButton = customButton;
        this.customGroup = customGroup;
        this.modelInput = modelInput;
        this.standardButton = standardButton;
        this.colorField = colorField;
        this.licensePlateInput = licensePlateInput;
        this.submitButton = submitButton;
    }
}
