package com.torretra.android.controller.home.filters.velviVikPoint;

import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.appcompat.app.TwoViewBinding;
import androidx.appcompat.widget.Toolbar;

import com.torretra.android.R;
import com.torretra.android.controller.view.AEViewProgressContainer;
import com.torretra.android.model.api.velviVik.ApiVelviVik;
import com.torretra.android.model.content.AEContentDisplay;

import org.parceler.Parcels;

import app.base.BaseActivity;
import app.binding.IntermediateStopActivityBinding;
import app.velvivik.ui.EditVelviVikClickListener;
import app.velvivik.ui.VelviVikFragment;
import retrofit2.Call;

/**
 * Another drop point for an invalid stop (EXTRA_INVALIDE_POINT, EXTRA_CONTENT): VelviVikFragment
 * picks it; confirm sends it (EditVelviVikClickListener 0, ApiCallback 3 closes with RESULT_OK).
 */
public class EditVelviVikActivity extends BaseActivity {
    public IntermediateStopActivityBinding binding;
    public IntermediateStopActivityBinding clConfirmPlace;
    public ApiVelviVik model;
    public AEContentDisplay content = new AEContentDisplay();
    public Call api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_velvivik);
        model = Parcels.unwrap(getIntent().getParcelableExtra("EXTRA_INVALIDE_POINT"));
        AEContentDisplay display = Parcels.unwrap(getIntent().getParcelableExtra("EXTRA_CONTENT"));
        if (display != null) content = display;
        binding = clConfirmPlace = new IntermediateStopActivityBinding((LinearLayout) ((android.view.ViewGroup) findViewById(android.R.id.content)).getChildAt(0),
                (AEViewProgressContainer) findViewById(R.id.aeviewprogresscontainer_edit_velvivik_cancel),
                (AEViewProgressContainer) findViewById(R.id.aeviewprogresscontainer_edit_velvivik_next),
                TwoViewBinding.bindAppBar(findViewById(R.id.appBarLayout)), (Button) findViewById(R.id.button_edit_velvivik_cancel),
                (Button) findViewById(R.id.button_edit_velvivik_next), (LinearLayout) findViewById(R.id.linearlayout_edit_velvivik_buttons),
                (ScrollView) findViewById(R.id.scrollview_edit_velvivik), 2);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        binding.buttonIntermediateStopActivityNext.setEnabled(false);
        binding.buttonIntermediateStopActivityNext.setOnClickListener(new EditVelviVikClickListener(this, 0));
        binding.buttonIntermediateStopActivityCancel.setOnClickListener(v -> finish());
        if (savedInstanceState == null) {
            VelviVikFragment fragment = new VelviVikFragment();
            fragment.velviVik = model;
            getSupportFragmentManager().beginTransaction().add(R.id.framelayout_base_announce_activity_fragment, fragment).commit();
        }
    }

    public void setLoading(boolean loading) {
        showLoadingDialog(loading);
    }

    public void setBusy(boolean busy) {
        setLoading(busy);
    }
}
