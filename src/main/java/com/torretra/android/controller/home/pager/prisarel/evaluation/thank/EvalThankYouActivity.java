package com.torretra.android.controller.home.pager.prisarel.evaluation.thank;

import android.os.Bundle;

import com.torretra.android.R;

import app.base.BaseActivity;
import app.callback.TaskCallback;
import app.network.SettingsApiHolder;
import retrofit2.Call;

/**
 * Thanks the user for an evaluation and asks for the pending ones: TaskCallback 21 opens the next
 * (with the remaining count) or closes this screen when none is left.
 */
public class EvalThankYouActivity extends BaseActivity {
    public Call pendingCall;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_eval_thank_you);
        showLoadingDialog(Boolean.TRUE);
        (pendingCall = SettingsApiHolder.getApi().getEvaluations()).enqueue(new TaskCallback(this, 21));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (pendingCall != null) pendingCall.cancel();
    }
}
