package app.addcar.listener;

import com.torretra.android.model.api.car.ApiCarType;

/**
 * Receives the type picked in TypeDialogFragment.
 */
public interface TypeListener {

    void onTypeSelected(ApiCarType type);
}
