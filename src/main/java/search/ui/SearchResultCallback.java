/*
 * Receives responses for SearchResultActivity's requests, with mode choosing how each outcome is
 * handled. Mode 0 handles the saved-filter list, mode 1 a search shown under the full-screen
 * loader, and any other mode a further page, such as the one SearchResultScrollListener requests
 * with mode 2. Each path ends the loading state that mode uses: the loader for modes 0 and 1, and
 * the page progress bar and searchCall for the rest.
 */
package search.ui;

import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.ErrorDialog;

import app.network.BaseApiCallback;

import retrofit2.Call;
import retrofit2.Response;

import com.torretra.android.controller.home.pager.search.SearchResultActivity;
import com.torretra.android.model.responses.ApiListResponse;
import com.torretra.android.model.responses.ApiNestedResponse;
import com.torretra.android.model.responses.base.AEBaseResponse;

public final class SearchResultCallback extends BaseApiCallback {
    public final int mode;
    public final SearchResultActivity activity;

    public SearchResultCallback(SearchResultActivity activity, int mode) {
        super(true);
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void handleFailure(Call call, final Throwable t) {

        switch (mode) {
            case 1:
                SearchResultActivity.hideLoading(activity);
                SearchResultActivity.showResults(activity, null, false);
                // Failures in modes 0 and 1 are shown in a dialog, while a failed further page
                // only stops the page progress bar.
                ErrorDialog apiErrorHandler = new ErrorDialog(t);
                apiErrorHandler.show(activity, null);
                break;

            default:
                SearchResultActivity.showResults(activity, null, false);
                // Clearing searchCall lets SearchResultScrollListener request a page again, since
                // no page is fetched while it is set.
                activity.searchCall = null;
                if(activity.binding != null) ((ProgressBar) activity.binding.pageProgressBar).setVisibility(View.GONE);
                break;
            case 0:
                SearchResultActivity.hideLoading(activity);
                ErrorDialog apiErrorHandler1 = new ErrorDialog(t);
                apiErrorHandler1.show(activity, null);
                break;
        }

    }

    @Override
    public final void handleSuccessBody( Response response,  Object body) {

        switch(mode) {
            case 1:
                ApiNestedResponse nestedResponse = (ApiNestedResponse) body;
                SearchResultActivity.hideLoading(activity);
                SearchResultActivity.showResults(activity, nestedResponse, false);
                break;
            default:
                // Passes true as the last argument, where mode 1 passes false.
                nestedResponse = (ApiNestedResponse) body;
                SearchResultActivity.showResults(activity, nestedResponse, true);
                activity.searchCall = null;
                if(activity.binding != null) ((ProgressBar) activity.binding.pageProgressBar).setVisibility(View.GONE);
                break;
            case 0:
                ApiListResponse listResponse = (ApiListResponse) body;
                SearchResultActivity.hideLoading(activity);

                // Stores the returned saved-filter list and has the activity refresh its display
                // of it.
                activity.savedFilters = listResponse.getObjectList();
                activity.updateSavedFilters();
                break;
        }


    }

    @Override
    public final void handleErrorBody( Response response,  AEBaseResponse errorBody) {
        switch(mode) {
            case 1:

                SearchResultActivity.hideLoading(activity);
                SearchResultActivity.showResults(activity, null, false);

                // Built from the response and its parsed error body, whereas handleFailure builds
                // it from the exception.
                ErrorDialog apiErrorHandler = new ErrorDialog(response, errorBody);
                apiErrorHandler.show(activity, null);
                break;

            default:
                SearchResultActivity.showResults(activity, null, false);
                activity.searchCall = null;
                if(activity.binding != null) ((ProgressBar) activity.binding.pageProgressBar).setVisibility(View.GONE);
                break;
            case 0:
                SearchResultActivity.hideLoading(activity);
                ErrorDialog errorHandler = new ErrorDialog(response, errorBody);
                errorHandler.show(activity, null);
                break;
        }

    }
}
