/*
 * Shows the splash screen: the layout's image view is wrapped in GifScreenBinding, and Glide
 * decodes the splash GIF from raw resources into SplashImageTarget, which receives the animation
 * and moves on from there.
 */
package com.torretra.android.controller.home;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.torretra.android.R;

import app.base.BaseActivity;
import app.binding.GifScreenBinding;
import app.listeners.SplashImageTarget;

/**
 * The launcher: plays the splash animation once, then SplashImageTarget opens MainActivity.
 */
public class SplashScreen extends BaseActivity {
    public GifScreenBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = getLayoutInflater().inflate(R.layout.activity_splash, null);
        binding = new GifScreenBinding(view, (ImageView) view.findViewById(R.id.imageview_splash));
        setContentView(view);
        // Glide.with(this) ties the load to this activity's lifecycle, so it stops if the activity
        // is destroyed first.
        Glide.with(this).asGif().load(R.raw.splash).into(new SplashImageTarget(this, binding));
    }
}
