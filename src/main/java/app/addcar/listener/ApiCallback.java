/*
 * Delivers the result of one list request to AddCarActivity, with type choosing the list and the
 * form field. Type 0 is car types, 1 manufacturers, 2 years and 3 models; any other value means
 * colours, and AddCarClickListener passes 4 for them. Whatever the outcome, the matching field's
 * loading state is cleared if binding is set. A success goes through handleSuccessBody to
 * handleList, which adds the returned objects to the activity's list and opens the chooser or
 * selects a type. A failure or an error body shows an ErrorDialog and leaves the list as it was.
 */
package app.addcar.listener;

import androidx.appcompat.widget.ErrorDialog;

import com.torretra.android.controller.home.pager.announce.start.car.add.AddCarActivity;
import com.torretra.android.model.api.car.ApiCarType;
import com.torretra.android.model.responses.ApiListResponse;
import com.torretra.android.model.responses.base.AEBaseResponse;

import app.network.BaseApiCallback;
import app.binding.AddCarLayout;
import retrofit2.Call;
import retrofit2.Response;

public final class ApiCallback extends BaseApiCallback {
    public final AddCarActivity activity;
    /**
     * The code that AddCarClickListener passes in, read by all three handlers to pick the list and
     * the field.
     */
    public final int type;

    public ApiCallback(AddCarActivity addCarActivity,int i) {
        super(true);
        this.type = i;
        this.activity = addCarActivity;
    }

    @Override
    public final void handleFailure(Call call, Throwable th) {
        // On failure only the field's loading state is cleared and the throwable is passed to
        // ErrorDialog. The list stays empty, so for lists that AddCarClickListener fetches, the next
        // click sends the request again.
        int i = this.type;
        AddCarActivity addCarActivity = this.activity;
        switch (i) {
            // Clearing autoSelectType after a failed type load means the next successful load
            // opens the type dialog instead of selecting silently.
            case 0:
                AddCarLayout addCarLayout = addCarActivity.binding;
                if (addCarLayout != null) {
                    AddCarActivity.setLoading(addCarLayout.typeField, false);
                }
                new ErrorDialog(th).show(addCarActivity, null);
                addCarActivity.autoSelectType = false;
                return;
            case 1:
                AddCarLayout addCarLayout2 = addCarActivity.binding;
                if (addCarLayout2 != null) {
                    AddCarActivity.setLoading(addCarLayout2.manufacturerField, false);
                }
                new ErrorDialog(th).show(addCarActivity, null);
                return;
            case 2:
                AddCarLayout addCarLayout3 = addCarActivity.binding;
                if (addCarLayout3 != null) {
                    AddCarActivity.setLoading(addCarLayout3.yearField, false);
                }
                new ErrorDialog(th).show(addCarActivity, null);
                return;
            case 3:
                AddCarLayout addCarLayout4 = addCarActivity.binding;
                if (addCarLayout4 != null) {
                    AddCarActivity.setLoading(addCarLayout4.modelField, false);
                }
                new ErrorDialog(th).show(addCarActivity, null);
                return;
            default:
                AddCarLayout addCarLayout5 = addCarActivity.binding;
                if (addCarLayout5 != null) {
                    AddCarActivity.setLoading(addCarLayout5.colorField, false);
                }
                new ErrorDialog(th).show(addCarActivity, null);
                return;
        }
    }

    @Override
    public final void handleSuccessBody(Response response, Object obj) {
        switch (this.type) {
            case 0:
                handleList(response, (ApiListResponse) obj);
                return;
            case 1:
                handleList(response, (ApiListResponse) obj);
                return;
            case 2:
                handleList(response, (ApiListResponse) obj);
                return;
            case 3:
                handleList(response, (ApiListResponse) obj);
                return;
            default:
                handleList(response, (ApiListResponse) obj);
                return;
        }
    }

    @Override
    public final void handleErrorBody(Response response, AEBaseResponse aEBaseResponse) {
        // Same per-type cleanup as handleFailure, with the response and its parsed error body
        // passed to ErrorDialog.
        int i = this.type;
        AddCarActivity addCarActivity = this.activity;
        switch (i) {
            case 0:
                AddCarLayout addCarLayout = addCarActivity.binding;
                if (addCarLayout != null) {
                    AddCarActivity.setLoading(addCarLayout.typeField, false);
                }
                new ErrorDialog(response, aEBaseResponse).show(addCarActivity, null);
                // As in handleFailure, the type-0 error path turns off auto-selection.
                addCarActivity.autoSelectType = false;
                return;
            case 1:
                AddCarLayout addCarLayout2 = addCarActivity.binding;
                if (addCarLayout2 != null) {
                    AddCarActivity.setLoading(addCarLayout2.manufacturerField, false);
                }
                new ErrorDialog(response, aEBaseResponse).show(addCarActivity, null);
                return;
            case 2:
                AddCarLayout addCarLayout3 = addCarActivity.binding;
                if (addCarLayout3 != null) {
                    AddCarActivity.setLoading(addCarLayout3.yearField, false);
                }
                new ErrorDialog(response, aEBaseResponse).show(addCarActivity, null);
                return;
            case 3:
                AddCarLayout addCarLayout4 = addCarActivity.binding;
                if (addCarLayout4 != null) {
                    AddCarActivity.setLoading(addCarLayout4.modelField, false);
                }
                new ErrorDialog(response, aEBaseResponse).show(addCarActivity, null);
                return;
            default:
                AddCarLayout addCarLayout5 = addCarActivity.binding;
                if (addCarLayout5 != null) {
                    AddCarActivity.setLoading(addCarLayout5.colorField, false);
                }
                new ErrorDialog(response, aEBaseResponse).show(addCarActivity, null);
                return;
        }
    }

    /**
     * Lists are appended with addAll and never cleared here. The result is correct only because
     * AddCarClickListener requests a list when it is empty.
     */
    public final void handleList(Response response, ApiListResponse apiListResponse) {
        int i = this.type;
        AddCarActivity addCarActivity = this.activity;
        switch (i) {
            case 0:
                AddCarLayout addCarLayout = addCarActivity.binding;
                if (addCarLayout != null) {
                    AddCarActivity.setLoading(addCarLayout.typeField, false);
                }
                addCarActivity.carTypes.addAll(apiListResponse.getObjectList());
                // When autoSelectType is set, the first loaded type is selected and no dialog
                // appears. If the reply is empty, nothing is selected or shown. Otherwise the type
                // dialog opens with the current selection.
                if (addCarActivity.autoSelectType) {
                    if (addCarActivity.carTypes.size() > 0) {
                        addCarActivity.selectCarType((ApiCarType) addCarActivity.carTypes.get(0));
                    }
                } else {
                    TypeDialogFragment.newInstance(addCarActivity.carTypes, addCarActivity.selectedType).show(addCarActivity.getSupportFragmentManager(), "types");
                }
                // The flag is cleared after every successful type load, so auto-selection applies
                // to one load only.
                addCarActivity.autoSelectType = false;
                return;
            case 1:
                AddCarLayout addCarLayout2 = addCarActivity.binding;
                if (addCarLayout2 != null) {
                    AddCarActivity.setLoading(addCarLayout2.manufacturerField, false);
                }
                addCarActivity.manufacturers.addAll(apiListResponse.getObjectList());
                ManufacturerDialogFragment.newInstance(addCarActivity.manufacturers, addCarActivity.selectedManufacturer).show(addCarActivity.getSupportFragmentManager(), "manufacturers");
                return;
            case 2:
                AddCarLayout addCarLayout3 = addCarActivity.binding;
                if (addCarLayout3 != null) {
                    AddCarActivity.setLoading(addCarLayout3.yearField, false);
                }
                addCarActivity.years.addAll(apiListResponse.getObjectList());
                YearDialogFragment.newInstance(addCarActivity.years, addCarActivity.selectedYear).show(addCarActivity.getSupportFragmentManager(), "years");
                return;
            case 3:
                AddCarLayout addCarLayout4 = addCarActivity.binding;
                if (addCarLayout4 != null) {
                    AddCarActivity.setLoading(addCarLayout4.modelField, false);
                }
                addCarActivity.models.addAll(apiListResponse.getObjectList());
                ModelDialogFragment.newInstance(addCarActivity.models, addCarActivity.selectedModel).show(addCarActivity.getSupportFragmentManager(), "models");
                return;
            default:
                // For colours the dialog is shown before the loading state is cleared. The other
                // branches clear it first, but in both orders the field ends up not loading.
                addCarActivity.colors.addAll(apiListResponse.getObjectList());
                ColorDialogFragment.newInstance(addCarActivity.colors, addCarActivity.selectedColor).show(addCarActivity.getSupportFragmentManager(), "colors");
                AddCarLayout addCarLayout5 = addCarActivity.binding;
                if (addCarLayout5 != null) {
                    AddCarActivity.setLoading(addCarLayout5.colorField, false);
                    return;
                }
                return;
        }
    }

}
