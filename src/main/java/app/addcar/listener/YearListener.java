package app.addcar.listener;

import com.torretra.android.model.api.car.ApiCarYear;

/**
 * Receives the year picked in YearDialogFragment.
 */
public interface YearListener {

    void onYearSelected(ApiCarYear year);
}
