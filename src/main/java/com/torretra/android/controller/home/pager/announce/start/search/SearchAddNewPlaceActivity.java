package com.torretra.android.controller.home.pager.announce.start.search;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.n4_2;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import app.base.BaseActivity;
import app.callback.ClickDispatcher;
import com.torretra.android.R;

/**
 * Adds a pickup point to a city (EXTRA_CITY_ID): the place typed in the search field is looked up
 * among the map service's predictions (PlaceSearchCallback shows them); the picked place goes on to
 * the confirmation step (request 70), whose new point is passed back as EXTRA_NEW_PICKUP_POINT.
 */
public class SearchAddNewPlaceActivity extends BaseActivity {

    /** The search field o, the clear button p, the progress image q, the list r, the empty text m. */
    public n4_2 binding;
    public List<?> predictions = new ArrayList<>();
    public PredictionAdapter adapter = new PredictionAdapter();
    public int cityId;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_search_add_new_place);
        cityId = getIntent().getIntExtra("EXTRA_CITY_ID", -1);
        binding = new n4_2(findViewById(R.id.linearlayout_search_add_new_place), findViewById(R.id.edittext_search_add_new_place),
                findViewById(R.id.imageview_search_add_new_place_clear), findViewById(R.id.imageview_search_add_new_place_progress),
                findViewById(R.id.recyclerview_search_add_new_place), findViewById(R.id.textview_search_add_new_place_empty), null, 0);
        ((View) binding.p).setOnClickListener(new ClickDispatcher(this, 13));
        RecyclerView list = (RecyclerView) binding.r;
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 70 && resultCode == RESULT_OK) {
            setResult(RESULT_OK, data);
            finish();
        }
    }

    /** The predictions, one text row each. */
    public static final class PredictionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        public final List<Object> items = new ArrayList<>();

        public void setPredictions(List<?> predictions) {
            items.clear();
            if (predictions != null) items.addAll(predictions);
            notifyDataSetChanged();
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(android.R.layout.simple_list_item_1, parent, false)) { };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            ((TextView) holder.itemView).setText(String.valueOf(items.get(position)));
        }
    }
}
