package announce.ui;

import androidx.annotation.Nullable;

import com.torretra.android.model.api.general.ApiCar;

/**
 * Implemented by the parent fragment of a CarModelDialogFragment to get its result.
 */
public interface CarModelListener {
        void onDialogDismissed();

    void onCarSelected(@Nullable ApiCar data);
}
