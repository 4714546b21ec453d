/*
 * Reacts to the server response for SearchSaveActivity, choosing its behaviour by the scenario
 * given at construction. In both scenarios, failures and error bodies show an error dialog and
 * hide the activity's loading state. On success, scenario 0 stores the first object of the list
 * response as the saved filter and returns it along with the update flag. Any other scenario
 * returns only the update flag. Each success path sets RESULT_OK and finishes the activity.
 */
package app.search.saved;

import android.app.Activity;
import android.content.Intent;

import androidx.appcompat.widget.ErrorDialog;

import app.network.BaseApiCallback;
import retrofit2.Call;
import retrofit2.Response;

import com.torretra.android.controller.home.pager.search.save.SearchSaveActivity;
import com.torretra.android.model.api.search.ApiSearchFilter;
import com.torretra.android.model.responses.ApiListResponse;
import com.torretra.android.model.responses.base.AEBaseResponse;

import org.parceler.Parcels;

public final class SaveSearchCallback extends BaseApiCallback {

    /**
     * Scenario value for saving a new filter; every other value takes the default branches.
     */
    private static final int SAVE_FILTER = 0 ;

    public final int scenario ;

    public final SearchSaveActivity activity ;

    public SaveSearchCallback(SearchSaveActivity activity, int scenario) {
        super(true) ;
        this.scenario = scenario ;
        this.activity = activity ;
    }

    @Override
    public void handleFailure(Call call, Throwable t) {
        switch (scenario) {
            case SAVE_FILTER:
                new ErrorDialog(t).show(activity, null);
                SearchSaveActivity.hideLoading(activity);
                break;
            default:
                new ErrorDialog(t).show(activity, null);
                SearchSaveActivity.hideLoading(activity);
        }
    }

    @Override
    public void handleSuccessBody(Response call, Object data) {
        switch (scenario) {
            case SAVE_FILTER:
                // The first object of the list response becomes the saved filter, wrapped with
                // Parceler so the caller can unwrap it from EXTRA_NEW_FILTER.
                ApiListResponse response = (ApiListResponse) data;
                SearchSaveActivity.hideLoading(activity);
                activity.savedFilter = (ApiSearchFilter) response.getFirstObject();
                activity.setResult(
                        Activity.RESULT_OK,
                        new Intent().putExtra(
                                "EXTRA_NEW_FILTER",
                                Parcels.wrap(activity.savedFilter))
                                .putExtra(
                                        "EXTRA_SHOULD_UPDATE_SAVED_FILTERS", true)
                );
                activity.finish();
                break;
            default:
                // This branch finishes without calling hideLoading and attaches no filter, only
                // EXTRA_SHOULD_UPDATE_SAVED_FILTERS.
                activity.setResult(
                        Activity.RESULT_OK,
                        new Intent().putExtra(
                                "EXTRA_SHOULD_UPDATE_SAVED_FILTERS", true)
                );
                activity.finish();
        }
    }

    @Override
    public void handleErrorBody(Response call, AEBaseResponse errorBody) {
        switch (scenario) {
            case SAVE_FILTER:
                new ErrorDialog(call, errorBody).show(activity, null);
                SearchSaveActivity.hideLoading(activity);
                break;
            default:
                new ErrorDialog(call, errorBody).show(activity, null);
                SearchSaveActivity.hideLoading(activity);
        }
    }
}
