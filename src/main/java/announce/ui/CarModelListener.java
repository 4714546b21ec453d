package announce.ui;

import androidx.annotation.Nullable;

import com.torretra.android.model.api.general.ApiCar;

/**
 * Implemented by the parent fragment of a CarModelDialogFragment to get its result.
 */
public interface CarModelListener {
        default void onDialogDismissed() {
        onCarPickerClosed();
    }

    /** The name the car step gives to the picker's closing. */
    default void onCarPickerClosed() {
    }

    void onCarSelected(@Nullable ApiCar data);
}
