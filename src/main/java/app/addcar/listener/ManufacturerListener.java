package app.addcar.listener;

import com.torretra.android.model.api.car.ApiCarManufacturer;

/**
 * Receives the manufacturer picked in ManufacturerDialogFragment.
 */
public interface ManufacturerListener {

    void onManufacturerSelected(ApiCarManufacturer manufacturer);
}
