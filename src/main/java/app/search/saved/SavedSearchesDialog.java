/*
 * Full-screen dialog that lists the user's saved search filters and sits between the adapter and
 * the search screen. Row clicks reach this dialog as a SearchFilterListener. A selection goes
 * straight to the outer listener and closes the dialog. A deletion first goes to the server, and
 * DeleteFilterCallback later updates the list and tells the outer listener. The filter list is
 * shared by reference with the adapter and that callback, and a pending request is cancelled when
 * the view is torn down.
 */
package app.search.saved;

import app.binding.PropertyBuilder;
import app.network.SettingsApiHolder;
import app.ride.RideClickHandler;
import compat.ColorResolver;
import search.ui.SearchFragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import retrofit2.Call;

import com.torretra.android.R;
import com.torretra.android.model.api.search.ApiSearchFilter;

import java.util.ArrayList;
import java.util.List;

import views.ViewFinder;

public final class SavedSearchesDialog extends DialogFragment
        implements SearchFilterListener {

    /**
     * The same list object is submitted to the adapter and edited in place by
     * DeleteFilterCallback.
     */
    public final List filters;
    public Call request ;
    public SavedSearchesAdapter adapter;

    /**
     * Receives the final select and delete reports; it is null only when the no-argument
     * constructor ran.
     */
    public final SearchFilterListener listener ;

    public SavedSearchesDialog(SearchFragment clickHandler, List filters) {
        this.listener = clickHandler;
        this.filters = filters ;
    }

    /** Used when the system re-creates the dialog; with no listener to report to, it closes. */
    public SavedSearchesDialog() {
        this.listener = null;
        this.filters = new ArrayList();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (listener == null) {
            dismissAllowingStateLoss();
        }
    }

    @Override
    public int getTheme() {
        return R.style.FullscreenDialogTheme ;
    }



    @Override
    public void deleteFilter(ApiSearchFilter filter, int position) {
        ((FrameLayout) binding.secondary).setVisibility(View.VISIBLE);
        // The returned call is kept so onDestroyView can cancel it; DeleteFilterCallback hides the
        // view made visible above on each of its outcomes.
        request = SettingsApiHolder.getApi().deleteSearchFilter(filter.id);
        request.enqueue(new DeleteFilterCallback(this, filter, position));
    }

    @Override
    public void selectFilter(ApiSearchFilter filter, int position) {
        // The outer listener is told first; the dialog then closes with a plain dismiss, since A
        // receives false.
        listener.selectFilter(filter, position);
        A(false, false);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_dialog_saved_searches,
                container, false);
        // missingId tracks the view looked up last, so the exception names the first required view
        // found absent, for example progressbar_loading when only that one is missing.
        int missingId = R.id.appBarLayout;
        View appBarView = ViewFinder.findChildViewById(view, R.id.appBarLayout);
        if (appBarView != null) {
            // The app bar gets its own two-view binding, which is nested inside the dialog's
            // binding.
            androidx.appcompat.app.TwoViewBinding appBarBinding = androidx.appcompat.app.TwoViewBinding.bindAppBar(appBarView);
            missingId = R.id.loading_container;
            FrameLayout loadingContainer = (FrameLayout) ViewFinder.findChildViewById(view, R.id.loading_container);
            if (loadingContainer != null) {
                missingId = R.id.progressbar_loading;
                ImageView progressView = (ImageView) ViewFinder.findChildViewById(view, R.id.progressbar_loading);
                if (progressView != null) {
                    missingId = R.id.saved_searches_list;
                    RecyclerView listView = (RecyclerView) ViewFinder.findChildViewById(view, R.id.saved_searches_list);
                    if (listView != null) {
                        FrameLayout root = (FrameLayout) view;
                        binding = new PropertyBuilder(root, appBarBinding, loadingContainer, progressView, listView);
                        return root;
                    }
                }
            }
        }
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
        throw new NullPointerException(message);
    }



    public PropertyBuilder binding ;

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The pending request is cancelled here because DeleteFilterCallback reads binding, which
        // is null from this point on.
        binding = null;
        if (request != null) {
            request.cancel();
            request = null ;
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {

        ((TextView) ((androidx.appcompat.app.TwoViewBinding) binding.tertiary).n).setText(
                R.string.search_saved_searches);
        ((TextView) ((androidx.appcompat.app.TwoViewBinding) binding.tertiary).n).setTextColor(
                ColorResolver.getColor(view.getContext(), R.color.white));
        ((Toolbar) ((androidx.appcompat.app.TwoViewBinding) binding.tertiary).o).setNavigationIcon(R.drawable.vc_close);
        ((Toolbar) ((androidx.appcompat.app.TwoViewBinding) binding.tertiary).o).setNavigationOnClickListener(
                new RideClickHandler(this, 10));
        ((Toolbar) ((androidx.appcompat.app.TwoViewBinding) binding.tertiary).o).setBackgroundColor(
                ColorResolver.getColor(view.getContext(), R.color.colorPrimary));
        // The dialog itself is the adapter's listener, so row clicks come back to selectFilter and
        // deleteFilter here before anything reaches the outer listener.
        adapter = new SavedSearchesAdapter(SavedSearchesAdapter.diffCallback) ;
        adapter.listener = this;
        ((RecyclerView) binding.extra).setAdapter(adapter);
        ((RecyclerView) binding.extra).setLayoutManager(
                new LinearLayoutManager(getContext()));
        // Submitting to a fresh adapter shows the whole list; later removals come from
        // DeleteFilterCallback.
        adapter.submitList(filters);

        // Glide.with(this) ties the animated GIF load to this fragment's lifecycle.
        com.bumptech.glide.Glide.with(this)
                .asGif().load(
                        R.raw.kangoblue).into((ImageView) binding.quaternary);
    }

    public static final int INITIAL_STATE = 0;

    /** Closes the dialog (the fragment library's internal dismiss, as its callers name it). */
    public void A(boolean allowStateLoss, boolean fromOnDismiss) {
        if (allowStateLoss) dismissAllowingStateLoss(); else dismiss();
    }
}
