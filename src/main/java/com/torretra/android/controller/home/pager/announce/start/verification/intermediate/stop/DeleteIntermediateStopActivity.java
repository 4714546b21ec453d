package com.torretra.android.controller.home.pager.announce.start.verification.intermediate.stop;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.torretra.android.R;
import com.torretra.android.model.content.AEContentDisplay;

import java.util.ArrayList;
import java.util.List;

import app.adapter.MultiTypeAdapter;
import app.announce2.DeletableStopCallbacks;
import app.base.BaseActivity;
import retrofit2.Call;

/**
 * Lists the stops of a ride (EXTRA_RIDE_ID) or of the announce being written (no ride id: -1)
 * from EXTRA_STOPS; a tap on a deletable stop deletes it (ClickDispatcher 18). The updated ride or
 * announce is the result; the screen closes when no deletable stop is left.
 */
public class DeleteIntermediateStopActivity extends BaseActivity implements DeletableStopCallbacks {
    public static final int INITIAL_INDEX = 0;
    public int rideId = -1;
    /** The ride read again once a stop of it is deleted. */
    public int request = -1;
    public AEContentDisplay contentDisplay;
    public Call pendingCall;
    public Call pendingDeleteCall;
    public final StopsAdapter stopsAdapter = new StopsAdapter(this);

    /** The deletable stop rows (MultiTypeAdapter 3), refilled after each deletion. */
    public static final class StopsAdapter {
        public final MultiTypeAdapter adapter = new MultiTypeAdapter(3);

        public StopsAdapter(DeletableStopCallbacks callbacks) {
            adapter.auxiliary = callbacks;
            adapter.data = new ArrayList();
        }

        public void setStops(List stops) {
            ((ArrayList) adapter.data).clear();
            if (stops != null) {
                ((ArrayList) adapter.data).addAll(stops);
            }
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_delete_intermediate_stop);
        rideId = getIntent().getIntExtra("EXTRA_RIDE_ID", -1);
        request = rideId;
        contentDisplay = (AEContentDisplay) getParcelableExtraOfType(AEContentDisplay.class, "EXTRA_CONTENT_DISPLAY");
        RecyclerView list = findViewById(R.id.delete_intermediate_stop_list);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(stopsAdapter.adapter);
        stopsAdapter.setStops((List) getParcelableExtraOfType(List.class, "EXTRA_STOPS"));
        setToolbarTitle(contentDisplay == null ? getString(R.string.delete_intermediate_stop_title)
                : contentDisplay.getString("announce.delete intermediary city title"));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (pendingCall != null) pendingCall.cancel();
        if (pendingDeleteCall != null) pendingDeleteCall.cancel();
    }
}
