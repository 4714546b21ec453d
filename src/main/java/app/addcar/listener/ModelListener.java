package app.addcar.listener;

import com.torretra.android.model.api.car.ApiCarModel;

/**
 * Receives the model picked in ModelDialogFragment.
 */
public interface ModelListener {

    void onModelSelected(ApiCarModel model);
}
