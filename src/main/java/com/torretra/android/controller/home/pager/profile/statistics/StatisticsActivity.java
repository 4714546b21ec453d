/*
 * Loads the user's profile from the API and lists three of its figures as text rows, under a title
 * taken from the content display passed in the intent. A loading dialog is shown before the
 * request, and every branch of the callback, failure, success and error body, hides it before
 * showing either the rows or an ErrorDialog.
 */
package com.torretra.android.controller.home.pager.profile.statistics;

import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.ErrorDialog;

import app.base.BaseActivity;
import app.network.BaseApiCallback;
import app.network.SettingsApiHolder;

import com.torretra.android.R;
import com.torretra.android.model.api.profileinfo.ApiProfileInfo;
import com.torretra.android.model.content.AEContentDisplay;
import com.torretra.android.model.responses.ApiNestedResponse;
import com.torretra.android.model.responses.base.AEBaseResponse;

import org.parceler.Parcels;

import retrofit2.Call;
import retrofit2.Response;

/** The user's statistics: the title from the profile's content display (EXTRA_CONTENT_DISPLAY), the figures from the profile. */
public class StatisticsActivity extends BaseActivity {
    public Call profileCall;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_statistics);
        AEContentDisplay display = Parcels.unwrap(getIntent().getParcelableExtra("EXTRA_CONTENT_DISPLAY"));
        // Without a content display the toolbar title is left empty instead of failing on a null.
        setToolbarTitle(display == null ? "" : display.getString("profile.statistics.page title"));
        showLoadingDialog(true);
        (profileCall = SettingsApiHolder.getApi().getProfile()).enqueue(new BaseApiCallback(true) {
            @Override
            public void handleFailure(Call call, Throwable t) {
                showLoadingDialog(false);
                new ErrorDialog(t).show(StatisticsActivity.this, null);
            }

            @Override
            public void handleSuccessBody(Response response, Object body) {
                showLoadingDialog(false);
                // The success body is a nested response whose attributes are cast to
                // ApiProfileInfo.
                showStatistics((ApiProfileInfo) ((ApiNestedResponse) body).getApiNestedObjectAttributes());
            }

            @Override
            public void handleErrorBody(Response response, AEBaseResponse errorBody) {
                showLoadingDialog(false);
                new ErrorDialog(response, errorBody).show(StatisticsActivity.this, null);
            }
        });
    }

    /**
     * Returns without changes for a null profile; otherwise the layout is emptied first, so a
     * second call replaces the rows instead of adding three more.
     */
    public void showStatistics(ApiProfileInfo profile) {
        if (profile == null) {
            return;
        }
        LinearLayout list = findViewById(R.id.linearlayout_statistics_activity);
        list.removeAllViews();
        addRow(list, R.string.statistics_rating, String.valueOf(profile.getOverallRating()));
        addRow(list, R.string.statistics_credits, String.valueOf(profile.getReservationCredits()));
        addRow(list, R.string.statistics_evaluations, String.valueOf(profile.getPendingEvaluationsCount()));
    }

    private void addRow(LinearLayout list, int label, String value) {
        TextView row = new TextView(this);
        // The padding values are in pixels.
        row.setPadding(0, 16, 0, 16);
        // Each row is the resolved label, a colon and the value; a label reading "Credits" with
        // value 3 gives "Credits: 3".
        row.setText(getString(label) + ": " + value);
        list.addView(row);
    }
}
