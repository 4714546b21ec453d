/*
 * Fetches a list of warning messages from the settings API and lets the user confirm or close
 * them. onCreate wires the list, the checkbox and the two buttons to tagged listener objects. It
 * then shows the progress view and starts the load request with a callback tagged 0. The confirm
 * callback, tagged 1, is kept as a field. setLoading ties the confirm button to both the loading
 * state and the checkbox, closeWarnings turns the outcome into the activity result, and onDestroy
 * cancels both stored calls.
 */
package com.torretra.android.controller.home.filters.midelin;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.base.BaseActivity;
import app.binding.CartBillBinding;
import app.callback.CheckedChangeListener;
import app.network.SettingsApiHolder;
import midelin.MideLinAdapter;
import midelin.MideLinCallback;
import midelin.MideLinClickListener;

import com.torretra.android.R;
import com.torretra.android.model.api.midelin.ApiUserWarningMessage;
import com.torretra.android.model.content.AEContentDisplay;

import java.util.ArrayList;

import retrofit2.Call;

/**
 * Gate 371: lists the user's warnings; the box (CheckedChangeListener 1) enables the confirm
 * button, which sends confirmMideLin (MideLinClickListener 1) and closes with RESULT_OK.
 */
public class MideLinActivity extends BaseActivity {
    public CartBillBinding binding;
    /**
     * Kept for the life of the screen; showWarnings replaces the contents of its messages list in
     * place instead of creating a new adapter.
     */
    public final MideLinAdapter adapter = new MideLinAdapter();
    public Call loadCall;
    public Call confirmCall;
    public final MideLinCallback confirmCallback = new MideLinCallback(this, 1);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_midelin);
        binding = new CartBillBinding(findViewById(android.R.id.content), findViewById(R.id.button_midelin_activity_confirm),
                findViewById(R.id.framelayout_midelin_activity_progress));
        RecyclerView list = findViewById(R.id.recyclerview_midelin_activity);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
        ((CheckBox) findViewById(R.id.checkbox_midelin_activity)).setOnCheckedChangeListener(new CheckedChangeListener(this, 1));
        binding.tertiary.setOnClickListener(new MideLinClickListener(this, 1));
        findViewById(R.id.button_midelin_activity_close).setOnClickListener(new MideLinClickListener(this, 0));
        // Progress is shown before the request starts, and setLoading is the only method in this
        // class that hides it.
        binding.progressContainer.setVisibility(View.VISIBLE);
        (loadCall = SettingsApiHolder.getApi().getMideLin()).enqueue(new MideLinCallback(this, 0));
    }

    /**
     * Clears and refills the adapter's list, then redraws every row. The display argument is not
     * read here.
     */
    public void showWarnings(ArrayList<ApiUserWarningMessage> messages, AEContentDisplay display) {
        setToolbarTitle(getString(R.string.midelin_title));
        adapter.messages.clear();
        adapter.messages.addAll(messages);
        adapter.notifyDataSetChanged();
    }

    public void setLoading(boolean loading) {
        if (binding != null) {
            binding.progressContainer.setVisibility(loading ? View.VISIBLE : View.GONE);
            // Confirm is enabled only when not loading and the box is checked, so ending the load
            // with the box unchecked leaves the button off.
            binding.tertiary.setEnabled(!loading && ((CheckBox) findViewById(R.id.checkbox_midelin_activity)).isChecked());
        }
    }

    public void closeWarnings(boolean confirmed) {
        // true gives RESULT_OK and false gives RESULT_CANCELED, which the calling screen receives
        // in onActivityResult.
        setResult(confirmed ? Activity.RESULT_OK : Activity.RESULT_CANCELED);
        finish();
    }

    @Override
    protected void onDestroy() {
        // Each stored call is cancelled before the base teardown; a call that was never started is
        // null and is skipped.
        if (loadCall != null) {
            loadCall.cancel();
        }
        if (confirmCall != null) {
            confirmCall.cancel();
        }
        super.onDestroy();
    }
}
