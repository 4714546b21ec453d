/*
 * Compound row that inflates a layout holding one SwitchCompat and wraps it in a
 * SwitchViewBinding. setChecked and setEnabled forward to that switch, and callers reach the
 * switch itself through binding.switchView.
 */
package com.torretra.android.controller.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.appcompat.widget.SwitchCompat;

import app.binding.SwitchViewBinding;

import com.torretra.android.R;

import views.ViewFinder;

/**
 * Row holding a switch; checking and enabling the row act on the switch.
 */
public class AESwitchView extends LinearLayout {

    public final SwitchViewBinding binding;

    public AESwitchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(getContext()).inflate(R.layout.aeview_switchview, this);
        SwitchCompat switchView = ViewFinder.find(this, R.id.switch_aeswitchview);
        // If the layout lacks the switch, construction fails at once with the missing view's
        // resource name.
        if (switchView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(getResources().getResourceName(R.id.switch_aeswitchview)));
        }
        binding = new SwitchViewBinding(this, switchView);
    }

    public void setChecked(boolean checked) {
        ((SwitchCompat) binding.switchView).setChecked(checked);
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        // binding is assigned last in the constructor, so a call made before then changes only the
        // row.
        if (binding != null) ((SwitchCompat) binding.switchView).setEnabled(enabled);
    }
}
