/*
 * Receives the filter FilterDialogFragment builds, with a persist flag.
 */
package app.search.calendar;

import com.torretra.android.model.api.search.ApiSearchFilter;

public interface SearchFilterCallback {
    void applyFilter(ApiSearchFilter apiSearchFilter, boolean persist);
}
