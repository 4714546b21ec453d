package com.torretra.android.controller.base.login;

import android.os.Bundle;

import com.torretra.android.R;

import app.base.BaseActivity;
import app.callback.RegisterFragment;

/**
 * Registration in two steps: RegisterFragment, then, once the new account is logged in, the
 * second step photo.RegisterFragment, whose button finishes with RESULT_OK.
 */
public class RegisterActivity extends BaseActivity {
    /** The email of the account just created, once logged in. */
    public String email;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fragment_host);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.framelayout_fragment_host_container, new RegisterFragment())
                    .commit();
        }
    }

    public void onLoginSuccessful(String email) {
        this.email = email;
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.framelayout_fragment_host_container, new photo.RegisterFragment())
                .commitAllowingStateLoss();
    }
}
