/*
 * Builds the pickup-point list screen, wires the search field, erase button and map button, and
 * passes row selections, map switches, add requests and next-step requests to the host activity
 * when it implements PickupPointListener. binding is set in onCreateView and cleared in
 * onDestroyView. search keeps at most one request in flight: it cancels the previous Call and
 * stores the new one so that onDestroyView can cancel it too. headerText and initialQuery must be
 * set before the view is created, because onCreateView reads them only once.
 */
package app.search.pickup;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.FormTextWatcher;
import androidx.appcompat.widget.SixViewBinding;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import retrofit2.Call;
import androidx.core.os.ConfigurationCompat;
import app.callback.TaskCallback;
import app.network.SettingsApiHolder;
import app.base.BaseFragment;
import views.ViewFinder;

import com.torretra.android.R;
import com.torretra.android.model.api.search.ApiSearchPickupPoint;
import com.google.android.libraries.places.api.model.AutocompletePrediction;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.ArrayList;

/**
 * Fragment that displays a list with the city's pickup points. It also provides a "filter" area on top, where you can
 * filter the list.
 */
public class PickupSearchFragment extends BaseFragment implements PickupPointListener {

    /**
     * Non-null only between onCreateView and onDestroyView.
     */
    public SixViewBinding binding;
    public int selectedIndex = -1;
    public String headerText;
    public String initialQuery;
    /**
     * The latest search Call, kept so a newer search or the destruction of the view can cancel it.
     */
    public Call pendingRequest = null;

    /**
     * Clear any previous result that is being shown
     */
    public void clearResults() {
        // Before the view exists, or after it is destroyed, there is nothing to clear.
        if (binding != null) {
            // instanceof is also false when no adapter is set, so the list is only emptied and
            // redrawn when a PickupPointAdapter is attached; a TextView held by the binding is
            // hidden in either case.
            if (((RecyclerView) binding.r).getAdapter() instanceof PickupPointAdapter) {
                PickupPointAdapter adapter = (PickupPointAdapter) ((RecyclerView) binding.r).getAdapter();
                adapter.items.clear();
                adapter.items.addAll(new ArrayList<>());
                adapter.notifyDataSetChanged();
            }

            ((TextView) binding.s).setVisibility(View.GONE);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_search_pickup_list, container, false);
        // id follows each lookup in turn, so when one returns null the exception message names
        // that exact view; the six views are checked in a fixed order.
        int id = R.id.edittext_search_pickup_point_activity_search;
        EditText searchText = (EditText) ViewFinder.findChildViewById(view,
                R.id.edittext_search_pickup_point_activity_search);
        if (searchText != null) {
            id = R.id.floatingActionButton_search_pickup_point_activity_map;
            FloatingActionButton mapButton = (FloatingActionButton) ViewFinder.findChildViewById(view,
                    R.id.floatingActionButton_search_pickup_point_activity_map);
            if (mapButton != null) {
                id = R.id.imageview_search_pickup_point_activity_erase;
                ImageView eraseButton = (ImageView) ViewFinder.findChildViewById(view,
                        R.id.imageview_search_pickup_point_activity_erase);
                if (eraseButton != null) {
                    id = R.id.recyclerview_search_pickup_point_activity_pickups;
                    RecyclerView pickupList = (RecyclerView) ViewFinder.findChildViewById(view,
                            R.id.recyclerview_search_pickup_point_activity_pickups);
                    if (pickupList != null) {
                        id = R.id.textview_search_pickup_point_activity_header;
                        TextView header = (TextView) ViewFinder.findChildViewById(view,
                                R.id.textview_search_pickup_point_activity_header);
                        if (header != null) {
                            id = R.id.textview_search_pickup_point_activity_no_results;
                            TextView noResults = (TextView) ViewFinder.findChildViewById(view,
                                    R.id.textview_search_pickup_point_activity_no_results);
                            if (noResults != null) {
                                LinearLayout root = (LinearLayout) view;
                                binding = new SixViewBinding(root, (Object) searchText, (View) mapButton, (View) eraseButton,
                                        (View) pickupList, header, (View) noResults, 15);

                                // headerText serves both as the header text and as the search
                                // field hint.
                                header.setText(headerText);

                                RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getContext());
                                ((RecyclerView) binding.r).setLayoutManager(layoutManager);
                                PickupPointAdapter adapter = new PickupPointAdapter();
                                // With the fragment as the adapter's listener, row taps come back
                                // here and are forwarded to the activity. The text watcher is
                                // attached before the field is filled, so setting the initial
                                // query fires it just as typing would; clearing and then appending
                                // leaves the cursor at the end of the query.
                                adapter.listener = this;
                                ((RecyclerView) binding.r).setAdapter(adapter);

                                ((EditText) binding.o).addTextChangedListener(new FormTextWatcher(this, 9));
                                ((EditText) binding.o).setHint(headerText);
                                ((EditText) binding.o).setText("");
                                ((EditText) binding.o).append(initialQuery);
                                ((ImageView) binding.q).setOnClickListener(new PickupSearchClickListener(this, 0));
                                ((FloatingActionButton) binding.p).setOnClickListener(
                                        new PickupSearchClickListener(this, 1));

                                return binding.getRoot();
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the lookups above returned null.
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(id));
        throw new NullPointerException(message);
    }

    @Override
    public void onSwitchToMapClick() {
        // A host that does not implement PickupPointListener gets no callback, and the tap is
        // dropped.
        FragmentActivity activity = getActivity();
        if (activity instanceof PickupPointListener) {
            ((PickupPointListener) activity).onSwitchToMapClick();
        }
    }

    @Override
    public void onAddPickupPoint() {
        FragmentActivity activity = getActivity();
        if (activity instanceof PickupPointListener) {
            PickupPointListener listener = (PickupPointListener) activity;
            ((EditText) binding.o).getText().toString();
            listener.onAddPickupPoint();
        }
    }

    @Override
    public void onPickupPointSelected(ApiSearchPickupPoint pickupPoint) {
        FragmentActivity activity = getActivity();
        if (activity instanceof PickupPointListener) {
            PickupPointListener listener = (PickupPointListener) activity;
            listener.onPickupPointSelected(pickupPoint);
        }

    }

    @Override
    public void onPredictionSelected(AutocompletePrediction prediction) {

    }

    @Override
    public void onDestroyView() {
        // The binding is dropped and any running search is cancelled and forgotten, so a later
        // search does not try to cancel an old Call again.
        super.onDestroyView();
        binding = null;
        if (pendingRequest != null) {
            pendingRequest.cancel();
            pendingRequest = null;
        }
    }

    public static final int DEFAULT_CODE = 0;

    /** The city whose points are listed: the host screen's EXTRA_CITY_ID. */
    public int cityId() {
        // Gives -1 both when the fragment is detached from its activity and when the extra is
        // absent.
        return getActivity() == null ? -1 : getActivity().getIntent().getIntExtra("EXTRA_CITY_ID", -1);
    }

    /** Lists the city's points that match the text (TaskCallback 11); an empty text lists them all, as the map does. */
    public void search(String query) {
        // Only one search stays in flight: the older Call is cancelled before the field is
        // overwritten.
        if (pendingRequest != null) pendingRequest.cancel();
        // Sends the language code of the first configured locale, for example "fr" on a device set
        // to French.
        String locale = ConfigurationCompat.getLocales(getResources().getConfiguration()).get(0).getLanguage();
        pendingRequest = SettingsApiHolder.getApi().searchPickupPoints(query, cityId(), 1, locale);
        pendingRequest.enqueue(new TaskCallback(this, 11));
    }

    /** The list is already the first step: the host decides what comes next. */
    @Override
    public void onNextStep() {
        FragmentActivity activity = getActivity();
        if (activity instanceof PickupPointListener) {
            ((PickupPointListener) activity).onNextStep();
        }
    }
}
