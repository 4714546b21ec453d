/*
 * Shows the log-in form by placing LoginFragment into the shared fragment host layout.
 */
package com.torretra.android.controller.base.login;

import android.os.Bundle;

import com.torretra.android.R;

import app.base.BaseActivity;
import app.callback.LoginFragment;

/**
 * Hosts LoginFragment. It finishes with RESULT_OK once the user is logged in.
 */
public class LoginActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fragment_host);
        // Only on a fresh start: after recreation the fragment manager restores the existing
        // LoginFragment, and replacing it would discard that restored state.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.framelayout_fragment_host_container, new LoginFragment())
                    .commit();
        }
    }
}
