/*
 * Handles the taps on the add-car screen; the action code chosen when the listener is built
 * decides what a tap does. One action opens a bottom sheet for choosing an image source. Others
 * pick a car type, open a chooser for manufacturers, years, models or colours, switch between two
 * groups of form views, or start AddCarTask. Each chooser list is loaded the first time it is
 * needed. The request's Call is kept on the activity, and an ApiCallback with a matching type code
 * fills the list and opens the dialog. Years need a selected manufacturer, and models need both a
 * manufacturer and a year.
 */
package app.addcar.listener;

import android.view.View;

import com.torretra.android.R;
import com.torretra.android.controller.home.pager.announce.start.car.add.AddCarActivity;
import com.torretra.android.model.api.car.ApiCarManufacturer;
import com.torretra.android.model.api.car.ApiCarYear;

import app.network.SettingsApiHolder;
import app.binding.AddCarLayout;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import retrofit2.Call;

public final class AddCarClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick. Codes 0 to 7 have their own branches, and any other value
     * runs AddCarTask.
     */
    public final int action;
    public final AddCarActivity activity;

    public AddCarClickListener(AddCarActivity addCarActivity,int intValue) {
        this.action = intValue;
        this.activity = addCarActivity;
    }

    @Override
    public final void onClick(View view) {
        int intValue = this.action;
        AddCarActivity addCarActivity = this.activity;
        Integer num = null;
        switch (intValue) {
            case 0:
                View inflate = addCarActivity.getLayoutInflater().inflate(R.layout.dialog_image_picker, null);
                AddCarLayout addCarLayout = addCarActivity.binding;
                // Each dimension falls back to 1 when binding is null. Otherwise the car image
                // view's current width and height are recorded before the picker opens.
                int height = 1;
                addCarActivity.imageWidth = addCarLayout == null ? 1 : addCarLayout.carImage.getWidth();
                AddCarLayout addCarLayout2 = addCarActivity.binding;
                if (addCarLayout2 != null) {
                    height = addCarLayout2.carImage.getHeight();
                }
                addCarActivity.imageHeight = height;
                BottomSheetDialog chooserDialog = new BottomSheetDialog(addCarActivity);
                chooserDialog.setContentView(inflate);
                // The camera button gets option 0 and the gallery button option 1. Both listeners
                // hold the sheet so they can dismiss it after handling the tap.
                inflate.findViewById(R.id.button_image_picker_dialog_camera).setOnClickListener(new ImagePickerClickListener(addCarActivity, chooserDialog, 0));
                inflate.findViewById(R.id.button_image_picker_dialog_gallery).setOnClickListener(new ImagePickerClickListener(addCarActivity, chooserDialog, 1));
                chooserDialog.setCancelable(true);
                chooserDialog.setCanceledOnTouchOutside(true);
                chooserDialog.show();
                return;
            case 1:
                addCarActivity.pickCarType();
                return;
            case 2:
                // An empty list means nothing has been loaded yet, or an earlier load failed and
                // left it empty. The request goes out with ApiCallback type 1, which adds the
                // results and opens the dialog. Once the list is filled, later taps open the
                // dialog straight from it.
                if (addCarActivity.manufacturers.size() == 0) {
                    AddCarLayout addCarLayout3 = addCarActivity.binding;
                    if (addCarLayout3 != null) {
                        AddCarActivity.setLoading(addCarLayout3.manufacturerField, true);
                    }
                    Call apiCarManufactureres = SettingsApiHolder.getApi().getCarManufacturers();
                    addCarActivity.manufacturersCall = apiCarManufactureres;
                    apiCarManufactureres.enqueue(new ApiCallback(addCarActivity,1));
                    return;
                }
                ManufacturerDialogFragment.newInstance(addCarActivity.manufacturers, addCarActivity.selectedManufacturer).show(addCarActivity.getSupportFragmentManager(), "manufacturers");
                return;
            case 3:
                // num starts as null and is set only from a selected manufacturer. If none is
                // selected, the tap does nothing.
                ApiCarManufacturer apiCarManufacturer = addCarActivity.selectedManufacturer;
                if (apiCarManufacturer != null) {
                    num = apiCarManufacturer.getId();
                }
                if (num != null) {
                    if (addCarActivity.years.size() == 0) {
                        AddCarLayout addCarLayout4 = addCarActivity.binding;
                        if (addCarLayout4 != null) {
                            AddCarActivity.setLoading(addCarLayout4.yearField, true);
                        }
                        // The years request is keyed by the manufacturer id, and ApiCallback type
                        // 2 handles the reply.
                        Call api = SettingsApiHolder.getApi().getManufacturerYears(num);
                        addCarActivity.yearsCall = api;
                        api.enqueue(new ApiCallback(addCarActivity,2));
                        return;
                    }
                    YearDialogFragment.newInstance(addCarActivity.years, addCarActivity.selectedYear).show(addCarActivity.getSupportFragmentManager(), "years");
                    return;
                }
                return;
            case 4:
                ApiCarYear apiCarYear = addCarActivity.selectedYear;
                // Models need both the selected year's value and the manufacturer id. If either is
                // null, the tap returns without any request or dialog.
                Integer value = apiCarYear == null ? null : apiCarYear.getValue();
                ApiCarManufacturer apiCarManufacturer2 = addCarActivity.selectedManufacturer;
                if (apiCarManufacturer2 != null) {
                    num = apiCarManufacturer2.getId();
                }
                if (value != null) {
                    if (num != null) {
                        if (addCarActivity.models.size() == 0) {
                            AddCarLayout addCarLayout5 = addCarActivity.binding;
                            if (addCarLayout5 != null) {
                                AddCarActivity.setLoading(addCarLayout5.modelField, true);
                            }
                            // The year value is passed first and the manufacturer id second, and
                            // ApiCallback type 3 handles the reply.
                            Call api2 = SettingsApiHolder.getApi().getCarModels(value, num);
                            addCarActivity.modelsCall = api2;
                            api2.enqueue(new ApiCallback(addCarActivity,3));
                            return;
                        }
                        ModelDialogFragment.newInstance(addCarActivity.models, addCarActivity.selectedModel).show(addCarActivity.getSupportFragmentManager(), "models");
                        return;
                    }
                    return;
                }
                return;
            case 5:
                // Cases 5 and 6 pass opposite visibility values to the same three views, so they
                // switch back and forth between the type field with the standard group and the
                // custom group. Each then calls updateForm.
                AddCarActivity.setViewVisibility(addCarActivity.binding.typeField, 8);
                AddCarActivity.setViewVisibility(addCarActivity.binding.standardGroup, 8);
                AddCarActivity.setViewVisibility(addCarActivity.binding.customGroup, 0);
                addCarActivity.updateForm();
                return;
            case 6:
                AddCarActivity.setViewVisibility(addCarActivity.binding.customGroup, 8);
                AddCarActivity.setViewVisibility(addCarActivity.binding.typeField, 0);
                AddCarActivity.setViewVisibility(addCarActivity.binding.standardGroup, 0);
                addCarActivity.updateForm();
                return;
            case 7:
                if (addCarActivity.colors.size() == 0) {
                    AddCarLayout addCarLayout6 = addCarActivity.binding;
                    if (addCarLayout6 != null) {
                        AddCarActivity.setLoading(addCarLayout6.colorField, true);
                    }
                    Call colors = SettingsApiHolder.getApi().getCarColors();
                    addCarActivity.colorsCall = colors;
                    // Colours go to ApiCallback with code 4, which lands in that class's default
                    // branch.
                    colors.enqueue(new ApiCallback(addCarActivity, 4));
                    return;
                }
                ColorDialogFragment.newInstance(addCarActivity.colors, addCarActivity.selectedColor).show(addCarActivity.getSupportFragmentManager(), "colors");
                return;
            default:
                // Every action code outside 0 to 7 ends up here.
                new AddCarTask(addCarActivity).execute(new Void[0]);
                return;
        }
    }
}
