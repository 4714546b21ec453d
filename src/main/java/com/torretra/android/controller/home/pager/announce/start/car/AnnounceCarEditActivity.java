package com.torretra.android.controller.home.pager.announce.start.car;

import android.os.Bundle;

import announce.ui.AnnounceCarFragment;
import app.announce3.AnnounceEditActivity;

import retrofit2.Call;

/**
 * Edits the car, seats, prices and payment mode of the announce under review; saved from the
 * toolbar.
 */
public class AnnounceCarEditActivity extends AnnounceEditActivity {

    public AnnounceCarFragment fragment;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        fragment = AnnounceCarActivity.newFragment(this);
        replaceFragment(fragment);
    }

    @Override
    public Call createSaveRequest() {
        return AnnounceCarActivity.saveRequest(fragment);
    }
}
