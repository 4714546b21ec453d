package com.torretra.android.controller.home.pager.announce.start.car.add;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import app.addcar.listener.AddCarClickListener;
import app.addcar.listener.ApiCallback;
import app.addcar.listener.ColorListener;
import app.addcar.listener.ManufacturerListener;
import app.addcar.listener.ModelListener;
import app.addcar.listener.TypeDialogFragment;
import app.addcar.listener.TypeListener;
import app.addcar.listener.YearListener;
import app.base.BaseActivity;
import app.binding.AddCarLayout;
import app.network.SettingsApiHolder;
import com.torretra.android.R;
import com.torretra.android.controller.view.AEViewProgressContainer;
import com.torretra.android.model.api.car.ApiCarColor;
import com.torretra.android.model.api.car.ApiCarManufacturer;
import com.torretra.android.model.api.car.ApiCarModel;
import com.torretra.android.model.api.car.ApiCarType;
import com.torretra.android.model.api.car.ApiCarYear;

import retrofit2.Call;

/**
 * Adds a car to the driver's account: type, then (for a normal car) maker, year and model from
 * the lists or a model typed in, colour, plate and an optional photo (camera 550, gallery 551).
 * The stored car goes back as RESULT_CAR.
 */
public class AddCarActivity extends BaseActivity implements TypeListener, ManufacturerListener, YearListener, ModelListener, ColorListener {

    public AddCarLayout binding;

    public final ArrayList<ApiCarType> carTypes = new ArrayList<>();
    public final ArrayList<ApiCarManufacturer> manufacturers = new ArrayList<>();
    public final ArrayList<ApiCarYear> years = new ArrayList<>();
    public final ArrayList<ApiCarModel> models = new ArrayList<>();
    public final ArrayList<ApiCarColor> colors = new ArrayList<>();

    public ApiCarType selectedType, carType;
    public ApiCarManufacturer selectedManufacturer;
    public ApiCarYear selectedYear;
    public ApiCarModel selectedModel, carModel;
    public ApiCarColor selectedColor, carColor;

    /** While true, the car types' reply selects the first type instead of opening the list. */
    public boolean autoSelectType = true;
    public Bitmap carPicture;
    public Uri photoUri;
    public int imageWidth = 1, imageHeight = 1;
    public Call typesCall, manufacturersCall, yearsCall, modelsCall, colorsCall, storeCall;

    /** Shows a field's (or the submit button's) loading state in its progress container, and locks it meanwhile. */
    public static void setLoading(View view, boolean loading) {
        view.setEnabled(!loading);
        if (view.getParent() instanceof AEViewProgressContainer) {
            ((AEViewProgressContainer) view.getParent()).setIsLoading(loading);
        }
    }

    public static void setButtonLoading(View view, boolean loading) {
        setLoading(view, loading);
    }

    public static void setViewVisibility(View view, int visibility) {
        view.setVisibility(visibility);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_add_car);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar_single_textview_appbarlayout));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setToolbarTitle(getString(R.string.announce_car_add));
        binding = new AddCarLayout((LinearLayout) findViewById(R.id.linearlayout_add_car), findViewById(R.id.imageview_add_car_picture),
                findViewById(R.id.textview_add_car_type), findViewById(R.id.linearlayout_add_car_standard),
                findViewById(R.id.textview_add_car_manufacturer), findViewById(R.id.textview_add_car_year), findViewById(R.id.textview_add_car_model),
                findViewById(R.id.button_add_car_custom), findViewById(R.id.linearlayout_add_car_custom),
                (EditText) findViewById(R.id.edittext_add_car_model), findViewById(R.id.button_add_car_standard),
                findViewById(R.id.textview_add_car_color), (EditText) findViewById(R.id.edittext_add_car_plate), findViewById(R.id.button_add_car_submit));
        binding.carImage.setOnClickListener(new AddCarClickListener(this, 0));
        binding.typeField.setOnClickListener(new AddCarClickListener(this, 1));
        binding.manufacturerField.setOnClickListener(new AddCarClickListener(this, 2));
        binding.yearField.setOnClickListener(new AddCarClickListener(this, 3));
        binding.modelField.setOnClickListener(new AddCarClickListener(this, 4));
        binding.customButton.setOnClickListener(new AddCarClickListener(this, 5));
        binding.standardButton.setOnClickListener(new AddCarClickListener(this, 6));
        binding.colorField.setOnClickListener(new AddCarClickListener(this, 7));
        binding.submitButton.setOnClickListener(new AddCarClickListener(this, 8));
        TextWatcher watcher = new TextWatcher() {
            @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) { }
            @Override public void onTextChanged(CharSequence s, int start, int before, int count) { }
            @Override public void afterTextChanged(Editable s) { updateForm(); }
        };
        binding.modelInput.addTextChangedListener(watcher);
        binding.licensePlateInput.addTextChangedListener(watcher);
        updateForm();
        pickCarType();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        for (Call call : new Call[]{typesCall, manufacturersCall, yearsCall, modelsCall, colorsCall, storeCall}) {
            if (call != null) call.cancel();
        }
    }

    /** The type list: loaded once (ApiCallback 0), then offered in a dialog. */
    public final void pickCarType() {
        if (carTypes.isEmpty()) {
            if (binding != null) setLoading(binding.typeField, true);
            typesCall = SettingsApiHolder.getApi().getCarTypes();
            typesCall.enqueue(new ApiCallback(this, 0));
            return;
        }
        TypeDialogFragment.newInstance(carTypes, selectedType).show(getSupportFragmentManager(), "types");
    }

    public final void selectCarType(ApiCarType type) {
        selectedType = carType = type;
        updateForm();
    }

    @Override
    public void onTypeSelected(ApiCarType type) {
        selectCarType(type);
    }

    @Override
    public void onManufacturerSelected(ApiCarManufacturer manufacturer) {
        selectedManufacturer = manufacturer;
        selectedYear = null;
        selectedModel = carModel = null;
        years.clear();
        models.clear();
        updateForm();
    }

    @Override
    public void onYearSelected(ApiCarYear year) {
        selectedYear = year;
        selectedModel = carModel = null;
        models.clear();
        updateForm();
    }

    @Override
    public void onModelSelected(ApiCarModel model) {
        selectedModel = carModel = model;
        updateForm();
    }

    @Override
    public void onColorSelected(ApiCarColor color) {
        selectedColor = carColor = color;
        updateForm();
    }

    /**
     * Shows what the chosen type needs (a normal car: model, colour and plate; a rental or special
     * one: nothing more), the choices made so far, and enables the next list and the submit button.
     */
    public final void updateForm() {
        if (binding == null) return;
        boolean normal = carType != null && "normal".equals(carType.getKey());
        boolean custom = binding.customGroup.getVisibility() == View.VISIBLE;
        ((TextView) binding.typeField).setText(carType == null ? "" : carType.getName());
        ((TextView) binding.manufacturerField).setText(selectedManufacturer == null ? "" : selectedManufacturer.getName());
        ((TextView) binding.yearField).setText(selectedYear == null ? "" : String.valueOf(selectedYear.getValue()));
        ((TextView) binding.modelField).setText(carModel == null ? "" : carModel.getName());
        ((TextView) binding.colorField).setText(carColor == null ? "" : carColor.getName());
        binding.standardGroup.setVisibility(normal && !custom ? View.VISIBLE : View.GONE);
        binding.customButton.setVisibility(normal && !custom ? View.VISIBLE : View.GONE);
        if (!normal) binding.customGroup.setVisibility(View.GONE);
        for (View v : new View[]{binding.colorField, binding.licensePlateInput, binding.carImage}) {
            v.setVisibility(normal ? View.VISIBLE : View.GONE);
        }
        binding.yearField.setEnabled(selectedManufacturer != null);
        binding.modelField.setEnabled(selectedYear != null);
        boolean modelSet = custom ? binding.modelInput.getText().length() > 0 : carModel != null;
        binding.submitButton.setEnabled(carType != null
                && (!normal || (modelSet && carColor != null && binding.licensePlateInput.getText().length() > 0)));
    }

    public final File createImageFile() throws IOException {
        return File.createTempFile("car_", ".jpg", getExternalFilesDir(Environment.DIRECTORY_PICTURES));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK) return;
        Uri uri = requestCode == 550 ? photoUri : requestCode == 551 && data != null ? data.getData() : null;
        if (uri == null) return;
        try (InputStream in = getContentResolver().openInputStream(uri)) {
            Bitmap bitmap = BitmapFactory.decodeStream(in);
            if (bitmap == null) return;
            carPicture = Bitmap.createScaledBitmap(bitmap, Math.max(imageWidth, 1), Math.max(imageHeight, 1), true);
            ((ImageView) binding.carImage).setImageBitmap(carPicture);
        } catch (IOException e) {
            carPicture = null;
        }
    }
}
