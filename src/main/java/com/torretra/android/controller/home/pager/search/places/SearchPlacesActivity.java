/*
 * Lets the user pick a place by typing. Each text change cancels the pending request and starts a
 * new one. An empty text asks for the preloaded places and keeps only those tagged with the
 * screen's context, while other text runs a backend search. The results replace the adapter's
 * items, and a tapped row comes back through the PlaceSelectionListener callback to
 * onPlaceClicked, which returns the place and ends the screen. The pending call field is the
 * shared state that lets only the newest request fill the list.
 */
package com.torretra.android.controller.home.pager.search.places;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;
import androidx.appcompat.widget.SixViewBinding;
import androidx.core.os.ConfigurationCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.torretra.android.R;
import com.torretra.android.model.api.search.ApiPlace;
import com.torretra.android.model.api.search.ApiPreloadPlace;
import com.torretra.android.model.api.search.ApiPreloadPlaceContext;
import com.torretra.android.model.responses.ApiListResponse;
import com.torretra.android.model.responses.base.AEBaseResponse;

import org.parceler.Parcels;

import java.util.List;

import app.base.BaseActivity;
import app.ride.RideClickHandler;
import app.form.currency.CurrencyUtils;
import app.network.BaseApiCallback;
import app.network.SettingsApiHolder;
import app.place.PlaceAdapter;
import app.place.PlaceSelectionListener;
import retrofit2.Call;
import retrofit2.Response;

/**
 * The common place search (EXTRA_HINT, EXTRA_CURRENT_SEARCH, EXTRA_CONTEXT): with no text it lists
 * the preloaded places of the context, else the places the backend finds for the text. A tapped
 * place goes back with RESULT_OK, RESULT_PLACE_NAME and RESULT_PLACE_OBJECT.
 */
public class SearchPlacesActivity extends BaseActivity implements PlaceSelectionListener {
    public static Integer requestCode = 0;

    /** Views: root, o the progress bar, p the search field, q the erase button, r the list. */
    public SixViewBinding binding;
    /**
     * Used both to filter preloaded places and to choose the search mode; it stays Search when
     * EXTRA_CONTEXT is absent or unwraps to null.
     */
    public ApiPreloadPlaceContext placeContext = ApiPreloadPlaceContext.Search;
    public final PlaceAdapter adapter = new PlaceAdapter();
    /**
     * The request in flight, kept so that the next load can cancel it before starting its own.
     */
    public Call pendingCall;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_places);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        EditText search = findViewById(R.id.edittext_search_places);
        RecyclerView list = findViewById(R.id.recyclerview_search_places);
        binding = new SixViewBinding(findViewById(android.R.id.content), findViewById(R.id.progressbar_search_places), search,
                findViewById(R.id.imageview_search_places_erase), list, null, null, 9);
        String hint = getIntent().getStringExtra("EXTRA_HINT");
        setToolbarTitle(hint);
        search.setHint(hint);
        ApiPreloadPlaceContext context = Parcels.unwrap(getIntent().getParcelableExtra("EXTRA_CONTEXT"));
        if (context != null) placeContext = context;
        // Registering this activity as the adapter's listener is what routes a tapped row to
        // onPlaceSelected.
        adapter.listener = this;
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
        ((ImageView) binding.q).setOnClickListener(new RideClickHandler(this, 9));
        search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                load(s.toString());
            }
        });
        // setText fires the watcher added above, so a non-empty starting text is searched at once;
        // the empty case is loaded by the explicit call below.
        String current = getIntent().getStringExtra("EXTRA_CURRENT_SEARCH");
        search.setText(current == null ? "" : current);
        if (CurrencyUtils.isEmpty(current)) load("");
    }

    /** Preloaded places for an empty text, else a search; the newest request replaces the last. */
    public void load(String text) {
        // Cancelling first means a slower, older response cannot overwrite the list after newer
        // text has been typed.
        if (pendingCall != null) pendingCall.cancel();
        ((ProgressBar) binding.o).setVisibility(View.VISIBLE);
        final boolean preload = CurrencyUtils.isEmpty(text);
        // Only the language part of the first configured locale is sent, for example "fr" for a
        // French-Canada locale.
        String locale = ConfigurationCompat.getLocales(getResources().getConfiguration()).get(0).getLanguage();
        // The search's second argument is 1 for the Member context and 0 for any other context.
        pendingCall = preload ? SettingsApiHolder.getApi().getPreloadPlaces()
                : SettingsApiHolder.getApi().searchPlaces(text, placeContext == ApiPreloadPlaceContext.Member ? 1 : 0, locale);
        pendingCall.enqueue(new BaseApiCallback(false) {
            @Override
            public void handleFailure(Call call, Throwable t) {
                // A cancelled call has been replaced by a newer load whose own callback will hide
                // the bar, so in that case the bar stays visible.
                if (!call.isCanceled()) ((ProgressBar) binding.o).setVisibility(View.GONE);
            }

            @Override
            public void handleSuccessBody(Response response, Object body) {
                ((ProgressBar) binding.o).setVisibility(View.GONE);
                // Old rows are cleared before adding, so a reply with no places leaves an empty
                // list.
                adapter.items.clear();
                for (Object place : ((ApiListResponse) body).getObjectList()) {
                    // Search results are all kept; preloaded places are kept only if their
                    // contexts contain placeContext, so a place tagged only Search is dropped on a
                    // Member screen.
                    if (!preload || ((ApiPreloadPlace) place).attributes.contexts.contains(placeContext)) {
                        adapter.items.add((ApiPlace) place);
                    }
                }
                adapter.notifyDataSetChanged();
            }

            @Override
            public void handleErrorBody(Response response, AEBaseResponse errorBody) {
                ((ProgressBar) binding.o).setVisibility(View.GONE);
            }
        });
    }

    @Override
    public void onPlaceSelected(ApiPlace place) {
        onPlaceClicked(place);
    }

    /**
     * Returns the title as RESULT_PLACE_NAME and the Parcels-wrapped place as RESULT_PLACE_OBJECT,
     * then finishes so that the caller's result handler runs.
     */
    public void onPlaceClicked(ApiPlace place) {
        Intent result = new Intent();
        result.putExtra("RESULT_PLACE_NAME", place.getTitle());
        result.putExtra("RESULT_PLACE_OBJECT", Parcels.wrap(place));
        setResult(RESULT_OK, result);
        finish();
    }
}
