/*
 * Actions a pickup search screen passes to its host: adding a point, moving on, switching view,
 * and picking a point or a place prediction.
 */
package app.search.pickup;

import com.torretra.android.model.api.search.ApiSearchPickupPoint;
import com.google.android.libraries.places.api.model.AutocompletePrediction;

public interface PickupPointListener {
    void onAddPickupPoint();

    void onNextStep();

    void onSwitchToMapClick();

    void onPickupPointSelected(ApiSearchPickupPoint apiSearchPickupPoint);

    void onPredictionSelected(AutocompletePrediction autocompletePrediction);
}
