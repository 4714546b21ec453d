/*
 * Handles the server response to deleting one saved search filter from SavedSearchesDialog. On
 * every outcome it hides again the view that deleteFilter made visible. On success it removes the
 * filter from the dialog's shared list and updates the adapter rows. It then reports the deletion
 * to the dialog's outer listener and closes the dialog once no filters remain.
 */
package app.search.saved;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.ErrorDialog;

import app.network.BaseApiCallback;
import retrofit2.Call;
import retrofit2.Response;

import com.torretra.android.model.api.search.ApiSearchFilter;
import com.torretra.android.model.responses.base.AEBaseResponse;

public final class DeleteFilterCallback extends BaseApiCallback {

    public final int position;
    public final ApiSearchFilter filter;
    public final SavedSearchesDialog fragment;

    public DeleteFilterCallback(SavedSearchesDialog fragment, ApiSearchFilter filter, int position) {
        super(true) ;
        this.fragment = fragment ;
        this.filter = filter ;
        this.position = position ;
    }

    @Override
    public void handleFailure(Call call, Throwable t) {
        new ErrorDialog(t).show(fragment.getActivity(), null, true);
        ((FrameLayout) fragment.binding.secondary).setVisibility(View.GONE);
    }

    @Override
    public void handleSuccessBody(Response response, Object data) {
        ((FrameLayout) fragment.binding.secondary).setVisibility(View.GONE);

        // filters is the same list the dialog submitted to its adapter. Example: deleting position
        // 1 of 5 removes that row, then marks the 3 rows from position 1 onward as changed, so
        // they rebind and their click listeners capture their new positions.
        fragment.filters.remove(filter);
        fragment.adapter.notifyItemRemoved(position);
        fragment.adapter.notifyItemRangeChanged(position,
                fragment.filters.size() - position);
        fragment.listener.deleteFilter(filter, position);
        if (fragment.filters.isEmpty()) {
            fragment.A(false, false);
        }
    }

    @Override
    public void handleErrorBody(Response response, AEBaseResponse errorBody) {
        new ErrorDialog(response, errorBody).show(fragment.getActivity(), null, true);
        ((FrameLayout) fragment.binding.secondary).setVisibility(View.GONE);
    }
}
