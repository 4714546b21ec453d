/*
 * Lists the conditions of a cross-border ride read from the intent and wires the confirm button to
 * a click dispatcher tagged 10. onCreate unwraps the conditions and an optional content display.
 * It shows the from/to route in both the toolbar and a text view. The conditions go to a
 * MultiTypeAdapter whose listener is this activity. hideLoading clears pendingCall and restores
 * the button after a request.
 */
package com.torretra.android.controller.home.filters.transnational;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.torretra.android.R;
import com.torretra.android.model.api.cart.transnational.ApiTransnational;
import com.torretra.android.model.content.AEContentDisplay;

import org.parceler.Parcels;

import app.adapter.MultiTypeAdapter;
import app.adapter.TransnationalConditionListener;
import app.base.BaseActivity;
import app.callback.ClickDispatcher;
import binding.FriendsBinding;
import retrofit2.Call;

/**
 * The conditions of a ride across a border (EXTRA_TRANSNATIONAL_ATTRIBUTES, EXTRA_FROM, EXTRA_TO,
 * EXTRA_ITINERARY_ENCODED_ID): the confirm button is enabled once every condition is checked,
 * and sends the acceptance (ClickDispatcher 10); TaskCallback 5 closes with RESULT_OK.
 */
public class TransnationalActivity extends BaseActivity implements TransnationalConditionListener {

    public FriendsBinding binding;
    public ApiTransnational transnational;
    public String itineraryId;
    /**
     * Starts as an empty display so it is never null; the intent's display replaces it only when
     * present.
     */
    public AEContentDisplay contentDisplay = new AEContentDisplay();
    public Call pendingCall;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_transnational);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        transnational = Parcels.unwrap(getIntent().getParcelableExtra("EXTRA_TRANSNATIONAL_ATTRIBUTES"));
        AEContentDisplay display = Parcels.unwrap(getIntent().getParcelableExtra("EXTRA_CONTENT_DISPLAY"));
        if (display != null) contentDisplay = display;
        itineraryId = getIntent().getStringExtra("EXTRA_ITINERARY_ENCODED_ID");
        String from = getIntent().getStringExtra("EXTRA_FROM");
        String to = getIntent().getStringExtra("EXTRA_TO");
        // When EXTRA_FROM or EXTRA_TO is missing, the formatted title contains the text "null".
        setToolbarTitle(getString(R.string.search_results_title, from, to));
        RecyclerView conditions = findViewById(R.id.recyclerview_transnational_conditions);
        // FriendsBinding is reused with the same argument order as the friends screen: root, list,
        // confirm button, progress view.
        binding = new FriendsBinding(findViewById(android.R.id.content), conditions,
                findViewById(R.id.button_transnational_confirm), findViewById(R.id.progressbar_transnational));
        ((TextView) findViewById(R.id.textview_transnational_itinerary)).setText(getString(R.string.search_results_title, from, to));
        MultiTypeAdapter adapter = new MultiTypeAdapter(0);
        // Conditions report back to this activity through the TransnationalConditionListener it
        // implements.
        adapter.listener = this;
        conditions.setLayoutManager(new LinearLayoutManager(this));
        conditions.setAdapter(adapter);
        // With no transnational extra the adapter gets no items and the list stays empty.
        if (transnational != null) adapter.setItems(transnational.getConditions());
        binding.confirmButton.setOnClickListener(new ClickDispatcher(this, 10));
    }

    public static void hideLoading(TransnationalActivity activity) {
        // Dropping the finished request means the activity no longer holds a reference to it.
        activity.pendingCall = null;
        if (activity.binding != null) {
            activity.binding.progressView.setVisibility(View.GONE);
            activity.binding.confirmButton.setEnabled(true);
        }
    }
}
