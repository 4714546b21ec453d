/*
 * Callbacks a saved-search row uses to report that its filter was chosen or should be deleted.
 */
package app.search.saved;

import com.torretra.android.model.api.search.ApiSearchFilter;

public interface SearchFilterListener {
    void selectFilter(ApiSearchFilter filter, int position) ;
    void deleteFilter(ApiSearchFilter filter, int position) ;
}
