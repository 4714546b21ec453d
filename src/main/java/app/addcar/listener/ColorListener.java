package app.addcar.listener;

import com.torretra.android.model.api.car.ApiCarColor;

/**
 * Receives the color picked in ColorDialogFragment.
 */
public interface ColorListener {

    void onColorSelected(ApiCarColor color);
}
